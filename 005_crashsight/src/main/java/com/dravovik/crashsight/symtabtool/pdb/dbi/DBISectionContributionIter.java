/*
 * Walks section contribution records one at a time. The parse method consumes the leading version
 * word from the buffer. Each call to next then reads one record and, for V2 streams, also skips
 * that record's trailing field.
 */
package com.dravovik.crashsight.symtabtool.pdb.dbi;

import com.dravovik.crashsight.symtabtool.pdb.DBISectionContribution;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DBISectionContributionIter {

    ParseBuffer buffer;
    DBISectionContributionStreamVersion version;

    public static DBISectionContributionIter parse(ParseBuffer buffer) {
        DBISectionContributionIter iter = new DBISectionContributionIter();
        iter.version = DBISectionContributionStreamVersion.from(buffer.readU32());
        iter.buffer = buffer;
        return iter;
    }

    public DBISectionContribution next() {
        // A null return marks the end of the buffer; callers loop until they see it.
        if (buffer.isEmpty()) return null;

        DBISectionContribution c = DBISectionContribution.parse(buffer);
        if (version == DBISectionContributionStreamVersion.V2) {
            buffer.readU32(); // skip the extra V2 field
        }
        return c;
    }

}
