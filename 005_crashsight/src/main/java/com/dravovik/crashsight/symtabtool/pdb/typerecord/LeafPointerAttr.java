package com.dravovik.crashsight.symtabtool.pdb.typerecord;

public class LeafPointerAttr {
    /* pointer mode */
    public static final int ptrtype = 0x0000001f; //* ordinal specifying pointer type (CV_ptrtype) */
    public static final int ptrmode = 0x000000e0; //* ordinal specifying pointer mode (CV_ptrmode) */
    /**
     * Flags above bit 7 are independent and may be combined.
     */
    public static final int isflat32 = 0x00000100; //* true if 0:32 pointer */
    public static final int isvolatile = 0x00000200; //* TRUE if volatile pointer */
    public static final int isconst = 0x00000400; //* TRUE if const pointer */
    public static final int isunaligned = 0x00000800; //* TRUE if unaligned pointer */
    public static final int isrestrict = 0x00001000; /* TRUE if restricted pointer (allow agressive opts) */

}
