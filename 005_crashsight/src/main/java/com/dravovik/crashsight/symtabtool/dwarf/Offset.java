/*
 * Pairs a register with a factored offset, both set by the constructor.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class Offset {
    Register register;

    long factoredOffset;

    public Offset(Register register, long factoredOffset) {
        this.register = register;
        this.factoredOffset = factoredOffset;
    }
}
