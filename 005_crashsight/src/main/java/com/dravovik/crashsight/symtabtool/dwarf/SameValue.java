/*
 * Holds a single Register, stored as passed to the constructor.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class SameValue {
    Register register;

    public SameValue(Register register) {
        this.register = register;
    }
}
