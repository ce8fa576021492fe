/*
 * Holds one decoded line record: code offset, first and last source line, and whether it is a
 * statement or an expression; Lombok generates the accessors, equals and toString.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.module.source.LineInfoKind;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class LineNumberEntry {
    private long offset;
    private long startLine;
    private long endLine;
    private LineInfoKind kind;

    public LineNumberEntry(long offset, long startLine, long endLine, LineInfoKind kind) {
        this.offset = offset;
        this.startLine = startLine;
        this.endLine = endLine;
        this.kind = kind;
    }
}
