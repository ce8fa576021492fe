/*
 * Turns a 16-bit flag word read from a ParseBuffer into ten booleans, one per mask constant below.
 * parse reads the word, tests each mask against it and passes the results to the constructor by
 * position, so the mask order, the constructor parameter order and the field order must stay
 * aligned.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class LocalVariableFlags {

    /**
     * Each constant is a single bit, and the ten masks together cover bits 0 through 9.
     */
    public static final int CV_LVARFLAG_ISPARAM = 0x0001;

    public static final int CV_LVARFLAG_ADDRTAKEN = 0x0002;

    public static final int CV_LVARFLAG_COMPGENX = 0x0004;

    // 此符号代表聚合(struct'，class，数组等)
    public static final int CV_LVARFLAG_ISAGGREGATE = 0x0008;

    public static final int CV_LVARFLAG_ISALIASED = 0x0010;
    public static final int CV_LVARFLAG_ISALIAS = 0x0020;
    public static final int CV_LVARFLAG_ISRETVALUE = 0x0040;
    public static final int CV_LVARFLAG_ISOPTIMIZEDOUT = 0x0080;
    public static final int CV_LVARFLAG_ISENREG_GLOB = 0x0100;
    public static final int CV_LVARFLAG_ISENREG_STAT = 0x0200;


    /**
     * Each field is true exactly when its matching mask bit was set in the parsed word.
     */
    boolean isparam;
    boolean addrtaken;
    boolean compgenx;
    boolean isaggregate;
    boolean isaliased;
    boolean isalias;
    boolean isretvalue;
    boolean isoptimizedout;
    boolean isenregGlob;
    boolean isenregStat;

    public LocalVariableFlags(boolean isparam,
                              boolean addrtaken,
                              boolean compgenx,
                              boolean isaggregate,
                              boolean isaliased,
                              boolean isalias,
                              boolean isretvalue,
                              boolean isoptimizedout,
                              boolean isenregGlob,
                              boolean isenregStat) {
        this.isparam = isparam;
        this.addrtaken = addrtaken;
        this.compgenx = compgenx;
        this.isaggregate = isaggregate;
        this.isaliased = isaliased;
        this.isalias = isalias;
        this.isretvalue = isretvalue;
        this.isoptimizedout = isoptimizedout;
        this.isenregGlob = isenregGlob;
        this.isenregStat = isenregStat;
    }

    public static LocalVariableFlags parse(ParseBuffer buffer) {
        // Bits 10 to 15 of the word match no mask and are dropped. Example: 0x0081 sets isparam
        // and isoptimizedout and leaves the other eight false.
        int data = buffer.readU16();
        // Arguments are matched by position only, so swapping two lines here silently attaches a
        // bit to the wrong field.
        return new LocalVariableFlags((data & CV_LVARFLAG_ISPARAM) != 0,
                (data & CV_LVARFLAG_ADDRTAKEN) != 0,
                (data & CV_LVARFLAG_COMPGENX) != 0,
                (data & CV_LVARFLAG_ISAGGREGATE) != 0,
                (data & CV_LVARFLAG_ISALIASED) != 0,
                (data & CV_LVARFLAG_ISALIAS) != 0,
                (data & CV_LVARFLAG_ISRETVALUE) != 0,
                (data & CV_LVARFLAG_ISOPTIMIZEDOUT) != 0,
                (data & CV_LVARFLAG_ISENREG_GLOB) != 0,
                (data & CV_LVARFLAG_ISENREG_STAT) != 0);
    }

}
