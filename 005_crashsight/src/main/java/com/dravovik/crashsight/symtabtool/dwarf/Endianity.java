/*
 * Reports byte order; little-endian is defined as not big-endian.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

interface Endianity {
    boolean isBigEndian();
    default boolean isLittleEndian() {
        return !isBigEndian();
    }
}
