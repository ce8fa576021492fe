/*
 * Wraps an int register number in a mutable field; the default is 0, and _clone makes an
 * independent copy.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

/**
 * A register number.
 */
class Register {
    public int val;

    public Register() {
        this(0);
    }

    public Register(int val) {
        this.val = val;
    }

    public Register _clone() {
        return new Register(this.val);
    }
}
