package com.dravovik.crashsight.symtabtool.pdb.tpi;

/**
 * No constructor and no Lombok accessors, so only code in this package sets these fields directly.
 */
class BaseClassType implements TypeInterface{
    ClassKind kind;
    FieldAttributes attributes;
    TypeIndex baseClass;
    long offset;
}
