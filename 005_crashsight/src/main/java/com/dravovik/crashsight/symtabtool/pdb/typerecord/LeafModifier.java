/*
 * Reads a 4-byte type index followed by a 2-byte attribute word, consuming SIZE (6) bytes.
 */
package com.dravovik.crashsight.symtabtool.pdb.typerecord;

import java.nio.ByteBuffer;

public class LeafModifier {

    public static final int SIZE = 6;

    public int type;

    public short attr; // LEAF_MOD::UNALIGN LEAF_MOD::VOLATILE LEAF_MOD::CONST


    public static LeafModifier read(ByteBuffer buf) {
        LeafModifier ret = new LeafModifier();
        ret.type = buf.getInt();
        // Read after type because the record stores the index first; swapping these reads would
        // mis-decode both fields.
        ret.attr = buf.getShort();
        return ret;
    }

}
