package com.dravovik.crashsight.symtabtool.pdb.tpi;

/**
 * Has no Lombok accessors, unlike its sibling types; fields are read directly within the package.
 */
class StaticMemberType implements TypeInterface {
    FieldAttributes attributes;
    TypeIndex fieldType;
    String name;
}
