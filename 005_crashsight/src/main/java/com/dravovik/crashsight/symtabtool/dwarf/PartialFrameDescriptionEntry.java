/*
 * Holds the header values already read for one entry (offset, length, format, cieOffset) together
 * with the unread remainder in rest. Decoding of that remainder waits until a map of
 * CommonInformationEntry values keyed by Long is available.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import java.util.Map;

/*
 * An unparsed `FrameDescriptionEntry`.
 */
class PartialFrameDescriptionEntry {
    Long offset;
    Long length;
    Format format;
    Long cieOffset;
    Reader rest;
    UnwindSection section;
    BaseAddresses bases;

    /**
     * Passes every stored field, followed by the supplied map, to FrameDescriptionEntry.parseRest
     * and returns its result.
     */
    public FrameDescriptionEntry parse(Map<Long, CommonInformationEntry> cies) {
        return FrameDescriptionEntry.parseRest(
                offset,
                length,
                format,
                cieOffset,
                rest,
                section,
                bases,
                cies
        );
    }

    public PartialFrameDescriptionEntry(Long offset, Long length, Format format, Long cieOffset, Reader rest, UnwindSection section, BaseAddresses bases) {
        this.offset = offset;
        this.length = length;
        this.format = format;
        this.cieOffset = cieOffset;
        this.rest = rest;
        this.section = section;
        this.bases = bases;
    }
}
