package com.dravovik.crashsight.symtabtool.dwarf;

/**
 * A section of the object with its load address, file offset, alignment and contents.
 */
class DwarfSection {
    long address;
    long offset;
    long addrAlign;
    ParseBuffer data;

    public DwarfSection(long address, long offset, long addrAlign, ParseBuffer data) {
        this.address = address;
        this.offset = offset;
        this.addrAlign = addrAlign;
        this.data = data;
    }
}
