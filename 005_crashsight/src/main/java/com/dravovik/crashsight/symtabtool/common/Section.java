/*
 * Holds one section's location and header fields. Lombok generates getters for every field but
 * setters only for the annotated ones, so the raw header fields are set together through
 * setOtherValue.
 */
package com.dravovik.crashsight.symtabtool.common;

import lombok.Getter;
import lombok.Setter;

//为统一mach-o 32 64 bit，所以用long统一存储 offset size entrysize
@Getter
public class Section {

    @Setter
    private String name = null;

    /**
     * address and offset start at -1 until a setter assigns them.
     */
    @Setter
    private long address = -1;

    @Setter
    private long offset = -1;
    @Setter
    private long size = 0;
    @Setter
    private long entrySize = 0;
    @Setter
    private long headerOffset = 0;

    private String sectionName;
    private String segmentName;
    private int align;
    private int relocationOffset;
    private int relocationEntryNumber;
    @Setter
    private int flags;
    private int reserved1;
    private int reserved2;
    private int omit;

    @Setter
    private int order;
    /**
     * Source file offset that DsymRebuilder saves before assigning a new offset; the section bytes
     * are later copied from here.
     */
    private long oldOffset;

    @Setter
    private long addrAlign = 0;


    public void setOldOffset(long oldOffset) {
        this.oldOffset = oldOffset;
    }

    public void setOtherValue(String sectionName,String segmentName,int align, int relocationOffset, int relocationEntryNumber, int flags, int reserved1, int reserved2, int omit) {
        this.sectionName = sectionName;
        this.segmentName = segmentName;
        this.align = align;
        this.relocationOffset = relocationOffset;
        this.relocationEntryNumber = relocationEntryNumber;
        this.flags = flags;
        this.reserved1 = reserved1;
        this.reserved2 = reserved2;
        this.omit = omit;
    }

}
