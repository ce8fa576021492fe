/*
 * Reads one 4-byte type index at the buffer's position, advancing it by exactly SIZE bytes.
 */
package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafAlias {

    public static final int SIZE = 4;


    int utype;

    public static LeafAlias read(ByteBuffer buf) {
        LeafAlias ret = new LeafAlias();

        ret.utype = buf.getInt();

        return ret;
    }
}
