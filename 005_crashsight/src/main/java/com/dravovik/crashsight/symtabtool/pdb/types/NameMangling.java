package com.dravovik.crashsight.symtabtool.pdb.types;

/// The kind of Name Mangling for symbol.
public enum NameMangling {
    /**
     * Mangled and Unknown both let Name.demangle try language-specific demangling.
     */
    Mangled,
    Unmangled,
    Unknown,
}
