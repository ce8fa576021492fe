/*
 * Wraps the FileChecksums subsection bytes and makes iterators over its entries.
 * getEntriesAtOffset starts a separate buffer at this buffer's position plus an offset, so an
 * offset such as the one C13LineProgram.getFileInfo passes lands directly on one entry.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

/**
 * The top level file checksum subsection.
 */
public class DebugFileChecksumsSubsection {

    ParseBuffer buffer;

    public static DebugFileChecksumsSubsection empty() {
        return new DebugFileChecksumsSubsection(ParseBuffer.empty());
    }

    public DebugFileChecksumsSubsection(ParseBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Offset 0 is the first entry.
     */
    public DebugFileChecksumsIterator getEntries() {
        return this.getEntriesAtOffset(0);
    }

    public DebugFileChecksumsIterator getEntriesAtOffset(long offset) {
        // A new ParseBuffer is used, so iterating never moves the position of this.buffer.
        ParseBuffer buffer = new ParseBuffer(this.buffer.getBuffer(), this.buffer.pos() + offset);

        return new DebugFileChecksumsIterator(buffer);
    }
}
