/*
 * Wraps a 16-bit function attribute value read from a ParseBuffer and decodes its bit fields on
 * demand: the low byte is the calling convention number, and bits 8, 9 and 10 are flags. For
 * example, a value of 0x0207 gives calling convention 7, and isConstructor reports true.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class PFunctionAttributes {
    int value;

    public PFunctionAttributes(int value) {
        this.value = value;
    }

    public static PFunctionAttributes parse(ParseBuffer input) {
        int value = input.readI16();
        return new PFunctionAttributes(value);
    }

    public int callingConvention() {
        return this.value & 0xff;
    }

    public boolean cxxReturnUdt() {
        if ((this.value & 0x100) > 0)
            return true;
        else
            return false;
    }

    public boolean isConstructor() {
        if ((this.value & 0x200) > 0)
            return true;
        else
            return false;
    }

    public boolean isConstructorWithVirtualBases() {
        if ((this.value & 0x400) > 0)
            return true;
        else
            return false;
    }
}
