/*
 * Adds a setter so UnwindInfo._new can give the section the architecture's pointer size.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

interface UnwindSectionExt extends UnwindSection {
    void setAddressSize(byte pointer_bytes);
}
