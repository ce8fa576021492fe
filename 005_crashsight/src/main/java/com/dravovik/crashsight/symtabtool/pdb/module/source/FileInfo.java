/*
 * Pairs a file's numeric name with its checksum; Lombok generates accessors, equality and
 * toString.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

import com.dravovik.crashsight.symtabtool.pdb.module.c13.FileChecksum;

import lombok.Data;

@Data
public class FileInfo {
    long name;
    FileChecksum checksum;

    public FileInfo(long name, FileChecksum checksum) {
        this.name = name;
        this.checksum = checksum;
    }
}
