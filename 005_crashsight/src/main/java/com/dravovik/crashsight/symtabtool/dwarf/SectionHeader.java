/*
 * Holds section header fields as plain longs with no behaviour; SHT_PROGBITS names section type 1.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class SectionHeader {
    long shName;
    long shType;
    long shFlags;
    long shAddr;
    long shOffset;
    long shSize;
    long shLink;
    long shInfo;
    long shaAddralign;
    long shEntsize;
    public static final long SHT_PROGBITS = 1;
}
