/*
 * Reads two ints, off then cb, from the buffer's position, consuming eight bytes.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class OffCb {
    int off;
    int cb;

    public OffCb() {

    }

    public static OffCb read(ByteBuffer bytes) {
        OffCb offCb = new OffCb();
        offCb.off = bytes.getInt();
        offCb.cb = bytes.getInt();
        return offCb;
    }
}
