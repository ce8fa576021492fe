package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafClass {

    /**
     * 16 = 2+2+4+4+4 bytes; read order must match field order below.
     */
    public static final int SIZE = 16;

    short count;
    short prop;
    int field;          /* type index of LF_FIELD descriptor list */
    int derived;        /* type index of derived from list if not zero */
    int vshape;         /* type index of vshape table for this class */

    public static LeafClass read(ByteBuffer buf) {
        LeafClass ret = new LeafClass();

        // Shorts are signed here, so counts above 0x7FFF come out negative.
        ret.count = buf.getShort();
        ret.prop = buf.getShort();
        ret.field = buf.getInt();
        ret.derived = buf.getInt();
        ret.vshape = buf.getInt();

        return ret;
    }
}
