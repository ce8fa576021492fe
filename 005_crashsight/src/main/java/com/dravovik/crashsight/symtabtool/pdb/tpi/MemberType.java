package com.dravovik.crashsight.symtabtool.pdb.tpi;

/**
 * Package-private with no accessors; fields default to zero and null.
 */
class MemberType implements TypeInterface {
    FieldAttributes attributes;
    TypeIndex field_type;
    int offset;
    String name;
}
