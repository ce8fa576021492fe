/*
 * Reads two consecutive 4-byte type indices, element type first, then index type, consuming
 * exactly SIZE (8) bytes.
 */
package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafArray {
    public static final int SIZE = 8;

    public int elemtype;
    public int idxtype;

    public static LeafArray read(ByteBuffer buf) {
        LeafArray ret = new LeafArray();

        ret.elemtype = buf.getInt();
        ret.idxtype = buf.getInt();
        return ret;
    }
}
