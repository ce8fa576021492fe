/*
 * Reads the eleven u16 stream indices that follow the DBI substreams, one for each kind of extra
 * debug data such as FPO, OMAP and section headers.
 */
package com.dravovik.crashsight.symtabtool.pdb.dbi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class DBIExtraStreams {
    /**
     * -1 means not yet read; the constructor replaces every one of these fields.
     */
    int fpo = -1;
    int exception = -1;
    int fixup = -1;
    int omapToSrc = -1;
    int omapFromSrc = -1;
    int sectionHeaders = -1;
    int tokenRidMap = -1;
    int xdata = -1;
    int pdata = -1;
    int framedata = -1;
    int originalSectionHeaders = -1;


    public DBIExtraStreams(DebugInformation debugInformation) {
        ParseBuffer buffer = debugInformation.getBuffer();
        DBIHeader header = debugInformation.getHeader();
        // The indices start right after the DBI header and the six substreams whose sizes the
        // header records, so every one of those sizes must be summed here.
        buffer.pos(
                debugInformation.getHeadLen() +
                header.getModuleListSize() +
                header.sectionContributionSize +
                header.sectionMapSize +
                header.fileInfoSize +
                header.typeServerMapSize +
                header.ecSubstreamSize
        );

        // The fields are read in their stored order; reordering these reads would swap stream
        // numbers between fields.
        this.fpo = buffer.readU16();
        this.exception = buffer.readU16();
        this.fixup = buffer.readU16();
        this.omapToSrc = buffer.readU16();
        this.omapFromSrc = buffer.readU16();
        this.sectionHeaders = buffer.readU16();
        this.tokenRidMap = buffer.readU16();
        this.xdata = buffer.readU16();
        this.pdata = buffer.readU16();
        this.framedata = buffer.readU16();
        this.originalSectionHeaders = buffer.readU16();
    }
}
