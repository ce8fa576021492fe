/*
 * Declares single-bit modifier masks; as distinct powers of two they combine by OR, e.g. const and
 * volatile give 0x0003.
 */
package com.dravovik.crashsight.symtabtool.pdb.typerecord.cv;

@SuppressWarnings("unused")
public class CV_modifier {
/* modifiers to datatypes */
    public static final int MOD_const = 0x0001;
    public static final int MOD_volatile = 0x0002;
    public static final int MOD_unaligned = 0x0004;
}
