/*
 * Splits a Lines subsection's block area into blocks. Each next reads a block header, takes
 * blockSize minus 12 bytes, and cuts them into line data and column data. The lines header decides
 * whether columns exist.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DebugLinesBlockIterator {

    DebugLinesHeader header;
    ParseBuffer buffer;

    public static DebugLinesBlockIterator empty() {
        return new DebugLinesBlockIterator(DebugLinesHeader.empty(), ParseBuffer.empty());
    }

    public DebugLinesBlockIterator(DebugLinesHeader header, ParseBuffer buffer) {
        this.header = header;
        this.buffer = buffer;
    }

    public DebugLinesBlock next() {
        if (this.buffer.isEmpty()) return null;

        // Reading the header advances the buffer, so take then removes only this block's data and
        // the next call starts at the next block.
        DebugLinesBlockHeader blockHeader = DebugLinesBlockHeader.parse(this.buffer);
        ParseBuffer contents = this.buffer.take(blockHeader.getDataSize());
        ParseBuffer[] parts = contents.splitAt(blockHeader.getLineSize());
        ParseBuffer lineData = parts[0];
        // With 3 lines and columns present, 24 bytes go to lines, the next 12 to columns; without
        // columns that size is 0 and all bytes stay in the remainder.
        ParseBuffer[] columnParts = parts[1].splitAt(blockHeader.getColumnSize(this.header));
        ParseBuffer columnData = columnParts[0];
        // Extra bytes are only logged; the block is still returned.
        if (!columnParts[1].isEmpty()) Log.debug("remainder is not empty");

        return new DebugLinesBlock(blockHeader, lineData, columnData);
    }
}
