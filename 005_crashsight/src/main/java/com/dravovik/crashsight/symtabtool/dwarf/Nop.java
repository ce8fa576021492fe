/*
 * Declares an empty class with no fields or methods.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class Nop {

}
