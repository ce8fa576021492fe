package com.dravovik.crashsight.symtabtool.pdb.symbol;

/**
 * mirror of cvinfo.h:CV_PFLAG_*
 */
public class CV_PFlag {
    /**
     * Each flag is a single bit, so several can share one value and be tested with bitwise AND;
     * all fit within one byte.
     */
    public static short CV_PFLAG_NOFPO     = 0x01; // frame pointer present
    public static short CV_PFLAG_INT       = 0x02; // interrupt return
    public static short CV_PFLAG_FAR       = 0x04; // far return
    public static short CV_PFLAG_NEVER     = 0x08; // function does not return
    public static short CV_PFLAG_NOTREACHED= 0x10; // label isn't fallen into
    public static short CV_PFLAG_CUST_CALL = 0x20; // custom calling convention
    public static short CV_PFLAG_NOINLINE  = 0x40; // function marked as noinline
    public static short CV_PFLAG_OPTDBGINFO= 0x80; // function has debug information for optimized code
}
