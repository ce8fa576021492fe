/*
 * Reads one column record from the current buffer position: two unsigned 16-bit values, start
 * column then end column.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class ColumnNumberEntry {

    /**
     * Matches the two 2-byte reads in parse.
     */
    public static final int SIZE = 4;

    // struct ColumnNumberEntry {
    //     start_column : u16;
    //     end_column : u16;
    // }

    int startColumn;
    int endColumn;

    public static ColumnNumberEntry parse(ParseBuffer buffer) {
        ColumnNumberEntry entry = new ColumnNumberEntry();

        entry.startColumn = buffer.readU16();
        entry.endColumn = buffer.readU16();

        return entry;
    }
}
