/*
 * Reads one address-range list from a section, starting at a given offset, and returns it as
 * low/high address pairs. getRangesTable checks the offset and opens a SectionReader over the
 * section, or rewinds the reader's parse buffer if one is in use. It then skips to the offset and
 * calls parseRangesTable, which reads pairs until it meets two zero addresses. The address width
 * comes from addrBits, so setAddrBits must be called before any lookup. After each lookup close
 * releases the reader, unless that reader uses a parse buffer, in which case it is kept for reuse.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.file.SectionReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.Vector;

import lombok.Data;

@Data
public class DebugRangesParser {
    private String fileName = null;
    private long sectionOffset = 0;
    private long sectionSize = 0;
    private SectionReader binaryFileReader = null;
    /**
     * Stays 0 until setAddrBits is called, and a parse run with 0 logs a warning and returns null.
     */
    private long addrBits = 0;
    boolean isLittleEndian;
    SectionParseBuffer parseBuffer = null;

    /**
     * Accepts either a byte count or a bit count: 4 or 32 gives 32, and 8 or 64 gives 64. Any
     * other value, including 0, falls back to 32 with a warning.
     */
    public void setAddrBits(long addrBits) {
        switch ((int) addrBits) {
            case 4:
            case 32:
                this.addrBits = 32;
                break;
            case 8:
            case 64:
                this.addrBits = 64;
                break;
            default:
                this.addrBits = 32;
                Log.warn("Address bits error, default to 32");
                break;
        }
    }

    public DebugRangesParser(String fileName, long sectionOffset, long sectionSize, boolean isLittleEndian) {
        this.fileName = fileName;
        this.sectionOffset = sectionOffset;
        this.sectionSize = sectionSize;
        this.isLittleEndian = isLittleEndian;
    }

    /**
     * A reader is opened only if the section has a non-negative start and a positive size.
     */
    private boolean checkInit() {
        if (0 > sectionOffset || 0 >= sectionSize) {
            return false;
        }

        return true;
    }

    /**
     * A reader backed by a parse buffer is left open so later lookups can reuse it. If the
     * reader's close reports failure, the field is also kept.
     */
    public void close() {
        if (null == binaryFileReader) {
            return;
        }

        if (true == binaryFileReader.isUseParseBuffer()) {
            return;
        }

        if (false == binaryFileReader.close()) {
            return;
        }

        binaryFileReader = null;
    }

    private boolean openFile() {
        // 优先使用解析缓冲区
        if (null != binaryFileReader && true == binaryFileReader.isUseParseBuffer()) {
            binaryFileReader.resetParseBuffer();
            return true;
        }

        if (false == checkInit()) {
            return false;
        }

        // Any earlier reader is closed before a new one is built from the section bounds, which is
        // why getRangesTable can treat offsets as relative to the section start.
        if (null != binaryFileReader) {
            close();
        }

        try {
            binaryFileReader = new SectionReader(
                    fileName,
                    sectionOffset,
                    sectionSize,
                    isLittleEndian
            );
        } catch (Exception e) {
            Log.error(e);
            return false;
        }
        return true;
    }

    /**
     * offset is section-relative and must lie in [0, sectionSize), so with a size of 0x100 an
     * offset of 0x100 returns null. The reader is closed on every path. An empty Vector means the
     * list began with the terminating zero pair.
     */
    public Vector<DebugRangeEntry> getRangesTable(long offset) {
        if (0 > offset || offset >= sectionSize) {
            return null;
        }

        if (false == openFile()) {
            close();
            return null;
        }

        if (false == binaryFileReader.skip(offset)) {
            close();
            return null;
        }

        Vector<DebugRangeEntry> result = parseRangesTable();
        close();

        return result;
    }

    private Vector<DebugRangeEntry> parseRangesTable() {
        Vector<DebugRangeEntry> rangesTable = new Vector<>();
        long lowPc = 0;
        long highPc = 0;

        try {
            do {
                // Each entry takes 8 bytes with 32-bit addresses and 16 bytes with 64-bit ones.
                // Running out of data before the zero pair throws IOException, and the method then
                // returns null and drops the entries already read.
                if (32 == addrBits) {
                    lowPc = binaryFileReader.readUInt();
                    highPc = binaryFileReader.readUInt();
                } else if (64 == addrBits) {
                    lowPc = binaryFileReader.readULong();
                    highPc = binaryFileReader.readULong();
                } else {
                    Log.warn("Address bits error");
                    return null;
                }

                // A pair of zero addresses ends the range list
                if (0 == lowPc && 0 == highPc) {
                    break;
                }

                DebugRangeEntry debugRangeEntry = new DebugRangeEntry();
                debugRangeEntry.setLowPc(lowPc);
                debugRangeEntry.setHighPc(highPc);
                rangesTable.add(debugRangeEntry);
            } while (true);
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        return rangesTable;
    }

    /**
     * Follows the same loop as parseRangesTable, but reads from parseBuffer at an absolute
     * position, with no reader to open and no catch of its own.
     */
    private Vector<DebugRangeEntry> parseRangesTableFromBuffer(long offset) {
        parseBuffer.pos(offset);
        Vector<DebugRangeEntry> rangesTable = new Vector<>();
        long lowPc = 0;
        long highPc = 0;

        do {
            if (32 == addrBits) {
                lowPc = parseBuffer.readU32();
                highPc = parseBuffer.readU32();
            } else if (64 == addrBits) {
                lowPc = parseBuffer.readI64();
                highPc = parseBuffer.readI64();
            } else {
                Log.warn("Address bits error");
                return null;
            }

            if (0 == lowPc && 0 == highPc) {
                break;
            }

            DebugRangeEntry debugRangeEntry = new DebugRangeEntry();
            debugRangeEntry.setLowPc(lowPc);
            debugRangeEntry.setHighPc(highPc);
            rangesTable.add(debugRangeEntry);
        } while (true);

        return rangesTable;
    }

    private static final long RESERVED_LOW_PC = 0;
    private static final long RESERVED_HIGH_PC = 0;

    /**
     * Holds one range exactly as read. The initial -1 marks a field that was never set.
     */
    public static class DebugRangeEntry {
        private long lowPc = -1;
        private long highPc = -1;

        public void setLowPc(long lowPc) {
            this.lowPc = lowPc;
        }

        public void setHighPc(long highPc) {
            this.highPc = highPc;
        }

        public long getLowPc() {
            return lowPc;
        }

        public long getHighPc() {
            return highPc;
        }
    }
}
