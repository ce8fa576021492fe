/*
 * Maps the leading version word of the section contribution substream to a constant; any
 * unrecognised value becomes OtherValue.
 */
package com.dravovik.crashsight.symtabtool.pdb.dbi;

public enum DBISectionContributionStreamVersion {
    V60,
    V2,
    OtherValue;

    public static DBISectionContributionStreamVersion from(long value) {
        // Long literals keep these high-bit values positive, so they compare correctly against an
        // unsigned read.
        long V60 = 0xf12eba2dL;
        long V2 = 0xf13151e4L;

        if (value == V60) return DBISectionContributionStreamVersion.V60;
        if (value == V2) return DBISectionContributionStreamVersion.V2;
        return DBISectionContributionStreamVersion.OtherValue;
    }
}
