/*
 * Holds the code-address delta from an advance-location call frame instruction.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class AdvanceLoc {
    long delta;

    public AdvanceLoc(long delta) {
        this.delta = delta;
    }
}
