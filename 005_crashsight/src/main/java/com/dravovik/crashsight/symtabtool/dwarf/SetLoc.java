/*
 * Holds an absolute address at which UnwindTable.evaluate ends the current row.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

//Set the address.
class SetLoc {
    long address;

    public SetLoc(long address) {
        this.address = address;
    }
}
