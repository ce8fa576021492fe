package com.dravovik.crashsight.symtabtool.common;

/**
 * Ordinals equal the ELF p_type values only from PT_NULL to PT_NUM (0 to 8). From PT_LOOS on, the
 * standard values are far larger, so reordering or inserting constants changes any ordinal-based
 * mapping.
 */
public enum p_type_enum
{
    PT_NULL,   /* 0 Program header table entry unused */
    PT_LOAD,   /* 1 Loadable program segment */
    PT_DYNAMIC,    /* 2 Dynamic linking information */
    PT_INTERP,     /* 3 Program interpreter */
    PT_NOTE,       /* 4 Auxiliary information */
    PT_SHLIB,      /* 5 Reserved */
    PT_PHDR,       /* 6 Entry for header table itself */
    PT_TLS,    /* 7 Thread-local storage segment */
    PT_NUM,        /* 8 Number of defined types */

    PT_LOOS,   /* Start of OS-specific */

    PT_GNU_EH_FRAME,
    PT_GNU_STACK,
    PT_GNU_RELRO,


    PT_LOSUNW,
    PT_SUNWBSS,    /* Sun Specific segment */
    PT_SUNWSTACK,  /* describes the stack segment */
    PT_HISUNW,
    PT_HIOS,       /* End of OS-specific */
    PT_LOPROC, /* Start of processor-specific */
    PT_HIPROC /* End of processor-specific */
}
