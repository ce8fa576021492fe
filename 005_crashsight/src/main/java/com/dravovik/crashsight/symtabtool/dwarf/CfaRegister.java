/*
 * Operands of DW_CFA_register: the register whose rule changes, and the register that now holds
 * its value.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class CfaRegister {
    Register destRegister;
    Register srcRegister;
    public CfaRegister(Register destRegister, Register srcRegister) {
        this.destRegister = destRegister;
        this.srcRegister = srcRegister;
    }
}
