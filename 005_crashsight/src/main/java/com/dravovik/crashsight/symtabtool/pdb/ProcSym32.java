/*
 * Reads eight ints, a short and a byte, 35 bytes in all, from the buffer's current position in
 * that order, using the buffer's byte order, and advances the position past them.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class ProcSym32 {
    int parent;
    int end;
    int next;
    int len;
    int dbgStart;
    int dbgEnd;
    int typind;
    int off;
    short seg;
    byte flags;

    public static ProcSym32 read(ByteBuffer reader) {
        ProcSym32 b = new ProcSym32();
        b.parent = reader.getInt();
        b.end = reader.getInt();
        b.next = reader.getInt();
        b.len = reader.getInt();
        b.dbgStart = reader.getInt();
        b.dbgEnd = reader.getInt();
        b.typind = reader.getInt();
        b.off = reader.getInt();
        b.seg = reader.getShort();
        b.flags = reader.get();

        return b;
    }

}
