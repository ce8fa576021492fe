/*
 * Static helpers that read fields shared by several symbol record types from a ParseBuffer.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import static com.dravovik.crashsight.symtabtool.pdb.symbol.constant.SymbolDefs.S_ST_MAX;

public class Utils {

    public static String parseSymbolName(ParseBuffer buffer, int kind){
        // The test is a strict less-than, so kind 0x1029 reads a byte-length-prefixed name, while
        // 0x1100 and above (for example 0x1124) read a zero-terminated one.
        if (kind < S_ST_MAX) {
            return buffer.readU8PascalStr();
        }

        return buffer.readCString();
    }

    public static Long parseOptionalIndex(ParseBuffer buffer) {
        long value = buffer.readU32();

        // A stored zero becomes null; any other value is boxed into a Long.
        return value == 0 ? null : value;
    }

}
