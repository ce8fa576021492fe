package com.dravovik.crashsight.symtabtool.pdb;

public enum Cpu {
    X86,
    X86_64,
    Unknown;

    /** returns the size of a pointer (4 or 8 bytes)*/
    public long getPtrSize() {
        // Unknown also yields 8; only X86 gives 4.
        return (this == X86) ? 4 : 8;
    }
}
