/*
 * A named method with attributes, a method type index and a vtable offset.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Setter;

@Setter
class MethodType implements TypeInterface {
    FieldAttributes attributes;
    TypeIndex method_type;
    long vtable_offset;
    String name;
}
