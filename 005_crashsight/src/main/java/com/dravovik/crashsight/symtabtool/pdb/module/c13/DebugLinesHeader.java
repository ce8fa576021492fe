/*
 * Reads the fixed header at the start of a Lines subsection: a 32-bit offset and 16-bit section
 * forming a section offset, 16-bit flags and a 32-bit code size.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DebugLinesHeader {

    PdbInternalSectionOffset offset;
    int flags;

    long codeSize;

    /**
     * Zero flags mean hasColumns is false for the empty iterator in DebugLinesBlockIterator.
     */
    public static DebugLinesHeader empty() {
        DebugLinesHeader debugLinesHeader = new DebugLinesHeader();

        debugLinesHeader.offset = PdbInternalSectionOffset.empty();
        debugLinesHeader.flags = 0;
        debugLinesHeader.codeSize = 0;

        return debugLinesHeader;
    }

    public static DebugLinesHeader parse(ParseBuffer buffer) {
        DebugLinesHeader debugLinesHeader = new DebugLinesHeader();

        // Java evaluates arguments left to right, so the 32-bit offset is read before the 16-bit
        // section, matching the byte order.
        debugLinesHeader.offset = new PdbInternalSectionOffset(buffer.readU32(), buffer.readU16());
        debugLinesHeader.flags = buffer.readU16();
        debugLinesHeader.codeSize = buffer.readU32();

        return debugLinesHeader;
    }

    public boolean hasColumns() {
        // Bit 0 of flags marks that each block carries column entries after its line entries.
        if ((this.flags & 0x1) != 0) return true;
        return false;
    }
}
