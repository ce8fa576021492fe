/*
 * Mutable holder for one enumerator's attributes, constant value and name, with Lombok-generated
 * accessors and a no-argument constructor.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.pdb.common.Variant;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EnumerateType implements TypeInterface {
    FieldAttributes attributes;
    Variant value;
    String name;
}
