/*
 * Walks consecutive subsections: each next call parses a DebugSubsectionHeader, resolves its kind
 * and takes len bytes as that subsection's buffer, advancing this iterator's own buffer.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.module.DebugSubsectionHeader;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DebugSubsectionIterator {
    ParseBuffer buffer;

    public DebugSubsectionIterator(ParseBuffer buffer) {
        // A new ParseBuffer at the caller's position, so stepping through subsections moves this
        // object rather than the one passed in.
        this.buffer = new ParseBuffer(buffer.getBuffer(), buffer.pos());
    }

    public DebugSubsection next() {
        if (!buffer.isEmpty()) {
            DebugSubsectionHeader header = DebugSubsectionHeader.parse(buffer);
            if (header == null)
                return null;
            DebugSubsectionKind kind = DebugSubsectionKind.fromInt((int)header.getKind());
            ParseBuffer take = buffer.take(header.getLen());

            return new DebugSubsection(kind, take);
        }

        return null;
    }

    public DebugSubsection find(DebugSubsectionKind kind) {
        DebugSubsection subsection;

        // Stops at the first matching kind or when next returns null, so find yields null if
        // nothing matches; subsections passed over stay consumed, and later calls continue after
        // them.
        while ((subsection = next()) != null && subsection.getKind() != kind) {

        }

        return subsection;
    }
}
