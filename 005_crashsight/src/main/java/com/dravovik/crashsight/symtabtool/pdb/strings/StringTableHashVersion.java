/*
 * Maps the header's hash version number to a variant: 1 and 2 are known, and every other value
 * gives None.
 */
package com.dravovik.crashsight.symtabtool.pdb.strings;

public enum StringTableHashVersion
{
    LongHash,
    LongHashV2,
    None,
    ;
    public static StringTableHashVersion from(int value) {
        switch (value) {
            case 1:
                return LongHash;

            case 2:
                return LongHashV2;

            default:
                return None;
        }
    }
}
