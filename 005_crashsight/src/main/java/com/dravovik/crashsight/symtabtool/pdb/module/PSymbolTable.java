/*
 * Keeps a buffer of symbol records and builds a new SymbolIter over it on each iter call; after
 * delete, iter passes null instead.
 */
package com.dravovik.crashsight.symtabtool.pdb.module;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pdb.symbol.SymbolIter;

public class PSymbolTable {

    ParseBuffer buffer;

    public PSymbolTable(ParseBuffer buffer) {
        this.buffer = buffer;
    }

    public SymbolIter iter() {
        return new SymbolIter(this.buffer);
    }

    public void delete() {
        this.buffer = null;
    }
}
