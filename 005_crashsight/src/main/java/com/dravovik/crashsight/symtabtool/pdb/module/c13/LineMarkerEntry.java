/*
 * Records a code offset that carries a step marker in place of a line number.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

public class LineMarkerEntry {
    private long offset;
    LineMarkerKind kind;

    public LineMarkerEntry(long offset, LineMarkerKind kind) {
        this.offset = offset;
        this.kind = kind;
    }
}
