package com.dravovik.crashsight.symtabtool.dwarf;

//These take an unsigned LEB128 register and a factored LEB128 offset.
class ValueOffset {
    Register register;
    /**
     * Multiplied by the data alignment factor when the table is evaluated.
     */
    long factoredOffset;
    public ValueOffset(Register register,long factoredOffset){
        this.register=register;
        this.factoredOffset=factoredOffset;
    }
}
