package com.dravovik.crashsight.symtabtool.dwarf;

//DW_CFA_undefined takes an unsigned LEB128 register.
class Undefined {
    /**
     * The register's caller value cannot be recovered from this row onward.
     */
    Register register;

    public Undefined(Register register) {
        this.register = register;
    }
}
