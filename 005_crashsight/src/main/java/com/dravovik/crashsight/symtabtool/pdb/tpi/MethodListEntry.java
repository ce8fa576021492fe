/*
 * One method in a method list: its attributes, its method type index and a vtable offset.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;

@Data
class MethodListEntry implements TypeInterface {
    FieldAttributes attributes;
    TypeIndex methodType;
    /**
     * Boxed, so it can be null, unlike MethodType's primitive vtable_offset.
     */
    Long vtableOffset;

    public MethodListEntry(FieldAttributes attributes, TypeIndex methodType, Long vtableOffset) {
        this.attributes = attributes;
        this.methodType = methodType;
        this.vtableOffset = vtableOffset;
    }
}
