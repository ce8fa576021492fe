package com.dravovik.crashsight.symtabtool.dwarf;

// This type is used in unwinding operations.
class DefCfaSf {

    Register register;

    // The offset is subject to the data_alignment_factor in the CIE.
    long factoredOffset;

    /**
     * Like DefCfa, but the signed offset must still be scaled by the factor.
     */
    public DefCfaSf(Register register, long factoredOffset) {
        this.register = register;
        this.factoredOffset = factoredOffset;
    }
}
