/*
 * Pairs a name value, held as a long, with the FileChecksum for one file.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class FileChecksumEntry {
    long name;
    FileChecksum checksum;

    public FileChecksumEntry(long name, FileChecksum checksum) {
        this.name = name;
        this.checksum = checksum;
    }
}
