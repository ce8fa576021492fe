/*
 * Decodes the line-number programs of a DWARF .debug_line section into lists of DebugLineEntry
 * rows that map address ranges to source path, line and column. A caller sets the address width
 * with setAddrBits, then calls getLineInfoTable with a program's offset inside the section, or
 * calls next to continue at the reader's current position. Each call opens or rewinds one
 * SectionReader, parses a LineNumberProgramHeader through it (DWARF 5 layout, or the older layout
 * for other versions), and then runs the opcode state machine. The registers are instance fields
 * shared by all opcode handlers, and each emitted row is merged into the previous entry or
 * appended to lineInfoTable. The reader, header and table belong to the instance, so one instance
 * parses one program at a time.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.file.SectionReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.common.utils.StrUtils;
import com.dravovik.crashsight.symtabtool.common.utils.Utils;

import java.io.IOException;
import java.util.Base64;
import java.util.Vector;

/**
 * Lombok generates getters and setters for the fields below. Because setAddrBits(long) is written
 * by hand, Lombok does not generate it, so callers always get the byte-or-bit normalisation.
 */
@lombok.Data
public class DebugLineParser {

    /**
     * These three values are local tags that getOpcodeType returns so parseOpcode can pick a
     * handler. They are not DWARF encodings.
     */
    private static final byte SPECIAL_OPCODE = 0;
    private static final byte STANDARD_OPCODE = 1;
    private static final byte EXTENDED_OPCODE = 2;

    //标准操作码
    private static final byte DW_LNS_copy = 0x1;
    private static final byte DW_LNS_advance_pc = 0x2;
    private static final byte DW_LNS_advance_line = 0x3;
    private static final byte DW_LNS_set_file = 0x4;
    private static final byte DW_LNS_set_column = 0x5;
    private static final byte DW_LNS_negate_stmt = 0x6;
    private static final byte DW_LNS_set_basic_block = 0x7;
    private static final byte DW_LNS_const_add_pc = 0x8;
    private static final byte DW_LNS_fixed_advance_pc = 0x9;
    private static final byte DW_LNS_set_prologue_end = 0xa;
    private static final byte DW_LNS_set_epilogue_begin = 0xb;
    private static final byte DW_LNS_set_isa = 0xc;

    //扩展操作码
    private static final byte DW_LNE_end_sequence = 0x1;
    private static final byte DW_LNE_set_address = 0x2;
    private static final byte DW_LNE_define_file = 0x3;
    private static final byte DW_LNE_set_discriminator = 0x4;
    private static final byte DW_LNE_lo_user = -128;
    private static final byte DW_LNE_hi_user = -1;
    //行号程序当前操作码寄存器的值
    private long registerAddress = 0;      //指令的存储地址
    private long registerFileIndex = 1;      //文件名索引
    private long registerLine = 1;           //源文件的行号
    private long registerColumn = 0;         //源文件的列号
    private long registerOpIndex = 0;
    private boolean registerIsStmt = false;  //是否语句的起始指令
    private boolean registerBasicBlock = false; //是否代码块的起始指令
    private boolean registerEndEquence = false; //是否结束行号序列
    private boolean registerPrologueEnd = false;//函数的入口点,表明是应该设置断点的理想位置
    private boolean registerEpilogueBegin = false;//函数的结束位置标志
    private long registerIsa = 0; //指令集的编号
    private long registerDiscriminator = 0; //用于区分程序中位于相同行的基本块，不区别时都设置为0

    /**
     * The path of the binary, plus the byte offset and size of the line section inside it.
     * openFile opens the SectionReader over exactly this range, and getSectionRestLength measures
     * progress against it.
     */
    private String fileName = null;
    private long sectionOffset = 0;
    private long sectionSize = 0;
    /**
     * The width of DW_LNE_set_address operands, which is 32 or 64 once setAddrBits has run. It
     * stays 0 until then, and getLineInfoTable returns null while it is 0.
     */
    private long addrBits = 0;
    /**
     * One cursor is shared by this parser, the header and every FileNameEntry it builds, so every
     * read anywhere advances the same position.
     */
    private SectionReader binaryFileReader = null;
    /**
     * Passed to SectionReader so that multi-byte fields are decoded in the binary's byte order.
     */
    boolean isLittleEndian;
    /**
     * The header of the program being parsed. addToLineInfoTable and getSourceFile turn the file
     * register into a path through it.
     */
    private LineNumberProgramHeader header = null;
    private Vector<DebugLineEntry> lineInfoTable = null;   //行号程序解析结果

    /**
     * The constructor only records the section coordinates. No file is opened until openFile runs
     * from getLineInfoTable or next.
     */
    public DebugLineParser(String fileName, long sectionOffset, long sectionSize, boolean isLittleEndian) {
        this.fileName = fileName;
        this.sectionOffset = sectionOffset;
        this.sectionSize = sectionSize;
        this.isLittleEndian = isLittleEndian;
    }

    //初始化状态寄存器
    private void initRegisters() {
        registerAddress = 0;
        registerFileIndex = 1;
        registerLine = 1;
        registerColumn = 0;
        registerOpIndex = 0;
        registerIsStmt = false;
        registerBasicBlock = false;
        registerEndEquence = false;
        registerPrologueEnd = false;
        registerEpilogueBegin = false;
        registerIsa = 0;
        registerDiscriminator = 0;
    }

    /**
     * 根据文件索引获取文件路径名
     *
     * @param index
     * @return
     */
    public String getSourceFile(int index) {
        // Returns null before any program has been parsed. Otherwise it delegates to
        // header.getPathName, which logs and returns "" when the index is past the end of the file
        // table.
        if (header == null) {
            return null;
        }

        return header.getPathName(index);
    }

    public void setAddrBits(long bits) {
        // Accepts the size either in bytes or in bits. For example, 8 and 64 both give 64 and 4
        // gives 32, while a value such as 16 falls to the default of 32 with a warning.
        switch ((int) bits) {
            case 4: // 以字节数或位数给出
            case 32:
                this.addrBits = 32;
                break;
            case 8:
            case 64:
                this.addrBits = 64;
                break;
            default:
                //未知位数时默认按32位处理
                this.addrBits = 32;
                Log.warn("Address bits error, default to 32");break;
        }
    }

    private void clearEnv() {
        // Drops the previous program's header and table and zeroes the reader's read-byte counter
        // before the new header is parsed. Without this, rows and counts from the previous program
        // would leak into the next one.
        header = null;
        lineInfoTable = null;
        binaryFileReader.resetReadBytes();
        initRegisters();
    }

    private boolean checkInit() {
        // A negative offset or an empty section gives nothing to open, so openFile fails before
        // creating a reader.
        if (sectionOffset < 0 || sectionSize <= 0) {
            return false;
        }

        return true;
    }

    //关闭文件流
    public void close() {
        // Returns early in three cases: there is no reader, the reader works from a parse buffer
        // (it is kept so openFile can rewind and reuse it), or close() reports failure. In the
        // last case the reference stays set.
        if (null == binaryFileReader) {
            return;
        }

        if (binaryFileReader.isUseParseBuffer()) {
            return;
        }

        if (!binaryFileReader.close()) {
            return;
        }

        binaryFileReader = null;
    }

    private boolean openFile() {
        // In parse-buffer mode the existing reader is rewound and reused instead of reopened.
        // Otherwise the section range is validated, any old reader is closed, and a new
        // SectionReader is created. A constructor exception is logged and reported as false.
        if (binaryFileReader != null && binaryFileReader.isUseParseBuffer()) {
            binaryFileReader.resetParseBuffer();
            return true;
        }
        if (!checkInit()) {
            return false;
        }
        if (null != binaryFileReader) {
            close();
        }
        try {
            binaryFileReader = new SectionReader(fileName, sectionOffset, sectionSize, isLittleEndian);
        } catch (Exception e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    private boolean checkAddrBits() {
        // getLineInfoTable refuses to run until setAddrBits has been called, because
        // DW_LNE_set_address cannot be read without a width.
        if (0 == addrBits) { //addrBits 是必须要配置的，没有配置直接返回
            return false;
        }

        return true;
    }

    public Vector<DebugLineEntry> getLineInfoTable(long sectionOffset, DebugStrParser debugStrParser, DebugLineStrParser debugLineStrParser) {
        // The parameter shadows the field and is relative to the section start. It must lie in [0,
        // sectionSize); for example, with sectionSize 0x1000 an offset of 0x1000 returns null. The
        // reader is reopened or rewound first, so the skip always counts from the section start.
        if (!checkAddrBits()) { //addrBits 是必须要配置的，没有配置直接返回
            return null;
        }

        //需要校验跳过的偏移量是否合法，如果合法跳转到对应的偏移之后，调用next函数返回结果
        if (sectionOffset < 0 || sectionOffset >= sectionSize) {
            return null;
        }

        if (!openFile()) {
            close();
            return null;
        }

        if (!binaryFileReader.skip(sectionOffset)) {
            close();
            return null;
        }
        if (sectionOffset == 61272325L) {
            int x = 1;
        }
        return next(debugStrParser, debugLineStrParser);
    }

    public Vector<DebugLineEntry> next(DebugStrParser debugStrParser, DebugLineStrParser debugLineStrParser) {
        // Parses the program at the reader's current position. The reader is opened lazily if
        // close() released it. The method returns null once the section is used up, or when the
        // header or any opcode fails to parse. On success it returns the new vector that is also
        // held in lineInfoTable.
        if (null == binaryFileReader) {
            if (!openFile()) {
                return null;
            }
        }

        if (getSectionRestLength() <= 0) {
            return null;
        }
        //清理环境，然后解析Header
        clearEnv();
        // The table has to exist before parseOpcode runs, because addToLineInfoTable reads and
        // appends to it.
        lineInfoTable = new Vector<DebugLineEntry>();
        // The header shares the reader, so it consumes the program's header bytes in place, and
        // parseOpcode then continues from wherever header.parse stopped.
        header = new LineNumberProgramHeader(binaryFileReader, debugStrParser, debugLineStrParser);
        if (!header.parse()) {
            return null;
        }
        if (!parseOpcode()) {
            return null;
        }

        return lineInfoTable;
    }

    public long getSectionRestLength() {
        // Subtracts the section start from the reader's offset to get the bytes consumed, then
        // returns what remains of the section. For example, a section at 1000 of size 500 with the
        // reader at 1300 leaves 200.
        long currentOff = binaryFileReader.getOffset();
        long currentLength = currentOff - sectionOffset;
        return (sectionSize - currentLength);
    }

    private long getUnitRestLength() {
        // unitLength excludes the length field itself, and parseUnitLength resets the read counter
        // right after that field, so this difference is the number of bytes left in the current
        // program. For example, a unitLength of 0x80 with 0x78 bytes read leaves 8.
        return header.getUnitLength() - binaryFileReader.getReadBytesNum();
    }

    private boolean parseOpcode() {
        // Reads one opcode byte per pass and dispatches it by type until the unit's bytes are used
        // up. The first handler that returns false ends the loop with false, and next() then
        // returns null.
        boolean restBool = false;
        while ((getUnitRestLength()) > 0) {
            byte opcode = 0;
            try {
                opcode = binaryFileReader.readByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            switch (getOpcodeType(opcode)) {
                case SPECIAL_OPCODE:
                    restBool = parseSpecialOpcode(opcode);
                    break;
                case STANDARD_OPCODE:
                    restBool = parseStandardOpcode(opcode);
                    break;
                case EXTENDED_OPCODE:
                    restBool = parseExtendedOpcode();
                    break;
            }

            if (false == restBool) {
                Log.error("Faile to parse opcode of debug line");
                return false;
            }
        }

        return true;
    }

    private byte getOpcodeType(byte opcode) {
        // The opcode is a signed byte, so bytes 0x80 to 0xFF are negative, fail the range test and
        // count as special opcodes. For example, with opcodeBase 13: 0 is extended, 1 to 12 are
        // standard, and 13 to 255 are special.
        if (0 == opcode) {
            return EXTENDED_OPCODE;
        }

        if (opcode > 0 && opcode < header.getOpcodeBase()) {
            return STANDARD_OPCODE;
        }

        return SPECIAL_OPCODE;
    }
    /*     特殊操作码之后没有操作数，操作码本身编码了地址增量和行增量：
     adjusted_opcode = opcode - opcode_base
     1、 address += (adjusted_opcode / line_range) * minimum_instruction_length;
     2、 line += line_base + (adjusted_opcode % line_range);
     然后向行表中添加一条数据
    */
    private boolean parseSpecialOpcode(byte opcode) {
        // For example, with opcodeBase 13, lineBase -5, lineRange 14 and minInstructionLength 1,
        // opcode 0x4b (75) adjusts to 62. The line moves by -5 + 62 % 14 = 1 and the address by 62
        // / 14 = 4, and then a row is emitted. lineBase is a signed byte, so a negative base is
        // added directly.
        long opcodeLong = Utils.unsignedToLong(opcode);
        if (opcodeLong < header.getOpcodeBase()) {
            Log.error("Faile to special opcode of debug line");
            return false;
        }
        opcodeLong = opcodeLong - header.getOpcodeBase();
        long lineMove = header.getLineBase() + opcodeLong % header.getLineRange();
        long addrMove = opcodeLong / header.getLineRange() * header.getMinInstructionLength();
        registerLine = registerLine + lineMove;
        registerAddress = registerAddress + addrMove;
        registerBasicBlock = false;
        addToLineInfoTable();

        return true;
    }
    
    private boolean parseStandardOpcode(byte opcode) {
        // Rejects opcodes at or above opcodeBase. Inside the switch, any standard opcode other
        // than 1 to 12 reaches the default case and fails the parse.
        if (Utils.unsignedToLong(opcode) >= header.getOpcodeBase()) {
            Log.error("Faile to standard opcode of debug line");
            return false;
        }

        long addrMove = 0;
        long lineMove = 0;
        try {
            switch (opcode) {
                case DW_LNS_copy:
                    addToLineInfoTable();
                    registerBasicBlock = false;
                    break;
                case DW_LNS_advance_pc:
                    // The ULEB128 operand is an operation-advance count, so it is scaled by the
                    // minimum instruction length before it is added.
                    addrMove = binaryFileReader.parseULeb128() * header.getMinInstructionLength();
                    registerAddress = registerAddress + addrMove;
                    break;
                case DW_LNS_advance_line:
                    // The SLEB128 operand is signed, so the line register can move backwards.
                    lineMove = binaryFileReader.parseSLeb128();
                    registerLine = registerLine + lineMove;
                    break;
                case DW_LNS_set_file:
                    registerFileIndex = binaryFileReader.parseULeb128();
                    break;
                case DW_LNS_set_column:
                    registerColumn = binaryFileReader.parseULeb128();
                    break;
                case DW_LNS_negate_stmt:
                    registerIsStmt = !registerIsStmt;
                    break;
                case DW_LNS_set_basic_block:
                    registerBasicBlock = true;
                    break;
                case DW_LNS_const_add_pc:
                    // Applies the address step of special opcode 255 without emitting a row. For
                    // example, (255 - 13) / 14 = 17, and 17 * 1 = 17 bytes with a minimum
                    // instruction length of 1.
                    addrMove = ((255 - header.getOpcodeBase()) / header.getLineRange()) * header.getMinInstructionLength();
                    registerAddress += addrMove;
                    break;
                case DW_LNS_fixed_advance_pc:
                    // The operand is a raw unsigned 2-byte delta, added without scaling by
                    // minInstructionLength.
                    registerAddress += binaryFileReader.readUShort();
                    break;
                case DW_LNS_set_prologue_end:
                    registerPrologueEnd = true;
                    break;
                case DW_LNS_set_epilogue_begin:
                    registerEpilogueBegin = true;
                    break;
                case DW_LNS_set_isa:
                    registerIsa = binaryFileReader.parseULeb128();
                    break;
                default:
                    Log.error("Faile to standard opcode of debug line for code: %x", opcode);
                    return false;
            }
        } catch (IOException e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    private boolean parseExtendedOpcode() {
        try {
            //size(ULEB) + one byte opcode + opcode params
            long length = binaryFileReader.parseULeb128();
            // Read as an unsigned byte, so vendor opcodes 0x80 to 0xFF stay positive and fall to
            // the default case.
            long opcode = binaryFileReader.readUByte();

            switch ((int) opcode) {
                case DW_LNE_end_sequence:
                    if (registerAddress == 0x1b0d33c) {
                        int p = 1;
                    }
                    // Closes the last open row at the end_sequence address before the registers
                    // reset. After the reset the next sequence starts from address 0 again.
                    fixLastEndAddress();
                    initRegisters(); //寄存器恢复为默认值
                    break;
                case DW_LNE_set_address:
                    // The operand width follows addrBits, reading 4 bytes for 32 and 8 bytes for
                    // 64. Any other width fails the parse.
                    if (32 == addrBits) {
                        registerAddress = binaryFileReader.readUInt();
                    } else if (64 == addrBits) {
                        registerAddress = binaryFileReader.readULong();
                    } else {
                        Log.warn("Address bits error");
                        return false;
                    }
                    break;
                case DW_LNE_define_file:
                    // Reads the same name-and-three-ULEB layout as the older header file entries
                    // and appends it to the header's table, so later DW_LNS_set_file values can
                    // refer to it.
                    FileNameEntry file = new FileNameEntry(binaryFileReader);
                    header.getFileNameTable().add(file);
                    break;
                case DW_LNE_set_discriminator:
                    // The discriminator is kept only in the register and is not copied into
                    // DebugLineEntry.
                    registerDiscriminator = binaryFileReader.parseULeb128();
                    break;
                default:
                    Log.warn("Skip unknown extended opcode of debug line for code: %x", opcode);
                    // length counts the opcode byte already read, so the loop skips length - 1
                    // operand bytes. For example, a length of 5 skips 4 bytes, which keeps the
                    // cursor on the next opcode.
                    for (long i = 1; i < length; i++) {
                        binaryFileReader.readByte();
                    }
                    break;
            }
        } catch (IOException e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * 把解析到的数据存储到链表中
     */
    private void addToLineInfoTable() {
        // Turns the current registers into a row and merges it with the previous row when they
        // share an address. Same file and same address: the line range is widened. Different file
        // and same address: the previous row is overwritten. Different address: the previous row
        // is closed at this address and a new row is appended.
        if (registerAddress == 0x38) {
            int i = 1;
        }
        DebugLineEntry lineEntry = new DebugLineEntry();
        // The path is resolved for every row, so a file index past the table end gives "". That
        // empty path then takes part in the file comparison below.
        String pathName = header.getPathName(registerFileIndex);
        //同一个line entry的合并规则为：
        //1. 与之前一条记录合并，合并后还是设置为lastItem;
        //2. 需要记录第一次出现的线号和最后出现的线号
        //第一条记录没有，其他的都有,第一条特殊处理

        if (!lineInfoTable.isEmpty()) {
            //确定是否要插入到行表中
            DebugLineEntry lastItem = lineInfoTable.lastElement();
            // Same file as the previous row, which is the common case inside one function.
            if (lastItem.getPathName().equals(pathName)) {
                if (lastItem.getAddress() == registerAddress) {
                    if (lastItem.getLineNumber() != registerLine) {
                        if (0 == lastItem.getLineNumber()) {
                            lastItem.setLineNumber(registerLine);
                        } else {
                            lastItem.setEndLineNumber(registerLine);
                        }

                    }
                    return;
                }
                if (lastItem.getAddress() != registerAddress) {
                    // The new address ends the previous row's range. Because setEndAddress only
                    // writes once, a previous row that was already closed keeps its end.
                    lastItem.setEndAddress(registerAddress);
                }

            } else {//文件名不一样，因为有可能是内联的情况，地址立即覆盖的情况：

                // Another file at the same address, for example an inlined callee, replaces the
                // previous row's location in place rather than adding an empty range.
                if (lastItem.getAddress() == registerAddress) {
                    lastItem.setAddress(registerAddress);
                    lastItem.setLineNumber(registerLine);
                    lastItem.setColumnNumber(registerColumn);
                    lastItem.setPathName(pathName);
                    return;
                }
                if (lastItem.getAddress() != registerAddress) {
                    lastItem.setEndAddress(registerAddress);
                }
            }
        }
        // The new row starts open, with endAddress -1, until the next row at a different address
        // or DW_LNE_end_sequence closes it.
        lineEntry.setAddress(registerAddress);

        lineEntry.setLineNumber(registerLine);

        lineEntry.setColumnNumber(registerColumn);

        lineEntry.setPathName(pathName);

        lineInfoTable.add(lineEntry);
    }

    private void fixLastEndAddress() {
        // Only an entry that is still open takes the end_sequence address, because setEndAddress
        // ignores entries already closed.
        if (!lineInfoTable.isEmpty()) {
            lineInfoTable.lastElement().setEndAddress(registerAddress);
        }
    }


    /**
     * Fields start at -1 to mean "not set". Lombok generates the accessors, except
     * setEndLineNumber and setEndAddress, which are written by hand with the rules below.
     */
    @lombok.Data
    public static class DebugLineEntry {

        private long address = -1;
        private long lineNumber = -1;
        private long endLineNumber = -1;
        private long columnNumber = -1;
        private String pathName = null;
        private long endAddress = -1;

        /**
         * Copies the start address, lines, column and path, but not endAddress. endLineNumber is
         * assigned directly, so it bypasses the swap in setEndLineNumber.
         */
        public void copy(DebugLineEntry line) {
            setAddress(line.address);
            setLineNumber(line.lineNumber);

            this.endLineNumber = line.endLineNumber;
            setPathName(line.pathName);
            setColumnNumber(line.columnNumber);
        }

        /**
         * 设置结束行号，0忽略；若小于起始行号则与起始行号交换
         *
         * @param endLineNumber
         */
        public void setEndLineNumber(long endLineNumber) {
            if (0 == endLineNumber) {
                return;
            }
            if (endLineNumber < this.lineNumber) {
                this.endLineNumber = this.lineNumber;
                this.lineNumber = endLineNumber;
            } else {
                this.endLineNumber = endLineNumber;
            }
        }

        public void setEndAddress(long endAddress) {
            // The first write wins. For example, setting 0x40 and then 0x50 leaves 0x40, which
            // stops later rows and end_sequence from overwriting a range that is already closed.
            if (-1 != this.endAddress) { //只设置一次
                return;
            }
            this.endAddress = endAddress;
        }

        @Override
        public String toString() {
            return "DebugLineEntry{" +
                    "address=" + Long.toHexString(address) +
                    ", endLineNumber=" + endLineNumber +
                    ", pathName='" + pathName + '\'' +
                    ", lineNumber=" + lineNumber +
                    ", columnNumber=" + columnNumber +
                    '}';
        }
    }

    /**
     * Reads the line-program header field by field in the version's order, through the shared
     * reader. It then fills dirTable and fileNameTable, which getPathName uses to turn a file
     * register into a path. Lombok supplies the getters the outer parser calls.
     */
    @lombok.Data
    public static class LineNumberProgramHeader {
        /**
         * These are the DW_FORM codes that parseDwarf5LNCT can decode for DWARF 5 directory and
         * file entry fields.
         */
        private static final byte DW_FORM_STRING = 0x08;

        private static final byte DW_FORM_line_strp = 0x1f;
        private static final byte DW_FORM_strp = 0x0e;
        private static final byte DW_FORM_strp_sup = 0x1d;
        private static final byte DW_FORM_data1 = 0x0b;
        private static final byte DW_FORM_data2 = 0x05;
        private static final byte DW_FORM_data4 = 0x06;
        private static final byte DW_FORM_data8 = 0x07;
        private static final byte DW_FORM_data16 = 0x1e;
        private static final byte DW_FORM_udata = 0x0f;
        private static final byte DW_FORM_block = 0x09;

        private static final String PATH_SEPARATOR = "/";
        /**
         * As an int this is -1. It is masked to 0xFFFFFFFFL so it can be compared with the
         * unsigned 4-byte length, where it marks a 64-bit DWARF unit.
         */
        private static final int IDENTIFICATION_OF_64BIT = 0xFFFFFFFF;
        //可以很方便的把文件合并为目录+完整文件名

        private SectionReader binaryFileReader = null;
        DebugStrParser debugStrParser;
        DebugLineStrParser debugLineStrParser;

        /**
         * Set to 32 or 64 by parseUnitLength. It then chooses the width of header_length and of
         * string-section offsets.
         */
        private long dwarfFormat = 0;            //DWARF格式，32位还是64位
        private long unitLength = 0;             //当前信息块（maps）的长度
        private long version = 2;                //DWARF版本号
        /**
         * addressSize and segmentSelectorSize are only read for version 5 and stay 0 otherwise.
         */
        private long addressSize;             //一个字节，在32位或64位的目标机中，所有函数和label的数字字节都可以被简洁地编码，不需要长度
        private long segmentSelectorSize;
        private long headerLength = 0;           //信息行程序开始到第一条opcode的字节数
        private long minInstructionLength = 0;   //最小机器指令长度（字节为单位），对于非VLIW（超长指令集），该值为1
        private long maxInstructionLength = 0;   //单个指令中可以同时并发执行的操作数:
        private long defaultIsStmt = 0;          //默认情况下，新行表项中的is_stmt应设为的初始值。至少有一个表项为true.
        private byte lineBase = 0;               //定义了[Special opcode]和行增加量（行增加量后面会涉及）,lineBase可以是负值
        private long lineRange = 0;              //同上
        private long opcodeBase = 0;             //第一个特殊操作码，standardOpcodeLengths数组的长度加1
        /**
         * Holds opcodeBase - 1 bytes, one operand count per standard opcode.
         */
        private byte[] standardOpcodeLengths = null; //每个标准操作码的长度

        //5
        public static final byte DW_LNCT_path = 0x1;
        public static final byte DW_LNCT_directory_index = 0x2;
        public static final byte DW_LNCT_timestamp = 0x3;
        public static final byte DW_LNCT_size = 0x4;
        public static final byte DW_LNCT_MD5 = 0x5;
        public static final int DW_LNS_lo_user = 0x2000;
        //< Beginning of user extension opcodes
        public static final int DW_LNS_hi_user = 0x3fff;
        /**
         * These are filled only for version 5, and parse then copies them into dirTable and
         * fileNameTable.
         */
        private long dwarf5DirectoryEntryFormatCount = 0;
        private Dwarf5DirectoryEntryFormat[] dwarf5DirectoryEntryFormats = null;
        private long dwarf5DirectoriesCount;
        private Dwarf5Directory[] dwarf5Directories = null;
        private long dwarf5FileNameEntryFormatCount = 0;
        private Dwarf5FileNameEntryFormat[] dwarf5FileNameEntryFormats = null;
        private long dwarf5FilesCount = 0;
        private Dwarf5File[] dwarf5Files = null;

        private final Vector<StringBuffer> dirTable = new Vector<>(); //目录表,index:0为当前目录
        /**
         * Indexed directly by the file register. DW_LNE_define_file can append to it while opcodes
         * run.
         */
        private final Vector<FileNameEntry> fileNameTable = new Vector<>();

        public LineNumberProgramHeader(SectionReader binaryFileReader, DebugStrParser debugStrParser,
                                       DebugLineStrParser debugLineStrParser) {
            this.binaryFileReader = binaryFileReader;
            this.debugStrParser = debugStrParser;
            this.debugLineStrParser = debugLineStrParser;
        }

        private boolean parseUnitLength() {
            try {
                // A 32-bit length of 0xFFFFFFFF announces a 64-bit unit, whose real length follows
                // in 8 bytes. Resetting the counter afterwards makes readBytesNum count from just
                // past the length field, which is the basis for getUnitRestLength and
                // isCountWithinUnit.
                unitLength = binaryFileReader.readUInt();

                if ((IDENTIFICATION_OF_64BIT & 0xFFFFFFFFL) == unitLength) {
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
                // The version is a 2-byte field. Its value chooses which optional fields parse
                // reads and which table layout follows.
                version = binaryFileReader.readUShort();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseAddressSize() {
            try {
                addressSize = binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseSegmentSelectorSize() {
            try {
                segmentSelectorSize = binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseHeaderLength() {
            try {
                // The width follows dwarfFormat, giving 4 bytes for 32-bit units and 8 bytes for
                // 64-bit units.
                if (32 == dwarfFormat) {
                    headerLength = binaryFileReader.readUInt();
                } else if (64 == dwarfFormat) {
                    headerLength = binaryFileReader.readULong();
                }
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseMinInstructionLength() {
            try {
                minInstructionLength = binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseMaxInstructionLength() {
            try {
                maxInstructionLength = binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseDefaultIsStmt() {
            try {
                defaultIsStmt = binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseLineBase() {
            try {
                // Read as a signed byte, because the base line advance is usually negative.
                lineBase = binaryFileReader.readByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseLineRange() {
            try {
                lineRange = binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        private boolean parseOpcodeBase() {
            try {
                opcodeBase = binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            // An opcodeBase of 0 would make parseStandardOpcodeLengths allocate an array of size
            // -1, so it is rejected here.
            if (opcodeBase <= 0) {
                Log.error("Failed to parse opcode base: opcodeBase is less than 1");
                return false;
            }

            return true;
        }

        private boolean parseStandardOpcodeLengths() {
            standardOpcodeLengths = new byte[(int) (opcodeBase - 1)];
            // The array length fixes how many bytes are consumed. The reader reports success as a
            // boolean instead of throwing.
            return binaryFileReader.readByteArray(standardOpcodeLengths);
        }

        private boolean parseDirectoryEntryFormatCount() {
            try {
                dwarf5DirectoryEntryFormatCount = binaryFileReader.readUByte();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            return true;
        }

        private boolean parseDirectoryEntryFormat() {
            try {

                // Each format is a pair of ULEB128 values, content type then form. Each directory
                // entry later holds one value per format, in this order.
                dwarf5DirectoryEntryFormats = new Dwarf5DirectoryEntryFormat[(int) dwarf5DirectoryEntryFormatCount];

                for (int i = 0; i < dwarf5DirectoryEntryFormatCount; i++) {
                    Dwarf5DirectoryEntryFormat dwarf5DirectoryEntryFormat = new Dwarf5DirectoryEntryFormat();
                    dwarf5DirectoryEntryFormat.typeCode = binaryFileReader.parseULeb128();
                    dwarf5DirectoryEntryFormat.formCode = binaryFileReader.parseULeb128();
                    dwarf5DirectoryEntryFormats[i] = dwarf5DirectoryEntryFormat;
                }

            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            return true;
        }

        /**
         * 例如大部分情况下由一个dir组成
         * 02000000                    data4  1
         * 每个字节都有一个意义
         * 02                         2个条目
         * 01                         DW_LNCT_path
         * 08                         DW_FORM_string
         * 03                         DW_LNCT_timestamp
         * 0b                         DW_FORM_data1
         * 01                         data4这个字段要解析出一个dir
         *
         * @return
         */
        private boolean parseDirectoriesCount() {
            // The count comes from the file, so it is bounded before parseDirectories allocates an
            // array of that size.
            try {
                dwarf5DirectoriesCount = binaryFileReader.parseULeb128();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            if (!isCountWithinUnit(dwarf5DirectoriesCount)) {
                Log.error("Invalid directories count of debug line: " + dwarf5DirectoriesCount);
                return false;
            }
            return true;
        }

        private boolean isCountWithinUnit(long count) {
            // Limits a count read from the file to the bytes left in the unit and to the int
            // range, so the array allocation and the (int) cast stay in bounds. For example, with
            // unitLength 100 and 40 bytes read, a count of 61 is refused.
            long rest = unitLength - binaryFileReader.getReadBytesNum();
            return count >= 0 && count <= rest && count <= Integer.MAX_VALUE;
        }

        private boolean parseDirectories() {
            try {
                // Every format value is read in order, including those that are not paths, so the
                // cursor stays aligned for the next entry. A directory without a path format keeps
                // the empty name.
                dwarf5Directories = new Dwarf5Directory[(int) dwarf5DirectoriesCount];
                for (int i = 0; i < dwarf5DirectoriesCount; i++) {    //for each record
                    Dwarf5Directory dwarf5Directory = new Dwarf5Directory();
                    dwarf5Directory.directoryName = "";
                    for (int j = 0; j < dwarf5DirectoryEntryFormatCount; j++) {
                        //读取字典数据
                        Dwarf5DirectoryEntryFormat dwarf5DirectoryEntryFormat = dwarf5DirectoryEntryFormats[j];
                        if (dwarf5DirectoryEntryFormat.typeCode == DW_LNCT_path)//目前只解析路径
                        {
                            long formCode = dwarf5DirectoryEntryFormat.formCode;
                            String directoryName = parseDwarf5LNCT((int) formCode);
                            dwarf5Directory.directoryName = directoryName;
                        } else {
                            parseDwarf5LNCT((int) dwarf5DirectoryEntryFormat.formCode);
                        }
                    }
                    dwarf5Directories[i] = dwarf5Directory;
                }
            } catch (Exception e) {
                Log.error(e);
                return false;
            }
            return true;
        }


        private boolean parseFileNameEntryFormatCount() {
            try {
                dwarf5FileNameEntryFormatCount = binaryFileReader.parseULeb128();
            } catch (Exception e) {
                Log.error(e);
                return false;
            }
            if (!isCountWithinUnit(dwarf5FileNameEntryFormatCount)) {
                Log.error("Invalid file name entry format count of debug line: " + dwarf5FileNameEntryFormatCount);
                return false;
            }
            return true;
        }

        private boolean parseFileNameEntryFormat() {
            try {
                // The file entry formats are read the same way as the directory formats: pairs of
                // content type and form.
                dwarf5FileNameEntryFormats = new Dwarf5FileNameEntryFormat[(int) dwarf5FileNameEntryFormatCount];

                for (int i = 0; i < dwarf5FileNameEntryFormatCount; i++) {
                    Dwarf5FileNameEntryFormat dwarf5DirectoryEntryFormat = new Dwarf5FileNameEntryFormat();
                    dwarf5DirectoryEntryFormat.typeCode = binaryFileReader.parseULeb128();
                    dwarf5DirectoryEntryFormat.formCode = binaryFileReader.parseULeb128();
                    dwarf5FileNameEntryFormats[i] = dwarf5DirectoryEntryFormat;
                }

            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            return true;
        }


        /**
         *
         * 02                         2个条目
         * 01                         DW_LNCT_path
         * 1f                         DW_FORM_line_strp
         * 03                         DW_LNCT_timestamp
         * 0b                         DW_FORM_data1
         * 04                         file number (4)
         * 2c0c0000                   data4开始为其的实际内容 :字符串
         * 00                         0
         * 04                          dir index
         * 00
         * ae
         *
         * @return
         */
        private boolean parseFileNamesCount() {
            try {
                // The count is bounded before parseFileNames allocates an array of that size.
                dwarf5FilesCount = binaryFileReader.parseULeb128();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            if (!isCountWithinUnit(dwarf5FilesCount)) {
                Log.error("Invalid file names count of debug line: " + dwarf5FilesCount);
                return false;
            }
            return true;
        }

        private boolean parseFileNames() {
            try {
                // parseDwarf5LNCT returns numeric forms as hex text, so they are parsed back with
                // radix 16. For example, a data1 directory index of 10 comes back as "a" and
                // becomes 10. A non-numeric string throws, and the broad catch turns that into
                // false.
                dwarf5Files = new Dwarf5File[(int) dwarf5FilesCount];
                for (int i = 0; i < dwarf5FilesCount; i++) {    //for each record
                    Dwarf5File dwarf5File = new Dwarf5File();
                    for (int j = 0; j < dwarf5FileNameEntryFormatCount; j++) {
                        //读取字典数据
                        Dwarf5FileNameEntryFormat dwarf5FileNameEntryFormat = dwarf5FileNameEntryFormats[j];
                        if (dwarf5FileNameEntryFormat.typeCode == DW_LNCT_path)
                        {
                            long formCode = dwarf5FileNameEntryFormat.formCode;
                            String fileName = parseDwarf5LNCT((int) formCode);
                            dwarf5File.name = fileName;
                        } else if (dwarf5FileNameEntryFormat.typeCode == DW_LNCT_directory_index) {
                            long formCode = dwarf5FileNameEntryFormat.formCode;
                            String dirIndex = parseDwarf5LNCT((int) formCode);
                            dwarf5File.directoryIndex = Integer.parseInt(dirIndex, 16);
                        } else if (dwarf5FileNameEntryFormat.typeCode == DW_LNCT_timestamp) {
                            long formCode = dwarf5FileNameEntryFormat.formCode;
                            String timeStamp = parseDwarf5LNCT((int) formCode);
                            dwarf5File.timestamp = Long.parseLong(timeStamp, 16);
                        } else if (dwarf5FileNameEntryFormat.typeCode == DW_LNCT_size) {
                            long formCode = dwarf5FileNameEntryFormat.formCode;
                            String size = parseDwarf5LNCT((int) formCode);
                            dwarf5File.size = Long.parseLong(size, 16);
                        } else if (dwarf5FileNameEntryFormat.typeCode == DW_LNCT_MD5) {
                            long formCode = dwarf5FileNameEntryFormat.formCode;
                            String md5 = parseDwarf5LNCT((int) formCode);
                            dwarf5File.md5 = md5;
                        } else {
                            //未知类型也要读取其内容，跳过对应的字节
                            parseDwarf5LNCT((int) dwarf5FileNameEntryFormat.formCode);
                        }
                    }
                    dwarf5Files[i] = dwarf5File;
                }
            } catch (Exception e) {
                Log.error(e);
                return false;
            }
            return true;
        }

        /**
         * 目录表格
         * /10/absl/google/protobuf/util/json_util.cc
         *
         * @return
         */
        private boolean fillDirTable() {
            // Index 0 is a "." placeholder so that 1-based directory indices line up. Each
            // directory is a NUL-terminated string, and an empty string ends the table. Bytes are
            // collected as chars 0 to 255 and passed to StrUtils.decodeUtf8.
            dirTable.add(new StringBuffer(".")); //dir[0] = "."
            try {
                char charTemp = (char) (binaryFileReader.readByte() & 0xFF);
                while ('\0' != charTemp) {
                    StringBuffer strBuffer = new StringBuffer();
                    while ('\0' != charTemp) {
                        strBuffer.append(charTemp);
                        charTemp = (char) (binaryFileReader.readByte() & 0xFF);
                    }

                    dirTable.add(new StringBuffer(StrUtils.decodeUtf8(strBuffer)));
                    charTemp = (char) (binaryFileReader.readByte() & 0xFF);
                }
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }

        /**
         * 文件名表格
         *
         * @return
         */
        private boolean fillFileNameTable() {
            // The byte read to test for the terminating NUL is already consumed. FileNameEntry
            // therefore reads the rest, and that first char is put back in front; for example,
            // "a.c\0" is read as 'a' plus ".c" and becomes "a.c". Index 0 is a placeholder, as in
            // dirTable.
            fileNameTable.add(new FileNameEntry(new StringBuffer("."))); //fileName[0] = "."
            try {
                char charTemp = (char) (binaryFileReader.readByte() & 0xFF);
                while ('\0' != charTemp) {
                    FileNameEntry fileNameEntry = new FileNameEntry(binaryFileReader);
                    fileNameEntry.fileName.insert(0, charTemp); //已读出的首字符属于该文件名
                    fileNameEntry.fileName = new StringBuffer(StrUtils.decodeUtf8(fileNameEntry.fileName));
                    fileNameTable.add(fileNameEntry);
                    charTemp = (char) (binaryFileReader.readByte() & 0xFF);
                }
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            return true;
        }

        /**
         * parser的入口
         *
         * @return
         */
        public boolean parse() {
            // Fields are read strictly in file order, and every step needs the one before it:
            // dwarfFormat sets the width of headerLength, version decides whether the optional
            // fields exist, and opcodeBase sizes standardOpcodeLengths.
            if (null == binaryFileReader) {
                return false;
            }

            if (!parseUnitLength()) {
                return false;
            }

            if (!parseVersion()) {
                return false;
            }
            if (5 == version) {
                if (!parseAddressSize()) {
                    return false;
                }
                if (!parseSegmentSelectorSize()) {
                    return false;
                }
            }

            if (!parseHeaderLength()) {
                return false;
            }

            if (!parseMinInstructionLength()) {
                return false;
            }
            //VLIW指令集的并发执行数量
            if (4 == version || 5 == version) {
                if (!parseMaxInstructionLength()) {
                    return false;
                }
            }
            if (!parseDefaultIsStmt()) {
                return false;
            }

            if (!parseLineBase()) {
                return false;
            }

            if (!parseLineRange()) {
                return false;
            }

            if (!parseOpcodeBase()) {
                return false;
            }
            if (!parseStandardOpcodeLengths()) {
                return false;
            }
            if (5 == version) {//新格式
                // In version 5, each entry format list and its count must be read before the
                // entries, because every entry is decoded field by field against those formats.
                if (!parseDirectoryEntryFormatCount()) {
                    return false;
                }
                if (!parseDirectoryEntryFormat()) {
                    return false;
                }
                if (!parseDirectoriesCount()) {
                    return false;
                }
                if (!parseDirectories()) {
                    return false;
                }
                if (!parseFileNameEntryFormatCount()) {
                    return false;
                }
                if (!parseFileNameEntryFormat()) {
                    return false;
                }

                if (!parseFileNamesCount()) {
                    return false;
                }
                if (!parseFileNames()) {
                    return false;
                }

                //将目录合并到新的列表中，用于后续文件的拼接
                for (Dwarf5Directory dwarf5Directory : dwarf5Directories) {
                    String directory = dwarf5Directory.directoryName;
                    dirTable.add(new StringBuffer(directory));
                }
                //将文件表合并到新的表中，方便拼接
                for (Dwarf5File dwarf5File : dwarf5Files) {
                    FileNameEntry fileNameEntry = new FileNameEntry(new StringBuffer(dwarf5File.name));
                    fileNameEntry.lastModTime = dwarf5File.timestamp;
                    fileNameEntry.indexOfDirTable = dwarf5File.directoryIndex;
                    fileNameEntry.fileLength = dwarf5File.size;
                    fileNameEntry.md5 = dwarf5File.md5;
                    fileNameTable.add(fileNameEntry);
                }
            } else {
                //老格式的读取
                if (!fillDirTable()) {
                    return false;
                }

                if (!fillFileNameTable()) {
                    return false;
                }
            }
            return true;
        }

        private String getDirName(long index) {
            // There is no range check here, so a directory index past the table makes Vector.get
            // throw ArrayIndexOutOfBoundsException.
            return dirTable.get((int) index).toString();
        }

        public String getFileName(long index) {
            return fileNameTable.get((int) index).getFileName();
        }

        public String getPathName(long index) {
            // For example, a file "main.c" with directory index 1 and dirTable[1] = "src" gives
            // "src/main.c". In version 2, an absolute file name is returned unchanged. An index
            // past the file table logs and returns "".
            if (fileNameTable.size() <= index) {
                Log.error("debugline index " + index + "is missing!");
                return "";
            }

            FileNameEntry fileNameEntry = fileNameTable.get((int) index);
            String fileName = fileNameEntry.getFileName();
            String directoryName = getDirName(fileNameEntry.getIndexOfDirTable());

            if (2 == version) { //在该版本下，文件名为绝对路径时直接返回文件名做路径名
                if (FileHelper.isAbsolutePathManual(fileName)) {
                    return fileName;
                }
            }
            return directoryName + PATH_SEPARATOR + fileName;
        }
        //用于new 格式版本(5)
        //例如0 DW_LNCT_path 1        ,DW_FORM_string  8()
        private String parseDwarf5LNCT(int formCode) {
            // String forms are read inline. The strp forms read a 4- or 8-byte offset, carry it as
            // hex text, and look the string up in the line-string or string section. strp_sup
            // consumes its offset and returns "". An unlisted form returns "" without reading any
            // bytes.
            String fileName = "";
            String temp = "";
            switch (formCode) {
                case DW_FORM_STRING:
                    return parseString();
                case DW_FORM_line_strp:
                    temp = parseStringPointer();
                    return debugLineStrParser.getString(Long.parseLong(temp, 16));
                case DW_FORM_strp_sup:
                    temp = parseStringPointer();
                    return "";
                case DW_FORM_strp:
                    temp = parseStringPointer();
                    return debugStrParser.getString(Long.parseLong(temp, 16));
                case DW_FORM_data16:
                case DW_FORM_data8:
                case DW_FORM_data4:
                case DW_FORM_data2:
                case DW_FORM_data1:
                case DW_FORM_udata:
                    return parseConstant(formCode);
                case DW_FORM_block:
                    return parseBlock(formCode);
            }
            return fileName;
        }

        private String parseString() {
            // Bytes are collected as chars 0 to 255 up to the NUL and then decoded by
            // StrUtils.decodeUtf8. A read error returns null.
            StringBuilder builder = new StringBuilder();
            char charTemp = 0;
            try {
                charTemp = (char) (binaryFileReader.readByte() & 0xFF);
                while (0 != charTemp) {
                    builder.append(charTemp);
                    charTemp = (char) (binaryFileReader.readByte() & 0xFF);
                }
            } catch (IOException e) {
                Log.error(e);
                return null;
            }

            return StrUtils.decodeUtf8(builder);

        }

        private String parseStringPointer() {
            // The width follows dwarfFormat. The offset is returned as hex text, so an offset of
            // 0x2c becomes "2c", which parseDwarf5LNCT parses back with radix 16.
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

        private String parseConstant(long formCode) {
            // Numeric forms are returned as hex text; for example, a data2 value of 256 gives
            // "100". data16 is returned as StrUtils.bytesToHex of its 16 bytes, which is how MD5
            // values are read.
            long constant = 0;
            try {
                switch ((int) formCode) {
                    case DW_FORM_data16:
                        byte[] bytes = new byte[16];
                        binaryFileReader.readByteArray(bytes);
                        String md5 = StrUtils.bytesToHex(bytes);
                        return md5;
                    case DW_FORM_data8:
                        constant = binaryFileReader.readULong();
                        break;
                    case DW_FORM_data4:
                        constant = binaryFileReader.readUInt();
                        break;
                    case DW_FORM_data2:
                        constant = binaryFileReader.readUShort();
                        break;
                    case DW_FORM_data1:
                        constant = binaryFileReader.readUByte();
                        break;
                    case DW_FORM_udata:
                        constant = binaryFileReader.parseULeb128();
                        break;
                }
            } catch (IOException e) {
                Log.error(e);
                return null;
            }

            return Long.toHexString(constant);
        }

        private String parseBlock(long formCode) {
            // Reads a ULEB128 length, bounds it against the rest of the unit, and returns the
            // block's bytes as Base64 text. A failed length check or read returns null.
            long length = 0;
            try {
                switch ((int) formCode) {
                    case DW_FORM_block:
                        length = binaryFileReader.parseULeb128();
                        break;
                }
            } catch (IOException e) {
                Log.error(e);
                return null;
            }
            if (!isCountWithinUnit(length)) {
                Log.error("Invalid block length of debug line: " + length);
                return null;
            }
            byte[] bytes = new byte[(int) length];
            if (!binaryFileReader.readByteArray(bytes))
                return null;
            return Base64.getEncoder().encodeToString(bytes);
        }
    }

    //文件名表项
    private static class FileNameEntry {
        /**
         * One file entry. It is built either from a name alone (placeholder or version 5 copy) or
         * by parsing the older on-disk layout through the shared reader.
         */
        private StringBuffer fileName = new StringBuffer();     //名称
        private long indexOfDirTable = 0;               //存放目录表的索引，即关联目录表
        private long lastModTime = 0;                   //上次修改时间
        private long fileLength = 0;                    //文件长度
        private String md5;

        public FileNameEntry(StringBuffer fileName) {
            this.fileName = fileName;
        }

        public FileNameEntry(SectionReader binaryFileReader) {
            parse(binaryFileReader);
        }

        private boolean parse(SectionReader binaryFileReader) {
            // Reads the layout used by older headers and by DW_LNE_define_file: a NUL-terminated
            // name followed by ULEB128 directory index, modification time and length. A failure
            // part way through is logged and leaves the fields read so far.
            boolean bRet = false;
            try {
                char charTemp = (char) (binaryFileReader.readByte() & 0xFF);
                while ('\0' != charTemp) {
                    fileName.append(charTemp);
                    charTemp = (char) (binaryFileReader.readByte() & 0xFF);
                }

                indexOfDirTable = binaryFileReader.parseULeb128();
                lastModTime = binaryFileReader.parseULeb128();
                fileLength = binaryFileReader.parseULeb128();

                bRet = true;
            } catch (Exception e) {
                Log.error(e);
            }

            return bRet;
        }

        public String getFileName() {
            return fileName.toString();
        }

        public long getIndexOfDirTable() {
            return indexOfDirTable;
        }

        public long getLastModTime() {
            return lastModTime;
        }

        public long getFileLength() {
            return fileLength;
        }

        public String getMd5() {
            return md5;
        }

        public void setFileName(StringBuffer fileName) {
            this.fileName = fileName;
        }

        public void setIndexOfDirTable(long indexOfDirTable) {
            this.indexOfDirTable = indexOfDirTable;
        }

        public void setLastModTime(long lastModTime) {
            this.lastModTime = lastModTime;
        }

        public void setFileLength(long fileLength) {
            this.fileLength = fileLength;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        @Override
        public boolean equals(Object o) {
            // Two entries are equal when all five fields match, with null strings equal only to
            // null.
            if (o == this) return true;
            if (!(o instanceof FileNameEntry)) return false;
            final FileNameEntry other = (FileNameEntry) o;
            if (!other.canEqual(this)) return false;
            if (this.getIndexOfDirTable() != other.getIndexOfDirTable()) return false;
            if (this.getLastModTime() != other.getLastModTime()) return false;
            if (this.getFileLength() != other.getFileLength()) return false;
            final String thisFileName = this.getFileName();
            final String otherFileName = other.getFileName();
            if (thisFileName == null ? otherFileName != null : !thisFileName.equals(otherFileName)) return false;
            final String thisMd5 = this.getMd5();
            final String otherMd5 = other.getMd5();
            if (thisMd5 == null ? otherMd5 != null : !thisMd5.equals(otherMd5)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof FileNameEntry;
        }

        @Override
        public int hashCode() {
            // Folds each long by XORing its high and low halves, and uses 43 for a null string.
            final int PRIME = 59;
            int result = 1;
            final long indexOfDirTable = this.getIndexOfDirTable();
            result = result * PRIME + (int) (indexOfDirTable >>> 32 ^ indexOfDirTable);
            final long lastModTime = this.getLastModTime();
            result = result * PRIME + (int) (lastModTime >>> 32 ^ lastModTime);
            final long fileLength = this.getFileLength();
            result = result * PRIME + (int) (fileLength >>> 32 ^ fileLength);
            final String fileName = this.getFileName();
            result = result * PRIME + (fileName == null ? 43 : fileName.hashCode());
            final String md5 = this.getMd5();
            result = result * PRIME + (md5 == null ? 43 : md5.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "DebugLineParser.FileNameEntry(fileName=" + getFileName() + ", indexOfDirTable="
                    + getIndexOfDirTable() + ", lastModTime=" + getLastModTime() + ", fileLength=" + getFileLength()
                    + ", md5=" + getMd5() + ")";
        }

    }

    /**
     * One version 5 file record. parseFileNames fills only the fields named by the entry formats,
     * and the rest stay 0 or null.
     */
    public static class Dwarf5File {
        String name;

        int directoryIndex;

        long timestamp;

        long size;

        String md5;
    }

    /**
     * A content type code (DW_LNCT) paired with the DW_FORM code that says how its value is
     * encoded.
     */
    public static class Dwarf5FileNameEntryFormat {
        long typeCode;
        long formCode;
    }

    /**
     * Holds only the path of a version 5 directory entry. Other directory fields are read and
     * dropped.
     */
    public static class Dwarf5Directory {
        String directoryName;
    }


    /**
     * The same pairing as for file entries, applied to each directory entry.
     */
    public static class Dwarf5DirectoryEntryFormat {
        long typeCode;
        long formCode;
    }


}
