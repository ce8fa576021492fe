/*
 * Endianity chosen at run time; isBigEndian returns true only for Big.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

enum RunTimeEndian implements Endianity {
    /// Little endian.
    Little,
    /// Big endian.
    Big;

    @Override
    public boolean isBigEndian() {
        return this != Little;
    }
}
