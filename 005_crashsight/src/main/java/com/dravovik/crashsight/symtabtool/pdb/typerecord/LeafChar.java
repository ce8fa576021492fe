package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafChar {

    public char val;

    public static LeafChar read(ByteBuffer buf) {
        LeafChar ret = new LeafChar();

        // getChar reads two bytes as an unsigned value, 0 to 65535.
        ret.val = buf.getChar();

        return ret;
    }
}
