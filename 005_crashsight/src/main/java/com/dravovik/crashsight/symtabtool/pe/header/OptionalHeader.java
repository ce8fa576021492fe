/*
 * Parses a PE optional header from a ParseBuffer positioned at its start. It peeks at the magic
 * word to choose the 32- or 64-bit layout, then reads the standard fields, the Windows fields and
 * the data directories in file order, leaving the buffer just past them.
 */
package com.dravovik.crashsight.symtabtool.pe.header;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import lombok.Data;

@Data
public class OptionalHeader {
    StandardFields standardFields;
    WindowsFields windowsFields;
    DataDirectories dataDirectories;
    private static final long MAGIC_32 = 0x10b;
    private static final long MAGIC_64 = 0x20b;

    public static OptionalHeader parse(ParseBuffer parseBuffer) {
        OptionalHeader optionalHeader = new OptionalHeader();
        long pos = parseBuffer.pos();
        int magic = parseBuffer.readU16();
        // Rewind after peeking so StandardFields.parse reads the magic again as its own first
        // field.
        parseBuffer.pos(pos);
        if (magic == MAGIC_32) {
            optionalHeader.standardFields = StandardFields.parse(parseBuffer);
            // Skip the 4-byte base-of-data field, present only in 32-bit images.
            parseBuffer.pos(parseBuffer.pos() + 4);
            optionalHeader.windowsFields = WindowsFields.parse(parseBuffer, true);
        } else if (magic == MAGIC_64) {
            optionalHeader.standardFields = StandardFields.parse(parseBuffer);
            optionalHeader.windowsFields = WindowsFields.parse(parseBuffer, false);
        }
        // With any other magic, both field groups stay null, yet the data directories are still
        // read from the current position.
        optionalHeader.dataDirectories = DataDirectories.parse(parseBuffer, 8);
        pos = parseBuffer.pos();
        return optionalHeader;
    }


}
