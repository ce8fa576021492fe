/*
 * Holds a decoded union record. TypeData fills the constructor in field order and sets uniqueName
 * afterwards when present.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UnionType implements TypeInterface {
    int count;
    TypeProperties properties;
    TypeIndex fields;
    long size;
    String name;
    String uniqueName;
}
