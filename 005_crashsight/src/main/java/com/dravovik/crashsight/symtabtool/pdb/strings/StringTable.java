/*
 * Parses a string table from a parse buffer and looks up strings by offset. parse reads the
 * header, checks its magic and that the buffer holds the whole names region, and returns null on
 * either failure. get depends on a successful parse, since it uses the stored header and buffer.
 */
package com.dravovik.crashsight.symtabtool.pdb.strings;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Accessor for string data contained in the PDB.
 * The stream starts with a `PDB_NMT_HDR` header, followed by the string data.
 * Strings are referenced by their byte offset within that data.
 */
@NoArgsConstructor
@ToString
@Data
public class StringTable {

    public static final long PDB_NMT_HDR = 0xEFFEEFFEL;

    StringTableHeader header;
    StringTableHashVersion hashVersion;
    ParseBuffer buffer;

    public static StringTable parse(ParseBuffer buffer) {
        StringTable string = new StringTable();

        StringTableHeader header = StringTableHeader.parse(buffer);
        if (header.magic != PDB_NMT_HDR) {
            Log.error("Unsupported symbol data format");
            return null;
        }

        // namesEnd is the 12-byte header plus namesSize, so a names region of 100 bytes needs at
        // least 112 bytes in the buffer.
        if (buffer.len() < header.namesEnd()) {
            Log.error("UnexpectedEof");
            return null;
        }

        string.header = header;
        string.hashVersion = StringTableHashVersion.from((int)string.header.hashVersion);
        string.buffer = buffer;
        return string;
    }

    public String get(long offset) {
        if (offset >= this.header.namesSize) {
            Log.error("UnexpectedEof");
            return null;
        }

        // Offsets count from the start of the names region, which begins right after the header.
        // The buffer position is saved and restored, so a lookup leaves the caller's read position
        // unchanged.
        long nameOffset = this.header.nameStart() + offset;
        long pos = this.buffer.pos();
        String s = this.buffer.readCString(nameOffset);
        this.buffer.pos(pos);

        return s;
    }

}
