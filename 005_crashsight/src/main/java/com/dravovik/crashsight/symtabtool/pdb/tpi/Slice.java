package com.dravovik.crashsight.symtabtool.pdb.tpi;

class Slice {
    // offset of the data
    int offset;

    // length of the slice
    long size;

    /**
     * Stores both values as given, with no range check on offset or size.
     */
    public Slice(int offset, long size) {
        this.offset = offset;
        this.size = size;
    }
}
