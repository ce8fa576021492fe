/*
 * Reads three consecutive ints (sig, version and offset) from the buffer's position into a new
 * header, consuming twelve bytes.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

/**
 * Header of a name stream
 */
public class NameStreamHeader {

    int sig;
    int version;
    int offset;

    public NameStreamHeader() {

    }

    public static NameStreamHeader read(ByteBuffer bytes) {
        NameStreamHeader instance = new NameStreamHeader();

        instance.sig = bytes.getInt();
        instance.version = bytes.getInt();
        instance.offset = bytes.getInt();

        return instance;
    }
}
