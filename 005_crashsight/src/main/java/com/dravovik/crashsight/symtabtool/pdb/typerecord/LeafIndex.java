/*
 * Reads a 6-byte record: a 2-byte pad, then the 4-byte index.
 */
package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafIndex {

    public static final int SIZE = 6;

    short pad0;
    public int index;

    public static LeafIndex read(ByteBuffer buf) {
        LeafIndex ret = new LeafIndex();

        // The pad is read, not skipped, so the buffer lands on the index.
        ret.pad0 = buf.getShort();
        ret.index = buf.getInt();

        return  ret;
    }
}
