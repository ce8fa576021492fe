package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafProc {

    /**
     * 12 = 4-byte rvtype, two single bytes, 2-byte count, 4-byte arglist.
     */
    public static final int SIZE = 12;

    public int rvtype;    /* type index of return value */

    byte calltype;  /* calling convention (CV_call_t) */

    byte reserved;      /* reserved for future use */

    short parmcount;    /* number of parameters */

    public int arglist;   /* type index of argument list */

    public static LeafProc read(ByteBuffer buf) {
        LeafProc ret = new LeafProc();

        ret.rvtype = buf.getInt();
        // Both single bytes must be read so parmcount and arglist line up.
        ret.calltype = buf.get();
        ret.reserved = buf.get();
        ret.parmcount = buf.getShort();
        ret.arglist = buf.getInt();

        return ret;
    }
}
