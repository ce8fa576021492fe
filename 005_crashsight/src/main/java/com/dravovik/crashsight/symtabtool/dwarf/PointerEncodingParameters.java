/*
 * Groups the inputs for pointer decoding: section base addresses, funcBase (a boxed Long that may
 * be null), the address size and the section Reader, all stored as passed.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

/*
 * Parameters for pointer decoding.
 */
class PointerEncodingParameters {
    SectionBaseAddresses bases;
    Long funcBase;
    short addressSize;
    Reader section;

    public PointerEncodingParameters(SectionBaseAddresses bases, Long funcBase, short addressSize, Reader section) {
        this.bases = bases;
        this.funcBase = funcBase;
        this.addressSize = addressSize;
        this.section = section;
    }
}
