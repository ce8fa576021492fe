/*
 * Reads six bytes at the buffer's position: a four-byte int into name, then one byte each into len
 * and type, advancing past them.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class CVFileChecksum {
    int name;
    byte len;
    byte type;

    public CVFileChecksum() {

    }

    public static CVFileChecksum read(ByteBuffer buffer) {
        CVFileChecksum cvFileChecksum = new CVFileChecksum();
        cvFileChecksum.name = buffer.getInt();
        cvFileChecksum.len = buffer.get();
        cvFileChecksum.type = buffer.get();
        return cvFileChecksum;
    }
}
