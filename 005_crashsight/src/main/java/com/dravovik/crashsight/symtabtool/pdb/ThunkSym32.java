/*
 * Reads four ints, two shorts and a byte, 21 bytes in all, in that order from the buffer's current
 * position, using the buffer's byte order.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class ThunkSym32 {
    int parent;
    int end;
    int next;
    int off;
    short seg;
    short len;
    byte ord;

    public static ThunkSym32 read(ByteBuffer reader) {
        ThunkSym32 b = new ThunkSym32();
        b.parent = reader.getInt();
        b.end = reader.getInt();
        b.next = reader.getInt();
        b.off = reader.getInt();
        b.seg = reader.getShort();
        b.len = reader.getShort();
        b.ord = reader.get();

        return b;
    }
}
