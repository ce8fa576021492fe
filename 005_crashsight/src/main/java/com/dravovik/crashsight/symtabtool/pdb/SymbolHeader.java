/*
 * Reads a 4-byte record header: the size as an unsigned 16-bit value, then the type.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class SymbolHeader {
    int size;
    short type;

    public static SymbolHeader read(ByteBuffer reader) {
        SymbolHeader s = new SymbolHeader();
        s.size = Utils.readUShort(reader);
        s.type = reader.getShort();
        return s;
    }
}
