/*
 * Wraps a 32-bit type reference read from a stream; Lombok supplies the accessors, equality by
 * index and the one-argument constructor.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class TypeIndex {
    long index;

    public static TypeIndex parse(final ParseBuffer sb) {
        return new TypeIndex(sb.readU32());
    }
}
