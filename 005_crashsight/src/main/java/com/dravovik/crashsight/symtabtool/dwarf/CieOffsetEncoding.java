/*
 * Width of a CIE pointer offset, either 32 or 64 bits.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

enum CieOffsetEncoding {
    U32,
    U64,
}
