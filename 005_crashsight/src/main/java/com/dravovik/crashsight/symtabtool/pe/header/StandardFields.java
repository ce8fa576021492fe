/*
 * Reads the leading part of a PE optional header, shared by both layouts, field by field in file
 * order, advancing the buffer by 24 bytes.
 */
package com.dravovik.crashsight.symtabtool.pe.header;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class StandardFields {
    int magic;
    int majorLinkerVersion;
    int minorLinkerVersion;
    long sizeOfCode;
    long sizeOfInitializedData;
    long sizeOfUninitializedData;
    long addressOfEntryPoint;
    long baseOfCode;
    /**
     * 24 equals the bytes parse consumes: 2 for the magic, 1 for each linker version and 4 for
     * each of the five 32-bit fields.
     */
    public final static long SIZEOF_STANDARD_FIELDS_64 = 24;

    public static StandardFields parse(ParseBuffer parseBuffer) {
        StandardFields standardFields = new StandardFields();
        standardFields.magic = parseBuffer.readU16();
        standardFields.majorLinkerVersion = parseBuffer.readU8();
        standardFields.minorLinkerVersion = parseBuffer.readU8();
        standardFields.sizeOfCode = parseBuffer.readU32();
        standardFields.sizeOfInitializedData = parseBuffer.readU32();
        standardFields.sizeOfUninitializedData = parseBuffer.readU32();
        standardFields.addressOfEntryPoint = parseBuffer.readU32();
        standardFields.baseOfCode = parseBuffer.readU32();
        return standardFields;
    }


}
