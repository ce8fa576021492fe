package com.dravovik.crashsight.symtabtool.pdb.typerecord.cv;

@SuppressWarnings("unused")
public class CV_ptrmode {

    /* Values for CV_ptrmode_e */
    public static final int CV_PTR_MODE_PTR      = 0x00; /* "normal" pointer */
    /**
     * These are the values held in the ptrmode bits of a pointer attr.
     */
    public static final int CV_PTR_MODE_REF      = 0x01; /* reference */
    public static final int CV_PTR_MODE_PMEM     = 0x02; /* pointer to data member */
    public static final int CV_PTR_MODE_PMFUNC	 = 0x03; /* pointer to member function */
    /**
     * Modes from 0x04 upward have no defined meaning here.
     */
    public static final int CV_PTR_MODE_RESERVED = 0x04; /* first unused pointer mode */

}
