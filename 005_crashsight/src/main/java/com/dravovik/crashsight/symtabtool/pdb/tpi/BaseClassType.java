package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Setter;

/**
 * No constructor; TypeData fills the fields through the Lombok setters.
 */
@Setter
class BaseClassType implements TypeInterface{
    ClassKind kind;
    FieldAttributes attributes;
    TypeIndex baseClass;
    long offset;
}
