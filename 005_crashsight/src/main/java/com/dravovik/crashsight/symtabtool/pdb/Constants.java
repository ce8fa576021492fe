package com.dravovik.crashsight.symtabtool.pdb;

/**
 * The signature values 1, 2 and 4 are distinct single bits.
 */
public class Constants {
    // signature of CodeView 7
    static public final long CV_SIGNATURE_C7 = 1;
    // signature of CodeView 11 (between 7 and 13)
    static public final long CV_SIGNATURE_C11 = 2;
    // signature of CodeView 13
    static public final long CV_SIGNATURE_C13 = 4;

    /**
     * High bit of a 32-bit value; kept as long so 0x80000000 stays positive instead of becoming a
     * negative int.
     */
    static public final long DEBUG_S_IGNORE        = 0x80000000L;

    /**
     * Bit tested in a flags field; an int, unlike the long constants around it.
     */
    static public final int CV_LINES_HAVE_COLUMNS =  0x0001;

    // lines an integer signature followed by CV_InlineeSourceLine structures
    // these can be part of DEBUG_S_IGNORE
    static public final long CV_INLINEE_SOURCE_LINE_SIGNATURE = 0x00000000;
    static public final long CV_INLINEE_SOURCE_LINE_SIGNATURE_EX = 0x00000001;

    /**
     * Symbol record kinds; S_PROCREF_ST, S_DATAREF_ST and S_ALIGN start a separate range at
     * 0x0400.
     */
    static public final int S_COMPILE               = 0x0001;   // Compile flags symbol
    static public final int S_REGISTER_16t          = 0x0002;   // Register variable
    static public final int S_CONSTANT_16t          = 0x0003;   // constant symbol
    static public final int S_UDT_16t               = 0x0004;   // User-defined type
    static public final int S_SSEARCH               = 0x0005;   // Start Search
    static public final int S_END                   = 0x0006;   // Block, procedure, "with" or thunk end
    static public final int S_SKIP                  = 0x0007;   // Reserve symbol space in $$Symbols table
    static public final int S_CVRESERVE             = 0x0008;   // Reserved symbol for CV internal use
    static public final int S_OBJNAME_ST            = 0x0009;   // path to object file name
    static public final int S_ENDARG                = 0x000a;   // end of argument/return list
    static public final int S_COBOLUDT_16t          = 0x000b;   // special UDT for cobol that does not symbol pack
    static public final int S_MANYREG_16t           = 0x000c;   // multiple register variable
    static public final int S_RETURN                = 0x000d;   // return description symbol
    static public final int S_ENTRYTHIS             = 0x000e;   // description of this pointer on entry
    static public final int S_PROCREF_ST            = 0x0400;   // Reference to a procedure
    static public final int S_DATAREF_ST            = 0x0401;   // Reference to data
    static public final int S_ALIGN                 = 0x0402;   // Used for page alignment of symbols
}
