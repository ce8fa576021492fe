package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DebugLinesBlock {

    // A block header, followed by header.numLines line entries and, if the lines header
    // has columns, header.numLines column entries.

    DebugLinesBlockHeader header;
    ParseBuffer lineData;
    ParseBuffer columnData;

    public DebugLinesBlock(DebugLinesBlockHeader header, ParseBuffer lineData, ParseBuffer columnData) {
        this.header = header;
        this.lineData = lineData;
        this.columnData = columnData;
    }

    public long getFileIndex() {
        return this.header.getFileIndex();
    }

    public DebugLinesIterator getLines() {
        // Each call iterates a copy, so repeated calls restart at the first entry and leave the
        // stored data unchanged.
        return new DebugLinesIterator(this.header, this.lineData.copy());
    }

    public DebugColumnsIterator getColumns() {
        // Copied for the same reason as getLines.
        return new DebugColumnsIterator(this.header, this.columnData.copy());
    }
}
