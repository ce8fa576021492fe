/*
 * Converts an ELF file's call-frame information into text lines such as "STACK CFI INIT <offset>
 * <size>" and "STACK CFI <offset>", each followed by CFA and register rules. parseDwarf picks
 * .debug_frame when it exists, otherwise .eh_frame, and passes it to readCfi. readCfi walks the
 * entries, turns each FDE into unwind rows and hands them to processFde, which renders single
 * rules through writeCfaRule and writeRegisterRule. parseCfiEntry reads one raw entry and records
 * each CIE in the static cieMap, which every instance shares and which is passed to FDE parsing.
 * processFde writes through the channel and buffer that parseDwarf stores, so calling readCfi or
 * processFde directly needs those set first. A separate private path (openFile, parse, close)
 * reads CIE headers straight from a file at sectionOffset.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.Pair;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.elf.ElfHeaderParser;
import com.dravovik.crashsight.symtabtool.elf.ElfParser;
import com.dravovik.crashsight.symtabtool.symtabfile.SymtabFile;

import java.io.BufferedWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 解析.eh_frame
 */

@Data
@NoArgsConstructor
public class EhFrameParser {
    ElfObject elfObject = null;
    String archName = null;

    /**
     * Every parsed CIE, keyed by its section offset. The map is static, so it spans all instances
     * and files, and nothing in this class removes entries.
     */
    public static Map<Long, CommonInformationEntry> cieMap = new HashMap<>() ;

    private BufferedWriter writer = null;
    /**
     * Destination for output lines, set by parseDwarf and passed with buffer to
     * SymtabFile.writeStrToBuffer in processFde.
     */
    private FileChannel fileChannel = null;
    private ByteBuffer buffer = null;

    /**
     * DWARF exception-header pointer encodings: the format constants occupy the low four bits and
     * the application constants the high bits, and 0xff marks an omitted value.
     */
    public static final int DW_EH_PE_format_omit = 0xff;
    public static final int DW_EH_PE_uleb128 = 0x01;
    public static final int DW_EH_PE_udata2 = 0x02;
    public static final int DW_EH_PE_udata4 = 0x03;
    public static final int DW_EH_PE_udata8 = 0x04;
    public static final int DW_EH_PE_sleb128 = 0x09;
    public static final int DW_EH_PE_sdata2 = 0x0a;
    public static final int DW_EH_PE_sdata4 = 0x0b;
    public static final int DW_EH_PE_sdata8 = 0x0c;

    public static final int DW_EH_PE_absptr = 0x00;
    public static final int DW_EH_PE_pcrel = 0x10;
    public static final int DW_EH_PE_datarel = 0x30;


    public static final int DW_EH_PE_application_omit = 0xff;

    private String fileName = null;
    private long sectionOffset = 0L;
    private long sectionSize = 0L;
    private BinaryFileReader binaryFileReader = null;

    public ElfObject elfObject(ElfHeaderParser elfHeaderParser, ElfParser elfParser) {
        return new ElfObject(elfHeaderParser, elfParser);
    }

    /**
     * Reads one CFI entry and returns it as a CieOrFde with exactly one side set, or null at the
     * end-of-entries marker. split advances inputO past the whole entry, so the caller can keep
     * looping on inputO while the returned parts read only within this entry's length.
     */
    public static CieOrFde parseCfiEntry(BaseAddresses bases, UnwindSection cfi, Reader inputO) {
        Long offsetId = null;
        Long length;
        Format format = Format.Dwarf32;
        Reader input;

        Long entryOffset;
        // The end check runs before the padding check, so a length that cfi treats as the
        // terminator returns null even when it is zero; any other zero-length 32-bit entry is
        // skipped and the next length is read.
        for(;;) {
            entryOffset = inputO.offsetFrom(cfi.section());
            Pair<Long,Format> init = inputO.readInitialLength();
            assert init != null;
            length = init.getKey();
            format = init.getValue();
            if (cfi.lengthValueIsEndOfEntries(length)) {
                return null;   /* 条目结束标记 */
            }
            if (!(length == 0 && format == Format.Dwarf32)) {
                break;
            }
        }
        input = inputO.split(length);

        // Section offset of the CIE id/pointer field, passed with the raw field value to
        // resolveCieOffset for FDEs.
        Long unitOffset = input.offsetFrom(cfi.section());

        // The field width comes from the section's encoding for this format: 4 bytes for U32, 8
        // bytes otherwise.
        long o0 = (cfi.cieOffsetEncoding(format) == CieOffsetEncoding.U32)  ?
                input.readU32() : input.readU64();

        if (cfi.isCie(format, o0)) {
            CommonInformationEntry cie = CommonInformationEntry.parseRest(entryOffset, length, format, bases, cfi, input);
            //存储 eh and debug frame
            cieMap.put(cie.offset, cie);
            return new CieOrFde(cie, null);
        } else {
            // A null result aborts the whole walk with a RuntimeException instead of returning a
            // partial FDE.
            Long cieOffset = cfi.resolveCieOffset(unitOffset, o0);
            if(cieOffset == null){
                throw new RuntimeException("OffsetOutOfBounds");
            }
            PartialFrameDescriptionEntry pfde = new PartialFrameDescriptionEntry(
                             entryOffset, length, format, cieOffset, input, cfi, bases);
            return new CieOrFde(null, pfde);
        }
    }

    /**
     * Stores the output channel and buffer, builds the ElfObject and converts .debug_frame when
     * the ELF has it, otherwise .eh_frame; only one of the two sections is processed per call.
     */
    public void parseDwarf(ElfHeaderParser elfHeaderParser, ElfParser elfParser, FileChannel fileChannel, ByteBuffer buffer) {
        this.fileChannel = fileChannel;
        this.buffer = buffer;
        elfObject = elfObject(elfHeaderParser, elfParser);
        archName = elfObject.arch()._name();
        RunTimeEndian endian = elfObject.endianity();
        if(elfObject.section(".debug_frame") != null) {
            DwarfSection d = elfObject.section(".debug_frame");
            DebugFrame debugFrame = DebugFrame._new(d.data, endian);
            readCfi(UnwindInfo._new(elfObject, d.address, debugFrame));
        } else {
            DwarfSection d = elfObject.section(".eh_frame");
            EhFrame f = EhFrame._new(d.data, endian);
            readCfi(UnwindInfo._new(elfObject, d.address, f));
        }
    }

    /**
     * CIE entries get no action here. Each FDE is completed with cieMap, and an FDE whose parse
     * returns null is skipped.
     */
    public <U extends UnwindSection> void readCfi(UnwindInfo<U> info) {
        UninitializedUnwindContext initCtx = new UninitializedUnwindContext();
        CfiEntriesIter iter = info.section.entries(info.bases);
        CieOrFde entry;
        while ((entry = iter.next()) != null) {
            if (entry.fde != null) {
                FrameDescriptionEntry fde = entry.fde.parse(cieMap);
                if (fde != null) {
                    processFde(info, initCtx, fde);
                }
            }
        }
    }

    /**
     * Writes one FDE as text lines. The first row becomes "STACK CFI INIT <offset> <size>" and
     * each later row "STACK CFI <offset>", in hex and relative to info.loadAddress. Example: with
     * loadAddress 0x1000 and rows from 0x1200 to 0x1250, the line is "STACK CFI INIT 200 50". An
     * FDE with no rows makes get(0) throw IndexOutOfBoundsException.
     */
    public <U extends UnwindSection> void processFde(UnwindInfo<U> info, UninitializedUnwindContext initCtx,FrameDescriptionEntry entry) {
        // ret_reg
        Register retReg = entry.cie.returnAddressRegister;
        // 这里是解析出来的每一个指令的UnwindTableRow 集合
        UnwindTable unWindTable = entry.rows(info.section,info.bases, initCtx);
        List<UnwindTableRow> unWindTableRows = new ArrayList<>();
        UnwindTableRow unWindTableRow;
        while (true){
            unWindTableRow = unWindTable.nextRow();
            if(unWindTableRow == null){
                break;
            }else {
                unWindTableRows.add(unWindTableRow._clone());
            }
        }
        long initAddr = unWindTableRows.get(0).startAddress;
        long max_size = unWindTableRows.get(unWindTableRows.size() - 1).endAddress - initAddr;
        // FDEs that start below the load address are dropped entirely, because their offsets would
        // come out negative.
        if(initAddr < info.loadAddress){
             return;
        }else {
        // lastRegisters and lastCfa hold the last rule actually written for each register number
        // and for the CFA, so unchanged rules are left out of later rows. Both reset for each FDE.
        Map<Long, RegisterRule> lastRegisters = new HashMap<>();
        CfaRule lastCfa = null;
        for(UnwindTableRow row :unWindTableRows){
            boolean lineLegal = false;
            String breakMapFrame = "";
            StringBuilder stringBuilder = new StringBuilder(breakMapFrame);
            if(row.startAddress == initAddr){
                 long offset = initAddr - info.loadAddress ;
                 String stackInit = String.format(Locale.ROOT, "STACK CFI INIT %x %x", offset, max_size);
                 stringBuilder.append(stackInit);
            } else {
                long offset = row.startAddress - info.loadAddress;
                String stackInit = String.format(Locale.ROOT, "STACK CFI %x", offset);
                stringBuilder.append(stackInit);
            }
            // 写cfa
            boolean cfaLegal = true;
            // cfaLegal stays true when the CFA is unchanged, so register rules are still written.
            // It turns false only when writeCfaRule rejects a new CFA; that skips every register
            // rule in this row and keeps lastCfa at its previous value.
            if ((lastCfa == null)||(!lastCfa.equals(row.cfa))) {
                cfaLegal = writeCfaRule(stringBuilder, info.arch, row.cfa);
                if (cfaLegal) {
                    lastCfa = row.cfa;
                    lineLegal = true;
                }
            }
            for (RegisterRulePair rr : row.registers.rules()) {
                long n = rr.register.val;
                RegisterRule last = lastRegisters.get(n);
                // rlr is true when this register has no written rule yet or its rule differs from
                // the last one written.
                boolean rlr = !(last != null && last.equals(rr.registerRule));
                // 写规则
                if(rlr && cfaLegal) {
                    if (writeRegisterRule(stringBuilder, info.arch,rr.register, rr.registerRule,retReg)) {
                        lastRegisters.put(n, rr.registerRule);
                        lineLegal = true;
                    }
                }
            }
            // lineLegal is set when any rule in this row was written; a failed CFA drops the whole
            // line.
            if(lineLegal){
                String s = stringBuilder + "\n";
                SymtabFile.writeStrToBuffer(this.fileChannel, this.buffer, s);
            }
        }
        }
    }


    /**
     * Appends " .cfa: <reg> <offset> +" and returns true. It returns false and leaves result
     * untouched when the register has no CFI name or the rule is an expression. Example: a
     * register named sp with offset 16 appends " .cfa: sp 16 +". With neither field set, it
     * appends " .cfa: " with nothing after it.
     */
    public static boolean writeCfaRule(StringBuilder result,Arch arch,CfaRule cfaRule){
        String cfaRegister = "";
        if(cfaRule.registerAndOffset != null){
            String nameStr = arch.cpuFamily().cfiRegisterName(cfaRule.registerAndOffset.register.val);
            if(nameStr == null){
                return false;
            }
            cfaRegister = String.format(Locale.ROOT, "%s %d +", nameStr, cfaRule.registerAndOffset.offset);
        }
        if(cfaRule.expression != null){
            return false;
        }
        result.append(String.format(Locale.ROOT," .cfa: %s",cfaRegister));
        return true;
    }

    /**
     * Appends " <name>: <value>" for one register and returns true. It returns false and appends
     * nothing for undefined, expression, valExpression and architectural rules, or when a needed
     * register name is missing. The value fields are checked in order, and a later set field
     * overwrites an earlier one. The return-address register is written as ".ra", so an offset of
     * -8 on it appends " .ra: .cfa -8 + ^".
     */
    public static boolean writeRegisterRule(StringBuilder result,Arch arch,Register register,RegisterRule registerRule,Register retReg){
        String registerValue = "";
        if(registerRule.undefined != null){
            return false;
        }
        // sameValue renders as the register's own name, while valueOffset below renders without
        // the trailing "^" that marks offset.
        if(registerRule.sameValue != null){
            String nameStr = arch.cpuFamily().cfiRegisterName(register.val);
            if(nameStr == null){
                return false;
            }
            registerValue = nameStr;
        }
        if(registerRule.offset != null){
            registerValue = String.format(Locale.ROOT,".cfa %d + ^",registerRule.offset);
        }
        if(registerRule.valueOffset != null){
            registerValue = String.format(Locale.ROOT,".cfa %d +", registerRule.valueOffset);
        }
        if(registerRule.register != null){
            String nameStr = arch.cpuFamily().cfiRegisterName(registerRule.register.val);
            if(nameStr == null){
                return false;
            }
            registerValue = nameStr;
        }
        if(registerRule.expression != null){
            return false;
        }
        if(registerRule.valExpression != null){
            return false;
        }
        if(registerRule.architectural != null){
            return false;
        }
        String registerStr;
        if(register.val == retReg.val){
            registerStr = ".ra";
        }else{
            String nameStr = arch.cpuFamily().cfiRegisterName(register.val);
            if(nameStr == null){
                return false;
            }
            registerStr = nameStr;
        }
        result.append(String.format(Locale.ROOT," %s: %s",registerStr,registerValue));
        return true;
    }

    /**
     * Requires a non-negative sectionOffset and a positive sectionSize. Both default to 0, so
     * sectionSize must be set before openFile can succeed.
     */
    private boolean checkInit() {
        if (sectionOffset < 0 || sectionSize <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Closes any reader that is already open, then opens fileName and positions it at
     * sectionOffset. The result is whatever skip reports; an open failure is logged and returns
     * false.
     */
    private boolean openFile() {
        if (!checkInit()) {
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
        return binaryFileReader.skip(sectionOffset);
    }

    /**
     * The reference is cleared only when BinaryFileReader.close succeeds; on failure it is logged
     * and kept.
     */
    private void close() {
        if (null == binaryFileReader) {
            return;
        }
        if (!binaryFileReader.close()) {
            Log.error("Failed to open file：%s", fileName);
            return;
        }
        binaryFileReader = null;
    }



    /**
     * Walks the section entry by entry from sectionOffset until sectionSize bytes are consumed or
     * a zero length is read, decoding each CIE's header fields into locals. Any exception is
     * logged and makes the result false.
     */
    private boolean parse(BufferedWriter writer) {
        boolean result = true;
        try {
            // 打印头
            Log.info("Contents of the .eh_frame section:\n\n");
            // 打开文件
            boolean initResult = openFile();
            if (!initResult) {
                close();
                return false;
            }
            long length = 0;
            int id = 0xff;
            int cie_count = 0xff;
            int fromBase = 0;
            long fdeOffset = 0;
            long str_off = 64;
            long address = 0;

            /** 循环读eh_frame */
            while ((binaryFileReader.getOffset() - sectionOffset) < sectionSize) {
                // 获取当前的位置
                fdeOffset = binaryFileReader.getOffset() - sectionOffset;
                // 读取条目长度
                length = binaryFileReader.readUInt();

                if (length == 0) {
                    Log.error("CIE process end");
                    break;
                } else {
                    // 32 或 64 位格式
                    long lengthOfLong = (Long.compare(length, -1L) == 0) ? 64 : 32;
                    long cieOffset = 0;
                    if (lengthOfLong == 64) {
                        // 64 位格式时跳过扩展长度
                        binaryFileReader.readULong();
                    }
                    // CIE id
                    long c_id = binaryFileReader.readUInt();
                    // Entries with id 0 are treated as CIEs, and their header fields are read
                    // below.
                    if (c_id == 0) {
                        int fde_z = 0xff;
                        int lsda_pe = 0xff;
                        int prtEnc = 0;
                        long lsdatap = 0;
                        long idx_data_algn = 0;
                        int idx_riar = 0;
                        cieOffset = fdeOffset ;
                        //cie content
                        int version = binaryFileReader.readByte();

                        // 读取 'augmentation' string

                        StringBuilder augStringBuilder = new StringBuilder();
                        int augmentationIndex = 0;
                        int bt;
                        // Reads bytes up to the terminating zero, turning each one into a char
                        // from 0 to 255.
                        while ((bt = binaryFileReader.readByte()) != 0) {
                            augStringBuilder.append((char)(bt & 255));
                        }

                        String str_aug_string = augStringBuilder.toString();
                        // An augmentation containing "eh" carries an extra value: 4 bytes in the
                        // 32-bit form and 8 bytes in the 64-bit form.
                        if (str_aug_string.contains("eh")) {
                            lsdatap = lengthOfLong == 32
                                    ? binaryFileReader.readUInt() :
                                    binaryFileReader.readULong();
                        }
                        int code_alg_factor = (int)Leb128Parser.parseULeb128(binaryFileReader);
                        idx_data_algn = Leb128Parser.parseSLeb128(binaryFileReader);
                        idx_riar = binaryFileReader.readByte();

                        // For a "z" augmentation, a ULEB128 data length comes next, followed by
                        // that many bytes read into data. An empty augmentation string makes
                        // charAt(0) throw, and the outer catch turns that into a false result.
                        if (str_aug_string.charAt(0) == 'z') {
                            augmentationIndex++;
                            // 读取 augmentation数据
                            long data_len = Leb128Parser.parseULeb128(binaryFileReader);
                            byte[] data = new byte[(int)data_len];
                            // 转换为byte[]
                            binaryFileReader.readByteArray(data);
                            // 从第一个读len-1个数据
                            for(int i = 1; i < str_aug_string.length(); i++) {
                                char ch = str_aug_string.charAt(i);
                                switch (ch) {
                                    case 'L':
                                        // LSDA 编码
                                        fde_z = binaryFileReader.readByte();
                                        break;
                                    case 'P':
                                        // personality 编码
                                        lsda_pe =  binaryFileReader.readByte();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.error(e);
            result = false;
        }
        return result;
    }
}
