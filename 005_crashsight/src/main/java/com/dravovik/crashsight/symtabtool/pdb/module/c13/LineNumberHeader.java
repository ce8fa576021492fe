/*
 * Reads an 8-byte line record made of two unsigned 32-bit words, offset then flags, and decodes
 * the flags into a LineEntry. The low 24 bits are the start line unless they equal a marker value,
 * bits 24 to 30 give the end line, and the top bit chooses statement or expression.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.module.source.LineInfoKind;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class LineNumberHeader {
    public static final int SIZE = 8; // sizeof(LineNumberHeader)

    long offset;
    long flags;

    public static LineNumberHeader parse(ParseBuffer buffer) {
        LineNumberHeader header = new LineNumberHeader();

        header.offset = buffer.readU32();
        header.flags = buffer.readU32();

        return header;
    }

    public LineEntry parse() {
        // The low 24 bits of flags hold the start line or a marker value.
        long flags1 = flags & 0x00ffffffL;

        // special line values mark code the debugger should not step onto or into
        LineMarkerKind kind = null;
        if (flags1 == 0xfeefee) {
            kind = LineMarkerKind.DoNotStepOnto;
        } else if (flags1 == 0xf00f00) {
            kind = LineMarkerKind.DoNotStepInto;
        }

        if (kind != null) {
            LineMarkerEntry markerEntry = new LineMarkerEntry(offset, kind);

            return new LineEntry(null, markerEntry);
        } else {
            // Replaces the low 7 bits of the start line with bits 24 to 30 and adds 128 if the
            // result falls below the start; for example, start 130 with field 1 gives 129, which
            // is below 130, so the end line becomes 257.
            long endLine = (flags1 & ~127L) | ((flags >> 24) & 127);
            if (endLine < flags1) {
                endLine += 128;
            }
            // Only bit 31 survives the mask, so a set top bit means Statement and a clear one
            // means Expression.
            LineInfoKind kind1 = (flags & ~0x7fffffffL) != 0 ? LineInfoKind.Statement : LineInfoKind.Expression;

            LineNumberEntry numberEntry = new LineNumberEntry(offset, flags1, endLine, kind1);

            return new LineEntry(numberEntry, null);
        }
    }
}
