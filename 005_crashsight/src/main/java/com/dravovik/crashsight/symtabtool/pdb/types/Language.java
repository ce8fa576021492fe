package com.dravovik.crashsight.symtabtool.pdb.types;

/// Source language of a symbol.
public enum Language {
    /**
     * A stored Unknown makes Name.detectLanguage fall back to its prefix heuristics.
     */
    Unknown,
    C,
    Cpp,
    D,
    Go,
    ObjC,
    ObjCpp,
    Rust,
    Swift
}
