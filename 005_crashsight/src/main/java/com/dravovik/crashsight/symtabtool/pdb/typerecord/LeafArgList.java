/*
 * Reads one 4-byte argument count at the buffer's position and advances it four bytes.
 */
package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafArgList {

    public int count;

    public static LeafArgList read(ByteBuffer buf) {
        LeafArgList ret = new LeafArgList();

        ret.count = buf.getInt();
        return ret;
    }
}
