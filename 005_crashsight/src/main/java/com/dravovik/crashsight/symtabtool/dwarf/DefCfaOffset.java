package com.dravovik.crashsight.symtabtool.dwarf;

// This type is used in unwinding operations.
class DefCfaOffset {

    long offset;

    /**
     * Replaces only the CFA offset; the current CFA register stays.
     */
    public DefCfaOffset(long offset) {
        this.offset = offset;
    }
}
