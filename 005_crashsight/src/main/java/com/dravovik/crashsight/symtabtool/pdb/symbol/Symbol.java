/*
 * Adds a public, zero-length placeholder symbol just past the end of the highest-keyed symbol in a
 * PDBSymbols map, named after the module when a non-empty module name is given.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.module.source.Lines;

import java.util.Map;

public class Symbol {

    public static PDBSymbols appendDummySymbol(PDBSymbols map, String moduleName) {
        // lastEntry returns the greatest key, but the new address is computed from that symbol's
        // own rva and len fields.
        Map.Entry<Long, PDBSymbol> maxKeyEntry = map.map.lastEntry();
        if (maxKeyEntry == null) {
            // 如果map为空，直接返回原map.
            return map;
        } else {
            var pdbSymbol = maxKeyEntry.getValue();
            long maxkey = pdbSymbol.rva;
            long len = pdbSymbol.len;
            long id = pdbSymbol.id;
            // A zero-length symbol is stepped past by one so the placeholder does not land on the
            // same key. Example: rva 0x1000 with len 0x20 gives 0x1020, while len 0 gives 0x1001.
            if (len == 0) {
                maxkey = maxkey + len + 1L;
            } else {
                maxkey = maxkey + len;
            }
            var name  = "<unknown>";
            if (moduleName != null && !moduleName.isEmpty()) {
                name = String.format("<unknown in %s>", moduleName);
            }
            PDBSymbol pDBSymbol = new PDBSymbol(name, true,
                    false, maxkey, 0L, 0L,
                    new Lines(), id + 1L);
            // The map passed in is changed in place and returned; the placeholder's id is one more
            // than the last symbol's id.
            map.map.put(maxkey, pDBSymbol);
            return map;
        }
    }
}
