/*
 * Yields one line entry per next call from a block's line data. It keeps the block header so
 * C13LineIterator can read the file index of the current block.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DebugLinesIterator {

    DebugLinesBlockHeader block;
    ParseBuffer buffer;

    public DebugLinesIterator(DebugLinesBlockHeader block, ParseBuffer buffer) {
        this.block = block;
        this.buffer = buffer;
    }

    public static DebugLinesIterator empty() {
        return new DebugLinesIterator(DebugLinesBlockHeader.empty(), ParseBuffer.empty());
    }

    /**
     * Each entry is parsed as a LineNumberHeader and turned into a LineEntry; null means the
     * block's lines are used up.
     */
    public LineEntry next() {
        if (this.buffer.isEmpty()) return null;

        return LineNumberHeader.parse(this.buffer).parse();
    }
}
