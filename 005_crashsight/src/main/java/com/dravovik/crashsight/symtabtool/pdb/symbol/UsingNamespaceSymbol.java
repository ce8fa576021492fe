/*
 * Holds the name from a using-namespace symbol record. parse reads the name through
 * Utils.parseSymbolName, where the kind picks the encoding, and returns null if reading throws.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class UsingNamespaceSymbol {
    String name;

    public UsingNamespaceSymbol(String name) {
        this.name = name;
    }

    public static UsingNamespaceSymbol parse(ParseBuffer buffer, int kind){
        try{
            return new UsingNamespaceSymbol(Utils.parseSymbolName(buffer, kind));

        }catch (Exception e){
        }
        return null;
    }
}
