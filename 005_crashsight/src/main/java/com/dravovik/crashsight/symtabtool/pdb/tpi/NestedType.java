package com.dravovik.crashsight.symtabtool.pdb.tpi;

/**
 * Package-private with no accessors; fields default to null.
 */
class NestedType implements TypeInterface {
    FieldAttributes attributes;
    TypeIndex nested_type;
    String name;
}
