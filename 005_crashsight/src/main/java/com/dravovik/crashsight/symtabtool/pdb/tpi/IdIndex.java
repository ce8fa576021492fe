/*
 * Holds an unsigned 32-bit index in a long; parse reads it directly, so a zero stays a zero-valued
 * index rather than becoming null.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class IdIndex {
    long value;

    public IdIndex(long value) {
        this.value = value;
    }

    public static IdIndex parse(ParseBuffer pb) {
        return new IdIndex(pb.readU32());
    }
}
