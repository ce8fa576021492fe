/*
 * Holds one line record as rva, length, line number and file id; the constructor takes num before
 * len.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

import lombok.Data;

@Data
public class Line {
    long rva;
    long len;
    long num;
    long fileId;

    public Line(long rva, long num, long len, long fileId) {
        this.rva = rva;
        this.num = num;
        this.len = len;
        this.fileId = fileId;
    }
}
