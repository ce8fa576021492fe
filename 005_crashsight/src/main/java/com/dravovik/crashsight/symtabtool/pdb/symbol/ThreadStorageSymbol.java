/*
 * Decodes a thread-storage symbol record from a ParseBuffer. parse reads a 32-bit type index, then
 * a section offset, then the name, in that order, and derives the global flag from the record
 * kind.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class ThreadStorageSymbol {
    boolean global;
    long typeIndex;
    PdbInternalSectionOffset offset;
    String name;

    public ThreadStorageSymbol(boolean global, long typeIndex, PdbInternalSectionOffset offset, String name) {
        this.global = global;
        this.typeIndex = typeIndex;
        this.offset = offset;
        this.name = name;
    }

    public static ThreadStorageSymbol parse(ParseBuffer p, int kind) {
        try {
            // Only the kind codes 4371 and 4111 give global true; every other kind gives false.
            boolean global = kind == 4371 || kind == 4111;
            return new ThreadStorageSymbol(global, p.readU32(), PdbInternalSectionOffset.parse(p), Utils.parseSymbolName(p, kind));
        } catch (Exception e) {
            // Any read failure yields null rather than a partly filled symbol, so callers must
            // check for null.
            return null;
        }
    }
}
