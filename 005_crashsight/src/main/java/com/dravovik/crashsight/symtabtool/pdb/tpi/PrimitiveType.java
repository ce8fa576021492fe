/*
 * Built-in type as a PrimitiveKind plus an Indirection; Primitive leaves either null for
 * unrecognised codes.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;

@Data
public class PrimitiveType implements TypeInterface {
    PrimitiveKind kind;
    Indirection indirection;

    public PrimitiveType(PrimitiveKind kind, Indirection indirection) {
        this.kind = kind;
        this.indirection = indirection;
    }
}
