package com.dravovik.crashsight.symtabtool.pdb;

/**
 * Example: flags 0x85000010 gives start line 16, end delta 5, and fStatement set.
 */
public class CV_Line_Flags {
    public static final int linenumStart = 0x00ffffff;        // line where statement starts
    public static final int deltaLineEnd = 0x7f000000;        // delta to line where statement ends (optional)
    public static final int  fStatement = 0x80000000;         // true if a statement linenumber, else an expression line num
}
