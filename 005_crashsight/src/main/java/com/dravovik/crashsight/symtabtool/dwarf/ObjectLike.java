/*
 * Declares an object that can report its architecture and load address.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

interface ObjectLike {
    Arch arch();
    long loadAddress();
}
