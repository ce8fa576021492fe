/*
 * Reads an ELF file from its path and extracts identifying data and a symbol table for crash
 * symbolication. A private constructor only records the path; create then runs parse, which reads
 * the header, the section and program header tables, the build-id-based identifiers, the
 * .crashSight_version string and the architecture, then the symbol and string tables. Last, it
 * builds a SymbolTable from the DWARF sections when present, or from the ELF symbols alone. The
 * static helpers each build a throwaway instance and parse only the header and section table.
 * Every later step reads sectionTable, fileFormat and endian, so those must be filled first.
 */
package com.dravovik.crashsight.symtabtool.elf;

import com.dravovik.crashsight.symtabtool.common.ProgramHeader;
import com.dravovik.crashsight.symtabtool.common.Section;
import com.dravovik.crashsight.symtabtool.common.Subroutine;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.common.utils.Utils;
import com.dravovik.crashsight.symtabtool.dwarf.DwarfInfoBean;
import com.dravovik.crashsight.symtabtool.dwarf.DwarfParser;
import com.dravovik.crashsight.symtabtool.dwarf.ParseBuffer;
import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;
import com.dravovik.crashsight.symtabtool.symtab.SymtabMerger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

/**
 * Constructors are private and create is the only method handing out an instance. So any instance
 * a caller holds has passed parse, with its section, program header and symbol tables filled.
 */
public class ElfParser {
    // The number of bits of the file format
    public static final long FILE_FORMAT_INVALID = 0L;
    /**
     * The header parser supplies one of these values. getDwarfInfoBean passes false for the 32-bit
     * flag for every value other than FILE_FORMAT_32, FILE_FORMAT_INVALID included.
     */
    public static final long FILE_FORMAT_32 = 32L;
    public static final long FILE_FORMAT_64 = 64L;
    /**
     * Bit 0x800 of a section's flags, which ELF uses to mark a compressed section. isCompressed
     * tests it for each debug section handed to DWARF parsing.
     */
    public static final int SHF_COMPRESSED = 1 << 11;


    // ELF section names
    public static final String TEXT_SECTION = ".text";
    /**
     * The symbol and string tables are looked up first under these names and, when absent, under
     * the .dynsym and .dynstr names below.
     */
    public static final String SYMTAB_SECTION = ".symtab";
    public static final String STRTAB_SECTION = ".strtab";
    public static final String DYN_SYMTAB_SECTION = ".dynsym";
    public static final String DYN_STRTAB_SECTION = ".dynstr";
    /**
     * Consulted only when the header reports armeabi, to refine the ARM architecture name from the
     * attributes it holds.
     */
    public static final String ARM_ATTR_SECTION = ".ARM.attributes";
    /**
     * Holds a GNU note whose descriptor is the build id. uuid, fullUuid and both Breakpad ids are
     * derived from it, and all but the code id fall back to .text bytes.
     */
    public static final String GNU_BUILD_ID_SECTION = ".note.gnu.build-id";
    /**
     * Its raw bytes, decoded as UTF-8 and trimmed, become soVersion.
     */
    public static final String CRASHSIGHT_VERSION_SECTION = ".crashSight_version";
    public static final String DEBUG_INFO_SECTION = ".debug_info";
    public static final String DEBUG_ABBREV_SECTION = ".debug_abbrev";
    public static final String DEBUG_LINE_SECTION = ".debug_line";
    public static final String DEBUG_RANGES_SECTION = ".debug_ranges";
    public static final String DEBUG_STR_SECTION = ".debug_str";
    public static final String DEBUG_PUBNAMES_SECTION = ".debug_pubnames";

    // DWARF 5 sections
    public static final String DEBUG_STR_OFFSETS_SECTION = ".debug_str_offsets";
    /**
     * These DWARF 5 sections are optional: getDwarfInfoBean records them only when they are
     * present.
     */
    public static final String DEBUG_LINE_STR_SECTION = ".debug_line_str";
    public static final String DEBUG_RNGLISTS_SECTION = ".debug_rnglists";
    public static final String DEBUG_ADDR_SECTION = ".debug_addr";

    // GNU build id segment type
    private static final long GNU_NOTE_TYPE_BUILD_ID = 3;
    // The length of the uuid needs to be truncated
    private static final int UUID_MAX_LENGTH = 16;
    /**
     * Upper bound on how many build id bytes parseFullUuid keeps; longer ids keep only their last
     * 128 bytes.
     */
    private static final int FULL_UUID_MAX_LENGTH = 128;

    // field
    private String fileName = null;         // ELF file name
    /**
     * Stays FILE_FORMAT_INVALID until parseHeaderInfo copies the header's value. The section,
     * program header and symbol parsers are all constructed with it.
     */
    private long fileFormat = FILE_FORMAT_INVALID;      // the bits of the elf file
    // The byte order of the elf file: little-endian or big-endian.
    private long endian = 0;
    /**
     * Hex form of one of three things: 16 bytes of the build id, the whole build id when
     * needTruncate is set, or a 16-byte XOR fold of the start of .text. setUuid can replace it
     * with any non-null value.
     */
    private String uuid = null;             // uuid
    /**
     * parseUuid first sets it equal to uuid; parseFullUuid then replaces it with up to 128 build
     * id bytes. It keeps the short form only when that second step does not complete.
     */
    private String fullUuid = null;             // full uuid
    /**
     * Uppercase hex of 16 bytes, with the leading groups byte-swapped on little-endian files,
     * followed by a 0.
     */
    private String breakpadDebugId = null;  // breakpad debug id
    /**
     * Uppercase hex of the complete build id. It stays null when the file has no build id note of
     * type 3 that fits its section.
     */
    private String breakpadCodeId = null;  // breakpad code id

    /**
     * Header architecture name, possibly refined from .ARM.attributes by parseArch.
     */
    private String arch = null;             // arch
    private String soVersion = null;        // file version
    /**
     * When true, parseUuid keeps the whole build id descriptor instead of cutting it to 16 bytes.
     * Only the two-argument constructor sets it, so it is false for every other path.
     */
    private boolean needTruncate;
    /**
     * Filled by parseSectionTable; every lookup by section name below depends on it being
     * non-null.
     */
    private HashMap<String, Section> sectionTable = null;   // section information table(key: name, value: elfSection information)
    private Vector<String> sectionNameTable = null;         // name of all segments
    /**
     * Function symbols read from the symbol table; they are the input to both symbol table
     * builders in parse.
     */
    private Vector<Subroutine> subroutineTable = null;      // subroutine information table
    private SymbolTable symbolTable = null;                 // symbol table
    /**
     * Filled only by parse, so the program header getters need an instance obtained from create.
     */
    private Vector<ProgramHeader> programHeaderTable = null;

    /**
     * Kept only by parse. parseSubroutineTable reads its architecture name, so it must be set
     * before that step.
     */
    private ElfHeaderParser headerParser = null;

    public String breakpadArch = null;
    /**
     * default constructor.
     */
    private ElfParser(String fileUrl) {
        this.setFileName(fileUrl);
    }
    /**
     * Used by getUuid so the caller chooses whether the uuid is cut to 16 bytes.
     */
    private ElfParser(String fileUrl,boolean needTruncate) {
        this.setFileName(fileUrl);
        this.needTruncate = needTruncate;
    }

    /**
     * Parses only the header and section table, then the uuid. A uuid failure is logged, but the
     * field, possibly still null, is returned anyway. parseUuid also fills breakpadDebugId on this
     * throwaway instance as a side effect.
     */
    public static String getUuid(String fileUrl,boolean needTruncate) {
        ElfParser elfParser = new ElfParser(fileUrl,needTruncate);
        ElfHeaderParser headerParser = elfParser.parseHeaderInfo();
        if (headerParser == null) {
            Log.error("Failed to parse elf header");
            return null;
        }
        if (!elfParser.parseSectionTable(headerParser)) {
            Log.error("Failed to parse section table");
            return null;
        }
        if (!elfParser.parseUuid()) {
            Log.error("Failed to parse UUID of ELF file");
        }
        return elfParser.uuid;
    }

    /**
     * Same header-then-section sequence as getUuid. Returns null when neither a valid build id nor
     * a .text section yields the Breakpad id.
     */
    public static String getBreakpadDebugId(String fileUrl) {
        ElfParser elfParser = new ElfParser(fileUrl);
        ElfHeaderParser headerParser = elfParser.parseHeaderInfo();
        if (headerParser == null) {
            Log.error("Failed to parse elf header");
            return null;
        }
        if (!elfParser.parseSectionTable(headerParser)) {
            Log.error("Failed to parse section table");
            return null;
        }
        if (!elfParser.parseBreakpadDebugId()) {
            Log.error("Failed to parse Breakpad DebugId of ELF file");
        }
        return elfParser.breakpadDebugId;
    }

    /**
     * Returns null when the file lacks a build id note of type 3 that fits its section, since the
     * code id has no .text fallback.
     */
    public static String getBreakpadCodeId(String fileUrl) {
        ElfParser elfParser = new ElfParser(fileUrl);
        ElfHeaderParser headerParser = elfParser.parseHeaderInfo();
        if (headerParser == null) {
            Log.error("Failed to parse elf header");
            return null;
        }
        if (!elfParser.parseSectionTable(headerParser)) {
            Log.error("Failed to parse section table");
            return null;
        }
        if (!elfParser.parseBreakpadCodeId()) {
            Log.error("Failed to parse Breakpad CodeId of ELF file");
        }
        return elfParser.breakpadCodeId;
    }

    /**
     * get the arch of elf file
     */
    public static String getArch(String fileUrl) {
        ElfParser elfParser = new ElfParser(fileUrl);
        ElfHeaderParser headerParser = elfParser.parseHeaderInfo();
        if (headerParser == null) {
            Log.error("Failed to parse elf header");
            return null;
        }
        String defaultElfArch = headerParser.getArchName();
        // Any name other than armeabi is final, so the section table is read only for files the
        // header names armeabi.
        if (!defaultElfArch.equals("armeabi")) {
            return defaultElfArch;
        }
        if (!elfParser.parseSectionTable(headerParser)) {
            Log.error("Failed to parse section table");
            return defaultElfArch;
        }
        // Whatever ElfArmAttrParser returns, null included, goes straight to the caller here,
        // whereas parseArch keeps the header name on a null result. A missing section or an
        // unreadable section table falls back to the header name.
        Section section = elfParser.sectionTable.get(ARM_ATTR_SECTION);
        if (section != null) {
            return ElfArmAttrParser.getArch(fileUrl, elfParser.endian, section.getOffset());
        }else {
            Log.error("No .ARM.attributes section in the elf file");
            return defaultElfArch;
        }
    }

    /**
     * To determine an elf file
     */
    public static boolean isElf(String fileUrl) {
        return ElfHeaderParser.isElf(fileUrl);
    }

    /**
     * To determine an elf file with DWARF debug info
     */
    public static boolean isDebugElf(String fileUrl) {
        // Returns true exactly when .debug_abbrev, .debug_info and .debug_line are all present.
        // These are the only sections whose absence makes getDwarfInfoBean return null.
        ElfParser elfParser = new ElfParser(fileUrl);
        ElfHeaderParser headerParser = elfParser.parseHeaderInfo();
        if (headerParser == null) {
            Log.error("Failed to parse elf header");
            return false;
        }
        if (!elfParser.parseSectionTable(headerParser)) {
            Log.error("Failed to parse section table");
            return false;
        }
        DwarfInfoBean dwarfInfoBean = elfParser.getDwarfInfoBean();
        if (dwarfInfoBean == null) {
            return false;
        }
        return true;
    }

    /**
     * to create an ElfParser object
     */
    public static ElfParser create(String fileUrl) {
        // Returns null whenever a required step of parse fails, so a non-null result has had its
        // symbol table stored.
        ElfParser ep = new ElfParser(fileUrl);
        if(!ep.parse()) {
            return null;
        }

        return ep;
    }

    //--------------------------------------------------------------------
    //-------------------------Get/Set function---------------------------
    /**
     * getFileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * setFileName
     */
    private void setFileName(String fileName) {
        this.fileName= fileName;
    }

    public ElfHeaderParser getHeaderParser() {
        return headerParser;
    }

    /**
     * getFileFormat
     */
    public long getFileFormat() {
        return fileFormat;
    }

    /**
     * setFileFormat
     */
    private void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    /**
     * getEndian
     */
    public long getEndian() {
        return endian;
    }

    /**
     * setEndian
     */
    private void setEndian(long endian) {
        this.endian = endian;
    }

    /**
     * getUuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * getFullUuid
     */
    public String getFullUuid() {
        return fullUuid;
    }


    /**
     * set uuid
     */
    public boolean setUuid(String newUuid) {
        // Rejects null and reports whether the value was stored; fullUuid is left untouched either
        // way.
        if ( newUuid != null ) {
            uuid = newUuid;
            return true;
        }

        return false;
    }

    /**
     * getBreakpadDebugId
     */
    public String getBreakpadDebugId() {
        return breakpadDebugId;
    }

    /**
     * getBreakpadCodeId
     */
    public String getBreakpadCodeId() {
        return breakpadCodeId;
    }

    /**
     * getArch
     */
    public String getArch() {
        return arch;
    }


    /**
     * getSoVersion
     */
    public String getSoVersion() { return soVersion; }

    /**
     * getSymbolTable
     */
    public SymbolTable getSymbolTable() {
        return symbolTable;
    }


    /**
     * setSymbolTable
     */
    private void setSymbolTable(SymbolTable symtabTable) {
        this.symbolTable = symtabTable;
    }

    /**
     * getSectionTable
     */
    public HashMap<String, Section> getSectionTable() { return sectionTable; }

    /**
     * getProgramVaddr
     */
    public Vector<Long> getProgramVaddr(){
        // Collects p_vaddr of each program header whose p_flags is odd, that is, has bit 0, the
        // ELF execute flag, set. The Offset and Align getters apply the same filter in the same
        // order, so index i of all three lists refers to the same segment.
        Vector<Long> returnValue = new Vector<Long>();
        for (ProgramHeader header: programHeaderTable) {
            if (header.getP_flags() % 2 != 0) {
                returnValue.add(header.getP_vaddr());
            }
        }
        return returnValue;
    }

    /**
     * getProgramOffset
     */
    public Vector<Long> getProgramOffset(){
        Vector<Long> returnValue = new Vector<Long>();
        for (ProgramHeader header: programHeaderTable) {
            if (header.getP_flags() % 2 != 0) {
                returnValue.add(header.getP_offset());
            }
        }
        return returnValue;
    }

    /**
     * getProgramAlign
     */
    public Vector<Long> getProgramAlign(){
        Vector<Long> returnValue = new Vector<Long>();
        for (ProgramHeader header: programHeaderTable) {
            if (header.getP_flags() % 2 != 0) {
                returnValue.add(header.getP_align());
            }
        }
        return returnValue;
    }

    /**
     * getModuleBase.
     */
    public long getModuleBase() {
        // Returns p_vaddr of the first program header whose file offset is 0, the segment mapping
        // the start of the file. With no such header the base is 0. For example, a header at
        // offset 0 with vaddr 0x10000 gives 0x10000.
        long moduleBase = 0;
        for (ProgramHeader header: programHeaderTable) {
            if (header.getP_offset() == 0) {
                moduleBase = header.getP_vaddr();
                break;
            }
        }
        return moduleBase;
    }

    //--------------------------------------------------------------------
    //-------------------------Private function---------------------------

    /**
     * parseHeaderInfo
     */
    private ElfHeaderParser parseHeaderInfo() {
        // Copies the format and byte order into fields that every parser built afterwards needs.
        // Returns null when ElfHeaderParser.create does.
        ElfHeaderParser headerParser = ElfHeaderParser.create(fileName);
        if (headerParser == null ) {
            return  null;
        }
        this.setFileFormat(headerParser.getFileFormat());
        this.setEndian(headerParser.getEndian());
        return headerParser;
    }

    /**
     * parseSectionTable
     */
    private boolean parseSectionTable(ElfHeaderParser headerParser) {
        // Reads the section headers from the header's table offset and count, resolving names
        // through the section name string table index. The name list is stored only when the table
        // was read.
        ElfSectionParser ep = new ElfSectionParser(fileName,fileFormat, endian);
        sectionTable = ep.getSectionInfoTable(headerParser.getSectionHeaderTableOffset()
                , headerParser.getSectionNumber()
                , headerParser.getStringTableHeaderIndex());
        if (sectionTable == null) {
            return false;
        }

        sectionNameTable = ep.getSectionNameTable();
        return true;
    }

    public ParseBuffer getSectionData(Section section) {
        // Builds a fresh section parser on each call, so it relies on fileFormat and endian
        // already being set from the header.
        ElfSectionParser ep = new ElfSectionParser(fileName, fileFormat, endian);
        return ep.getSectionData(section);
    }

    /**
     * parseProgramHeaderTable
     */
    private boolean parseProgramHeaderTable(ElfHeaderParser headerParser) {
        // Reads the header's program header offset and count; a null table makes parse fail.
        ElfProgramHeaderParser ep = new ElfProgramHeaderParser(fileName,fileFormat, endian);
        programHeaderTable = ep.getProgramHeaderInfoTable(headerParser.getProgramHeaderTableOffset()
                , headerParser.getProgramNumber());

        if (programHeaderTable == null) {
            return false;
        }
        return true;
    }

    /**
     * getStringSectionParser
     */
    private ElfStringParser getStringSectionParser() {
        ElfStringParser ep = null;
        // Prefers .strtab and falls back to .dynstr. The caller must close the returned parser, as
        // parseSubroutineTable does on every path.
        Section strtabSection = sectionTable.get(STRTAB_SECTION);
        if (strtabSection == null) {
            strtabSection = sectionTable.get(DYN_STRTAB_SECTION);
            if (strtabSection == null) {
                Log.error("No string section in the elf file");
                return null;
            }
        }

        ep = new ElfStringParser(fileName, strtabSection.getOffset()
                ,strtabSection.getSize());

        return ep;
    }

    /**
     * parseSubroutineTable
     */
    private boolean parseSubroutineTable(ElfStringParser sp) {
        ElfSymtabParser ep = new ElfSymtabParser(fileName,fileFormat, endian);
        // Relies on this.headerParser, which only parse sets, before this step runs.
        ep.setArm(ElfHeaderParser.ARCH_ARM.equals(headerParser.getArchName()));

        // Prefers .symtab and falls back to .dynsym. When neither exists, the string parser is
        // closed before returning false.
        Section symtabSection = sectionTable.get(SYMTAB_SECTION);
        if (symtabSection == null) {
            symtabSection = sectionTable.get(DYN_SYMTAB_SECTION);
            if (symtabSection == null) {
                Log.error("No symtab section in the elf file");
                sp.close();
                return false;
            }
        }

        // The entry count is section size divided by entry size; for example, 4800 bytes of
        // 24-byte 64-bit entries give 200 symbols. An entry size of 0 makes this long division
        // throw ArithmeticException.
        long subroutineCount = symtabSection.getSize() / symtabSection.getEntrySize();
        subroutineTable = ep.getSubroutineTable(symtabSection.getOffset(),subroutineCount, sp, sectionNameTable);
        // close reader of ElfStringParser.
        sp.close();
        // The string parser is already closed here, whether or not the table was read.
        if(subroutineTable == null) {
            return false;
        }

        return true;
    }

    /**
     * parse .crashSight_version section
     */
    private boolean parseSoVersion() {
        boolean ret = false;

        // A missing version section is only a warning. parse ignores this method's result, so
        // soVersion simply stays null.
        Section versionSection = sectionTable.get(CRASHSIGHT_VERSION_SECTION);
        if (versionSection == null) {
            Log.warn("No %s section in the elf file", CRASHSIGHT_VERSION_SECTION);
            return ret;
        }

        BinaryFileReader reader = null;
        try {
            reader = new BinaryFileReader(fileName);

            reader.skip(versionSection.getOffset());
            // The section size is cast to int, so the whole section is read into one array.
            byte[] versionBytes = new byte[(int) versionSection.getSize()];
            if ( reader.readByteArray(versionBytes) == false) {
                return ret;
            }

            soVersion = new String(versionBytes, "utf-8");
            // trim removes leading and trailing characters up to U+0020, NUL included, so a
            // NUL-terminated or NUL-padded version string loses that padding.
            soVersion = soVersion.trim();
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }

        return ret;
    }

    /**
     * parseArch
     */
    private boolean parseArch(ElfHeaderParser headerParser) {
        // Returns true on every path. The header name stands unless the header says armeabi and
        // .ARM.attributes yields a non-null name.
        arch = headerParser.getArchName();
        if (!arch.equals("armeabi")) {
            return true;
        }
        Section archSection = sectionTable.get(ARM_ATTR_SECTION);
        if (archSection != null) {
            String elfArch = ElfArmAttrParser.getArch(fileName, endian, archSection.getOffset());
            if (elfArch != null) {
                arch = elfArch;
            }
        } else {
            Log.warn("No .ARM.attributes section in the elf file");
        }
        return true;
    }


    /**
     * parse
     */
    private boolean parse() {
        Log.info("Begin to parse file: %s", fileName);


        // The steps run in a fixed order, because each one reads fields filled by earlier ones:
        // format and endian first, then sectionTable, then headerParser.
        ElfHeaderParser headerParser = parseHeaderInfo();
        if (headerParser == null) {
            Log.error("Failed to parse elf header");
            return false;
        }
        this.headerParser = headerParser;

        if (!parseSectionTable(headerParser)) {
            Log.error("Failed to parse section table");
            return false;
        }

        // Program headers are read only on this path, for the module base and the segment getters;
        // the static helpers never load them.
        if (!parseProgramHeaderTable(headerParser)) {
            Log.error("Failed to parse programHeader table");
            return false;
        }

        // parseUuid also computes breakpadDebugId. It sets fullUuid to the short uuid, so fullUuid
        // has a value before parseFullUuid runs.
        if (!parseUuid()) {
            Log.error("Failed to parse SHA-1");
            return false;
        }

        // parseFullUuid catches its own exceptions and returns false, which fails parse. This
        // catch only logs anything thrown outside that handler, and parsing then continues with
        // fullUuid equal to uuid.
        try {
            if (!parseFullUuid()) {
                Log.error("Failed to parse SHA-1");
                return false;
            }
        }
        catch(Exception e) {
            Log.error("Failed to parse full uuid");
        }

        // The result is ignored: a missing or unreadable version section does not stop parsing.
        parseSoVersion();

        if (!parseArch(headerParser)) {
            Log.warn("Failed to parse arch");
        }

        // Without .strtab or .dynstr no symbol names can be read, so parsing stops here.
        ElfStringParser sp = getStringSectionParser();
        if (sp == null) {
            Log.warn("Please check whether it is a debug SO file");
            return false;
        }

        if (!parseSubroutineTable(sp)) {
            Log.error("Failed to extract subroutine table");
            return false;
        }

        Log.info("Successfully parsed the file!");

        Log.info("Begin to extract symbol table...");

        // Only a null bean, meaning one of the three required debug sections is absent, selects
        // the symbol-only path. A bean that then fails inside DwarfParser fails parse rather than
        // falling back.
        DwarfInfoBean dwarfInfoBean = getDwarfInfoBean();
        SymbolTable symbolTable = null;
        if (dwarfInfoBean == null) {
            Log.warn("Failed to get DWARF info!");

            // Builds the table from ELF symbols alone. When the global
            // SymbolTable.isMergeOptimized flag is set, the table is sorted and then indexed; a
            // sort failure is only logged, and indexing still runs.
            symbolTable = SymtabMerger.getSymtabTable(subroutineTable);
            if(SymbolTable.isMergeOptimized) {
                if (!symbolTable.sort()) {
                    Log.error("Failed to sort symbol table");
                }
                //create index
                symbolTable.initMergeFileOptimize();
            }

            // Records that this table came from ELF symbols only.
            symbolTable.setHasDwarfInfo(false);
        } else {
            long parseTime = System.currentTimeMillis();
            // Combines the ELF subroutines with the DWARF sections described by the bean; the
            // elapsed time is logged in milliseconds.
            symbolTable = DwarfParser.getSymbolTable(subroutineTable, dwarfInfoBean);
            Log.info("[Time]DwarfParser.getSymbolTable cost %d[ms]",
                    System.currentTimeMillis() - parseTime);
            if (symbolTable == null) {
                Log.error("Failed to extract symbol table from DWARF section!");
                return false;
            }
            symbolTable.setHasDwarfInfo(true);
        }

        this.setSymbolTable(symbolTable);

        Log.info("Successfully extracted symbol table!");
        return true;
    }

    /**
     * Get information from the section table for DWARF parsing
     */
    private DwarfInfoBean getDwarfInfoBean() {
        // Collects the offset, size and compressed state of each DWARF section. .debug_abbrev,
        // .debug_info and .debug_line are required, and the absence of any one returns null. A
        // missing .debug_str or .debug_pubnames only logs a warning. The ranges and DWARF 5
        // sections are optional without a warning, and their bean fields keep the bean's defaults.
        DwarfInfoBean dwarfInfoBean = new DwarfInfoBean();

        // file name
        dwarfInfoBean.setFileName(fileName);

        // is 32 or 64 bit
        dwarfInfoBean.set32bitElf(fileFormat == FILE_FORMAT_32);

        // endianness of the file
        dwarfInfoBean.setLittleEndian(endian == BinaryFileReader.LITTLE_ENDIAN);

        // get .debug_abbrev elfSection information
        Section section = sectionTable.get(DEBUG_ABBREV_SECTION);
        if (section == null) {
            Log.warn("No debug_abbrev section in the elf file.");
            return null;
        } else {
            dwarfInfoBean.setDebugAbbrevOffset(section.getOffset());
            dwarfInfoBean.setDebugAbbrevSize(section.getSize());
            dwarfInfoBean.setDebugAbbrevCompressed(isCompressed(section.getFlags()));
        }

        // get .debug_info elfSection information
        section = sectionTable.get(DEBUG_INFO_SECTION);
        if (section == null) {
            Log.warn("No debug_info section in the file.");
            return null;
        } else {
            dwarfInfoBean.setDebugInfoOffset(section.getOffset());
            dwarfInfoBean.setDebugInfoSize(section.getSize());
            dwarfInfoBean.setDebugInfoCompressed(isCompressed(section.getFlags()));
        }

        // get .debug_line elfSection information
        section = sectionTable.get(DEBUG_LINE_SECTION);
        if (section == null) {
            Log.warn("No debug_line section in the file.");
            return null;
        } else {
            dwarfInfoBean.setDebugLineOffset(section.getOffset());
            dwarfInfoBean.setDebugLineSize(section.getSize());
            dwarfInfoBean.setDebugLineCompressed(isCompressed(section.getFlags()));
        }

        // get .debug_ranges elfSection information
        section = sectionTable.get(DEBUG_RANGES_SECTION);
        if (section != null) {
            dwarfInfoBean.setDebugRangesOffset(section.getOffset());
            dwarfInfoBean.setDebugRangesSize(section.getSize());
            dwarfInfoBean.setDebugRangesCompressed(isCompressed(section.getFlags()));
        }

        // get .debug_str elfSection information
        section = sectionTable.get(DEBUG_STR_SECTION);
        if (section == null) {
            Log.warn("No debug_str section in the file.");
        } else {
            dwarfInfoBean.setDebugStrOffset(section.getOffset());
            dwarfInfoBean.setDebugStrSize(section.getSize());
            dwarfInfoBean.setDebugStrCompressed(isCompressed(section.getFlags()));
        }

        // get .debug_pubnames elfSection information
        section = sectionTable.get(DEBUG_PUBNAMES_SECTION);
        if (section == null) {
            Log.warn("No %s section in the file.", DEBUG_PUBNAMES_SECTION);
        } else {
            dwarfInfoBean.setDebugPubnamesOffset(section.getOffset());
            dwarfInfoBean.setDebugPubnamesSize(section.getSize());
            dwarfInfoBean.setDebugPubnamesCompressed(isCompressed(section.getFlags()));
        }

        // get .debug_str_offsets elfSection information
        section = sectionTable.get(DEBUG_STR_OFFSETS_SECTION);
        if (section != null) {
            dwarfInfoBean.setDebugStrOffsetsOffset(section.getOffset());
            dwarfInfoBean.setDebugStrOffsetsSize(section.getSize());
            dwarfInfoBean.setDebugStrOffsetCompressed(isCompressed(section.getFlags()));
        }

        // get .debug_line_str elfSection information
        section = sectionTable.get(DEBUG_LINE_STR_SECTION);
        if (section != null) {
            dwarfInfoBean.setDebugLineStrOffset(section.getOffset());
            dwarfInfoBean.setDebugLineStrSize(section.getSize());
            dwarfInfoBean.setDebugLineStrCompressed(isCompressed(section.getFlags()));
        }

        // get .debug_rnglists elfSection information
        section = sectionTable.get(DEBUG_RNGLISTS_SECTION);
        if (section != null) {
            dwarfInfoBean.setDebugRngListOffset(section.getOffset());
            dwarfInfoBean.setDebugRngListSize(section.getSize());
            dwarfInfoBean.setDebugRngListCompressed(isCompressed(section.getFlags()));
        }

        // get .debug_addr elfSection information
        section = sectionTable.get(DEBUG_ADDR_SECTION);
        if (section != null) {
            dwarfInfoBean.setDebugAddrOffset(section.getOffset());
            dwarfInfoBean.setDebugAddrSize(section.getSize());
            dwarfInfoBean.setDebugAddrCompressed(isCompressed(section.getFlags()));
        }

        return dwarfInfoBean;
    }

    /**
     * Check that a note with the given name and data sizes lies within its section.
     */
    private boolean noteFitsSection(Section section, long nameSize, long dataSize) {
        // A note is a 12-byte header (name size, descriptor size and type, 4 bytes each), then the
        // name padded to a 4-byte boundary, then the descriptor. The check assumes the note starts
        // at the section start and requires the descriptor to end within the section.
        if (nameSize < 0 || dataSize < 0) {
            return false;
        }
        // For example, section size 36 with name size 4 ("GNU" plus NUL) pads to 4 and leaves 36 -
        // 12 - 4 = 20 bytes. A 20-byte SHA-1 build id fits; a 21-byte one does not. A name size of
        // 5 would pad to 8.
        long available = section.getSize() - 12 - ((nameSize + 3) & ~3);
        return dataSize <= available;
    }

    private boolean isCompressed(int flags) {
        // For example, flags 0x802 give true and flags 0x2 give false.
        if ((flags & SHF_COMPRESSED) != 0) {
            return true;
        }
        return false;
    }

    /**
     * get build id.
     * If build id not exist, use the machine code to generate an alternate uuid.
     */
    private boolean parseUuid() {
        // get Breakpad DebugId when parse uuid
        parseBreakpadDebugId();

        // Returns false before any reading when the section table is absent; the Breakpad call
        // above does not affect this result.
        if (sectionTable == null) {
            return false;
        }

        BinaryFileReader dataRd = null;
        try {
            dataRd = new BinaryFileReader(fileName);

            // alloc byte array
            byte[] byteArray = new byte[UUID_MAX_LENGTH];

            // Only a missing build-id section triggers the .text fallback; a present but malformed
            // note returns false instead. parseBreakpadDebugId, by contrast, falls back in both
            // cases.
            Section dynamicSectionInfo = sectionTable.get(GNU_BUILD_ID_SECTION);
            if (dynamicSectionInfo == null ) {
                // use machine code to generate uuid
                final long DEFAULT_TEXT_READLEN = 4096;
                Section textSectionInfo = sectionTable.get(TEXT_SECTION);
                if (textSectionInfo == null) {
                    return false;
                } else {
                    // Folds min(.text size, 4096) bytes, rounded up to whole 16-byte blocks, by
                    // XOR into the 16-byte array. A 40-byte .text gives blocks at 0, 16 and 32, so
                    // 48 bytes are read; an empty .text leaves the array untouched.
                    long readLen = DEFAULT_TEXT_READLEN;
                    if (textSectionInfo.getSize() <= DEFAULT_TEXT_READLEN) {
                        readLen = textSectionInfo.getSize();
                    }
                    dataRd.skip(textSectionInfo.getOffset());
                    for (int i=0; i < readLen; i=i+UUID_MAX_LENGTH) {
                        for (int cnt=0; cnt < UUID_MAX_LENGTH; cnt++) {
                            byteArray[cnt] ^= dataRd.readByte();
                        }
                    }
                }
            }
            else {
                // The three 32-bit note header words come in order: name size, descriptor size,
                // type.
                dataRd.skip(dynamicSectionInfo.getOffset());
                long segmentNameSize = dataRd.readUInt();
                long segmentDataSize = dataRd.readUInt();
                long segmentType = dataRd.readUInt();
                // Check the segment type is GNU_BUILD_ID or not
                if (GNU_NOTE_TYPE_BUILD_ID != segmentType) {
                    Log.warn("GNU note type is not GNU_NOTE_TYPE_BUILD_ID(3).");
                    return false;
                }
                if (!noteFitsSection(dynamicSectionInfo, segmentNameSize, segmentDataSize)) {
                    Log.warn("GNU build id note size exceeds the section size.");
                    return false;
                }
                // Skips the name, rounded up to a multiple of 4, which leaves the reader at the
                // descriptor; a name size of 4 skips 4 bytes.
                dataRd.skip((segmentNameSize + 3) & ~3);

                // The length of the uuid needs to be truncated
                if(needTruncate) {
                    // Keeps the whole descriptor, for example all 20 bytes of a SHA-1 build id.
                    byteArray = new byte[(int) segmentDataSize];
                }else if (segmentDataSize > UUID_MAX_LENGTH) {
                    // Without truncation only the last 16 bytes are kept; for a 20-byte id the
                    // first 4 are skipped.
                    dataRd.skip(segmentDataSize - UUID_MAX_LENGTH);
                }
                if(!dataRd.readByteArray(byteArray)) {
                    return false;
                }
                // pad a short build id with zeros when the fixed-length buffer is used
                if (!needTruncate && segmentDataSize < (UUID_MAX_LENGTH)) {
                    // For example, with an 8-byte descriptor, bytes 8 to 15 hold whatever followed
                    // it in the file until they are zeroed here.
                    Arrays.fill(byteArray,(int)segmentDataSize,UUID_MAX_LENGTH,(byte)0);
                }

            }
            // fullUuid starts equal to uuid; parseFullUuid may replace it later.
            uuid = Utils.byteArrayToHexString(byteArray);
            fullUuid = uuid;


        } catch (Exception e) {
            Log.error(e.getMessage());
            return false;
        } finally{
            if (dataRd != null) {
                dataRd.close();
            }
        }
        return true;
    }

    /**
     * parse Full Uuid
     * If build id not exist, use the machine code to generate an alternate uuid.
     */
    private boolean parseFullUuid() {
        // get Breakpad DebugId when parse uuid
        parseBreakpadDebugId();

        if (sectionTable == null) {
            return false;
        }

        BinaryFileReader dataRd = null;
        try {
            dataRd = new BinaryFileReader(fileName);
            byte[] byteArray = null;

            Section dynamicSectionInfo = sectionTable.get(GNU_BUILD_ID_SECTION);
            // With no build-id section the same 16-byte XOR fold of .text as in parseUuid is used,
            // so fullUuid then equals uuid.
            if (dynamicSectionInfo == null){
                // use machine code to generate uuid
                byteArray = new byte[UUID_MAX_LENGTH];
                final long DEFAULT_TEXT_READLEN = 4096;
                Section textSectionInfo = sectionTable.get(TEXT_SECTION);
                if (textSectionInfo == null) {
                    return false;
                }
                else
                {
                    long readLen = DEFAULT_TEXT_READLEN;
                    if (textSectionInfo.getSize() <= DEFAULT_TEXT_READLEN) {
                        readLen = textSectionInfo.getSize();
                    }
                    dataRd.skip(textSectionInfo.getOffset());
                    for (int i=0; i < readLen; i=i+UUID_MAX_LENGTH) {
                        for (int cnt=0; cnt < UUID_MAX_LENGTH; cnt++) {
                            byteArray[cnt] ^= dataRd.readByte();
                        }
                    }
                }
            }
            else {
                dataRd.skip(dynamicSectionInfo.getOffset());
                long segmentNameSize = dataRd.readUInt();
                long segmentDataSize = dataRd.readUInt();
                long segmentType = dataRd.readUInt();
                // The buffer matches the descriptor size up to 128 bytes. A 20-byte SHA-1 id gives
                // a 20-byte buffer, and a 200-byte descriptor gives a 128-byte one.
                if (segmentDataSize > FULL_UUID_MAX_LENGTH) {
                    byteArray = new byte[FULL_UUID_MAX_LENGTH];
                }
                else
                {
                    byteArray = new byte[(int)segmentDataSize];
                }
                // Check the segment type is GNU_BUILD_ID or not
                if (GNU_NOTE_TYPE_BUILD_ID != segmentType) {
                    // A wrong note type returns false before any descriptor byte is read, leaving
                    // fullUuid as parseUuid set it.
                    Log.warn("GNU note type is not GNU_NOTE_TYPE_BUILD_ID(3).");
                    return false;
                }
                dataRd.skip((segmentNameSize + 3) & ~3);
                // For descriptors over 128 bytes the leading excess is skipped, so the last 128
                // bytes are kept.
                if (segmentDataSize > FULL_UUID_MAX_LENGTH) {
                    dataRd.skip(segmentDataSize - FULL_UUID_MAX_LENGTH);
                }
                if(!dataRd.readByteArray(byteArray)) {
                    return false;
                }
            }
            // Reached only when a buffer was filled; every failure path returns earlier and leaves
            // fullUuid unchanged.
            fullUuid = Utils.byteArrayToHexString(byteArray);
        } catch (Exception e) {
            Log.error(e.getMessage());
            return false;
        } finally{
            if (dataRd != null) {
                dataRd.close();
            }
        }
        return true;

    }

    /**
     * Find and return the build id
     * @return build id
     */
    private byte[] findBuildId() {
        // Returns the whole build id descriptor. It returns null when the section is missing, the
        // note type is not 3, the sizes do not fit the section, or reading throws. Both Breakpad
        // id builders call it.
        BinaryFileReader dataRd = null;

        try {
            dataRd = new BinaryFileReader(fileName);

            Section dynamicSectionInfo = sectionTable.get(GNU_BUILD_ID_SECTION);
            if(dynamicSectionInfo == null) {
                return null;
            } else {
                dataRd.skip(dynamicSectionInfo.getOffset());
                long segmentNameSize = dataRd.readUInt();
                long segmentDataSize = dataRd.readUInt();
                long segmentType = dataRd.readUInt();

                // Check the segment type is GNU_BUILD_ID or not
                if (GNU_NOTE_TYPE_BUILD_ID != segmentType) {
                    Log.warn("GNU note type is not GNU_NOTE_TYPE_BUILD_ID(3).");
                    return null;
                }

                if (!noteFitsSection(dynamicSectionInfo, segmentNameSize, segmentDataSize)) {
                    Log.warn("GNU build id note size exceeds the section size.");
                    return null;
                }

                dataRd.skip((segmentNameSize + 3) & ~3);

                // The fit check above bounds the descriptor by the section size before that size
                // is cast to int for the buffer.
                byte[] byteArray = new byte[(int) segmentDataSize];

                dataRd.readByteArray(byteArray);

                return byteArray;
            }

        } catch (Exception e) {
            Log.error(e.getMessage());
        } finally {
            if (dataRd != null) {
                dataRd.close();
            }
        }

        return null;
    }


    /**
     * get Breakpad debug id. If build id not exist,
     * use the machine code to generate an alternate debug id.
     * @return whether Breakpad debug id was parsed successfully
     */
    public boolean parseBreakpadDebugId() {
        // When findBuildId succeeds, the id is built from the first 16 bytes of the build id.
        // Otherwise it comes from the .text XOR fold, so any build id problem, not only a missing
        // section, leads to the fallback.
        if (sectionTable == null) {
            return false;
        }

        byte[] byteArray = findBuildId();
        if (byteArray != null) {
            // copyOf cuts longer ids and zero-pads shorter ones. A 20-byte SHA-1 loses its last 4
            // bytes, and an 8-byte id gains 8 zero bytes.
            byte[] uuid = Arrays.copyOf(byteArray, UUID_MAX_LENGTH);
            // On little-endian files the first three groups, given by the argument pairs 0-4, 4-6
            // and 6-8, are reversed; the remaining 8 bytes keep their order.
            if (endian == BinaryFileReader.LITTLE_ENDIAN) {
                Utils.reverseByteArray(uuid, 0, 4);
                Utils.reverseByteArray(uuid, 4, 6);
                Utils.reverseByteArray(uuid, 6, 8);
            }

            // The 0 is appended after uppercasing, so the id is the hex of the 16 bytes plus one
            // trailing character.
            breakpadDebugId = Utils.byteArrayToHexString(uuid)
                    .toUpperCase(Locale.ROOT) + "0";

            return true;
        }

        // Reached whenever findBuildId returned null; the fold below matches the one in parseUuid.
        BinaryFileReader dataRd = null;
        try {
            dataRd = new BinaryFileReader(fileName);

            // alloc byte array
            byte[] uuid = new byte[UUID_MAX_LENGTH];

            // use machine code to generate uuid
            final long DEFAULT_TEXT_READLEN = 4096;
            Section textSectionInfo = sectionTable.get(TEXT_SECTION);
            if (textSectionInfo == null) {
                return false;
            }

            long readLen = DEFAULT_TEXT_READLEN;
            if (textSectionInfo.getSize() <= DEFAULT_TEXT_READLEN) {
                readLen = textSectionInfo.getSize();
            }
            dataRd.skip(textSectionInfo.getOffset());
            for (int i = 0; i < readLen; i += UUID_MAX_LENGTH) {
                for (int cnt = 0; cnt < UUID_MAX_LENGTH; cnt++) {
                    uuid[cnt] ^= dataRd.readByte();
                }
            }

            // The same group reversal as the build-id path, so both sources yield ids laid out the
            // same way.
            if (endian == BinaryFileReader.LITTLE_ENDIAN) {
                Utils.reverseByteArray(uuid, 0, 4);
                Utils.reverseByteArray(uuid, 4, 6);
                Utils.reverseByteArray(uuid, 6, 8);
            }

            breakpadDebugId = Utils.byteArrayToHexString(uuid)
                    .toUpperCase(Locale.ROOT) + "0";

            return true;

        } catch (Exception e) {
            Log.error(e.getMessage());
            return false;
        } finally {
            if (dataRd != null) {
                dataRd.close();
            }
        }
    }

    /**
     * get Breakpad code id. If build id not exist,
     * the Breakpad code id cannot be constructed.
     * @return whether Breakpad code id was parsed successfully
     */
    public boolean parseBreakpadCodeId() {
        // No fallback: without a valid build id note the code id stays null. Unlike the debug id,
        // every descriptor byte is used and none are reordered.
        byte[] byteArray = findBuildId();
        if (byteArray == null) {
            return false;
        }

        breakpadCodeId = Utils.byteArrayToHexString(byteArray)
                .toUpperCase(Locale.ROOT);
        return true;
    }
}
