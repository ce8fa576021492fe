/*
 * Holds a DwEhPe value in the field lsda together with a Pointer, both stored as given.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

/*
 * Optional relocated personality routine pointer.
 */
class Personality {
    DwEhPe lsda;
    Pointer pointer;

    public Personality(DwEhPe lsda, Pointer pointer) {
        this.lsda = lsda;
        this.pointer = pointer;
    }
}
