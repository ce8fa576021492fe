/*
 * Walks module records in a shared ParseBuffer, one per next call, stopping once the buffer's
 * position reaches the end offset given to the constructor.
 */
package com.dravovik.crashsight.symtabtool.pdb.dbi;

import com.dravovik.crashsight.symtabtool.pdb.Module;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class ModuleIter {


    public ModuleIter(ParseBuffer buffer, long moduelBufferEnd) {
        this.buffer = buffer;
        this.moduelBufferEnd = moduelBufferEnd;
    }

    /**
     * Returns null when the buffer is empty or at or past the end. Otherwise it parses the info
     * header, reads two strings and aligns to 4 bytes, so the next record starts aligned.
     */
    public Module next() {
        if (buffer.isEmpty() || buffer.pos() >= moduelBufferEnd) {
            return null;
        }

        DBIModuleInfo info = DBIModuleInfo.parse(buffer);

        String moduleName = buffer.readCString();
        String objectFileName = buffer.readCString();
        buffer.align(4);

        return new Module(info, moduleName, objectFileName);
    }

    ParseBuffer buffer;
    long moduelBufferEnd = 0;
}
