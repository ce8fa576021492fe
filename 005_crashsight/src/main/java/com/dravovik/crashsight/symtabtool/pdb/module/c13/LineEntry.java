/*
 * Holds one parsed line record; LineNumberHeader.parse sets either number or mark and leaves the
 * other null.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

public class LineEntry {
    LineNumberEntry number;
    LineMarkerEntry mark;

    public LineEntry(LineNumberEntry number, LineMarkerEntry mark) {
        this.number = number;
        this.mark = mark;
    }
}
