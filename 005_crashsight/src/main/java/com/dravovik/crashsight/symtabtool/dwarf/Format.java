/*
 * Lists the two DWARF offset formats with their byte widths, 8 and 4.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

enum Format {
    Dwarf64(8), Dwarf32(4);

    private final int val;

    Format(int _val) {
        val = _val;
    }

}
