/*
 * Holds the argument-area size read from a DW_CFA_GNU_args_size instruction.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class ArgsSize {
    long size;

    public ArgsSize(long size) {
        this.size = size;
    }
}
