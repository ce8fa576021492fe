/*
 * Reads sixteen bytes at the buffer's position: an int into Data1, two shorts into Data2 and
 * Data3, then eight raw bytes into the preallocated Data4.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class GUID {
    public int Data1;
    public int Data2;
    public int Data3;
    public byte[] Data4 = new byte[8];

    public GUID() {

    }

    public static GUID read(ByteBuffer bytes){
        GUID guid = new GUID();
        guid.Data1 = bytes.getInt();
        guid.Data2 = bytes.getShort();
        guid.Data3 = bytes.getShort();
        bytes.get(guid.Data4,0,guid.Data4.length);
        return guid;
    }
}
