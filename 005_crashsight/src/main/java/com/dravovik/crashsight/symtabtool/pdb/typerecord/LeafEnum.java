/*
 * Decodes a fixed enum header: two 2-byte shorts (count, prop), then two 4-byte ints (utype,
 * field), in that order.
 */
package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafEnum {

    /**
     * 12 = 2 + 2 + 4 + 4, the bytes read below.
     */
    public static final int SIZE = 12;

    short count;
    short prop;
    int utype;
    int field;

    public static LeafEnum read(ByteBuffer buf) {
        LeafEnum ret = new LeafEnum();

        ret.count = buf.getShort();
        ret.prop = buf.getShort();
        ret.utype = buf.getInt();
        ret.field = buf.getInt();

        return ret;
    }
}
