/*
 * Reads the Mach-O symbol entries (nlist records) of one image and keeps those defined in a
 * section. getSubroutineTable opens its own reader with the image's endianness and skips to the
 * entries. It parses the given count through MachSymtabEntry, closes the reader and sorts the
 * result by address, so MachParser can derive each symbol's end from the next one.
 */
package com.dravovik.crashsight.symtabtool.mach;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.Vector;

public class MachSymtabParser {

    /**
     * Only symbols whose type bits, masked by parseSymbolType, equal this value are kept; all
     * other type values are dropped.
     */
    private static final long N_SECT = 0xe;
    
    private String fileName = null;
    private long fileFormat = MachParser.FILE_FORMAT_INVALID;
    private long endian = 0;
    private BinaryFileReader binaryFileReader = null;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setEndian(long endian) {
        this.endian = endian;
    }

    //
    // Public Interface
    //
    public MachSymtabParser(String fileName, long fileFormat, long endian) {
        setFileName(fileName);
        setFileFormat(fileFormat);
        setEndian(endian);
    }

    /**
     * A failed close keeps the reference, and openFile calls close again before reopening.
     */
    private void close() {
        if(null == binaryFileReader) {
            return;
        }

        if(!binaryFileReader.close()) {
            return;
        }

        binaryFileReader = null;
    }

    private boolean openFile() {
        if(null != binaryFileReader) {
            close();
        }

        try {
            binaryFileReader = new BinaryFileReader(fileName, endian);
        } catch (Exception e) {
            Log.error(e);
            return false;
        }
    
        return true;
    }

    private long parseSymbolType(long type){
        return type & 0X0e;
    }

    /**
     * Any entry that fails to parse discards the whole list and returns null, which makes
     * MachParser's symbol step fail.
     */
    private Vector <MachSymtabEntry> parseSubroutineTable(long num) {
        Vector <MachSymtabEntry> subroutineVector;

        subroutineVector = new Vector<>();
        int i;

        for (i = 0; i < num; ++i) {
            MachSymtabEntry NListEntry = new MachSymtabEntry();

            if (!NListEntry.parse(binaryFileReader, fileFormat)) {
                Log.error("MachSymtab 符号解析错误！");
                subroutineVector = null;
                break;
            } else {
                long type = parseSymbolType(NListEntry.getType());
                if (N_SECT == type) {
                    subroutineVector.add(NListEntry);
                }
            }
        }

        return subroutineVector;
    }

    /**
     * The offset is absolute in the file; the reader is closed on every path.
     */
    public Vector<MachSymtabEntry> getSubroutineTable(long offset, long symtabEntryNumber) {
        if(!openFile()) {
            close();
            return null;
        }

        if(!binaryFileReader.skip(offset)) {
            close();
            return null;
        }

        Vector<MachSymtabEntry> commandInfo = parseSubroutineTable(symtabEntryNumber);

        close();

        if (null != commandInfo) {
            sortSubroutineTable(commandInfo);
        }

        return commandInfo;
    }

    /**
     * Ties on address are broken by section number, so equal addresses in different sections get a
     * fixed order.
     */
    private static void sortSubroutineTable(Vector<MachSymtabEntry> VMachSymtabEntry) {
        VMachSymtabEntry.sort((d1, d2) -> {
            int val = Long.compare(d1.getValue(), d2.getValue());
            if (val == 0) {
                val = Long.compare(d1.getSectionIndex(), d2.getSectionIndex());
            }
            return val;
        });
    }

    public static class MachSymtabEntry {
        private long name = 0;
        private long type = 0;
        private long sectionIndex = 0;
        private long description = 0;
        private long value = 0;

        public long getName() {
            return name;
        }

        public long getType() {
            return type;
        }

        public long getSectionIndex() {
            return sectionIndex;
        }

        public long getDescription() {
            return description;
        }

        public long getValue() {
            return value;
        }

        /**
         * Entry layout: 4-byte string table offset, 1-byte type, 1-byte section number, 2-byte
         * description, then the value, giving 12 bytes per entry in 32-bit and 16 in 64-bit.
         */
        public boolean parse(BinaryFileReader binaryFileReader, long fileFormat) {
            try {
                name = binaryFileReader.readUInt();
                type = binaryFileReader.readUByte();
                sectionIndex = binaryFileReader.readUByte();
                description = binaryFileReader.readUShort();

                if (MachParser.FILE_FORMAT_32 == fileFormat) {
                    value = binaryFileReader.readUInt();
                } else if (MachParser.FILE_FORMAT_64 == fileFormat) {
                    value = binaryFileReader.readULong();
                } else {
                    Log.error("MachSymtabEntry 文件格式错误！");
                    return false;
                }
                return true;
            } catch (IOException ex) {
                Log.error(ex);
                return false;
            }
        }
    }
}
