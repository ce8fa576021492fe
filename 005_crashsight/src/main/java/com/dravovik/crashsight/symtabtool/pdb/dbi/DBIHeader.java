package com.dravovik.crashsight.symtabtool.pdb.dbi;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.GUID;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Fixed 64-byte DBI stream header. Unsigned 32-bit fields are held in long and 16-bit ones in int,
 * so none of them turns negative.
 */
@Data
@NoArgsConstructor
public class DBIHeader {
    long signature;

    HeaderVersion version;

    // pdb age, same as in PDB info stream
    long age;
    // number of the stream with global symbols
    int gsSymbolsStream;

    // build version number
    int internalVersion;

    // number of the stream with public symbols
    int psSymbolsStream;
    // build version number of the tool which produced the pdb
    int pdbDllBuildVersion;
    // stream number for symbol records stream
    int symbolRecordsStream;
    // rbld version number of the tool which produced the pdb
    int pdbDllRbldVersion;
    // size of the module info substream
    long moduleListSize;
    // size of the section contribution substream
    long sectionContributionSize;
    // size of the section map substream
    long sectionMapSize;
    // size of the source info substream
    long fileInfoSize;
    // size of the type server map substream
    long typeServerMapSize;
    long mfcTypeServerIndex;
    // size of the debug header substream
    long debugHeaderSize;
    // size of the EC substream
    long ecSubstreamSize;
    int flags;
    int machineType;
    long reserved;

    /**
     * Fields are read strictly in on-disk order, so moving any read shifts every later field.
     */
    public static DBIHeader parse(
            ParseBuffer buffer) {
        DBIHeader h = new DBIHeader();
        h.signature = buffer.readU32() & 0xffffffff;
        // Unknown version values become OtherValue instead of failing.
        h.version = HeaderVersion.fromInt((int) buffer.readU32());
        h.age = buffer.readU32();
        h.gsSymbolsStream = buffer.readU16();
        h.internalVersion = buffer.readU16();
        h.psSymbolsStream = buffer.readU16();
        h.pdbDllBuildVersion = buffer.readU16();
        h.symbolRecordsStream = buffer.readU16();
        h.pdbDllRbldVersion = buffer.readU16();
        h.moduleListSize = buffer.readU32();
        h.sectionContributionSize = buffer.readU32();
        h.sectionMapSize = buffer.readU32();
        h.fileInfoSize = buffer.readU32();
        h.typeServerMapSize = buffer.readU32();
        h.mfcTypeServerIndex = buffer.readU32();
        h.debugHeaderSize = buffer.readU32();
        h.ecSubstreamSize = buffer.readU32();
        h.flags = buffer.readU16();
        h.machineType = buffer.readU16();
        h.reserved = buffer.readU32();
        return h;
    }

    /**
     * Writes one MODULE line: the machine type in decimal, the GUID as zero-padded uppercase hex,
     * then the age as unpadded lowercase hex and the PDB name. An age of 10 prints as "a".
     */
    public void print(GUID guid, String pdbName) {
        Log.info("MODULE windows %s %08X%04X%04X%02X%02X%02X%02X%02X%02X%02X%02X%x %s\n",
                this.machineType, guid.Data1, guid.Data2, guid.Data3,
                guid.Data4[0], guid.Data4[1], guid.Data4[2], guid.Data4[3],
                guid.Data4[4], guid.Data4[5], guid.Data4[6], guid.Data4[7],
                age, pdbName);
    }
}
