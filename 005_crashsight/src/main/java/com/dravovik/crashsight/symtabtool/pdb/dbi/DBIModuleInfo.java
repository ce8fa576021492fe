/*
 * Reads one module record from a ParseBuffer by pulling its fields in declared order, so the read
 * sequence must match the on-disk layout exactly. Sixteen-bit reads are kept in int fields and
 * thirty-two-bit reads in long fields.
 */
package com.dravovik.crashsight.symtabtool.pdb.dbi;

import com.dravovik.crashsight.symtabtool.pdb.DBISectionContribution;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DBIModuleInfo {

    long opened;
    DBISectionContribution section;
    int flags;
    int stream;
    long symbolsSize;
    long linesSize;
    long c13LinesSize;
    int files;
    int padding;
    long filenameOffsets;
    long source;
    long compiler;

    public static DBIModuleInfo parse(ParseBuffer buffer) {
        DBIModuleInfo info = new DBIModuleInfo();
        info.opened = buffer.readU32();
        // The embedded section contribution reads from the same buffer, so its bytes sit between
        // the opened value and the flags.
        info.section = DBISectionContribution.parse(buffer);
        info.flags = buffer.readU16();
        info.stream = buffer.readU16();
        info.symbolsSize = buffer.readU32();
        info.linesSize = buffer.readU32();
        info.c13LinesSize = buffer.readU32();
        info.files = buffer.readU16();
        info.padding = buffer.readU16();
        info.filenameOffsets = buffer.readU32();
        info.source = buffer.readU32();
        info.compiler = buffer.readU32();
        return info;
    }
}
