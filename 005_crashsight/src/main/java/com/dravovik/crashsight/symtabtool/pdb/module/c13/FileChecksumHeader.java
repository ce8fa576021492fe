/*
 * Reads the fixed header of a file checksum record: a 32-bit name offset followed by two
 * single-byte fields, checksum size and checksum kind.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class FileChecksumHeader {
    long nameOffset;
    short checksumSize;
    short checksumKind;

    public static FileChecksumHeader parse(ParseBuffer buffer) {
        FileChecksumHeader header = new FileChecksumHeader();

        header.nameOffset = buffer.readU32();
        // Both single-byte fields go into shorts, which can hold any unsigned byte value from 0 to
        // 255.
        header.checksumSize = buffer.readU8();
        header.checksumKind = buffer.readU8();

        return header;
    }
}
