/*
 * Reads a union header: two 2-byte shorts (count, prop), then the 4-byte field index, in that
 * order.
 */
package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafUnion {

    /**
     * 8 = 2 + 2 + 4, the bytes read below.
     */
    public static final int SIZE = 8;

    short count;
    short prop;
    int field;

    public static LeafUnion read(ByteBuffer buf) {
        LeafUnion ret = new LeafUnion();

        ret.count = buf.getShort();
        ret.prop = buf.getShort();
        ret.field = buf.getInt();

        return ret;
    }
}
