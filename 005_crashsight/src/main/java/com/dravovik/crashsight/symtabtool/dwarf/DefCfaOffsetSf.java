package com.dravovik.crashsight.symtabtool.dwarf;

// This type is used in unwinding operations.
class DefCfaOffsetSf {

    // The offset is subject to the data_alignment_factor in the CIE.
    long factoredOffset;

    /**
     * Still factored: for example a factor of -8 times 2 gives -16.
     */
    public DefCfaOffsetSf(long factoredOffset) {
        this.factoredOffset = factoredOffset;
    }
}
