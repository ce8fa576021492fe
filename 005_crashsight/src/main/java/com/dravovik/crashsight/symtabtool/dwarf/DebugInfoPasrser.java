/*
 * Reads the DWARF .debug_info section of a file one unit at a time. next parses a unit header with
 * CompilationUnitHeader, fetches that unit's abbreviation table from a DebugAbbrevParser, then
 * walks the DIEs and decodes each attribute by its DW_FORM into a string: hex for numbers and
 * offsets, "block_" plus Base64 for blocks, raw text for inline strings. DIEs go into
 * debugInfoTable keyed by their offset from the unit start. A stack of parent offsets, pushed when
 * an abbreviation has children and popped on each null entry, fills dieParentMap and each entry's
 * parent link. The reader, header, addrBits and dwarfFormat are state shared by every parse
 * helper, so a header must be parsed before any attribute; findAllCuHeader walks only headers, and
 * copy makes a sibling parser over the same section.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.Subroutine;
import com.dravovik.crashsight.symtabtool.common.file.SectionReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import lombok.Data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

/**
 * Holds the state of one unit at a time, so a single instance reads units one after another; copy
 * gives a second instance for reading another unit while this one's table is kept.
 */
public class DebugInfoPasrser {

    /**
     * Tag codes compared with DebugInfoEntry.getTag; in this class only DW_TAG_COMPILE_UNIT is
     * tested, in parseDebugInfoTable, to find the unit's root DIE.
     */
    public static final long DW_TAG_COMPILE_UNIT = 17;
    public static final long DW_TAG_SUBPROGRAM = 46;
    public static final long DW_TAG_INLINED_SUBROUTINE = 29;
    public static final long DW_TAG_PARTIAL_UNIT = 46;
    public static final long DW_TAG_formal_parameter = 5;
    public static final long DW_TAG_variable = 52;


    /**
     * Attribute codes, used as keys of DebugInfoEntry.attributeTable and attributeForm;
     * parseAttribute checks DW_AT_location itself.
     */
    public static final long DW_AT_MIPS_LINKAGE_NAME    = 0x2007;
    public static final long DW_AT_LINKAGE_NAME         = 0x6e;
    public static final long DW_AT_NAME         = 3;
    public static final long DW_AT_STMT_LIST    = 16;
    public static final long DW_AT_LOW_PC       = 17;
    public static final long DW_AT_HIGH_PC      = 18;
    public static final long DW_AT_ABSTRACT_ORIGIN      = 0x31;
    public static final long DW_AT_SPECIFICATION        = 71;
    public static final long DW_AT_ENTRY_PC     = 82;
    public static final long DW_AT_RANGES	    = 85;
    public static final long DW_AT_CALL_FILE    = 88;
    public static final long DW_AT_CALL_LINE    = 89;
    public static final long DW_AT_SLIBLING		= 1;
    public static final long DW_AT_location     = 2;
    public static final long DW_AT_byte_size    = 11;
    public static final long DW_AT_type         = 0x49;
    public static final long DW_AT_str_offsets_base = 114;
    public static final long DW_AT_addr_base    = 115;
    public static final long DW_AT_rnglists_base= 116;

    /**
     * Put before the Base64 text of every block or exprloc value by parseBlock, so a stored value
     * can be told apart from a hex number.
     */
    public static final String		DW_AT_location_prefix   = "block_";

    /**
     * Location-expression opcodes used by parseLocation, which decodes only the first operation
     * and gives text only for reg0-31, breg0-31, addr, regx and fbreg.
     */
    public static final int DW_OP_addr              = 0x03;
    public static final int DW_OP_deref             = 0x06;
    public static final int DW_OP_const1u           = 0x08;
    public static final int DW_OP_const1s           = 0x09;
    public static final int DW_OP_const2u           = 0x0a;
    public static final int DW_OP_const2s           = 0x0b;
    public static final int DW_OP_const4u           = 0x0c;
    public static final int DW_OP_const4s           = 0x0d;
    public static final int DW_OP_const8u           = 0x0e;
    public static final int DW_OP_const8s           = 0x0f;
    public static final int DW_OP_constu            = 0x10;
    public static final int DW_OP_consts            = 0x11;
    public static final int DW_OP_dup               = 0x12;
    public static final int DW_OP_drop              = 0x13;
    public static final int DW_OP_over              = 0x14;
    public static final int DW_OP_pick              = 0x15;
    public static final int DW_OP_swap              = 0x16;
    public static final int DW_OP_rot               = 0x17;
    public static final int DW_OP_xderef            = 0x18;
    public static final int DW_OP_abs               = 0x19;
    public static final int DW_OP_and               = 0x1a;
    public static final int DW_OP_div               = 0x1b;
    public static final int DW_OP_minus             = 0x1c;
    public static final int DW_OP_mod               = 0x1d;
    public static final int DW_OP_mul               = 0x1e;
    public static final int DW_OP_neg               = 0x1f;
    public static final int DW_OP_not               = 0x20;
    public static final int DW_OP_or                = 0x21;
    public static final int DW_OP_plus              = 0x22;
    public static final int DW_OP_plus_uconst       = 0x23;
    public static final int DW_OP_shl               = 0x24;
    public static final int DW_OP_shr               = 0x25;
    public static final int DW_OP_shra              = 0x26;
    public static final int DW_OP_xor               = 0x27;
    public static final int DW_OP_skip              = 0x2f;
    public static final int DW_OP_bra               = 0x28;
    public static final int DW_OP_eq                = 0x29;
    public static final int DW_OP_ge                = 0x2a;
    public static final int DW_OP_gt                = 0x2b;
    public static final int DW_OP_le                = 0x2c;
    public static final int DW_OP_lt                = 0x2d;
    public static final int DW_OP_ne                = 0x2e;
    public static final int DW_OP_lit0              = 0x30;
    public static final int DW_OP_lit1              = 0x31;
    // lit2-lit30 follow consecutively
    public static final int DW_OP_lit31             = 0x4f;
    /**
     * The reg and breg opcodes form runs of 32, so parseLocation gets the register number by
     * subtracting the run's base: 0x55 - 0x50 gives DW_OP_reg5.
     */
    public static final int DW_OP_reg0              = 0x50;
    public static final int DW_OP_reg1              = 0x51;
    public static final int DW_OP_reg31             = 0x6f;
    public static final int DW_OP_breg0             = 0x70;
    public static final int DW_OP_breg1             = 0x71;
    public static final int DW_OP_breg31            = 0x8f;
    public static final int DW_OP_regx              = 0x90;
    public static final int DW_OP_fbreg             = 0x91;
    public static final int DW_OP_bregx             = 0x92;
    public static final int DW_OP_piece             = 0x93;
    public static final int DW_OP_deref_size        = 0x94;
    public static final int DW_OP_xderef_size       = 0x95;
    public static final int DW_OP_nop               = 0x96;
    public static final int DW_OP_push_object_address = 0x97;
    public static final int DW_OP_call2             = 0x98;
    public static final int DW_OP_call4             = 0x99;
    public static final int DW_OP_call_ref          = 0x9a;
    public static final int DW_OP_from_tls_address  = 0x9b;
    public static final int DW_OP_tls_cfa           = 0x9c;
    public static final int DW_OP_bit_piece         = 0x9d;
    public static final int DW_OP_implicit_value    = 0x9e;
    public static final int DW_OP_stack_value       = 0x9f;
    public static final int DW_OP_lo_user           = 0xe0;
    public static final int DW_OP_hi_user           = 0x9b;

    /**
     * An abbreviation code of 0 is a null entry that closes the current list of children.
     */
    private static final long RESERVED_ABBREV_CODE = 0;
    /**
     * Compared with DebugAbbrevEntry.getHasChild to decide whether a DIE opens a new level.
     */
    private static final long DW_CHILDREN_NO = 0;
    private static final long DW_CHILDREN_YES = 1;

    /**
     * Form codes switched on by parseAttribute and parseForm2; each fits in a byte, and the switch
     * casts the long form to int to match these labels.
     */
    public static final byte DW_FORM_ADDR           = 0x01;
    private static final byte DW_FORM_BLOCK2        = 0x03;
    private static final byte DW_FORM_BLOCK4        = 0x04;
    private static final byte DW_FORM_DATA2         = 0x05;
    private static final byte DW_FORM_DATA4         = 0x06;
    private static final byte DW_FORM_DATA8         = 0x07;
    public static final byte DW_FORM_STRING         = 0x08;
    private static final byte DW_FORM_BLOCK         = 0x09;
    private static final byte DW_FORM_BLOCK1        = 0x0a;
    private static final byte DW_FORM_DATA1         = 0x0b;
    private static final byte DW_FORM_FLAG          = 0x0c;
    private static final byte DW_FORM_SDATA         = 0x0d;
    public static final byte DW_FORM_STRP           = 0x0e;
    private static final byte DW_FORM_UDATA         = 0x0f;
    private static final byte DW_FORM_REF_ADDR      = 0x10;
    private static final byte DW_FORM_REF1          = 0x11;
    private static final byte DW_FORM_REF2          = 0x12;
    private static final byte DW_FORM_REF4          = 0x13;
    private static final byte DW_FORM_REF8          = 0x14;
    private static final byte DW_FORM_REF_UDATA     = 0x15;
    private static final byte DW_FORM_INDIRECT      = 0x16;
    public static final byte DW_FORM_SEC_OFFSET     = 0x17;
    private static final byte DW_FORM_EXPRLOC       = 0x18;
    private static final byte DW_FORM_FLAG_PRESENT  = 0x19;
    private static final byte DW_FORM_REF_SIG8      = 0x20;
    public static final byte DW_FORM_STRX           = 0x1a;
    public static final byte DW_FORM_ADDRX          = 0x1b;
    private static final byte DW_FORM_REF_SUP4      = 0x1c;
    private static final byte DW_FORM_STRP_SUP      = 0x1d;
    private static final byte DW_FORM_DATA16        = 0x1e;
    public static final byte DW_FORM_LINE_STRP      = 0x1f;
    public static final byte DW_FORM_IMPLICIT_CONST = 0x21;
    private static final byte DW_FORM_LOCLISTX      = 0x22;
    public static final byte DW_FORM_RNGLISTX       = 0x23;
    private static final byte DW_FORM_REF_SUP8      = 0x24;
    public static final byte DW_FORM_STRX1          = 0x25;
    public static final byte DW_FORM_STRX2          = 0x26;
    public static final byte DW_FORM_STRX3          = 0x27;
    public static final byte DW_FORM_STRX4          = 0x28;
    public static final byte DW_FORM_ADDRX1         = 0x29;
    public static final byte DW_FORM_ADDRX2         = 0x2a;
    public static final byte DW_FORM_ADDRX3         = 0x2b;
    public static final byte DW_FORM_ADDRX4         = 0x2c;

    private static final long parse_context[] = new long[] { DW_TAG_COMPILE_UNIT, DW_TAG_SUBPROGRAM, DW_TAG_INLINED_SUBROUTINE, DW_TAG_PARTIAL_UNIT };
    public static long countInx = 0;

    /**
     * File offset where the section begins; with sectionSize it bounds the SectionReader that
     * openFile creates.
     */
    public long sectionOffset = 0;

    /**
     * Maps each DIE's unit-relative offset to its parent's offset, 0 for top-level DIEs; rebuilt
     * by every next call.
     */
    public LinkedHashMap<Long, Long> dieParentMap = null;
    /**
     * Section offset of the current unit's length field, taken by next before the header is read;
     * unit-relative DIE offsets are measured from it.
     */
    public long cuOffset = 0;

    Map<Long, Long> locationFormSeen = new HashMap<Long, Long>();



    private String fileName = null;
    /**
     * Size in bytes; checkInit requires it to be positive and getDebugInfoTable rejects offsets at
     * or beyond it.
     */
    private long sectionSize = 0;

    /**
     * Set to 32 or 64 by setAddrBits from the current header's address size; 0 until next has read
     * a header, and parseAddress fails while it is 0.
     */
    private long addrBits = 0;
    /**
     * Set to 32 or 64 by setDwarfFormat; selects 4- or 8-byte offsets for string pointers, section
     * offsets and ref_addr.
     */
    private long dwarfFormat = 0;

    /**
     * Reader over the section; null until openFile succeeds and again after a successful close.
     */
    SectionReader binaryFileReader = null;

    /**
     * Header of the unit being read; replaced on every next call and read by getUnitRestLength and
     * parseReferenceAddress.
     */
    CompilationUnitHeader header = null;
    /**
     * DIEs of the current unit keyed by unit-relative offset; LinkedHashMap keeps them in file
     * order.
     */
    public LinkedHashMap<Long, DebugInfoEntry> debugInfoTable = null;
    /**
     * Offsets of the DIEs whose children are being read, innermost on top, with 0 at the base for
     * the unit itself.
     */
    private Stack<Long> dieParentStack = null;

    /**
     * Offset of the unit's first DIE from the unit start, which equals the header size: 11 for a
     * 32-bit DWARF 4 header, 12 for a 32-bit DWARF 5 one.
     */
    private long cuDieOffset = 0;

    /**
     * Milliseconds summed over the next calls that succeeded.
     */
    private long timeCost = 0;

    DebugStrOffsetsParser debugStrOffsetsParser;

    DebugPubnamesParser debugPubnamesParser;

    /**
     * Headers of every unit in the section, in file order; DW_FORM_ref_addr targets are looked up
     * in them by section offset.
     */
    List<CompilationUnitHeader> cuHeaders = null;

    // The compile-unit DIE of the unit last read by next, and its DW_AT_comp_dir.
    private DebugInfoEntry cu = null;
    String cuDir = null;

    // True when fileName is the inflated temporary copy of a compressed section.
    private boolean compressed = false;
    /**
     * Stored and passed on by copy; the parsing here does not branch on it.
     */
    private boolean is32bitElf = false;
    /**
     * Byte order handed to SectionReader and used by toUInt24 for 3-byte indexes.
     */
    private boolean littleEndian = true;




    //可以进行contribution按步parse，从而省内存
    public DebugInfoPasrser(String fileName, long sectionOffset, long sectionSize,DebugStrOffsetsParser debugStrOffsetsParser) {
        // This constructor leaves compressed and is32bitElf false and littleEndian true.
        this.fileName = fileName;
        this.sectionOffset = sectionOffset;
        this.sectionSize = sectionSize;
        this.debugStrOffsetsParser = debugStrOffsetsParser;
    }

    /**
     * Leaves debugStrOffsetsParser null; setDebugStrOffsetsParser supplies it when needed.
     */
    public DebugInfoPasrser(String fileName, long sectionOffset, long sectionSize, boolean compressed, boolean is32bitElf, boolean littleEndian) {
        this.fileName = fileName;
        this.sectionOffset = sectionOffset;
        this.sectionSize = sectionSize;
        this.compressed = compressed;
        this.is32bitElf = is32bitElf;
        this.littleEndian = littleEndian;
    }

    /**
     * A parser over the same section for reading another unit. A parse-buffer reader is shared,
     * so the caller saves and restores its position around the copy's use; a streamed section
     * gets a reader of its own on the copy's openFile.
     */
    public DebugInfoPasrser copy() {
        // The copy starts with its own empty table, header and cu; only the configuration, helper
        // parsers, cuHeaders and cuDir are carried over.
        DebugInfoPasrser other = new DebugInfoPasrser(fileName, sectionOffset, sectionSize, compressed, is32bitElf, littleEndian);
        other.debugStrOffsetsParser = this.debugStrOffsetsParser;
        other.debugPubnamesParser = this.debugPubnamesParser;
        other.cuHeaders = this.cuHeaders;
        other.cuDir = this.cuDir;
        // Sharing works because openFile, given a parse-buffer reader, only rewinds it instead of
        // opening the file; that rewind also moves this parser's position.
        if (null != binaryFileReader && binaryFileReader.isUseParseBuffer()) {
            other.binaryFileReader = binaryFileReader;
        }
        return other;
    }

    public void setDebugPubnamesParser(DebugPubnamesParser debugPubnamesParser) {
        this.debugPubnamesParser = debugPubnamesParser;
    }

    public void setDebugStrOffsetsParser(DebugStrOffsetsParser debugStrOffsetsParser) {
        this.debugStrOffsetsParser = debugStrOffsetsParser;
    }

    /**
     * Not cleared by next, so after a unit with no compile-unit DIE it still returns the DIE from
     * an earlier unit.
     */
    public DebugInfoEntry getCu() {
        return this.cu;
    }

    public void setCuDir(String cuDir) {
        this.cuDir = cuDir;
    }

    /**
     * Reading position of the shared parse buffer; null for a streamed section.
     */
    public SectionReader.Context getParseBufferContext() {
        return null == binaryFileReader ? null : binaryFileReader.getParseBufferContext();
    }

    /**
     * Does nothing when no reader is open.
     */
    public void loadParseBufferContext(SectionReader.Context context) {
        if (null != binaryFileReader) {
            binaryFileReader.loadParseBufferContext(context);
        }
    }

    /**
     * Walks the unit headers of the whole section, skipping each unit's DIEs.
     */
    public List<CompilationUnitHeader> findAllCuHeader() {
        List<CompilationUnitHeader> headers = new ArrayList<>();
        // When the section cannot be opened, the empty list is returned.
        if (!openFile()) {
            close();
            return headers;
        }
        // Each pass reads one header and skips to its nextOffsetInSection; a 32-bit unit at 0 with
        // length 0x40 ends at 0x44, so after its 11-byte header the skip is 0x44 - 0xb = 0x39
        // bytes.
        while (getSectionRestLength() > 0) {
            CompilationUnitHeader cuHeader = new CompilationUnitHeader(binaryFileReader);
            // A header or skip that fails ends the walk, and the headers read so far are returned.
            if (!cuHeader.parse()) {
                break;
            }
            headers.add(cuHeader);
            if (!binaryFileReader.skip(cuHeader.getNextOffsetInSection() - binaryFileReader.getOffset())) {
                break;
            }
        }
        return headers;
    }

    /**
     * Accepts a byte count or a bit count: 8 or 64 store 64, 4 or 32 store 32, anything else is
     * logged and rejected, which makes next return null.
     */
    public boolean setAddrBits(long addrBits) {
        switch ((int)addrBits) {
            case 8:
            case 64:
                this.addrBits = 64;
                break;
            case 4:
            case 32:
                this.addrBits = 32;
                break;
            default:
                Log.warn("Address bits error: %d", addrBits);
                return false;
        }
        return true;
    }

    public long getAddrBits() {
        return this.addrBits;
    }

    /**
     * parseUnitLength already yields 32 or 64; the byte counts 4 and 8 are accepted too and any
     * other value makes next return null.
     */
    public boolean setDwarfFormat(long format) {
        switch ((int)format) {
            case 8:
            case 64:
                this.dwarfFormat = 64;
                break;
            case 4:
            case 32:
                this.dwarfFormat = 32;
                break;
            default:
                Log.error("File format error: %d", format);
                return false;
        }
        return true;
    }

    public long getTimeCost() {
        return this.timeCost;
    }

    public void setTimeCost(long timeCost) {
        this.timeCost = timeCost;
    }

    /**
     * Drops the previous unit's header, table and parent map and zeroes the reader's byte counter;
     * it dereferences binaryFileReader, so the reader must be open.
     */
    private void clearEnv() {
        this.header = null;
        this.debugInfoTable = null;
        this.binaryFileReader.resetReadBytes();
        this.dieParentMap = null;
    }

    /**
     * A negative offset or an empty section means there is nothing to open.
     */
    private boolean checkInit() {
        if (this.sectionOffset < 0 || this.sectionSize <= 0) {
            return false;
        }

        return true;
    }

    /**
     * When closing fails the reference is kept; a later openFile calls close again and then
     * replaces the reader whatever the outcome.
     */
    public void close() {
        if (null == binaryFileReader) {
            return;
        } else if (false == binaryFileReader.close()) {
            Log.error("Failed to close file: %s", fileName);
            return;
        }  
        binaryFileReader = null;
    }

    boolean openFile() {
        // A parse-buffer reader is rewound and reused, as DebugAbbrevParser does.
        if (null != binaryFileReader && binaryFileReader.isUseParseBuffer()) {
            binaryFileReader.resetParseBuffer();
            return true;
        }

        if (false == checkInit()) {
            return false;
        }

        // A streamed reader from an earlier call is closed before a fresh one is created at the
        // section start.
        if (null != binaryFileReader) {
            close();
        }

        try {
            // The reader's offsets count from the section start, which is where
            // getSectionRestLength measures from.
            binaryFileReader = new SectionReader(this.fileName, this.sectionOffset, this.sectionSize, this.littleEndian);
        } catch (Exception e) {
            // Any failure to construct the reader is logged and reported as false.
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * Distance from the current unit's length field, the same base the ref1 to ref_udata forms
     * use, and the key space of debugInfoTable.
     */
    private long getOffsetInCompilationUnit() {
        return binaryFileReader.getOffset() - cuOffset;
    }

    public long getSectionRestLength() {
        // This returns the bytes left in the section. A result of zero or less makes next return
        // null.
        return binaryFileReader.getSectionRestLength();
    }

    /**
     * Bytes of the unit still unread: unitLength counts from just after the length field, where
     * parseUnitLength reset the byte counter, so a 0x40-byte unit with 0x10 bytes read gives 0x30.
     */
    private long getUnitRestLength() {
        return this.header.getUnitLength() - this.binaryFileReader.getReadBytesNum();
    }

    public long getCuDieOffset() {
        return this.cuDieOffset;
    }

    /**
     * Reads the unit whose header sits at the given section offset: the reader is opened or
     * rewound to the section start, skipped forward by offset, and next parses from there; an
     * out-of-range offset returns null before anything is opened.
     */
    public LinkedHashMap<Long, DebugInfoEntry> getDebugInfoTable(DebugAbbrevParser debugAbbrev, long offset) {
        if (offset < 0 || offset >= this.sectionSize) {
            return null;
        }

        if (false == openFile()) {
            // On failure the reader is closed, so a later call starts from a fresh open.
            close();
            return null;
        }

        if (false == binaryFileReader.skip(offset)) {
            close();
            return null;
        }

        return next(debugAbbrev);
    }

    /**
     * Parses the unit at the reader's current position and returns its DIE table, leaving the
     * reader after the unit so that a second call reads the following one; null at the section
     * end, on a bad header, on unsupported sizes, or when any DIE fails.
     */
    public LinkedHashMap<Long, DebugInfoEntry> next(DebugAbbrevParser debugAbbrev) {
        long startTme = System.currentTimeMillis();

        // The reader is opened only on first use; an open reader keeps its position, which is how
        // successive calls step through units.
        if (null == binaryFileReader && !openFile()) {
            return null;
        } else if (this.getSectionRestLength() <= 0) {
            return null;
        }

        // Per-unit state is reset before the header is read, so a failed call leaves no table from
        // the previous unit behind.
        clearEnv();
        // Must be taken before the header parse moves the reader, since every DIE offset is
        // measured from here.
        cuOffset = this.binaryFileReader.getOffset();
        debugInfoTable = new LinkedHashMap<>();
        dieParentStack = new Stack<>();
        dieParentMap = new LinkedHashMap<>();

        header = new CompilationUnitHeader(binaryFileReader);
        if (!header.parse()) {
            return null;
        } else if (!setDwarfFormat(header.getDwarfFormat())) {
            return null;
        } else if (!setAddrBits(header.getAddressSize())) {
            return null;
        }

        if (!parseDebugInfoTable(debugAbbrev)) {
            Log.error("Failed to parse debug info table");
            return null;
        }

        // Time is added only on success; every failure returns earlier.
        timeCost += (System.currentTimeMillis() - startTme);
        return debugInfoTable;
    }

    /**
     * Walks DIEs until the unit's byte count is used up; the stack's base value 0 stands for the
     * unit, so top-level DIEs get parent offset 0 and, as no DIE sits at offset 0, a null parent
     * entry.
     */
    private boolean parseDebugInfoTable(DebugAbbrevParser debugAbbrev) {
        cuDieOffset = getOffsetInCompilationUnit();
        long abbrevOffset = header.getDebugAbbrevOffset();
        // Each unit names its own abbreviation table by its .debug_abbrev offset.
        HashMap<Long, DebugAbbrevParser.DebugAbbrevEntry> abbrevTable = debugAbbrev.getAbbrevTable(abbrevOffset);

        int level = 0;
        dieParentStack.push(0L);

        DebugInfoEntry compileUnit = null;
        try {
            while(getUnitRestLength() > 0) {


                long offset = getOffsetInCompilationUnit();
                long abbrevCode = 0;

                // A zero code closes the current sibling list: level drops and the innermost
                // parent is popped, but the pop happens only while level stays non-negative, so
                // the base 0 stays on the stack.
                if (RESERVED_ABBREV_CODE == (abbrevCode = binaryFileReader.parseULeb128())) {
                    if (--level >= 0) {
                        dieParentStack.pop();
                    }
                    continue;
                }

                // The parent is recorded before the DIE's attributes are read, from the innermost
                // DIE still open on the stack.
                dieParentMap.put(offset, dieParentStack.peek()); 

                DebugAbbrevParser.DebugAbbrevEntry abbrevEntry = abbrevTable.get(abbrevCode); 
                // An unknown code ends the whole unit, since without its abbreviation the DIE's
                // size is unknown and no later byte can be located.
                if (null == abbrevEntry) {
                    Log.error("Failed to get abbrev entry, abbrev code：%d", abbrevCode);
                    return false;
                }

            //根据abbrevTable得到属性之后查value
                DebugInfoEntry entry = parseDebugInfoEntry(abbrevEntry); 
                if (null == entry) {
                    Log.error("Failed to parse debug info entry");
                    return false;
                }
                // cuOffset and offsetInCu both take the unit-relative offset, and offsetInSection
                // adds the unit's start: DIE 0xb in a unit at 0x120 gives 0x12b.
                entry.setLevel(level);
                entry.setParent(debugInfoTable.getOrDefault(dieParentStack.peek(), null));
                entry.cuOffset = offset;
                entry.offsetInCu = offset;
                entry.offsetInSection = cuOffset + offset;

                // DIEs after a compile-unit DIE point to it; any DIE before one gets null.
                if (entry.getTag() == DW_TAG_COMPILE_UNIT) {
                    compileUnit = entry;
                    cu = entry;
                } else { 
                    entry.setCompileUnit(compileUnit);
                }   //dieparent记录DIE的上级


                // The DIE is pushed only after its own parent was recorded, so its children, which
                // follow it directly, find it on top of the stack.
                if (DW_CHILDREN_YES == abbrevEntry.getHasChild()) { 
                    level++;
                    dieParentStack.push(offset);
                }
                debugInfoTable.put(offset, entry); //get all debuginfo from debug_info and parse all the attributeByName and value to DebugInfoEntry

            }
        } catch (IOException e) {
            // A read failure while fetching an abbreviation code fails the unit.
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * Reads one value per abbreviation attribute in the order the abbreviation lists them, since
     * that order is the DIE's byte layout; an empty value, from flag_present, implicit_const or an
     * empty inline string, is consumed but not stored, and a null from any attribute fails the
     * DIE.
     */
    DebugInfoEntry parseDebugInfoEntry(DebugAbbrevParser.DebugAbbrevEntry abbrevEntry) {
        DebugInfoEntry entry = new DebugInfoEntry();

        entry.setTag(abbrevEntry.getTag());

        Vector<DebugAbbrevParser.DebugAbbrevAttribute> attributeTable = abbrevEntry.getAttributeTable();
        for (DebugAbbrevParser.DebugAbbrevAttribute abbrevAttribute : attributeTable) {
            String attributeValue = parseAttribute(abbrevAttribute);
            if (null == attributeValue) {
                Log.error("Fail to parse attribute of debug info entry");
                return null;
            }
            if (!attributeValue.isEmpty()) {
                entry.addAttribute(abbrevAttribute.getAttribute(), attributeValue);
                entry.addAttributeForm(abbrevAttribute.getAttribute(), abbrevAttribute.getForm()); 
            }
        }

        return entry;
    }

    /**
     * Width follows the unit's address size, 4 bytes for 32 and 8 for 64; the value comes back as
     * lowercase hex without prefix, so 0x401000 becomes "401000".
     */
    private String parseAddress() {
        long address = 0;

        try {
            if (32 == addrBits) {
                address = binaryFileReader.readUInt();
            } else if (64 == addrBits) {
                address = binaryFileReader.readULong();
            } else {
                Log.error("Address bits error");
                return null;
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        return Long.toHexString(address);
    }

    /**
     * The length prefix is 1, 2 or 4 bytes for block1, block2 and block4, and a ULEB128 for block
     * and exprloc.
     */
    private String parseBlock(long valueForm) {
        long blockLength = 0;
        try {
            switch ((int)valueForm) {
                case DW_FORM_BLOCK2: {
                    blockLength = binaryFileReader.readUShort();
                    break;
                }
                case DW_FORM_BLOCK4: {
                    blockLength = binaryFileReader.readUInt();
                    break;
                }
                case DW_FORM_BLOCK:
                case DW_FORM_EXPRLOC: {
                    blockLength = binaryFileReader.parseULeb128();
                    break;
                }
                case DW_FORM_BLOCK1: {
                    blockLength = binaryFileReader.readUByte();
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        // A length beyond the unit's remaining bytes is rejected before the array is allocated, so
        // a bad length cannot request a huge buffer.
        if (blockLength < 0 || blockLength > Integer.MAX_VALUE || blockLength > getUnitRestLength()) {
            Log.error("Block length of debug info entry error: %d", blockLength);
            return null;
        }

        byte[] array = new byte[(int)blockLength];
        if (!binaryFileReader.readByteArray(array)) {
            return null;
        }

        // An exprloc of length 1 holding the byte 0x50 gives "block_UA==".
        return DW_AT_location_prefix + Base64.getEncoder().encodeToString(array);
    }

    /**
     * Fixed-size data is read unsigned; sdata is sign-extended from SLEB128, so -1 comes back as
     * "ffffffffffffffff" because toHexString prints the 64-bit two's complement.
     */
    private String parseConstant(long valueForm) {
        long constant = 0;
        try {
            switch ((int)valueForm) {
                case DW_FORM_DATA1:
                case DW_FORM_STRX1:  {
                    constant = binaryFileReader.readUByte();
                    if(constant == 8)
                    {
                        int gg = 1;
                    }
                    break;
                }
                case DW_FORM_DATA2:
                case DW_FORM_STRX2:  {
                    constant = binaryFileReader.readUShort();
                    break;
                }
                case DW_FORM_DATA4:
                case DW_FORM_STRX4: {
                    constant = binaryFileReader.readUInt();
                    break;
                }
                case DW_FORM_DATA8: {
                    constant = binaryFileReader.readULong();
                    break;
                }
                case DW_FORM_UDATA:
                case DW_FORM_STRX: {
                    constant = binaryFileReader.parseULeb128();
                    break;
                }
                case DW_FORM_SDATA: {
                    constant = binaryFileReader.parseSLeb128();
                    break;
                }
                case DW_FORM_DATA16: {
                    // The 16 bytes are consumed to keep the reader in step with the DIE layout;
                    // constant is not set from them.
                    byte[] array = new byte[16];
                    binaryFileReader.readByteArray(array);
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        return Long.toHexString(constant);
    }

    /**
     * Reads bytes up to, but not including, the terminating zero and decodes them as UTF-8.
     */
    private String parseString() {
        ByteArrayOutputStream stringBuffer = new ByteArrayOutputStream();
        byte b = 0;

        try {
            while (0 != (b = binaryFileReader.readByte())) {
                stringBuffer.write(b);
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        return new String(stringBuffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Returns the offset into a string section as hex, 4 bytes wide in 32-bit DWARF and 8 in
     * 64-bit; the string itself is not read here.
     */
    private String parseStringPointer() {
        long offset = 0;
        try {
            if (32 == dwarfFormat) {
                offset = binaryFileReader.readUInt();
            } else if (64 == dwarfFormat) {
                offset = binaryFileReader.readULong();
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        return Long.toHexString(offset);
    }

    /**
     * DW_FORM_flag is one byte, and its value is kept as hex, so a nonzero byte such as 1 gives
     * "1".
     */
    private String parseFlag() {
        long flag = 0;

        try {
            flag = binaryFileReader.readUByte();
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        return Long.toHexString(flag);
    }

    /**
     * ref1 to ref8 and ref_udata are unit-relative, so their value matches a debugInfoTable key of
     * the same unit; ref_sig8 is an 8-byte type signature, and the sup forms are read at their
     * fixed widths.
     */
    private String parseReference(long valueForm) {
        long reference = 0;

        try {
            switch ((int)valueForm) {
                case DW_FORM_REF1: {
                    reference = binaryFileReader.readUByte();
                    break;
                }
                case DW_FORM_REF2: {
                    reference = binaryFileReader.readUShort();
                    break;
                }
                case DW_FORM_REF4:
                case DW_FORM_REF_SUP4: {
                    reference = binaryFileReader.readUInt();
                    break;
                }
                case DW_FORM_REF8: {
                    reference = binaryFileReader.readULong();
                    break;
                }
                case DW_FORM_REF_SIG8:
                case DW_FORM_REF_SUP8: {
                    reference = binaryFileReader.readULong();
                    break;
                }
                case DW_FORM_REF_UDATA: {
                    reference = binaryFileReader.parseULeb128();
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        return Long.toHexString(reference);
    }

    /**
     * Offset-sized like parseStringPointer: 4 bytes in 32-bit DWARF, 8 in 64-bit.
     */
    private String parseSectionOffset() {
        long offset = 0;

        try {
            if (32 == dwarfFormat) {
                offset = binaryFileReader.readUInt();
            } else if (64 == dwarfFormat) {
                offset = binaryFileReader.readULong();
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        return Long.toHexString(offset);
    }

    /**
     * Builds a 3-byte unsigned value in the file's byte order, so bytes 01 02 03 give 0x030201
     * little-endian and 0x010203 big-endian; masking with 0xffL stops negative bytes from
     * sign-extending.
     */
    private long toUInt24(byte[] array) {
        if (littleEndian) {
            return (array[0] & 0xffL) | ((array[1] & 0xffL) << 8) | ((array[2] & 0xffL) << 16);
        }
        return ((array[0] & 0xffL) << 16) | ((array[1] & 0xffL) << 8) | (array[2] & 0xffL);
    }

    /**
     * Returns the strx index into the string offsets table as hex, with a ULEB128 or 1, 2, 3 or 4
     * bytes depending on the form; the string is not looked up here.
     */
    private String parseDebugStrOffset(long valueForm) {
        long constant = 0;

        try {
            switch ((int) valueForm) {
                case DW_FORM_STRX :{
                    constant = binaryFileReader.parseULeb128();
                    break;
                }
                case DW_FORM_STRX1 : {
                    constant = binaryFileReader.readUByte();
                    break;
                }
                case DW_FORM_STRX2 : {
                    constant = binaryFileReader.readUShort();
                    break;
                }
                case DW_FORM_STRX3 : {
                    byte[] array = new byte[3];
                    binaryFileReader.readByteArray(array);
                    constant = toUInt24(array);
                    break;
                }
                case DW_FORM_STRX4 : {
                    constant = binaryFileReader.readUInt();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Long.toHexString(constant);
    }

    /**
     * Returns the addrx index into the address table as hex, so DW_FORM_addrx1 with byte 0x02
     * gives "2"; the address is not looked up here.
     */
    private String parseDebugAddrOffset(long valueForm) {
        long constant = 0;

        try {
            switch ((int) valueForm) {
                case DW_FORM_ADDRX :{
                    constant = binaryFileReader.parseULeb128();
                    break;
                }
                case DW_FORM_ADDRX1 : {
                    constant = binaryFileReader.readUByte();
                    break;
                }
                case DW_FORM_ADDRX2 : {
                    constant = binaryFileReader.readUShort();
                    break;
                }
                case DW_FORM_ADDRX3 : {
                    byte[] array = new byte[3];
                    binaryFileReader.readByteArray(array);
                    constant = toUInt24(array);
                    break;
                }
                case DW_FORM_ADDRX4 : {
                    constant = binaryFileReader.readUInt();
                    break;
                }
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
        return Long.toHexString(constant);
    }

    /**
     * Handles DW_FORM_loclistx only, read as a ULEB128 index into the location lists.
     */
    private String parseLoclist(long valueForm)
    {
        long constant = 0;
           try {
               switch ((int) valueForm) {
                   case DW_FORM_LOCLISTX :{
                       constant = binaryFileReader.parseULeb128();
                       break;
                   }
               }
           } catch (IOException e) {
               Log.error(e);
               return null;
        }
         return Long.toHexString(constant);
    }

    /**
     * Handles DW_FORM_rnglistx only, read as a ULEB128 index into the range lists.
     */
    private String parseRnglist(long valueForm) {
         long constant = 0;
         try {
              switch ((int)valueForm) {
                  case DW_FORM_RNGLISTX :{
                       constant = binaryFileReader.parseULeb128();
                        break;
                 }
                }
             } catch (IOException e) {
                Log.error(e);
                return null;
          }
          return Long.toHexString(constant);
    }

    /**
     * DW_FORM_indirect stores the real form as a ULEB128 ahead of the value, and that form is then
     * read through parseForm2.
     */
    private String parseIndirect() {
        long indirect = 0;

        try {
            indirect = binaryFileReader.parseULeb128();
            return parseForm2((int)indirect);
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
    }

    /**
     * DW_FORM_ref_addr is address-sized in DWARF 2 and offset-sized from version 3 on, so the
     * header version is tested first; the value is counted from the section start, not the unit
     * start.
     */
    private String parseReferenceAddress() {
        long offset = 0;

        try {
            if (2 == header.getVersion()) {
                if (32 == addrBits) {
                    offset = binaryFileReader.readUInt();
                } else if (64 == addrBits) {
                    offset = binaryFileReader.readULong();
                } else {
                    Log.error("Address bits error");
                    return null;
                }
             } else if (32 == dwarfFormat) {
                offset = binaryFileReader.readUInt();
             } else if (64 == dwarfFormat) {
                offset = binaryFileReader.readULong();
             } else {
                Log.warn("Debug_info 地址位数（%d位）错误", addrBits);
                return null;
             }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }

        return Long.toHexString(offset);
    }

    /**
     * Sends each form to the helper for its encoding; each helper must consume exactly the form's
     * bytes, since the next attribute starts where it stops, and an unknown form returns null,
     * which fails the DIE and the unit.
     */
    private String parseAttribute(DebugAbbrevParser.DebugAbbrevAttribute abbrevAttribute) {
        long valueForm = abbrevAttribute.getForm();
        String attributeValue = null;


        switch ((int)valueForm) {
            case DW_FORM_ADDR: {
                attributeValue = parseAddress();
                break;
            }
            case DW_FORM_BLOCK2:
            case DW_FORM_BLOCK4:
            case DW_FORM_BLOCK:
            case DW_FORM_BLOCK1:
            case DW_FORM_EXPRLOC: {
                attributeValue = parseBlock(valueForm);
                break;
            }
            case DW_FORM_DATA1:
            case DW_FORM_DATA2:
            case DW_FORM_DATA4:
            case DW_FORM_DATA8:
            case DW_FORM_DATA16:
            case DW_FORM_SDATA:
            case DW_FORM_UDATA: {
                attributeValue = parseConstant(valueForm);
                break;
            }
            case DW_FORM_STRING: {
                attributeValue = parseString();
                break;
            }
            case DW_FORM_STRP:
            case DW_FORM_STRP_SUP:
            case DW_FORM_LINE_STRP: {
                attributeValue = parseStringPointer();
                break;
            }
            case DW_FORM_FLAG_PRESENT: {
                // flag_present has no bytes, and the empty string tells parseDebugInfoEntry not to
                // store it.
                attributeValue = new String();
                break;
            }
            case DW_FORM_FLAG: {
                attributeValue = parseFlag();
                break;
            }
            case DW_FORM_REF1:
            case DW_FORM_REF2:
            case DW_FORM_REF4:
            case DW_FORM_REF8:
            case DW_FORM_REF_UDATA:
            case DW_FORM_REF_SUP4:
            case DW_FORM_REF_SIG8:
            case DW_FORM_REF_SUP8: {
                attributeValue = parseReference(valueForm);
                break;
            }
            case DW_FORM_REF_ADDR: {
                attributeValue = parseReferenceAddress();
                break;
            }

            case DW_FORM_SEC_OFFSET: {
                attributeValue = parseSectionOffset();
                break;
            }
            case DW_FORM_INDIRECT: {
                attributeValue = parseIndirect();
                break;
            }
            case DW_FORM_STRX: case DW_FORM_STRX1: case DW_FORM_STRX2: case DW_FORM_STRX3: case DW_FORM_STRX4: {
                attributeValue = parseDebugStrOffset(valueForm);
                break;
            }
            case DW_FORM_ADDRX: case DW_FORM_ADDRX1: case DW_FORM_ADDRX2: case DW_FORM_ADDRX3: case DW_FORM_ADDRX4: {
                attributeValue = parseDebugAddrOffset(valueForm);
                break;
            }
            case DW_FORM_IMPLICIT_CONST: {
                // The value of implicit_const is held in the abbreviation, not the DIE, so nothing
                // is read here.
                attributeValue = "";
                break;
            }
            case DW_FORM_LOCLISTX: {
                attributeValue = parseLoclist(valueForm);
                break;
            }
            case DW_FORM_RNGLISTX: {
                attributeValue = parseRnglist(valueForm);
                break;
            }
            default: {
                Log.error("Form of attribute value error：0x%x", valueForm);
                return null;
            }
        }

        if(abbrevAttribute.getAttribute() == DW_AT_location) // report each form with a zero location value only once
        {
            if(attributeValue != null && attributeValue.equals("0"))
            {
                if(!locationFormSeen.containsKey(valueForm))
                {
                    System.out.println("DW_AT_location Form:"+abbrevAttribute.getForm()+"");
                    locationFormSeen.put(valueForm, 1L);
                }
            }
        }


        return attributeValue;
    }

    /**
     * Same dispatch as parseAttribute, used for the form named by DW_FORM_indirect, without the
     * DW_AT_location reporting.
     */
    private String parseForm2(int valueForm) {
        String attributeValue = null;

        switch (valueForm) {
            case DW_FORM_ADDR: {
                attributeValue = parseAddress();
                break;
            }
            case DW_FORM_BLOCK2:
            case DW_FORM_BLOCK4:
            case DW_FORM_BLOCK:
            case DW_FORM_BLOCK1:
            case DW_FORM_EXPRLOC: {
                attributeValue = parseBlock(valueForm);
                break;
            }
            case DW_FORM_DATA1:
            case DW_FORM_DATA2:
            case DW_FORM_DATA4:
            case DW_FORM_DATA8:
            case DW_FORM_DATA16:
            case DW_FORM_SDATA:
            case DW_FORM_UDATA: {
                attributeValue = parseConstant(valueForm);
                break;
            }
            case DW_FORM_STRING: {
                attributeValue = parseString();
                break;
            }
            case DW_FORM_STRP:
            case DW_FORM_STRP_SUP:
            case DW_FORM_LINE_STRP: {
                attributeValue = parseStringPointer();
                break;
            }
            case DW_FORM_FLAG_PRESENT: {
                attributeValue = new String();
                break;
            }
            case DW_FORM_FLAG: {
                attributeValue = parseFlag();
                break;
            }
            case DW_FORM_REF_ADDR: {
                attributeValue = parseReferenceAddress();
                break;
            }
            case DW_FORM_REF1:
            case DW_FORM_REF2:
            case DW_FORM_REF4:
            case DW_FORM_REF8:
            case DW_FORM_REF_UDATA:
            case DW_FORM_REF_SUP4:
            case DW_FORM_REF_SIG8:
            case DW_FORM_REF_SUP8: {
                attributeValue = parseReference(valueForm);
                break;
            }
            case DW_FORM_SEC_OFFSET: {
                attributeValue = parseSectionOffset();
                break;
            }
            case DW_FORM_INDIRECT: {
                break;
            }
            case DW_FORM_STRX: case DW_FORM_STRX1: case DW_FORM_STRX2: case DW_FORM_STRX3: case DW_FORM_STRX4: {
                attributeValue = parseDebugStrOffset(valueForm);
                break;
            }
            case DW_FORM_ADDRX: case DW_FORM_ADDRX1: case DW_FORM_ADDRX2: case DW_FORM_ADDRX3: case DW_FORM_ADDRX4: {
                attributeValue = parseDebugAddrOffset(valueForm);
                break;
            }
            case DW_FORM_IMPLICIT_CONST: {
                attributeValue = "";
                break;
            }
            case DW_FORM_LOCLISTX: {
                attributeValue = parseLoclist(valueForm);
                break;
            }
            case DW_FORM_RNGLISTX: {
                attributeValue = parseRnglist(valueForm);
                break;
            }

            default: {
                Log.error("Form of attribute value error：0x%x", valueForm);
                return null;
            }
        }
        return attributeValue;
    }

    /**
     * Renders the first operation of a raw expression, read little-endian, as text: bytes 91 6c
     * give "DW_OP_fbreg: -20" (0x6c has its sign bit set, so 108 - 128) and 76 08 give
     * "DW_OP_breg6: 8"; an unlisted opcode yields "". A parseBlock value must lose its prefix and
     * be Base64-decoded first.
     */
    public String parseLocation(byte[] location) {
        String current = "";
        
        ParseBuffer buffer = new ParseBuffer(location, ByteOrder.LITTLE_ENDIAN);

        int current_op = buffer.readU8();

        if ((current_op >= DW_OP_reg0) && (current_op <= DW_OP_reg31))
        {
            current = "DW_OP_reg" + (current_op - DW_OP_reg0);
        }
        else if ((current_op >= DW_OP_breg0) && (current_op <= DW_OP_breg31))
        {
            current = "DW_OP_breg" + (current_op - DW_OP_breg0)
                    + ": " + buffer.parseSLeb128();
        }
        else
        {
            switch (current_op)
            {
                case DW_OP_addr:
                    // The operand width comes from addrBits, so a header must have been read by
                    // next beforehand.
                    current = "DW_OP_addr: "
                            + buffer.parseAddress(this.addrBits);
                    break;
                case DW_OP_regx:
                    current = "DW_OP_regx: " + buffer.parseULeb128();
                    break;
                case DW_OP_fbreg:
                    current = "DW_OP_fbreg: " + buffer.parseSLeb128();
                    break;

                default:
                    break;
            }
        }
        return current;
    }


    @Data
    public static class DebugInfoEntry {
        /**
         * Set by parseDebugInfoTable to the same unit-relative offset as offsetInCu.
         */
        public long cuOffset = 0;
        // Offsets of the DIE from its unit's start and from the start of .debug_info.
        public long offsetInCu = 0;
        public long offsetInSection = 0;

        public List<Subroutine> subroutines;


        private long tag = 0;
        private int level = 0;
        /**
         * Values are the strings produced by parseAttribute: hex numbers, "block_" Base64 blocks
         * or inline text; attributes whose value was empty are absent.
         */
        public HashMap<Long, String> attributeTable = null;
        public HashMap<Long,Long> attributeForm = null;

        /**
         * Null for top-level DIEs, whose recorded parent offset is 0.
         */
        private DebugInfoEntry parent;
        private String name = null;
        /**
         * The unit's compile-unit DIE; left null on that DIE itself.
         */
        private DebugInfoEntry CompileUnit = null;


        public DebugInfoEntry() {
            this.setTag(0);
            this.attributeTable = new HashMap<Long, String>();
            this.attributeForm = new HashMap<Long, Long>();
        }

        public void addAttribute(long attribute, String value) {
            this.attributeTable.put(attribute, value);
        }

        public void addAttributeForm(long attribute, long form){
            this.attributeForm.put(attribute, form);
        }

        public long getTag() {
            return this.tag;
        }

        public void setTag(long tag) {
            this.tag = tag;
        }

        public int getLevel() {
            return this.level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Null when the attribute is absent, including flag_present attributes, which are never
         * stored.
         */
        public String getAttribute(long attribute) {
            return this.attributeTable.get(attribute);
        }

        /**
         * The DW_FORM the attribute was read with, 0 when the DIE lacks it.
         */
        public long getForm(long attribute) {
            return this.attributeForm.getOrDefault(attribute, 0L);
        }

        public DebugInfoEntry getParent() {
            return this.parent;
        }

        public void setParent(DebugInfoEntry parent) {
            this.parent = parent;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Reads a unit header field by field from the shared reader, advancing it; offsetInSection and
     * nextOffsetInSection let callers step from one unit to the next without reading DIEs.
     */
    public static class CompilationUnitHeader {
        /**
         * Sizes of 32- and 64-bit DWARF 4 headers: 4+2+4+1 and 4+8+2+8+1 bytes.
         */
        public static final int HEADER_LENGTH_32 = 11;
        public static final int HEADER_LENGTH_64 = 23;
        /**
         * A 32-bit length of 0xffffffff, read as int -1, marks 64-bit DWARF, with the real length
         * in the following 8 bytes.
         */
        public static final int IDENTIFICATION_OF_64BIT = -1;

        public static final int ADDRESS_SIZE_4 = 4;
        public static final int ADDRESS_SIZE_8 = 8;

        //default value
        public long dwarfVersion = 4;

        private SectionReader binaryFileReader = null;

        private long dwarfFormat = 0;
        private long unitLength = 0;
        private long version = 0;
        private long debugAbbrevOffset = 0;
        private long addressSize = 0;
        // Section offsets of this unit's length field and of the unit that follows it.
        private long offsetInSection = 0;
        private long nextOffsetInSection = 0;

        public CompilationUnitHeader(SectionReader binaryFileReader) {
            this.setBinaryFileReader(binaryFileReader);
        }

        /**
         * Records where the unit starts, reads the initial length and resets the byte counter
         * right after it, so getUnitRestLength counts from where unitLength does; length 0x40 at
         * 0x100 gives nextOffsetInSection 0x144, or 0x10c + 0x40 = 0x14c in 64-bit form.
         */
        private boolean parseUnitLength() {
            try {
                offsetInSection = binaryFileReader.getOffset();
                unitLength = binaryFileReader.readUInt();

                if (IDENTIFICATION_OF_64BIT == (int) unitLength) {
                    dwarfFormat = 64;
                    unitLength = binaryFileReader.readULong();
                } else {
                    dwarfFormat = 32;
                }
                nextOffsetInSection = binaryFileReader.getOffset() + unitLength;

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

        /**
         * Reads DWARF 5's unit type byte only to step past it; the value is discarded.
         */
        private boolean parseUnitByte() {
            try {
                binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            
            return true;
        }

        /**
         * Offset size follows the DWARF format: 4 bytes in 32-bit, 8 in 64-bit.
         */
        private boolean parseDebugAbbrevOffset() {
            try {
                if (32 == dwarfFormat) {
                    debugAbbrevOffset = binaryFileReader.readUInt();
                } else if (64 == dwarfFormat) {
                    debugAbbrevOffset = binaryFileReader.readULong();
                }
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        /**
         * Only 4 and 8 are accepted; any other size fails the header.
         */
        private boolean parseAddressSize() {
            try {
                addressSize = binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            
            if (ADDRESS_SIZE_4 != addressSize && ADDRESS_SIZE_8 != addressSize) {
                Log.error("Address size of debug info header error: %d", addressSize);
                return false;
            }

            return true;
        }

        private void setBinaryFileReader(SectionReader binaryFileReader) {
            this.binaryFileReader = binaryFileReader;
        }

        /**
         * A null reader fails at once. DWARF 5 puts the unit type and address size before the
         * abbreviation offset, and any other version is read in the older order with the offset
         * first.
         */
        public boolean parse() {
            if(null == binaryFileReader)
            {
                return false;
            }
            if (!parseUnitLength()) {
                return false;
            } else if (!parseVersion()) {
                return false;
            }

            if (5 == version) {
                if (!parseUnitByte()) {
                    return false;
                } else if (!parseAddressSize()) {
                    return false;
                } else if (!parseDebugAbbrevOffset()) {
                    return false;
                }
            } else {
                if (!parseDebugAbbrevOffset()) {
                    return false;
                } else if (!parseAddressSize()) {
                    return false;
                }
            }

            return true;
        }

        public long getUnitLength() {
            return this.unitLength;
        }

        public long getVersion() {
            return this.version;
        }

        public long getDebugAbbrevOffset() {
            return this.debugAbbrevOffset;
        }

        public long getAddressSize() {
            return this.addressSize;
        }

        public long getDwarfFormat() {
            return this.dwarfFormat;
        }

        public long getOffsetInSection() {
            return this.offsetInSection;
        }

        public long getNextOffsetInSection() {
            return this.nextOffsetInSection;
        }
    }
}
