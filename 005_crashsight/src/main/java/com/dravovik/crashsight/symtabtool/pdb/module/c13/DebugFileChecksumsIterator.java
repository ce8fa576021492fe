/*
 * Walks the entries of a FileChecksums subsection. Each next parses a header, slices the checksum
 * bytes that follow into their own buffer, and moves past them; it returns null when nothing is
 * left.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DebugFileChecksumsIterator {

    ParseBuffer buffer;

    public DebugFileChecksumsIterator(ParseBuffer buffer) {
        this.buffer = buffer;
    }

    public FileChecksumEntry next() {
        if (this.buffer.isEmpty()) return null;

        FileChecksumHeader header = FileChecksumHeader.parse(this.buffer);
        // The slice covers checksumSize bytes from the current position; the next line advances by
        // the same count so the following header is read next.
        ParseBuffer checksum_data = new ParseBuffer(this.buffer.getBuffer(), this.buffer.pos(),
                                                    this.buffer.pos() + header.getChecksumSize());
        this.buffer.pos(this.buffer.pos() + header.getChecksumSize());

        FileChecksumEntry entry = new FileChecksumEntry(header.nameOffset, new FileChecksum(checksum_data));

        // All file entries are aligned to 4-byte boundaries.
        this.buffer.align(4);

        return entry;
    }
}
