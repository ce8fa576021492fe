/*
 * Pairs a register with a factored offset, the same shape as Offset but a separate type.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class OffsetExtendedSf {
    Register register;

    long factoredOffset;

    public OffsetExtendedSf(Register register, long factoredOffset) {
        this.register = register;
        this.factoredOffset = factoredOffset;
    }
}
