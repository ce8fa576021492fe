package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Setter;

/**
 * Has Lombok setters only; fields are read directly within the package.
 */
@Setter
class StaticMemberType implements TypeInterface {
    FieldAttributes attributes;
    TypeIndex fieldType;
    String name;
}
