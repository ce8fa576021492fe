package com.dravovik.crashsight.symtabtool.pdb.module;

import com.dravovik.crashsight.symtabtool.pdb.module.c13.DebugSubsectionKind;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

/**
 * kind (4 bytes) Identifier, one of {@link DebugSubsectionKind}.
 * <p>
 * len (4 bytes) Length of the subsection, in bytes
 */
@Data
public class DebugSubsectionHeader {

    long kind;

    long len;

    public DebugSubsectionHeader() {
    }

    public static DebugSubsectionHeader parse(ParseBuffer buf) {
        DebugSubsectionHeader header = new DebugSubsectionHeader();
        // Both fields are four bytes each, so fewer than 8 remaining bytes yields null before
        // anything is read.
        if (buf.pos() + 8L > buf.limit()) return null;

        header.kind = buf.readU32();
        // An unrecognised kind yields null after four bytes are consumed, leaving len unread.
        if (DebugSubsectionKind.fromInt((int) header.kind) == null) return null;
        header.len = buf.readU32();

        return header;
    }
}
