package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafMFunc {

    /**
     * 24 = three 4-byte indices, two single bytes, a 2-byte count, then two more ints.
     */
    public static final int SIZE = 24;

    public int rvtype;    /* type index of return value */
    public int classtype; /* type index of containing class for pointer to member function */
    int thistype;  /* type index of this pointer (model specific) */
    byte calltype;  /* calling convention (call_t) */
    byte reserved;      /* reserved for future use */
    short parmcount;    /* number of parameters */
    public int arglist;   /* type index of argument list */
    int thisadjust; /* this adjustment */

    public static LeafMFunc read(ByteBuffer buf) {
        LeafMFunc ret = new LeafMFunc();


        ret.rvtype = buf.getInt();
        ret.classtype = buf.getInt();
        ret.thistype = buf.getInt();
        // The two single-byte reads keep parmcount and arglist on their true offsets; dropping one
        // shifts every later field.
        ret.calltype = buf.get();
        ret.reserved = buf.get();
        ret.parmcount = buf.getShort();
        ret.arglist = buf.getInt();
        ret.thisadjust = buf.getInt();

        return ret;
    }
}
