package com.dravovik.crashsight.symtabtool.pe;

/**
 * One exception table entry: function begin and end RVAs and the RVA of its unwind info.
 */
public class RuntimeFunction {
    public long beginAddr;
    public long endAddr;
    public long unwind_info_addr;//address of the unwind info
}
