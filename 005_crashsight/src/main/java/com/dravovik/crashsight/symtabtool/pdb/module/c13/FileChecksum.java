/*
 * Wraps a ParseBuffer with one file's checksum data and parses nothing itself.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class FileChecksum {
    ParseBuffer buffer;

    public FileChecksum(ParseBuffer buffer) {
        this.buffer = buffer;
    }
}
