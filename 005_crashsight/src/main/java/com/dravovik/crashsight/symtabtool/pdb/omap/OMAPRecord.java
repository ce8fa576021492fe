/*
 * One OMAP entry, mapping addresses from a source start to a target start, read from the buffer as
 * two unsigned 32-bit values.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class OMAPRecord {
    long sourceAddress;
    long targetAddress;
    /**
     * Bytes per record on disk: two 4-byte addresses.
     */
    public static final int SIZE = 8;


    public OMAPRecord(long sourceAddress, long targetAddress) {
        this.sourceAddress = sourceAddress;
        this.targetAddress = targetAddress;
    }

    public long getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(long sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public long getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(long targetAddress) {
        this.targetAddress = targetAddress;
    }

    // from this.source to this.target
    // result = address - this.source + this.target
    long translate(long address) {
        // With source 0x1000 and target 0x5000, address 0x1010 becomes 0x5010; callers pick the
        // record whose source is at or below the address.
        assert sourceAddress <= address;
        return address - sourceAddress + targetAddress;
    }

    /**
     * OMAPTable.lookup and RangeIter treat a target of 0 as mapping to nothing, so this record
     * marks addresses that have no translation.
     */
    public static OMAPRecord empty() {
        return new OMAPRecord(0, 0);
    }

    public static OMAPRecord parse(ParseBuffer buff) {
        // Java evaluates arguments left to right, so the first word read is the source address.
        return new OMAPRecord(buff.readU32(),buff.readU32());
    }
}
