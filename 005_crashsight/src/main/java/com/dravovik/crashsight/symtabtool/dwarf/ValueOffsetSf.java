package com.dravovik.crashsight.symtabtool.dwarf;

//These take an unsigned LEB128 register and a factored LEB128 offset.
class ValueOffsetSf {
    Register register;
    /**
     * Also multiplied by the data alignment factor when the table is evaluated.
     */
    long factoredOffset;
    public ValueOffsetSf(Register register,long factoredOffset){
        this.register=register;
        this.factoredOffset=factoredOffset;
    }
}
