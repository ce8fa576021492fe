/*
 * Reads a block symbol's fields in stream order: parent, end, len, section offset, then the name.
 * If any read throws, parse returns null rather than a partly filled symbol.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@ToString
public class BlockSymbol {

    // Parent's index into the SymbolTable.
    long parent;

    // Pointer to the end of the `BlockSymbol` in the `SymbolTable`
    long end;

    long len;

    PdbInternalSectionOffset offset;

    String name;


    /**
     * recordLen is used only to bound the trailing name; the fixed fields before the name are read
     * without checking it.
     */
    public static BlockSymbol parse(ParseBuffer buffer, int recordLen) {

        try {
            BlockSymbol symbol = new BlockSymbol();
            symbol.parent = buffer.readU32();
            symbol.end = buffer.readU32();
            symbol.len = buffer.readU32();
            symbol.offset = PdbInternalSectionOffset.parse(buffer);
            symbol.name = Utils.parseSymbolName(buffer, recordLen);
            return symbol;

        } catch (Exception e) {
            // TODO don't ignore any error
            return null;
        }
    }
}
