/*
 * Pairs a subsection's kind with a ParseBuffer over its bytes; DebugSubsectionIterator builds
 * these, and kind is null for unrecognised codes.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DebugSubsection {
    DebugSubsectionKind kind;
    ParseBuffer buffer;

    public DebugSubsection(DebugSubsectionKind kind, ParseBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }
}
