package com.dravovik.crashsight.symtabtool.pdb.tpi;

/**
 * Wraps a raw long type index; it is also used for maxIndex's result.
 */
public class ItemIndex {
    long value;
    public ItemIndex(long value) {
        this.value = value;
    }

    public static ItemIndex from(long value) {
        return new ItemIndex(value);
    }

}
