/*
 * Parses a lines subsection by reading its header with DebugLinesHeader.parse from buffer.copy()
 * and keeping copyPos() of what follows; each getBlocks call builds a DebugLinesBlockIterator over
 * another copy of that stored buffer.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DebugLinesSubsection {
    DebugLinesHeader header;
    ParseBuffer buffer;

    public static DebugLinesSubsection parse(ParseBuffer buffer) {
        ParseBuffer copy = buffer.copy();

        DebugLinesSubsection subsection = new DebugLinesSubsection();
        subsection.header = DebugLinesHeader.parse(copy);
        subsection.buffer = copy.copyPos();

        return subsection;
    }

    public DebugLinesBlockIterator getBlocks() {
        return new DebugLinesBlockIterator(header, buffer.copy());
    }
}
