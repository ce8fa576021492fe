/*
 * Decodes a user-defined type symbol record. parse reads a 32-bit type index, then the name via
 * Utils.parseSymbolName with the record kind, and returns null if either read throws.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class UserDefinedTypeSymbol {
    private long typeIndex;
    private String name;

    public UserDefinedTypeSymbol(long typeIndex, String name) {
        this.typeIndex = typeIndex;
        this.name = name;
    }


    public static UserDefinedTypeSymbol parse(ParseBuffer p, int kind) {
        try {
            long typeIndex = p.readU32();
            String name = Utils.parseSymbolName(p, kind);
            return new UserDefinedTypeSymbol(typeIndex, name);
        } catch (Exception e) {
            return null;
        }

    }
}
