/*
 * Holds one PE section header read field by field from a ParseBuffer, and tells whether an RVA
 * falls inside the file-backed part of the section; processCfi uses this to pick the section
 * holding unwind info.
 */
package com.dravovik.crashsight.symtabtool.pe;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class Section {
    byte[] name;
    char[] nameChar = new char[8];
    long virtualSize;
    public long virtualAddress;
    long sizeOfRawData;
    public long pointerToRawData;
    long pointerToRelocations;
    long pointerToLineNumbers;
    int numberOfRelocations;
    int numberOfLineNumbers;
    long characteristics;
    public final static long SIZEOF_SECTION = 24;

    public boolean is_in_section(long addr, long alignment){
        if(addr >= virtualAddress &&
                addr < (virtualAddress + section_read_size(alignment))){
            return true;
        }
        return false;
    }

    /**
     * Takes the smallest of three sizes: the aligned raw extent, the raw size rounded up to
     * 0x1000, and the virtual size rounded up to 0x1000 when it is nonzero. alignment must be a
     * power of two for -alignment to work as a mask. Example: raw pointer 0x400, raw size 0x1200
     * and alignment 0x200 give min(0x1200, 0x2000) = 0x1200.
     */
    private long section_read_size(long alignment){
        long size = Math.min(((pointerToRawData + sizeOfRawData + alignment - 1) & -alignment)
                        - (pointerToRawData & ~0x1ffL),
                (sizeOfRawData + 0xfffL) & ~0xfffL);
        // on disk, the section may contain uninitalized data at the end
        // (i.e. the difference between virtual and raw sizes).
        // limit the section size to the size required to load the section in memory
        if (virtualSize == 0)
            return size;
        return Math.min(size, (virtualSize + 0xfffL) & ~0xfffL);
    }

    public static Section parse(ParseBuffer buffer){
        Section ret = new Section();
        ret.name = buffer.readBytes(8);
        for(int i = 0; i < 8; i++){
            ret.nameChar[i] = (char)ret.name[i];
        }
        ret.virtualSize = buffer.readU32();
        ret.virtualAddress = buffer.readU32();
        ret.sizeOfRawData = buffer.readU32();
        ret.pointerToRawData = buffer.readU32();
        ret.pointerToRelocations = buffer.readU32();
        ret.pointerToLineNumbers = buffer.readU32();
        ret.numberOfRelocations = buffer.readU16();
        ret.numberOfLineNumbers = buffer.readU16();
        ret.characteristics = buffer.readU32();
        return ret;
    }
}
