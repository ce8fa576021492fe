/*
 * Reads the DWARF range-list section of an ELF file and turns one compile unit's range list into
 * pairs of low and high addresses. The constructor parses every unit header in the section once.
 * Each header is read by a DebugRnglistHeader with its own reader, and the headers are stored in a
 * map keyed by the section-relative start of each unit's offset array. Each getRangesTable call
 * then opens a fresh reader at the section start, moves to the unit's offset array and then to the
 * chosen list. It decodes entries until an end-of-list entry, resolving indexed addresses through
 * the DebugAddrParser. The reader is closed before getRangesTable returns, so no file position
 * carries over between calls.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.dwarf.DebugRangesParser.DebugRangeEntry;

import java.io.IOException;
import java.util.TreeMap;
import java.util.Vector;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Parsing debug_rnglists section in ELF.
 * debug_rnglists syntax:
 *  DebugRnglistHeader
 *  DebugRanges...
 */
@ToString
@Setter
@Getter
@EqualsAndHashCode
public class DebugRnglistParser {
    /**
     * The eight entry kinds, values 0 to 7, match the first byte of each range-list entry. They
     * are final fields with constant initializers, which makes them constant variables, so
     * parseRangesTable can use them as case labels.
     */
    @Getter
    public final int DW_RLE_end_of_list    = 0;// No Operands;
    @Getter
    public final int DW_RLE_base_addressx  = 1;// index of the value of next address.
    @Getter
    public final int DW_RLE_startx_endx    = 2;
    @Getter
    public final int DW_RLE_startx_length  = 3;
    @Getter
    public final int DW_RLE_offset_pair    = 4;
    @Getter
    public final int DW_RLE_base_address   = 5;
    @Getter
    public final int DW_RLE_start_end      = 6;
    @Getter
    public final int DW_RLE_start_length   = 7;

    /**
     * Turns the index operands of the x-suffixed entry kinds into addresses, relative to the
     * addrBase passed to each call.
     */
    DebugAddrParser debugAddrParser = null;
    private String fileName = null;
    private long sectionOffset = 0;
    /**
     * checkInit rejects a negative sectionOffset or a sectionSize of zero or less, so an empty
     * section leaves the header map null.
     */
    private long sectionSize = 0;
    private BinaryFileReader binaryFileReader = null;
    /**
     * Keys are section-relative offsets of each unit's offset array, the same kind of value as
     * DW_AT_rnglists_base. Sorted order lets floorKey find the unit that holds a given section
     * offset. The walk stops at the first header that fails to parse and keeps the headers before
     * it.
     */
    TreeMap<Long, DebugRnglistHeader> rnglistsBaseToHeader = null;

    public DebugRnglistParser(String fileName, long sectionOffset, long sectionSize, DebugAddrParser debugAddrParser) {
        this.fileName = fileName;
        this.sectionOffset = sectionOffset;
        this.sectionSize = sectionSize;
        this.debugAddrParser = debugAddrParser;
        parseRnglistsBaseToHeader();
    }

    private boolean checkInit() {
        if (this.sectionOffset < 0 || this.sectionSize <= 0) {
            return false;
        }
        return true;
    }

    /**
     * The reader is dropped only when its close succeeds; otherwise the field keeps it.
     */
    public void close() {
        if(null == this.binaryFileReader) {
            return;
        }
        if (this.binaryFileReader.close() == false) {
            return;
        }
        this.binaryFileReader = null;
    }
    /**
     * Each call replaces any open reader with a new one placed at the section start, and succeeds
     * only if that skip succeeds.
     */
    private boolean openFile() {
        if (checkInit() == false) {
            return false;
        }
        if (this.binaryFileReader != null) {
            close();
        }
        try {
            this.binaryFileReader = new BinaryFileReader(this.fileName);
        } catch (Exception e) {
            Log.error(e);
            return false;
        }
        return this.binaryFileReader.skip(this.sectionOffset);
    }

    private void parseRnglistsBaseToHeader() {
        if (this.rnglistsBaseToHeader != null) {
            return;
        }
        if (false == openFile()) {
            return;
        }
        this.rnglistsBaseToHeader = new TreeMap<>();
        long curOffset = this.sectionOffset;
        while (curOffset < this.sectionOffset + this.sectionSize) {
            // Each header opens the file on its own, so this walk does not use this class's reader
            // for header parsing.
            DebugRnglistHeader header = new DebugRnglistHeader(this.fileName, curOffset);
            if (false == header.parse()) {
                close();
                return;
            }
            // The unit length gives where the next unit starts. For example, a 32-bit unit at file
            // offset 0x1000 with unit length 0x40 is followed by one at 0x1000 + 4 + 0x40 =
            // 0x1044.
            curOffset = header.getNextHeaderFileOffset();
            // A 32-bit header is 12 bytes: 4 for length, 2 for version, 1 for address size, 1 for
            // segment selector size and 4 for count. So the first unit of a section at 0x1000 has
            // its array at 0x100C and is keyed 0xC.
            this.rnglistsBaseToHeader.put(header.getBeginOfOffsetArrayInFile() - this.sectionOffset, header);
        }
        close();
    }

    /**
     * The offsetIndex is the value in debug_info rnglistx field.
     * @param offsetIndex 在.debug_info中查到的值
     * @param addrBase 在.debug_info中看到的值
     * @param rnglistsBase 在.debug_info中查到的值
     * @param baseAddress the CU's base address (its DW_AT_low_pc), used until a base-address entry
     * @param isSecOffset DW_FORM_sec_offset: offsetIndex is then the list's offset in the section
     */
    public Vector<DebugRangeEntry> getRangesTable(long offsetIndex, long addrBase, long rnglistsBase, long baseAddress, boolean isSecOffset) {
        if (offsetIndex < 0) {
            return null;
        }
        if (false == openFile()) {
            close();
            return null;
        }
        // A list given by section offset (gcc without split DWARF) has no DW_AT_rnglists_base and
        // belongs to the last unit whose offset array starts at or before it.
        Long unitBase = isSecOffset ? this.rnglistsBaseToHeader.floorKey(offsetIndex) : null;
        // For rnglistx forms, unitBase is null and the caller's rnglistsBase is used unchanged.
        if (unitBase != null) {
            rnglistsBase = unitBase;
        }
        // The reader sits at the section start, so moving forward by rnglistsBase lands on the
        // unit's offset array.
        if (false == this.binaryFileReader.skip(rnglistsBase)) {
            close();
            return null;
        }
        // A base that is not the start of any parsed unit's offset array gives null.
        DebugRnglistHeader rnglistHeader = this.rnglistsBaseToHeader.get(rnglistsBase);
        if (null == rnglistHeader) {
            close();
            return null;
        }

        // With a section offset, the list lies offsetIndex minus the base past the array. For
        // example, offset 0x20 with base 0xC gives 0x14, which reaches file offset 0x1000 + 0xC +
        // 0x14 = 0x1020. With rnglistx, the index selects a stored offset-array value, which is
        // already relative to the array start.
        Vector<DebugRangeEntry> ranges = parseRangesTable(rnglistHeader, isSecOffset ? offsetIndex - rnglistsBase : rnglistHeader.getOffsets().get((int) offsetIndex), addrBase, baseAddress);
        close();
        return ranges;
    }

    /**
     * Expects the reader to stand at the start of the unit's offset array. It returns the decoded
     * ranges, or null if a read throws.
     */
    private Vector<DebugRangeEntry> parseRangesTable(DebugRnglistHeader rnglistHeader, long curRnglistTableOffset, long addrBase, long baseAddress) {
        // The list offset is relative to the offset array start, which is where the reader stands
        // now.
        this.binaryFileReader.skip(curRnglistTableOffset);
        Vector<DebugRangeEntry> rangeEntries = new Vector<>();

        // lowPc and highPc are set by every case that reaches the add below, so values never leak
        // between entries.
        long lowPc  = 0;
        long highPc = 0;
        // Starts as the CU base and changes only on base-address entries. A change affects later
        // offset pairs, not earlier ones.
        long tmpBaseAddress = baseAddress;
        try {
            while (true) {
                // Each entry is one kind byte followed by operands whose layout depends on that
                // kind.
                int rle_entry = (int) this.binaryFileReader.readUByte();
                switch (rle_entry) {
                    case DW_RLE_end_of_list:
                        // 1. 没有operand!
                        return rangeEntries;
                    case DW_RLE_base_addressx:
                        // 2. tmpBaseAddress from reading uleb128;
                        long index = Leb128Parser.parseULeb128(this.binaryFileReader);
                        // Index operands are narrowed to int before the lookup in the address
                        // section.
                        tmpBaseAddress = this.debugAddrParser.getAddress(addrBase, (int) index);
                        continue;
                    case DW_RLE_startx_endx:
                        // 3. startx & endx from rnglist table
                        long startx = Leb128Parser.parseULeb128(this.binaryFileReader);
                        lowPc = this.debugAddrParser.getAddress(addrBase, (int) startx);
                        long endx = Leb128Parser.parseULeb128(this.binaryFileReader);
                        highPc = this.debugAddrParser.getAddress(addrBase, (int) endx);
                        break;
                    case DW_RLE_startx_length:
                        // 4. const from debug_addr, and a ULEB128
                        long startx_length = Leb128Parser.parseULeb128(this.binaryFileReader);
                        lowPc = this.debugAddrParser.getAddress(addrBase, (int) startx_length);
                        long length = Leb128Parser.parseULeb128(this.binaryFileReader);
                        // The end is start plus length. For example, start 0x400 with length 0x20
                        // gives the range 0x400 to 0x420.
                        highPc = lowPc + length;
                        break;
                    case DW_RLE_offset_pair:
                        // 5. 读两个 ULEB128, from rnglist table.
                        long offset_pair_low = Leb128Parser.parseULeb128(this.binaryFileReader);
                        long offset_pair_high = Leb128Parser.parseULeb128(this.binaryFileReader);
                        // Offsets are added to the most recent base-address entry; before any such
                        // entry the base is the CU's base address.
                        lowPc  = offset_pair_low + tmpBaseAddress;
                        // With base 0x1000 and operands 0x10 and 0x30, the range is 0x1010 to
                        // 0x1030.
                        highPc = offset_pair_high + tmpBaseAddress;
                        break;
                    case DW_RLE_base_address:
                        // 6. read from rnglist table. 读addr.
                        tmpBaseAddress = readFormAddr(rnglistHeader.addrBits);
                        continue;
                    case DW_RLE_start_end:
                        // 7. 不使用base addr.
                        // 读两个addr
                        // lowPc = DW_FORM_addr, highPc = DW_FORM_addr
                        lowPc = readFormAddr(rnglistHeader.addrBits);
                        highPc = readFormAddr(rnglistHeader.addrBits);
                        break;
                    case DW_RLE_start_length:
                        // 8.
                        // 需要读addr, and uleb128
                        lowPc = readFormAddr(rnglistHeader.addrBits);
                        long rle_start_length = Leb128Parser.parseULeb128(this.binaryFileReader);
                        highPc = lowPc + rle_start_length;
                        break;
                    default:
                        // An unknown kind consumes only its own byte, so the next byte is read as
                        // a new kind.
                        continue;
                }
                // Only range-producing kinds reach this point, because base-address kinds continue
                // the loop earlier.
                DebugRangeEntry debugRangeEntry = new DebugRangeEntry();
                debugRangeEntry.setLowPc(lowPc);
                debugRangeEntry.setHighPc(highPc);
                rangeEntries.add(debugRangeEntry);
            }
        } catch (Exception e) {
            // Any read failure throws away the entries gathered so far and the method returns
            // null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * addrBits 32 reads 4 bytes and 64 reads 8. Any other width, or a failed read, returns 0
     * instead of throwing, so the caller records address 0 and keeps decoding.
     */
    private long readFormAddr(long addrBits) {
        try {
            if (32 == addrBits) {
                return this.binaryFileReader.readUInt();
            } else if (64 == addrBits) {
                return this.binaryFileReader.readULong();
            } else {
                Log.warn("readFormAddr invalid: addrBits == %d", addrBits);
                return 0;
            }
        } catch (Exception e) {
            Log.warn("readFormAddr err: %s", e.toString());
            return 0;
        }
    }

    /**
     * Holds one unit's header, read by its own reader starting at fileOffset. After parse
     * succeeds, the outer parser uses nextHeaderFileOffset, beginOfOffsetArrayInFile, offsets and
     * addrBits.
     */
    @Getter
    @Setter
    @ToString(includeFieldNames=true)
    @EqualsAndHashCode
    public static class DebugRnglistHeader {
        String              fileName;
        long                fileOffset;
        BinaryFileReader    binaryFileReader;
        long nextHeaderFileOffset;
        /**
         * Absolute file offset where the offset array begins, just past the fixed header fields.
         */
        long beginOfOffsetArrayInFile;
        private long addrBits = 0;
        private long dwarfFormat = 0;// 32 or 64
        private long unitLength = 0;
        private long version = 0;
        private long addressSize = 0;
        private long segmentSelectorSize;
        private long offsetEntryCount;
        public DebugRnglistHeader(String fileName, long fileOffset) {
            this.fileName = fileName;
            this.fileOffset = fileOffset;
        }
        private boolean checkInit() {
            if (this.fileOffset >= 0) {
                return true;
            } else {
                return false;
            }
        }

        private void close() {
            if (null == this.binaryFileReader) {
                return;
            }
            if (false == this.binaryFileReader.close()) {
                return;
            }
            this.binaryFileReader = null;
        }

        private boolean openFile() {
            if (false == checkInit()) {
                return false;
            }
            if (null != this.binaryFileReader) {
                close();
            }
            try {
                this.binaryFileReader = new BinaryFileReader(this.fileName);
            } catch (Exception e) {
                Log.error(e);
                return false;
            }
            return this.binaryFileReader.skip(this.fileOffset);
        }

        /**
         * Fields are read in file order, so the steps cannot be reordered. Any failing step closes
         * the reader and returns false, leaving later fields unset.
         */
        public boolean parse() {
            if (false == openFile()) {
                return false;
            }
            if (false == parseUnitLength()) {
                close();
                return false;
            }
            // Taken right after the length field, because the unit length counts the bytes that
            // follow it. In 64-bit format, the marker and the 8-byte length together make the
            // field 12 bytes.
            this.nextHeaderFileOffset = this.binaryFileReader.getOffset() + this.unitLength;
            if (false == parseVersion()) {
                close();
                return false;
            }
            if (false == parseAddressSize()) {
                close();
                return false;
            }
            if (false == parseSegmentSelectorSize()) {
                close();
                return false;
            }
            if (false == parseOffsetEntryCount()) {
                close();
                return false;
            }
            // Recorded before the offsets are read, since stored offsets are relative to this
            // position.
            this.beginOfOffsetArrayInFile = this.binaryFileReader.getOffset();
            if (false == parseOffsetLocations()) {
                close();
                return false;
            }
            // parseAddressSize has already limited addressSize to 4 or 8, so here it maps to 32 or
            // 64 bits.
            if (false == setAddrBits()) {
                close();
                return false;
            }
            close();
            return true;
        }
        public boolean setAddrBits() {
            // Also accepts 32 and 64 as sizes given in bits, mapping each to the same width.
            if (this.addressSize == 4 || this.addressSize == 32) {
                this.addrBits = 32;
            } else if (this.addressSize == 8 ||
                    this.addressSize == 64) {
                this.addrBits = 64;
            } else {
                Log.warn("Address bits error: %d", this.addrBits);
                return false;
            }
            return true;
        }
        private boolean parseUnitLength() {
            try {
                this.unitLength = this.binaryFileReader.readUInt();
                // This marker value means 64-bit DWARF, where a real 8-byte length follows and
                // offsets become 8 bytes wide.
                if (4294967295L == this.unitLength) {
                    this.dwarfFormat = 64;
                    this.unitLength = this.binaryFileReader.readULong();
                } else {
                    this.dwarfFormat = 32;
                }
                this.binaryFileReader.resetReadBytes();
                return true;
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
        }

        private boolean parseVersion() {
            try {
                this.version = this.binaryFileReader.readUShort();
                return true;
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
        }

        private boolean parseAddressSize() {
            try {
                this.addressSize = this.binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            // Any other address size makes parse fail, so the unit never enters the outer map.
            if (4 != this.addressSize && 8 != this.addressSize) {
                Log.error("Address size of debug rnglists header error: %d", this.addressSize);
                return false;
            }
            return true;
        }

        private boolean parseSegmentSelectorSize() {
            try {
                this.segmentSelectorSize = this.binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseOffsetEntryCount() {
            try {
                // The count is read as 4 bytes in both 32-bit and 64-bit formats.
                this.offsetEntryCount = this.binaryFileReader.readUInt();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        /**
         * One entry per offsetEntryCount, each 4 or 8 bytes wide according to dwarfFormat,
         * relative to beginOfOffsetArrayInFile. An entry count of zero leaves the array empty.
         */
        Vector<Long> offsets;
        private boolean parseOffsetLocations() {
            this.offsets = new Vector<>();
            try {
                long oneOffset;
                for (int i = 0; i < this.offsetEntryCount; ++i) {
                    oneOffset = parseOffset();
                    this.offsets.add(oneOffset);
                }
                return true;
            } catch (Exception e) {
                Log.error(e);
                return false;
            }
        }
        private long parseOffset() {
            try {
                // Within parse, parseUnitLength has already set dwarfFormat to 32 or 64 before
                // this runs.
                if (32 == this.dwarfFormat) {
                    return this.binaryFileReader.readUInt();
                } else if (64 == this.dwarfFormat) {
                    return this.binaryFileReader.readULong();
                } else {
                    return 0;
                }
            } catch (IOException e) {
                Log.error(e);
                return 0;
            }
        }
    }
}
