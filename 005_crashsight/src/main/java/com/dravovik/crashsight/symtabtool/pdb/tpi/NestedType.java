package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Setter;

/**
 * Package-private with Lombok setters only; fields default to null.
 */
@Setter
class NestedType implements TypeInterface {
    FieldAttributes attributes;
    TypeIndex nested_type;
    String name;
}
