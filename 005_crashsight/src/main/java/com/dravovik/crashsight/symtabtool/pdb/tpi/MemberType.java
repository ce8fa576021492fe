package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Setter;

/**
 * Package-private with Lombok setters only; fields default to zero and null.
 */
@Setter
class MemberType implements TypeInterface {
    FieldAttributes attributes;
    TypeIndex field_type;
    int offset;
    String name;
}
