/*
 * Yields one column entry per next call from a block's column data until that buffer is empty.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DebugColumnsIterator {

    DebugLinesBlockHeader blockHeader;
    ParseBuffer buffer;

    public DebugColumnsIterator(DebugLinesBlockHeader blockHeader, ParseBuffer buffer) {
        this.blockHeader = blockHeader;
        this.buffer = buffer;
    }

    /**
     * Both parts are empty, so in C13LineIterator this only keeps the column slot non-null before
     * the first block.
     */
    public static DebugColumnsIterator empty() {
        return new DebugColumnsIterator(DebugLinesBlockHeader.empty(), ParseBuffer.empty());
    }

    /**
     * Returns null once the data is used up, in step with the line entries.
     */
    public ColumnNumberEntry next() {
        if (buffer.isEmpty()) return null;
        return ColumnNumberEntry.parse(buffer);
    }
}
