/*
 * Pairs a Register with a long offset; _default gives register 0 with offset 0.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class RegisterAndOffset {
    Register register;
    long offset;

    public RegisterAndOffset(Register register, long offset) {
        this.register = register;
        this.offset = offset;
    }

    public static RegisterAndOffset _default() {
        return new RegisterAndOffset(new Register(), 0L);
    }
}
