/*
 * Wraps the 16-bit attribute word read from a ParseBuffer and decodes its method-property bits.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

class FieldAttributes {
    int value;

    public FieldAttributes(int value) {
        this.value = value;
    }

    public static FieldAttributes parse(ParseBuffer pb) {
        return new FieldAttributes(pb.readU16());
    }

    /**
     * Masks bits 2 to 4 and shifts them down, so value 0x18 gives (0x18 & 0x1c) >> 2 = 6.
     */
    public short methodProperties() {
        return (short) ((this.value & 0x1c) >> 2);
    }

    /**
     * True only for the three-bit property codes 4 and 6.
     */
    public boolean isIntroVirtual() {
        short props = methodProperties();
        return props == 4 || props == 6;
    }
}
