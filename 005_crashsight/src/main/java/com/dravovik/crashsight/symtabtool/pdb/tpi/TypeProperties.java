/*
 * Reads flags out of the 16-bit properties word of class, union and enumeration records. The
 * single-bit accessors test bits 0 through 10 and bit 12, while hfa and mocom each return a
 * two-bit field.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class TypeProperties {
    int value;


    public boolean packed() {
        if ((value & (1 << 0)) != 0) {
            return true;
        }
        return false;
    }

    boolean constructors() {
        if ((value & (1 << 1)) != 0) {
            return true;
        }
        return false;
    }

    boolean overloaded_operators() {
        if ((value & (1 << 2)) != 0) {
            return true;
        }
        return false;
    }

    boolean is_nested_type() {
        if ((value & (1 << 3)) != 0) {
            return true;
        }
        return false;
    }

    boolean contains_nested_types() {
        if ((value & (1 << 4)) != 0) {
            return true;
        }
        return false;
    }

    boolean overloaded_assignment() {
        if ((value & (1 << 5)) != 0) {
            return true;
        }
        return false;
    }

    boolean overloaded_casting() {
        if ((value & (1 << 6)) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Bit 7, so for example a value of 0x80 returns true.
     */
    public boolean forwardReference() {
        if ((value & (1 << 7)) != 0) {
            return true;
        }
        return false;
    }

    boolean scoped_definition() {
        if ((value & (1 << 8)) != 0) {
            return true;
        }
        return false;

    }

    /**
     * Bit 9. When it is set, for example with a value of 0x0200, TypeData reads a second, unique
     * name string after the first one.
     */
    boolean has_unique_name() {
        if ((value & (1 << 9)) != 0) {
            return true;
        }
        return false;
    }

    boolean sealed() {
        if ((value & (1 << 10)) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Masks bits 11 and 12 and shifts them down, giving 0 to 3; for example a value of 0x1800
     * yields 3.
     */
    short hfa() {
        return (short) ((value & (((1 << 2) - 1) << 11)) >> 11);
    }

    boolean intrinsic_type() {
        if ((value & (1 << 12)) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Works like hfa on bits 13 and 14; for example 0x6000 yields 3.
     */
    short mocom() {
        return (short) ((value & (((1 << 2) - 1) << 13)) >> 13);
    }
}
