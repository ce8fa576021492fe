/*
 * Bit set of dumper formatting options: each constant is one bit, value holds the combined mask,
 * and intersects tests it.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

public class DumperFlags {

    public static final int NO_FUNCTION_RETURN  = 0b1;
    public static final int SPACE_AFTER_COMMA   = 0b10;
    public static final int SPACE_BEFORE_POINTER= 0b100;
    public static final int NAME_ONLY           = 0b1000;

    long value;

    /**
     * The default flags: all but SPACE_BEFORE_POINTER.
     */
    public static DumperFlags _default() {
        // The mask is 0b1011, which is 11.
        DumperFlags flags = new DumperFlags();
        flags.value = NO_FUNCTION_RETURN | SPACE_AFTER_COMMA | NAME_ONLY;
        return flags;
    }

    /**
     * True when any bit of other is set; e.g. default with SPACE_BEFORE_POINTER gives 11 & 4 = 0,
     * so false.
     */
    public boolean intersects(int other){
        if((this.value & other)==0){
            return false;
        }else {
            return true;
        }
    }

}
