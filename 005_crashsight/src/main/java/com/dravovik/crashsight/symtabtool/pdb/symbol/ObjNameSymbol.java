/*
 * Reads a 32-bit signature followed by a name whose encoding follows kind; any exception during
 * either read makes parse return null, so callers must check for it.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class ObjNameSymbol {

    private long signature;
    private String name;

    public ObjNameSymbol(long signature, String name) {
        this.signature = signature;
        this.name = name;
    }

    public static ObjNameSymbol parse(ParseBuffer buffer, int kind) {
        try {
            long signature = buffer.readU32();
            String name = Utils.parseSymbolName(buffer, kind);
            return new ObjNameSymbol(signature, name);

        } catch (Exception e) {

        }
        return null;
    }

}
