/*
 * Reads one Mach-O image that starts at a given byte offset in a file and turns it into section
 * and symbol data. The parse path opens a BinaryFileReader, skips to the image, and reads the
 * header through MachHeaderParser. It then reads the load commands through MachCommandParser,
 * which yields the UUID, VM address, section headers and symtab command. Section offsets are
 * rebased by the image offset into sectionTable and symbols become subroutineTable; parse() then
 * builds a SymbolTable from the DWARF sections when the three required ones exist, else from
 * symbols alone. The rebuild path stops after the section table, and the static getArch and
 * getUuid helpers open and close their own parser.
 */
package com.dravovik.crashsight.symtabtool.mach;

import com.dravovik.crashsight.symtabtool.common.Section;
import com.dravovik.crashsight.symtabtool.common.Subroutine;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.common.utils.Utils;
import com.dravovik.crashsight.symtabtool.dwarf.DwarfInfoBean;
import com.dravovik.crashsight.symtabtool.dwarf.DwarfParser;
import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;
import com.dravovik.crashsight.symtabtool.symtab.SymtabMerger;

import java.util.HashMap;
import java.util.Vector;

public class MachParser {
    /**
     * Sentinel held in vmAddr until the load commands are parsed.
     */
    public static final long INVALID_ADDRESS = -1;
    /**
     * These codes are compared against what MachHeaderParser reports; FILE_FORMAT_INVALID is the
     * value before a header is read, and any other unmatched value makes section and symbol entry
     * parsing fail.
     */
    public static final long FILE_FORMAT_INVALID = 0;
    public static final long FILE_FORMAT_32 = 0x00000020;
    public static final long FILE_FORMAT_64 = 0x00000040;

    /**
     * Section names used as keys into sectionTable; getDwarfInfoBean looks up each __debug_* one.
     */
    public static final String TEXT_SECTION = "__text";
    public static final String DEBUG_INFO_SECTION = "__debug_info";
    public static final String DEBUG_ABBREV_SECTION = "__debug_abbrev";
    public static final String DEBUG_LINE_SECTION = "__debug_line";
    public static final String DEBUG_RANGES_SECTION = "__debug_ranges";
    public static final String DEBUG_STR_SECTION = "__debug_str";
    public static final String DEBUG_PUBNAMES_SECTION = "__debug_pubnames";
    public static final String DEBUG_STR_OFFS_SECTION = "__debug_str_offs";
    public static final String DEBUG_LINE_STR_SECTION = "__debug_line_str";
    public static final String DEBUG_RNGLISTS_SECTION = "__debug_rnglists";
    public static final String DEBUG_ADDR_SECTION = "__debug_addr";

    private String fileName = null;
    private BinaryFileReader binaryFileReader = null;
    private MachHeaderParser header = null;
    private long fileFormat = FILE_FORMAT_INVALID;
    private long endian = 0;
    private byte[] uuid = null;
    private long vmAddr = INVALID_ADDRESS;
    /**
     * Maps section name to section, with offsets already rebased to the whole file; filled by
     * parseSectionInfoTable, so it is null until the load commands are parsed.
     */
    private HashMap<String, Section> sectionTable = null;
    /**
     * Symbols turned into address ranges by fillSymtab; they are the input to the SymbolTable
     * built in parse().
     */
    private Vector<Subroutine> subroutineTable = null;
    private SymbolTable symbolTable = null;

    // 
    // Public Get Information Interface
    //
    public String getFileName() {
        return fileName;
    }

    public long getFileFormat() {
        return fileFormat;
    }
    public long getEndian() {
        return endian;
    }

    /**
     * Needs a parsed header; before parseHeaderInfo has run, header is null.
     */
    public String getArch() {
        return header.getArch();
    }

    /**
     * Opens the file, skips to the image at offset and reads only the header, closing the reader
     * on every path; returns null when opening, skipping or header parsing fails.
     */
    public static String getArch(String fileName, long offset) {
        MachParser machParser = new MachParser(fileName);
        String arch = null;

        Log.info("Begin to parse file: %s", fileName);

        if(!machParser.openFile()) {
            return null;
        }

        if(!machParser.binaryFileReader.skip(offset)) {
            machParser.closeFile();
            return null;
        }

        if (false == machParser.parseHeaderInfo()) {
            Log.error("Failed to parse header");
            machParser.closeFile();
            return null;
        } else {
            Log.info("Architecture: %s", machParser.header.getArch());

            arch = machParser.header.getArch();
            machParser.closeFile();
        }

        return arch;
    }

    /**
     * Hex form of the UUID bytes taken from the load commands; before parseCommand runs, uuid is
     * still null.
     */
    public String getUuid() {
        return Utils.byteArrayToHexString(uuid);
    }

    /**
     * Same steps as the static getArch, plus parseCommand, which also builds the section and
     * symbol tables before the UUID is read; every path closes the reader, and a failure at any
     * step yields null.
     */
    public static String getUuid(String fileName, long offset) {
        MachParser machParser = new MachParser(fileName);
        String uuid = null;

        Log.info("Begin to parse file: %s", fileName);

        if(!machParser.openFile()) {
            return null;
        }

        if(!machParser.binaryFileReader.skip(offset)) {
            machParser.closeFile();
            return null;
        }

        if (false == machParser.parseHeaderInfo()) {
            Log.error("Failed to parse header");
            machParser.closeFile();
            return null;
        } else {
            Log.info("Architecture: %s", machParser.header.getArch());

            if (!machParser.parseCommand(offset)) {
                Log.error("Failed to parse command");
                machParser.closeFile();
                return null;
            }

            Log.info("Successfully parsed the file!");
            
            uuid = machParser.getUuid();
            machParser.closeFile();
        }

        return uuid;
    }

    public long getVmAddr() {
        return vmAddr;
    }

    public SymbolTable getSymbolTable() {
        return symbolTable;
    }

    public HashMap<String, Section> getSectionTable() {
        return sectionTable;
    }

    private void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    private void setEndian(long endian) {
        this.endian = endian;
    }

    private void setSymbolTable(SymbolTable symbolTable) {
        this.symbolTable = symbolTable;
    }

    /**
     * Nulling the reader lets closeFile be called more than once and lets openFile reopen.
     */
    private void closeFile() {
        if(null != binaryFileReader) {
            binaryFileReader.close();
            binaryFileReader = null;
        }
    }

    /**
     * Callers of create and parse own the reader afterwards: a successful parse leaves it open
     * until this is called.
     */
    public void close() {
        closeFile();
    }

    /**
     * Any reader already open is closed first, so each parse gets a fresh reader; a constructor
     * exception is logged and reported as false.
     */
    private boolean openFile() {
        if(null != binaryFileReader) {
            closeFile();
        }

        try {
            binaryFileReader = new BinaryFileReader(fileName);
        } catch(Exception e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * Private: instances come from create or the static helpers, which set up the reader
     * themselves.
     */
    private MachParser(String fileName) {
        setFileName(fileName);
    }

    /**
     * Reads from the reader's current position, so the caller must already have skipped to the
     * image start; stores format and endian for the later symbol and DWARF steps.
     */
    private boolean parseHeaderInfo() {
        header = new MachHeaderParser();

        if(!header.parse(binaryFileReader)) {
            return false;
        }

        setFileFormat(header.getFileFormat());
        setEndian(header.getEndian());

        return true;
    }

    /**
     * Rebases each section's file offset by the image offset and indexes it by name; a later
     * section with the same name replaces an earlier one. A null or empty list returns false,
     * which makes parse fail.
     */
    private boolean parseSectionInfoTable(Vector<Section> sectionInfoTable, long offset) {
        if(null == sectionInfoTable
            || sectionInfoTable.isEmpty()) {
            return false;
        }

        sectionTable = new HashMap<>();
        long startOffset = 0;
        boolean isFirst = true;
        for(Section section : sectionInfoTable) {
            // __DWARF sections are laid out back to back from the first one's offset
            if(section.getSegmentName().equals("__DWARF")) {
                if(isFirst) {
                    isFirst = false;
                    startOffset = section.getOffset();
                }
                // Example: image offset 0x4000, first __DWARF section recorded at 0x1000 with size
                // 0x200, next with size 0x100: they become 0x5000 and 0x5200, whatever offset the
                // second header itself holds.
                section.setOffset(startOffset + offset);
                startOffset += section.getSize();
            } else {
                // Other sections keep their own header offset, shifted into the whole file.
                section.setOffset(offset + section.getOffset());
            }
            sectionTable.put(section.getName(), section);
        }
        return true;
    }

    /**
     * The string table and symbol entries are read at the command's offsets plus the image offset,
     * through parsers opened by file name rather than through binaryFileReader. Fails only when
     * the symbol entries could not be read.
     */
    private boolean parseSubroutineTable(long startOffset, MachCommandParser.MachSymtabCommand machSymtabCommand,
            Vector<Section> sectionInfoTable) {
        long symtabOffset = machSymtabCommand.getStrtabOffset() + startOffset;
        long symtabSize = machSymtabCommand.getStrtabSize();
        MachStringParser stringParser = new MachStringParser(fileName, symtabOffset, symtabSize);
        Vector<MachSymtabParser.MachSymtabEntry> symtabEntryVector = new MachSymtabParser(
            fileName, fileFormat, endian)
                .getSubroutineTable(machSymtabCommand.getSymtabOffset() + startOffset,
                    machSymtabCommand.getEntryNumber());

        if(null == symtabEntryVector) {
            return false;
        }

        fillSymtab(symtabEntryVector, sectionInfoTable, stringParser);
        return true;
    }

    /**
     * Relies on the entries arriving sorted by value, then section number, as MachSymtabParser
     * returns them, since each symbol's end is taken from its successor. Section numbers map to
     * vector index number minus one, so 1 becomes index 0 and number 0 gives -1 and is skipped.
     */
    private void fillSymtab(Vector<MachSymtabParser.MachSymtabEntry> symtabEntryVector,
            Vector<Section> sectionVector, MachStringParser stringParser) {
        subroutineTable = new Vector<>();
        // No entries leaves an empty, non-null table.
        if(symtabEntryVector.isEmpty()) {
            return;
        }

        Subroutine dot = null;

        // The last entry has no successor and is handled after the loop.
        for (int i = 0; i < symtabEntryVector.size() - 1; i++) {
            MachSymtabParser.MachSymtabEntry entry = symtabEntryVector.get(i);
            int index = (int) entry.getSectionIndex() - 1;

            if (index >= sectionVector.size()) {
                Log.warn("MACH file may be corrupted for table index '%d' is out of bound '%d'.", index,
                        sectionVector.size());
                continue;
            }

            if (index < 0) {
                Log.warn("MACH file may be corrupted for table index '%d' is out of bound '%d'.", index,
                        sectionVector.size());
                continue;
            }

            Section section = sectionVector.get(index);

            // Symbols whose address lies below their section's start are dropped.
            if (entry.getValue() < section.getAddress()) {
                continue;
            }

            Subroutine subroutine = new Subroutine();
            subroutine.setLowPc(entry.getValue());
            subroutine.setName(stringParser.getString(entry.getName()));

            // A symbol ends at the next symbol, or at its section's end if the next one is elsewhere
            long highPc = MachParser.INVALID_ADDRESS;
            // Example: A at 0x100 and B at 0x180 in section 1 (address 0x100, size 0x100), C at
            // 0x300 in section 2: A gets 0x100 to 0x180, and B ends at 0x200, the end of section
            // 1.
            if (entry.getSectionIndex() != symtabEntryVector.get(i + 1).getSectionIndex()) {
                highPc = section.getAddress() + section.getSize();
            } else {
                highPc = symtabEntryVector.get(i + 1).getValue();
            }
            subroutine.setHighPc(highPc);

            subroutineTable.add(subroutine);
        }

        // The last entry ends at its section's end; an out-of-range section number drops only this
        // entry.
        MachSymtabParser.MachSymtabEntry machSymtabEntry = symtabEntryVector.lastElement();
        int index = (int) machSymtabEntry.getSectionIndex() - 1;
        if(index >= sectionVector.size() || index < 0) {
            Log.warn("MACH file may be corrupted for table index '%d' is out of bound '%d'.",
                index, sectionVector.size());
            return;
        }
        Section section = sectionVector.get(index);

        long highPc = section.getAddress() + section.getSize();
        Subroutine subroutine = new Subroutine();
        subroutine.setName(stringParser.getString(machSymtabEntry.getName()));
        subroutine.setLowPc(machSymtabEntry.getValue());
        subroutine.setHighPc(highPc);
        subroutineTable.add(subroutine);
    }

    /**
     * Reads the load commands from the reader position left by parseHeaderInfo, then builds
     * sectionTable and subroutineTable; uuid and vmAddr are set even when a later step fails.
     */
    private boolean parseCommand(long startOffset) {

        MachCommandParser machCommandParser = MachCommandParser.create(binaryFileReader, fileFormat,
                header.getCommandNumber());

        if (machCommandParser == null) {
            return false;
        }

        uuid = machCommandParser.getUuid();
        vmAddr = machCommandParser.getVmAddr();
        Vector<Section> sectionInfoTable = machCommandParser.getSectionInfoTable();

        if (!parseSectionInfoTable(sectionInfoTable, startOffset)) {
            Log.error("Failed to parse section info");
            return false;
        }

        if (!parseSubroutineTable(startOffset, machCommandParser.getMachSymtabCommand(), sectionInfoTable)) {
            Log.error("Failed to parse subroutine table");
            return false;
        }

        return true;
    }

    /**
     * Same as parseCommand without the symbol step, so subroutineTable stays null and only the
     * section table, UUID and VM address are available.
     */
    private boolean parseCommandForRebuild(long startOffset) {
        MachCommandParser machCommandParser = MachCommandParser.create(binaryFileReader, fileFormat,
                header.getCommandNumber());

        if (machCommandParser == null) {
            return false;
        }

        uuid = machCommandParser.getUuid();
        vmAddr = machCommandParser.getVmAddr();
        Vector<Section> sectionInfoTable = machCommandParser.getSectionInfoTable();

        if (!parseSectionInfoTable(sectionInfoTable, startOffset)) {
            Log.error("Failed to parse section info");
            return false;
        }

        return true;
    }

    /**
     * Order matters: the header comes before the commands because format and endian drive entry
     * sizes, and sectionTable must exist before getDwarfInfoBean. On failure the reader may stay
     * open; create closes it.
     */
    public boolean parse(long startOffset) {

        Log.info("Begin to parse file: %s", fileName);

        if(!openFile()) {
            return false;
        }

        if(!binaryFileReader.skip(startOffset)) {
            return false;
        }

        if (false == parseHeaderInfo()) {
            Log.error("Failed to parse header");
            return false;
        }
        Log.info("Architecture: %s", header.getArch());

        if (!parseCommand(startOffset)) {
            Log.error("Failed to parse command");
            return false;
        }

        Log.info("Successfully parsed the file!");

        Log.info("Begin to extract symbol table...");
        // Null here means one of debug_abbrev, debug_info or debug_line is missing.
        DwarfInfoBean dwarfInfoBean = getDwarfInfoBean();

        SymbolTable symbolTable;

        if (dwarfInfoBean == null) {
            Log.warn("Failed to get DWARF info!");
            symbolTable = SymtabMerger.getSymtabTable(subroutineTable);
            // As on the ELF path: the merged table is read back only after sorting and indexing.
            if (SymbolTable.isMergeOptimized && symbolTable.sort()) {
                symbolTable.initMergeFileOptimize();
            }
            symbolTable.setHasDwarfInfo(false);
        } else {
            if(null != dwarfInfoBean) {
                // A null result from DWARF extraction fails the whole parse.
                symbolTable = DwarfParser.getSymbolTable(subroutineTable, dwarfInfoBean);
                if(null == symbolTable) {
                    Log.error("Failed to extract symbol table from DWARF section!");
                    return false;
                }
            } else {
                symbolTable = new SymbolTable();
            }
            symbolTable.setHasDwarfInfo(true);
        }

        setSymbolTable(symbolTable);
        Log.info("Successfully to extract symbol table!");

        return true;
    }

    /**
     * Stops after the section table; symbolTable stays null, so getSymbolTable returns null for a
     * parser made with rebuild set.
     */
    public boolean parseForRebuild(long startOffset) {
        Log.info("Begin to parse file: %s", fileName);

        if (!openFile()) {
            return false;
        }

        if(!binaryFileReader.skip(startOffset)) {
            return false;
        }

        if (false == parseHeaderInfo()) {
            Log.error("Failed to parse header");
            return false;
        }

        Log.info("Architecture: %s", header.getArch());

        if (!parseCommandForRebuild(startOffset)) {
            Log.error("Failed to parse command");
            return false;
        }

        Log.info("Successfully parsed the file!");

        return true;
    }

    /**
     * Collects the rebased offsets and sizes of the DWARF sections for DwarfParser. debug_abbrev,
     * debug_info and debug_line are required; a missing debug_str or debug_pubnames is logged but
     * not required; the remaining sections are set only when present.
     */
    private DwarfInfoBean getDwarfInfoBean() {
        DwarfInfoBean dwarfInfoBean = new DwarfInfoBean();

        dwarfInfoBean.setFileName(fileName);
        // The 32-bit and endianness flags follow the Mach header read earlier.
        dwarfInfoBean.set32bitElf(fileFormat == MachParser.FILE_FORMAT_32);
        dwarfInfoBean.setLittleEndian(endian == BinaryFileReader.LITTLE_ENDIAN);

        Section abbrevSection = sectionTable.get(MachParser.DEBUG_ABBREV_SECTION);
        if(null == abbrevSection) {
            Log.error("No debug_abbrev section in the mach-o file.");
            return null;
        }
        dwarfInfoBean.setDebugAbbrevOffset(abbrevSection.getOffset());
        dwarfInfoBean.setDebugAbbrevSize(abbrevSection.getSize());

        Section infoSection = sectionTable.get(MachParser.DEBUG_INFO_SECTION);
        if(null == infoSection) {
            Log.error("No debug_info section in the file.");
            return null;
        }
        dwarfInfoBean.setDebugInfoOffset(infoSection.getOffset());
        dwarfInfoBean.setDebugInfoSize(infoSection.getSize());

        Section lineSection = sectionTable.get(MachParser.DEBUG_LINE_SECTION);
        if(null == lineSection) {
            Log.error("No debug_line section in the file.");
            return null;
        }
        dwarfInfoBean.setDebugLineOffset(lineSection.getOffset());
        dwarfInfoBean.setDebugLineSize(lineSection.getSize());

        Section rangesSection = sectionTable.get(MachParser.DEBUG_RANGES_SECTION);
        if(null != rangesSection) {
            dwarfInfoBean.setDebugRangesOffset(rangesSection.getOffset());
            dwarfInfoBean.setDebugRangesSize(rangesSection.getSize());
        }

        Section strSection = sectionTable.get(MachParser.DEBUG_STR_SECTION);
        if(null == strSection) {
            Log.error("No debug_str section in the file");
        } else {
            dwarfInfoBean.setDebugStrOffset(strSection.getOffset());
            dwarfInfoBean.setDebugStrSize(strSection.getSize());
        }

        Section pubnamesSection = sectionTable.get(MachParser.DEBUG_PUBNAMES_SECTION);
        if(null == pubnamesSection) {
            Log.error("No %s section in the file", MachParser.DEBUG_PUBNAMES_SECTION);
        } else {
            dwarfInfoBean.setDebugPubnamesOffset(pubnamesSection.getOffset());
            dwarfInfoBean.setDebugPubnamesSize(pubnamesSection.getSize());
        }

        Section strOffsSection = sectionTable.get(MachParser.DEBUG_STR_OFFS_SECTION);
        if(null != strOffsSection) {
            dwarfInfoBean.setDebugStrOffsetsOffset(strOffsSection.getOffset());
            dwarfInfoBean.setDebugStrOffsetsSize(strOffsSection.getSize());

        }

        Section lineStrSection = sectionTable.get(MachParser.DEBUG_LINE_STR_SECTION);
        if(null != lineStrSection) {
            dwarfInfoBean.setDebugLineStrOffset(lineStrSection.getOffset());
            dwarfInfoBean.setDebugLineStrSize(lineStrSection.getSize());
        }

        Section rnglistsSection = sectionTable.get(MachParser.DEBUG_RNGLISTS_SECTION);
        if(null != rnglistsSection) {
            dwarfInfoBean.setDebugRngListOffset(rnglistsSection.getOffset());
            dwarfInfoBean.setDebugRngListSize(rnglistsSection.getSize());
        }

        Section addrSection = sectionTable.get(MachParser.DEBUG_ADDR_SECTION);
        if(null != addrSection) {
            dwarfInfoBean.setDebugAddrOffset(addrSection.getOffset());
            dwarfInfoBean.setDebugAddrSize(addrSection.getSize());
        }
        dwarfInfoBean.setPlatform("iOS");
        return dwarfInfoBean;
    }

    /**
     * Returns a parsed instance with its reader still open, or null after closing the reader when
     * any step fails; rebuild selects the lighter parseForRebuild.
     */
    public static MachParser create(String fileName, long startOffset, boolean rebuild) {
        MachParser machParser = new MachParser(fileName);

        if (rebuild) {
            if (false == machParser.parseForRebuild(startOffset)) {
                machParser.closeFile();
                machParser = null;
            }
        } else {
            if (false == machParser.parse(startOffset)) {
                machParser.closeFile();
                machParser = null;
            }
        }

        return machParser;
    }

    /**
     * Delegates to MachHeaderParser without creating a parser or using an image offset.
     */
    public static boolean isMach(String fileName) {
        return MachHeaderParser.isMach(fileName);
    }
}
