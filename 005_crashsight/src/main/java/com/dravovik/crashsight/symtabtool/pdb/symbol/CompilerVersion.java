/*
 * Holds a compiler version read as three or four readU16 values in major, minor, build, qfe order;
 * the boolean passed to parse decides whether qfe is read, and qfe stays null when it is not.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class CompilerVersion {
    int major;
    int minor;
    int build;
    Integer qfe;

    public CompilerVersion(int major, int minor, int build, Integer qfe) {
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.qfe = qfe;
    }

    public static CompilerVersion parse(ParseBuffer buf, boolean rectype) {
        return new CompilerVersion(buf.readU16(), buf.readU16(), buf.readU16(),
                rectype ? Integer.valueOf(buf.readU16()) : null);
    }
}
