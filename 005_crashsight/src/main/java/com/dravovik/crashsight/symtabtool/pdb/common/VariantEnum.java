/*
 * Kinds of numeric value a Variant entry can hold, by sign and width.
 */
package com.dravovik.crashsight.symtabtool.pdb.common;

public enum  VariantEnum {
    U8, U16, U32, U64, I8, I16, I32, I64;
}
