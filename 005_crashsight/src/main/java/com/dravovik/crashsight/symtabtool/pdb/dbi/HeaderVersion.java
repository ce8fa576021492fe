/*
 * Translates the raw header version number into a named constant; unknown numbers map to
 * OtherValue, so parsing continues for unrecognised versions.
 */
package com.dravovik.crashsight.symtabtool.pdb.dbi;

public enum HeaderVersion {
    V41,
    V50,
    V60,
    V70,
    V110,
    OtherValue;

    public static HeaderVersion fromInt(int value) {
        switch (value) {
            case 930803: return HeaderVersion.V41;
            case 19960307: return HeaderVersion.V50;
            case 19970606: return HeaderVersion.V60;
            case 19990903: return HeaderVersion.V70;
            case 20091201: return HeaderVersion.V110;
            default: return HeaderVersion.OtherValue;
        }
    }
}
