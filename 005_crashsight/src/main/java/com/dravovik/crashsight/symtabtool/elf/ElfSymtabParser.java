/*
 * Extracts function symbols from an ELF symbol table and turns them into Subroutine address ranges
 * sorted by start address. getSubroutineTable opens the file and skips to the symbol section. It
 * then has parseSubroutineTable read every fixed-size entry with parseElfSymtabEntry and keep
 * defined, nonzero function symbols, named through the caller's ElfStringParser. After sorting, a
 * zero-size range is stretched to the next start. Call setArm before getSubroutineTable, since it
 * changes how start addresses are computed.
 */
package com.dravovik.crashsight.symtabtool.elf;

import com.dravovik.crashsight.symtabtool.common.Subroutine;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class ElfSymtabParser {

    /**
     * Symbol type value for functions, compared with the low four bits of the info byte.
     */
    private static final long SYMTAB_FUNC_TYPE = 2;

    private String fileName = null;

    private long fileFormat = 0;

    private long endian = 0;

    /** Set for a 32-bit ARM file, where bit 0 of a function symbol's value marks Thumb code. */
    private boolean arm = false;

    /**
     * Assigned only while getSubroutineTable runs.
     */
    private BinaryFileReader binaryFileReader = null;

    public static class ElfSymtabEntry {

        private long name = 0;

        private long info = 0;

        private long other = 0;

        private long sectionIndex = 0;

        private long value = 0;

        private long size = 0;

        public long getName() {
            return name;
        }

        public void setName(long name) {
            this.name = name;
        }

        public long getInfo() {
            return info;
        }

        public void setInfo(long info) {
            this.info = info;
        }

        public long getOther() {
            return other;
        }

        public void setOther(long other) {
            this.other = other;
        }

        public long getSectionIndex() {
            return sectionIndex;
        }

        public void setSectionIndex(long sectionIndex) {
            this.sectionIndex = sectionIndex;
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }

    /**
     * Orders by start address, breaking ties by end address, so the fix-up loop in
     * getSubroutineTable finds each range's successor directly after it.
     */
    private static void sortSubroutineTable(Vector<Subroutine> subroutineTable) {
        Collections.sort(subroutineTable,new Comparator<Subroutine>() {
            @Override
            public int compare(Subroutine o1, Subroutine o2) {
                if (o1.getLowPc() == o2.getLowPc()) {
                    return Long.compare(o1.getHighPc(), o2.getHighPc());
                }
                return Long.compare(o1.getLowPc(), o2.getLowPc());
            }
        });

    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setEndian(long endian) {
        this.endian = endian;
    }

    public void setArm(boolean arm) {
        this.arm = arm;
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
        if (null != binaryFileReader) {
            close();
        }
        try {
            binaryFileReader = new BinaryFileReader(fileName,endian);
        } catch (Exception e) {
            Log.error(e);
            return false;
        }
        return true;
    }

    /**
     * The low four bits of the info byte hold the symbol type and the high four its binding.
     * Example: info 0x12 gives 0x12 & 0x0f = 2, a function.
     */
    private long parseSymbolType(long type) {
        return type & 0x0f;
    }

    public ElfSymtabParser(String fileName, long fileFormat, long endian) {
        setFileName(fileName);
        setFileFormat(fileFormat);
        setEndian(endian);
    }

    /**
     * Reads one symbol entry at the current position. A 32-bit entry is name, value, size, info,
     * other, section index (16 bytes); a 64-bit entry puts info, other and section index before
     * value and size (24 bytes). A read error is logged and returns null.
     */
    private ElfSymtabEntry parseElfSymtabEntry() {
        try {
            ElfSymtabEntry elfSymtabEntry = new ElfSymtabEntry();
            elfSymtabEntry.setName(binaryFileReader.readUInt());

            if (32L == fileFormat) {
                elfSymtabEntry.setValue(binaryFileReader.readUInt());
                elfSymtabEntry.setSize(binaryFileReader.readUInt());
                elfSymtabEntry.setInfo(binaryFileReader.readUByte());
                elfSymtabEntry.setOther(binaryFileReader.readUByte());
                elfSymtabEntry.setSectionIndex(binaryFileReader.readUShort());
            } else if (64L == fileFormat) {
                elfSymtabEntry.setInfo(binaryFileReader.readUByte());
                elfSymtabEntry.setOther(binaryFileReader.readUByte());
                elfSymtabEntry.setSectionIndex(binaryFileReader.readUShort());
                elfSymtabEntry.setValue(binaryFileReader.readULong());
                elfSymtabEntry.setSize(binaryFileReader.readULong());
            } else {
                Log.error("File format error");
            }
            return elfSymtabEntry;
        } catch (IOException e) {
            Log.error(e);
        }
        return null;
    }

    /**
     * Reads all entryNumber entries before filtering, so one read failure returns null rather than
     * a partial table. A null sectionNames turns off the section check.
     */
    private Vector<Subroutine> parseSubroutineTable(long entryNumber,ElfStringParser stringParser, Vector<String> sectionNames) {
        Vector<ElfSymtabEntry> elfSymtabEntries = new Vector<ElfSymtabEntry>();
        for (int i = 0; i < entryNumber; ++i) {
            ElfSymtabEntry entry = parseElfSymtabEntry();
            if (null == entry) {
                return null;
            }
            elfSymtabEntries.add(entry);
        }

        Vector<Subroutine> subroutineTable = new Vector<Subroutine>();
        for (int i = 0; i < elfSymtabEntries.size(); ++i) {

            ElfSymtabEntry elfSymtabEntry = elfSymtabEntries.get(i);
            // Only functions defined in a section of this file count; an undefined (index 0) or
            // out-of-table section index names no code here.
            long sectionIndex = elfSymtabEntry.getSectionIndex();
            boolean defined = sectionNames == null || (sectionIndex > 0 && sectionIndex < sectionNames.size());
            if (SYMTAB_FUNC_TYPE == parseSymbolType(elfSymtabEntry.getInfo()) && defined) {
                // A symbol with value 0 is skipped, since it gives no usable address.
                if (0 != elfSymtabEntry.getValue()) {
                    Subroutine subroutine = new Subroutine();
                    subroutine.setName(stringParser.getString(elfSymtabEntry.getName()));
                    // The Thumb bit is not part of the address.
                    subroutine.setLowPc(arm ? elfSymtabEntry.getValue() & ~1L : elfSymtabEntry.getValue());
                    // Example on ARM: value 0x1001 and size 0x20 give lowPc 0x1000 and highPc
                    // 0x1020; without arm the value is used unchanged.
                    long highPc = subroutine.getLowPc() + elfSymtabEntry.getSize();
                    subroutine.setHighPc(highPc);
                    subroutineTable.add(subroutine);

                    // logs an empty error when a subroutine starts or ends at this fixed address
                    if (13136244 == subroutine.getLowPc() || 13136244 == subroutine.getHighPc()) {
                        Log.error("");
                    }
                }
            }
        }

        return subroutineTable;
    }

    /**
     * sectionOffset is the file position of the symbol section and entryNumber the count of
     * entries to read. The string parser belongs to the caller and is not closed here. Returns
     * null if opening, skipping or reading any entry fails.
     */
    public Vector<Subroutine> getSubroutineTable(long sectionOffset,long entryNumber,ElfStringParser stringParser, Vector<String> sectionNames) {
        if (false == openFile()) {
            close();
            return null;
        }

        if (false == binaryFileReader.skip(sectionOffset)) {
            close();
            return null;
        }

        Vector<Subroutine> subroutineTable = parseSubroutineTable(entryNumber, stringParser, sectionNames);
        // The reader can close before sorting because every entry is already in memory.
        close();
        if (null == subroutineTable) {
            return null;
        }
        sortSubroutineTable(subroutineTable);

        // zero-sized subroutines extend up to the start of the next one
        for (int i = 0; i < subroutineTable.size(); i++) {
            Subroutine subroutine = subroutineTable.elementAt(i);
            // Example: sorted ranges [0x100,0x100) and [0x140,0x180) turn the first into
            // [0x100,0x140). The last range has no successor and keeps zero size, and a successor
            // with the same start leaves the range unchanged.
            if (subroutine.getHighPc() == subroutine.getLowPc() && i+1 < subroutineTable.size()) {
                subroutine.setHighPc(subroutineTable.elementAt(i+1).getLowPc());
            }
        }

        return subroutineTable;
    }
}
