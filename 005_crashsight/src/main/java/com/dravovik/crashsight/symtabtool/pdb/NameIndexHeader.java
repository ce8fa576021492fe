/*
 * Reads a 32-byte header: three ints into version, timeDateStamp and age, then a GUID, then an int
 * into names.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

/**
 * Header in the NameIndex stream
 */
public class NameIndexHeader {

    public long version;
    public long timeDateStamp;
    public long age;
    GUID guid;
    long names;

    public NameIndexHeader() {

    }

    public static NameIndexHeader readHeader(ByteBuffer bytes) {
        NameIndexHeader header = new NameIndexHeader();

        header.version = bytes.getInt();
        header.timeDateStamp = bytes.getInt();
        header.age = bytes.getInt();
        // GUID.read takes sixteen bytes, so names starts at byte 12 + 16 = 28.
        header.guid = GUID.read(bytes);
        header.names = bytes.getInt();

        return header;
    }
}
