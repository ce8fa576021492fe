/*
 * Keeps the value p in indirect when pe reports indirect, otherwise in direct, so exactly one
 * field is non-null; into returns whichever one is set.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class Pointer {
    Long direct;
    Long indirect;

    public Pointer(DwEhPe pe, long p) {
        if (pe.isIndirect()) {
            this.indirect = p;
            this.direct = null;
        } else {
            this.direct = p;
            this.indirect = null;
        }
    }

    public long into() {
        return direct != null ? direct : indirect;
    }
}
