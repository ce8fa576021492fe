package com.dravovik.crashsight.symtabtool.dwarf;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString.
 */
@Data
public class DwarfInfoBean {
    private String fileName = null;

    /**
     * Each section has an offset and size pair; offset -1 with size 0 marks a section not yet
     * found.
     */
    private long debugAbbrevOffset = -1;
    private long debugAbbrevSize = 0;

    private long debugInfoOffset = -1;
    private long debugInfoSize = 0;

    private long debugLineOffset = -1;
    private long debugLineSize = 0;

    private long debugRangesOffset = -1;
    private long debugRangesSize = 0;

    private long debugStrOffset = -1;
    private long debugStrSize = 0;
    private long debugStrOffsetsOffset = -1;
    private long debugStrOffsetsSize = 0;

    private long debugLineStrOffset = -1;
    private long debugLineStrSize = 0;

    private long debugRngListOffset = -1;
    private long debugRngListSize = 0;

    private long debugAddrOffset = -1;
    private long debugAddrSize = 0;

    private long debugPubnamesOffset = -1;
    private long debugPubnamesSize = 0;

    /**
     * "iOS" for Mach-O input; ELF input keeps "None", as DwarfParser assumes before reading it.
     */
    private String platform = "None";
    // Lombok names these is32bitElf() / set32bitElf(), as the parsers call them.
    private boolean is32bitElf;
    private boolean littleEndian;

    /**
     * SHF_COMPRESSED flags of the sections, so DwarfParser inflates them before parsing.
     */
    private boolean debugAbbrevCompressed;
    private boolean debugInfoCompressed;
    private boolean debugLineCompressed;
    private boolean debugRangesCompressed;
    private boolean debugStrCompressed;
    private boolean debugPubnamesCompressed;
    private boolean debugStrOffsetCompressed;
    private boolean debugLineStrCompressed;
    private boolean debugRngListCompressed;
    private boolean debugAddrCompressed;
}
