/*
 * Lombok bean for a class-like type record with only a no-argument constructor, so every field
 * starts null or zero until set.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ClassType implements TypeInterface{
    ClassKind kind;
    int count;
    TypeProperties properties;
    TypeIndex fields;
    TypeIndex derivedFrom;
    TypeIndex vtableShape;
    int size;
    String name;
    String uniqueName;
}
