/*
 * Builds a map when the object is constructed: each key is the start of a string-offsets table,
 * measured from the section start, and each value is the list of entries stored in that table. The
 * constructor walks the section header by header. Each DebugStrOffsetsHeader opens its own
 * BinaryFileReader at a file offset and reads the unit length in 32- or 64-bit format, then the
 * version and padding. It records where the entries begin, reads entries up to the unit end, and
 * reports where the next header starts. If the outer open fails the map stays null, and if a
 * header fails the map keeps only the units parsed before it. getStrOffset answers index lookups
 * from the map and returns 0 when a lookup fails.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import lombok.Data;

@Data
public class DebugStrOffsetsParser {
    private String fileName = null;
    private long sectionOffset = 0;
    private long sectionSize = 0;
    BinaryFileReader binaryFileReader;
    /**
     * TreeMap keeps the keys sorted. Each list holds one unit's entries in file order.
     */
    TreeMap<Long, List<Long>> strOffsetsBaseToOffsets = null;

    public DebugStrOffsetsParser(String fileName, long sectionOffset, long sectionSize) {
        this.fileName = fileName;
        this.sectionOffset = sectionOffset;
        this.sectionSize = sectionSize;

        // Parsing runs inside the constructor, so a failure shows up only as a missing or partial
        // map, never as an exception.
        parseStrOffsetsBaseToOffsets();
    }

    private boolean checkInit() {
        if (0 > sectionOffset || 0 >= sectionSize) {
            return false;
        }

        return true;
    }

    public void close() {
        if (null == binaryFileReader) {
            return;
        }

        if (false == binaryFileReader.close()) {
            return;
        }

        binaryFileReader = null;
    }

    private boolean openFile() {
        if (false == checkInit()) {
            return false;
        }

        if (null != binaryFileReader) {
            close();
        }

        try {
            binaryFileReader = new BinaryFileReader(fileName);
        } catch (Exception e) {
            Log.error(e);
            return false;
        }

        // Nothing is read through this outer reader during the walk. Each header opens its own
        // reader, and this one is closed when the walk ends or stops early.
        return binaryFileReader.skip(sectionOffset);
    }

    private void parseStrOffsetsBaseToOffsets() {
        if (null != strOffsetsBaseToOffsets) {
            return;
        }

        if (false == openFile()) {
            return;
        }

        strOffsetsBaseToOffsets = new TreeMap<>();
        long headerFileOffset = sectionOffset;
        // headerFileOffset is an absolute file position, and the walk stops once it reaches or
        // passes the section end.
        while (headerFileOffset < sectionOffset + sectionSize) {
            DebugStrOffsetsHeader strOffsetsHeader = new DebugStrOffsetsHeader(fileName, headerFileOffset);
            if (false == strOffsetsHeader.parse()) {
                close();
                return;
            }
            headerFileOffset = strOffsetsHeader.getNextHeaderFileOffset();
            // Keyed by the base offset relative to the section start
            strOffsetsBaseToOffsets.put(strOffsetsHeader.getStrOffsetsBaseFileOffset() - sectionOffset, strOffsetsHeader.getAddresses());
        }
        close();
    }

    /**
     * strOffsetsBase must match a key exactly, meaning a base relative to the section start. An
     * unknown base, a null map or an out-of-range index is caught, the stack trace is printed, and
     * 0 is returned.
     */
    public long getStrOffset(long strOffsetsBase, int index) {
        try {
            return strOffsetsBaseToOffsets.get(strOffsetsBase).get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Parses one unit, header and entries, through a reader that it opens and closes itself. parse
     * must run before the getters hold meaningful values.
     */
    @Data
    public static class DebugStrOffsetsHeader {
        String fileName;
        long fileOffset;
        BinaryFileReader binaryFileReader;
        private long dwarfFormat = 0;
        private long unitLength = 0;
        private long version = 0;
        private long padding = 0;
        long strOffsetsBaseFileOffset;
        long nextHeaderFileOffset;

        List<Long> addresses = new ArrayList<>();

        public DebugStrOffsetsHeader(String fileName, long fileOffset) {
            this.fileName = fileName;
            this.fileOffset = fileOffset;
        }

        private boolean checkInit() {
            if (0 > fileOffset) {
                return false;
            }

            return true;
        }

        private void close() {
            if (null == binaryFileReader) {
                return;
            }

            if (false == binaryFileReader.close()) {
                return;
            }

            binaryFileReader = null;
        }

        private boolean openFile() {
            if (false == checkInit()) {
                return false;
            }

            if (null != binaryFileReader) {
                close();
            }

            try {
                binaryFileReader = new BinaryFileReader(fileName);
            } catch (Exception e) {
                Log.error(e);
                return false;
            }

            return binaryFileReader.skip(fileOffset);
        }

        public boolean parse() {
            if (false == openFile()) {
                return false;
            }

            if (false == parseUnitLength()) {
                close();
                return false;
            }

            // unitLength counts the bytes after the length field. For example, a 32-bit unit at
            // 0x1000 with length 0x10 finishes its length field at 0x1004, so the next header
            // starts at 0x1014.
            nextHeaderFileOffset = binaryFileReader.getOffset() + unitLength;

            if (false == parseVersion()) {
                close();
                return false;
            }

            if (false == parsePadding()) {
                close();
                return false;
            }

            // Entries begin right after the 2-byte version and the 2-byte padding, at 0x1008 in
            // the example above. This absolute position becomes the map key once the section start
            // is subtracted.
            strOffsetsBaseFileOffset = binaryFileReader.getOffset();

            if (false == parseAddresses()) {
                close();
                return false;
            }

            close();

            return true;
        }

        private boolean parseUnitLength() {
            try {
                unitLength = binaryFileReader.readUInt();
                // 0xffffffff marks the 64-bit DWARF format
                if (0xffffffffL == unitLength) {
                    dwarfFormat = 64;
                    unitLength = binaryFileReader.readULong();
                } else {
                    dwarfFormat = 32;
                }
                binaryFileReader.resetReadBytes();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseVersion() {
            try {
                version = binaryFileReader.readUShort();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parsePadding() {
            try {
                padding = binaryFileReader.readUShort();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseAddresses() {
            // Entries are read until the position reaches the unit end. Each entry is 4 bytes in
            // 32-bit format and 8 bytes in 64-bit format, so the span from 0x1008 to 0x1014 above
            // holds three entries.
            while (binaryFileReader.getOffset() < nextHeaderFileOffset) {
                Long address = parseAddress();
                if (null == address) {
                    return false;
                }
                addresses.add(address);
            }

            return true;
        }

        /**
         * Returns null for an unknown format or a failed read, and that null makes parseAddresses
         * and then parse report failure.
         */
        private Long parseAddress() {
            try {
                if (32 == dwarfFormat) {
                    return binaryFileReader.readUInt();
                } else if (64 == dwarfFormat) {
                    return binaryFileReader.readULong();
                } else {
                    Log.warn("parseAddress invalid: dwarfFormat == %d", dwarfFormat);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }
}
