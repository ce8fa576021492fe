package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafChar {

    public char val;

    public static LeafChar read(ByteBuffer buf) {
        LeafChar ret = new LeafChar();

        // get reads a single signed byte, -128 to 127.
        ret.val = (char) buf.get();

        return ret;
    }
}
