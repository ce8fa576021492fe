/*
 * Wraps an underlying type with const, volatile and unaligned flags.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;

@Data
public class ModifierType implements TypeInterface {
    TypeIndex underlyingType;
    boolean constant;
    boolean pVolatile;
    boolean unaligned;
}
