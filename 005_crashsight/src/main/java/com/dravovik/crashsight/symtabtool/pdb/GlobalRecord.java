/*
 * Reads a twelve-byte record from the buffer's position in the order short leafType, int symType,
 * int offset, short segment; SIZE is the sum 2 + 4 + 4 + 2.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class GlobalRecord {
    public static final int SIZE = 12;

    short leafType;
    int symType;
    int offset;
    short segment;

    public GlobalRecord() {

    }

    public static GlobalRecord read(ByteBuffer bytes) {
        GlobalRecord glob = new GlobalRecord();
        glob.leafType = bytes.getShort();
        glob.symType = bytes.getInt();
        glob.offset = bytes.getInt();
        glob.segment = bytes.getShort();
        return glob;
    }
}
