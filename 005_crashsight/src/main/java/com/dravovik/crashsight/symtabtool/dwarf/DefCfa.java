package com.dravovik.crashsight.symtabtool.dwarf;

// This type is used in unwinding operations.
class DefCfa {

    Register register;
    long offset;

    /**
     * Holds a def_cfa rule: CFA = register + offset, offset unfactored.
     */
    public DefCfa(Register register, long offset) {
        this.register = register;
        this.offset = offset;
    }
}
