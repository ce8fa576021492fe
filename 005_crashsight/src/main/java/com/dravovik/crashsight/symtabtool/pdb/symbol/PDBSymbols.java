/*
 * Wraps a TreeMap from a Long key to PDBSymbol, so entries iterate in ascending key order; empty()
 * starts with none.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import java.util.TreeMap;

import lombok.Data;

@Data
public class PDBSymbols {

    TreeMap<Long, PDBSymbol> map;

    public static PDBSymbols empty() {
        return new PDBSymbols(new TreeMap<>());
    }

    public PDBSymbols(TreeMap<Long, PDBSymbol> map) {
        this.map = map;
    }
}
