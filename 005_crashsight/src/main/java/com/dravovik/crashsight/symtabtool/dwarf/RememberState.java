/*
 * An empty marker type that carries no data and no behaviour.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class RememberState {}
