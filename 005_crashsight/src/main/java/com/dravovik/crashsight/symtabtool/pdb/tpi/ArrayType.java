/*
 * Value holder for an array type: element and indexing type references, a stride and a list of
 * dimensions, with Lombok @Data adding accessors, equals and hashCode.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import java.util.List;

import lombok.Data;

@Data
public class ArrayType implements TypeInterface{
    TypeIndex elementType;
    TypeIndex indexingType;

    /**
     * Boxed Long, so unlike the primitive fields elsewhere it can be null.
     */
    Long stride;
    List<Long> dimensions;

    public ArrayType(TypeIndex elementType, TypeIndex indexingType, Long stride, List<Long> dimensions) {
        this.elementType = elementType;
        this.indexingType = indexingType;
        this.stride = stride;
        this.dimensions = dimensions;
    }
}
