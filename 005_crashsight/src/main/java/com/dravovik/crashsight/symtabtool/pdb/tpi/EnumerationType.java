/*
 * Mutable holder for an enumeration's member count, properties, underlying type index, field-list
 * index and both names, with Lombok accessors.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EnumerationType implements TypeInterface {
    int count;
    TypeProperties properties;
    TypeIndex underlyingType;
    TypeIndex fields;
    String name;
    String uniqueName;
}
