package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafPointer {

    public static final int SIZE = 8;

    public int attr; //merge to one int, low 5bits --> type, then 3bits ---> mode
    public int utype;


    public static LeafPointer read(ByteBuffer buf) {
        LeafPointer ret = new LeafPointer();

        // utype comes first in the buffer, opposite to declaration order; swapping reads mixes the
        // fields.
        ret.utype = buf.getInt();
        ret.attr = buf.getInt();

        return ret;
    }
}
