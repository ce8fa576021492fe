/*
 * Parses the DBI header and remembers where it ends, then hands out iterators over the substreams
 * that follow it. Each getter repositions the shared buffer, so a later call moves the position an
 * earlier module iterator reads from.
 */
package com.dravovik.crashsight.symtabtool.pdb.dbi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DebugInformation {
    ParseBuffer buffer = null;
    DBIHeader header = null;
    long headLen;

    public static DebugInformation parse(
            ParseBuffer buffer) {
        DebugInformation d = new DebugInformation();

        d.buffer = buffer;
        d.header = DBIHeader.parse(buffer);
        // headLen is the position after the header; for a buffer starting at 0 it is 64.
        d.headLen = buffer.pos();
        return d;
    }

    public MachineType getMachineType() {
        return MachineType.fromInt(this.header.getMachineType());
    }

    public ModuleIter getModules() {

        this.buffer.pos(this.headLen);

        ParseBuffer b = this.buffer;
        // The bound is absolute: with headLen 64 and moduleListSize 1000, the module list ends at
        // 1064.
        return new ModuleIter(b, this.header.moduleListSize + this.headLen);
    }

    public DBISectionContributionIter getSectionContributes() {
        this.buffer.pos(this.headLen + this.header.getModuleListSize());
        // The new ParseBuffer covers only the section contribution range, so iterating it cannot
        // run into the next substream.
        return DBISectionContributionIter.parse(
                new ParseBuffer(this.buffer.getBuffer(), this.buffer.pos(), this.buffer.pos() + this.header.getSectionContributionSize() ));
    }

    public void delete() {
        this.buffer = null;
        this.header = null;
    }
}
