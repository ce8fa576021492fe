/*
 * Pairs a type index with an offset, both stored as longs, and does no parsing itself.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

public class EBPInfo {
    long typeIndex;
    long offset;

    public EBPInfo(long typeIndex, long offset) {
        this.typeIndex = typeIndex;
        this.offset = offset;
    }
}
