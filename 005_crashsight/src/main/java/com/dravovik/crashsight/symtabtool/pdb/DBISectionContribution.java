package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.pdb.omap.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
/**
 * Maps a contribution of a module to a section from the public debug information
 */
public class DBISectionContribution {
    PdbInternalSectionOffset offset;
    long size;
    long characteristics;
    int module;
    long dataCrc;
    long relocCrc;

    /**
     * parses DBISectionContribution object from ParseBuffer
     * @param b ParseBuffer to parse from
     * @return DBISectionContribution object
     */
    public static DBISectionContribution parse(ParseBuffer b) {
        DBISectionContribution ret = new DBISectionContribution();
        // Consumes 28 bytes; the two padding reads keep the buffer in step with the record layout
        // and must stay in place.
        int sect = b.readU16();
        b.readU16(); //Padding
        long off = b.readU32();
        ret.size = b.readU32();
        ret.characteristics = b.readU32();
        ret.module = b.readU16();
        b.readU16();//Padding
        ret.dataCrc = b.readU32();
        ret.relocCrc = b.readU32();
        // Built last because the section comes first in the record but the offset only after the
        // padding.
        ret.offset = new PdbInternalSectionOffset(off, sect);
        return ret;
    }
}
