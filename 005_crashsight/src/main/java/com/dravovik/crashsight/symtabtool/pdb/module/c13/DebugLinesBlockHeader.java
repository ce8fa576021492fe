/*
 * Reads the 12-byte header of one lines block and derives the sizes of its parts. Example with
 * numLines 3 and columns present: lines take 24 bytes and columns take 12, so blockSize is 48 and
 * the data after the header is 36 bytes.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

/**
 * Header of a block of line entries belonging to one file. The header is exactly 12 bytes;
 * blockSize includes the header itself.
 */
@Data
public class DebugLinesBlockHeader {

    /**
     * Matches the three 4-byte reads in parse.
     */
    public static final int SIZE = 12;

    long fileIndex;
    long numLines;
    long blockSize;

    public DebugLinesBlockHeader() {
    }

    public static DebugLinesBlockHeader parse(ParseBuffer buf) {
        DebugLinesBlockHeader header = new DebugLinesBlockHeader();

        header.fileIndex = buf.readU32();
        header.numLines = buf.readU32();
        header.blockSize = buf.readU32();

        return header;
    }

    /**
     * All three fields are zero, so every derived size is 0 or negative.
     */
    public static DebugLinesBlockHeader empty() {
        return new DebugLinesBlockHeader();
    }

    long getDataSize() {
        return this.blockSize - SIZE;
    }

    long getLineSize() {
        return this.numLines * 8;
    }

    /**
     * Column entries exist only when the lines subsection header sets its columns flag.
     */
    long getColumnSize(DebugLinesHeader header) {
        if (header.hasColumns()) {
            return this.numLines * 4;
        } else {
            return 0;
        }
    }
}
