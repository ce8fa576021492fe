package com.dravovik.crashsight.symtabtool.pdb.strings;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * String table header
 * <pre>
 * ```ignore
 * struct PDBStringTableHeader {
 *     unsigned long Signature;
 *     unsigned long HashVersion;
 *     unsigned long ByteSize;
 * };
 * ```
 * </pre>
 */
@NoArgsConstructor
@Data
@ToString
public class StringTableHeader {
    /**
     * Three 32-bit fields make 12 bytes; the names begin right after them.
     */
    public static final long SIZE = 0x0c;
    long magic;
    long hashVersion;
    long namesSize;

    public static StringTableHeader parse(ParseBuffer buffer) {
        StringTableHeader header = new StringTableHeader();
        header.magic = buffer.readU32();
        header.hashVersion = buffer.readU32();
        header.namesSize = buffer.readU32();
        return header;
    }

    /**
     * The names follow the header directly.
     */
    public long nameStart() {
        return SIZE;
    }

    /**
     * With namesSize 100, the names occupy stream bytes 12 up to 112.
     */
    public long namesEnd() {
        return nameStart() + namesSize;
    }
}
