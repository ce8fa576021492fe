package com.dravovik.crashsight.symtabtool.dwarf;

// This type is used in unwinding operations.
class DefCfaRegister {

    Register register;

    /**
     * Replaces only the CFA register; the current offset is kept.
     */
    public DefCfaRegister(Register register) {
        this.register = register;
    }
}
