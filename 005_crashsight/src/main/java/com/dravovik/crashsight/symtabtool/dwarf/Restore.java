/*
 * Holds a single Register, stored as passed to the constructor.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class Restore {
    Register register;

    public Restore(Register register) {
        this.register = register;
    }
}
