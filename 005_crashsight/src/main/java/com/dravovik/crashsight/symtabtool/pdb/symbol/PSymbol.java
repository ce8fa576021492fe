/*
 * Wraps one raw symbol record with its index and a ParseBuffer over its bytes. getRawKind takes
 * the kind from the first two bytes, and parse hands the same buffer to SymbolData.parse.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class PSymbol {
    private long symbolIndex;
    private byte[] data;
    ParseBuffer buffer;

    public PSymbol(long symbolIndex, byte[] data) {
        this.symbolIndex = symbolIndex;
        this.data = data;
        this.buffer = new ParseBuffer(data);
    }

    public int getRawKind() {
        int kind = 0;
        // Records under two bytes cannot hold a kind, so this logs an error and returns 0.
        if (data.length < 2) {
            Log.error("getRawKind: data length too short");
        } else {
            kind = buffer.getU16();
        }
        return kind;
    }

    public SymbolData parse() {
        return SymbolData.parse(buffer);
    }
}
