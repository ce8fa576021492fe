/*
 * Builds a symbol table that maps machine addresses to function names and source lines, using an
 * ELF file's DWARF debug sections together with subroutines taken from the file's symtab.
 * setDwarfInfo opens one reader per section, inflating compressed sections into temporary files
 * first. getSymbolTable then walks the compilation units one at a time: it reads each unit's line
 * program and turns its debugging entries into subroutines keyed by address, naming them from
 * string sections, cross-references or matching symtab entries. mergeToSymbolTable2 splits each
 * line entry wherever the innermost covering subroutine changes, filterSymbolTable keeps the first
 * symbol per start address across units, and symtab ranges that no line entry covers are added
 * last. The section readers, a name cache keyed by section offset and the DWARF version are
 * per-instance state; setDwarfInfo must run before getSymbolTable, and close releases the readers
 * afterwards.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.IntervalManager;
import com.dravovik.crashsight.symtabtool.common.Pair;
import com.dravovik.crashsight.symtabtool.common.Subroutine;
import com.dravovik.crashsight.symtabtool.common.SubroutineVariable;
import com.dravovik.crashsight.symtabtool.common.VariableEntry;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.file.ElfCompressionHeader;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.file.FileSegmentExtractor;
import com.dravovik.crashsight.symtabtool.common.file.SectionReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.common.utils.Utils;
import com.dravovik.crashsight.symtabtool.symtab.Symbol;
import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.zip.InflaterInputStream;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：主要为DWARF信息解析，层级信息获取，并最终合并到符号表
 */
public class DwarfParser {

    /**
     * dwarf版本
     */
    public static final long DWARF2_VERSION = 2;
    /**
     * dwarfVersion is only ever assigned the version 4 or version 5 constant, by setDwarfInfo. The
     * range readers below test for version 5 alone, so any other value takes the debug_ranges
     * path.
     */
    public static final long DWARF3_VERSION = 3;
    public static final long DWARF4_VERSION = 4;
    public static final long DWARF5_VERSION = 5;

    /**
     * 静态常量-DWARF格式
     */
    public static final long DWARF_ADDR_BITS_32 = 32;
    /**
     * The address-bit and format constants share the values 32 and 64, so setFileFormat can accept
     * a bit count directly and the addrBits setters can translate fileFormat back without
     * conversion. fileFormat stays 0 until setFileFormat succeeds, and checkFileFormat treats 0 as
     * unset.
     */
    public static final long DWARF_ADDR_BITS_64 = 64;
    public static final long FILE_FORMAT_32 = 32;
    public static final long FILE_FORMAT_64 = 64;
    public static final long DWARF_FORMAT_32 = 32;
    public static final long DWARF_FORMAT_64 = 64;

    /**
     * CU数量
     */
    public int cunum = 0;

    /**
     * 文件名
     */
    private String fileName = null;

    /**
     * 地址格式
     */
    private long fileFormat = 0;
    // dwarf版本
    long dwarfVersion = DWARF4_VERSION;

    /**
     * 四个解析的中间结果
     */
    private DebugAbbrevParser debugAbbrev = null;
    /**
     * debugInfo is the only reader that walks compilation units. Name resolution shares its read
     * position, so cross-unit lookups work on a copy and restore the saved context afterwards.
     */
    private DebugInfoPasrser debugInfo = null;
    private DebugStrParser debugStr = null;
    private DebugLineParser debugLine = null;

    /**
     * 可选段的解析结果
     */
    private DebugRangesParser debugRanges = null;

    /**
     * The pubnames reader is not queried in this class; setDwarfInfo only forwards it to
     * debugInfo.
     */
    private DebugPubnamesParser debugPubnames = null;

    /**
     * 统计信息
     */
    private long parseDebugLineCost = 0;

    /**
     * .debug_str_offsets
     */
    private DebugStrOffsetsParser debugStrOffsetsParser = null;

    /**
     * .debug_line_str
     */
    private DebugLineStrParser debugLineStrParser = null;

    /**
     * .debug_rnglists
     */
    private DebugRnglistParser debugRnglistParser = null;

    /**
     * .debug_addr
     */
    private DebugAddrParser debugAddrParser = null;

    /**
     * 内部
     */
    private final Map<Long, String> sectionOffset2Name = new HashMap<>();
    /**
     * Tags of the entries reached through specification or abstract-origin references, gathered
     * only for printSummaryInfo.
     */
    private final Set<Long> referencedDieTag = new HashSet<>();
    /**
     * Counts calls to parseSubroutineNameInSection, including calls refused while useRefName is
     * false; reported by printSummaryInfo.
     */
    private long DW_FORM_ref_addr_num = 0;
    long cacheNotHit = 0;

    /**
     * When false, parseSubroutineNameInSection refuses every cross-unit reference. parseSubroutine
     * switches it off at most once and nothing switches it back on, so the setting lasts for the
     * rest of this instance's life.
     */
    private boolean useRefName = true;
    
    // symtab文件所属平台
    private String platform = "None";

    /**
     * 无效路径集合，重复设置时候跳过
     */
    private HashSet<String> invalidPaths = new HashSet<>();

    /**
     * Used only by the static getSymbolTable, which supplies the file name and section layout
     * through setDwarfInfo.
     */
    private DwarfParser() {
        super();
    }

    /**
     * A null name is ignored, which leaves fileName null, so checkInit later refuses to build a
     * table.
     */
    public DwarfParser(String fileName) {
        setFileName(fileName);
    }

    /**
     * sort Subroutine table
     *
     * @param subroutineTable
     */
    private static void sortSubroutineTable(Vector<Subroutine> subroutineTable) {
        // Orders by ascending low address and, for equal addresses, by ascending level, so the
        // shallower entry comes first; the List overload uses the reverse level order.
        Collections.sort(subroutineTable, (o1, o2) -> o1.getLowPc() == o2.getLowPc() ? (o1.getLevel() - o2.getLevel()) : (int) (o1.getLowPc() - o2.getLowPc()));
    }

    // 低地址优先，深层级的优先
    private static void sortSubroutineTable(List<Subroutine> subroutineTable) {
        // Deeper first matters because containAddress returns the first entry that holds an
        // address. With A at 0x1000 on level 1 and inlined B at 0x1000 on level 3, B sorts first
        // and wins a lookup of 0x1004 when both contain it.
        Collections.sort(subroutineTable, (o1, o2) -> o1.getLowPc() == o2.getLowPc() ? (o2.getLevel() - o1.getLevel()) : Long.compare(o1.getLowPc(), o2.getLowPc()));
    }

    /**
     * sort line information table
     *
     * @param lineInfoTable
     */
    private static void sortLineInfoTable(Vector<DebugLineParser.DebugLineEntry> lineInfoTable) {
        // Collections.sort is stable, so line entries that share an address keep the order in
        // which the line program produced them.
        Collections.sort(lineInfoTable, new Comparator<DebugLineParser.DebugLineEntry>() {
            @Override
            public int compare(DebugLineParser.DebugLineEntry o1, DebugLineParser.DebugLineEntry o2) {
                return Long.compare(o1.getAddress(), o2.getAddress());
            }
        });
    }

    /**
     * @param subroutineTable symtab中的子过程表
     * @param dwarfInfoBean 包含了dwarf的信息
     * @return 符号表
     */
    public static SymbolTable getSymbolTable(Vector<Subroutine> subroutineTable, DwarfInfoBean dwarfInfoBean) {
        // A fresh parser per call keeps the name cache, the counters and the section readers from
        // carrying over between files. close runs after the summary is printed, so the readers are
        // released before returning. If a required section is missing, setDwarfInfo stops early,
        // checkInit fails and the result is null.
        DwarfParser dwarfParser = new DwarfParser();
        //设置信息
        dwarfParser.setDwarfInfo(dwarfInfoBean);
        // 生成符号表
        SymbolTable symbolTable = dwarfParser.getSymbolTable(subroutineTable);

        //打印信息
        dwarfParser.printSummaryInfo();

        //关闭
        dwarfParser.close();
        return symbolTable;
    }

    /**
     * Returns false for null so setDwarfInfo can stop before it opens any section.
     */
    private boolean setFileName(String fileName) {
        if (fileName == null) {
            return false;
        }
        this.fileName = fileName;
        return true;
    }

    /**
     * Same pattern as the other section setters. An offset below 0 or a size of 0 or less means
     * the section is absent. A compressed section is inflated to a temporary file and read from
     * offset 0, with the size taken from its compression header; otherwise it is read in place
     * from the original file at its section offset. Abbreviations are required, so a failure
     * returns false and setDwarfInfo stops.
     */
    public boolean setDebugAbbrev(DwarfInfoBean dwarfInfoBean) {
        long debugAbbrevOffset = dwarfInfoBean.getDebugAbbrevOffset();
        long debugAbbrevSize = dwarfInfoBean.getDebugAbbrevSize();

        if (debugAbbrevOffset < 0 || debugAbbrevSize <= 0) {
            Log.error("Not a valid debug_abbrev section");
            return false;
        }


        if (dwarfInfoBean.isDebugAbbrevCompressed()) {
            try {
                //获取解压之后的文件目录与长度
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_abbrev", debugAbbrevOffset, debugAbbrevSize, dwarfInfoBean.is32bitElf(), dwarfInfoBean.isLittleEndian());
                //建立一个Abbrev文件解析表
                debugAbbrev = new DebugAbbrevParser(compressedFile.getKey(), 0, compressedFile.getValue(), dwarfInfoBean.isLittleEndian());

            } catch (Exception e) {
                Log.error("uncompressed debug_abbrev section error", e);
                return false;
            }
        } else {
            debugAbbrev = new DebugAbbrevParser(fileName, debugAbbrevOffset, debugAbbrevSize, dwarfInfoBean.isLittleEndian());
        }

        return true;
    }

    /**
     * Optional: setDwarfInfo ignores the result. Without this reader, names and compile
     * directories in the strx forms cannot be resolved; those lookups fall into their catch blocks
     * and are logged.
     */
    public boolean setDebugStrOffsets(DwarfInfoBean dwarfInfoBean) {
        long offset = dwarfInfoBean.getDebugStrOffsetsOffset();
        long size = dwarfInfoBean.getDebugStrOffsetsSize();

        if (offset < 0 || size <= 0) {
            Log.error("Not a valid debug_str_offsets section");
            return false;
        }

        if (dwarfInfoBean.isDebugStrOffsetCompressed()) {
            try {
                //获取解压缩文件
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_str_offsets", offset, size, dwarfInfoBean.is32bitElf(), dwarfInfoBean.isLittleEndian());
                debugStrOffsetsParser = new DebugStrOffsetsParser(compressedFile.getKey(), 0, compressedFile.getValue());
            } catch (Exception e) {
                Log.error("uncompressed debug_str_offsets section error", e);
                return false;
            }
        } else {
            debugStrOffsetsParser = new DebugStrOffsetsParser(fileName, offset, size);
        }

        return true;
    }


    /**
     * The boolean passed to DebugInfoPasrser records whether the bytes come from an inflated
     * temporary file. The ELF class and byte order are forwarded so that unit headers can be
     * decoded. debug_info is required.
     */
    public boolean setDebugInfo(DwarfInfoBean dwarfInfoBean) {
        long offset = dwarfInfoBean.getDebugInfoOffset();
        long size = dwarfInfoBean.getDebugInfoSize();

        if (offset < 0 || size <= 0) {
            Log.error("Not a valid debug_info section");
            return false;
        }

        if (dwarfInfoBean.isDebugInfoCompressed()) {
            try {
                //获取解压文件
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_info", offset, size, dwarfInfoBean.is32bitElf(), dwarfInfoBean.isLittleEndian());
                debugInfo = new DebugInfoPasrser(compressedFile.getKey(), 0, compressedFile.getValue(), true, dwarfInfoBean.is32bitElf(), dwarfInfoBean.isLittleEndian());
            } catch (Exception e) {
                Log.error("uncompressed filename error", e);
                return false;
            }
        } else {
            debugInfo = new DebugInfoPasrser(fileName, offset, size, false, dwarfInfoBean.is32bitElf(), dwarfInfoBean.isLittleEndian());
        }
        return true;
    }

    /**
     * 把压缩的区段解压到临时文件，临时文件在退出时删除
     * <p>
     * 输入：
     * string sectionName: 表的名字
     * long offset：表的位置
     * long size：表的大小
     * boolean is32bit：是否是32位的
     * boolean isLittleEndian：是否是小端法
     * <p>
     * 输出：<解压后的文件名，解压后的大小>
     *
     * @return
     * @throws Exception
     */
    public Pair<String, Long> checkToUncompressed(String sectionName, long offset, long size, boolean is32bit, boolean isLittleEndian) throws Exception {
        // Step 1: 将原文件的对应区段拷贝到 .compressed 临时文件中
        String compressedFileName = new StringBuilder().append(Paths.get(fileName).toFile().getAbsolutePath()).append(sectionName).append(".compressed").toString();
        // The raw section bytes are first copied out of the ELF file, so the compression header
        // and zlib stream can be read from a file of their own. Each temporary name is the
        // absolute input path with the section name and a suffix appended, so every section gets
        // distinct files and a repeat call for the same section overwrites them.
        FileSegmentExtractor.extractSegment(fileName, compressedFileName, offset, size);

        // Step 2: 解析压缩文件的 ELF 压缩头
        BinaryFileReader binaryFileReader = new BinaryFileReader(compressedFileName, isLittleEndian);
        ElfCompressionHeader elfCompressionHeader = new ElfCompressionHeader();
        // The header layout depends on the ELF class. 64-bit headers hold the type, a reserved
        // word, then a 64-bit size and alignment; 32-bit headers hold the type, size and alignment
        // as 32-bit words. chSize is the section's size once inflated.
        elfCompressionHeader.chType = binaryFileReader.readInt();
        if (!is32bit) {
            elfCompressionHeader.chReserved = binaryFileReader.readInt();
            elfCompressionHeader.chSize = binaryFileReader.readLong();
            elfCompressionHeader.chAddralign = binaryFileReader.readLong();
        } else {
            elfCompressionHeader.chSize = binaryFileReader.readInt();
            elfCompressionHeader.chAddralign = binaryFileReader.readInt();
        }

        // Step 3: 解压压缩文件
        String unCompressedFileName = new StringBuilder().append(Paths.get(fileName).toFile().getAbsolutePath()).append(sectionName).append(".uncompressed").toString();

        // The inflater wraps fileIn, so skipping on fileIn before the first read makes inflation
        // start just past the header fields read above. With four-byte ints and eight-byte longs,
        // the skip is 24 bytes for 64-bit and 12 for 32-bit.
        try (FileInputStream fileIn = new FileInputStream(compressedFileName); InflaterInputStream in = new InflaterInputStream(fileIn); FileOutputStream out = new FileOutputStream(unCompressedFileName)) {
            // 跳过压缩头
            fileIn.skip(binaryFileReader.getOffset());
            byte[] buffer = new byte[8192];
            int len;
            // Copies inflated bytes in 8 KiB chunks until the inflater reports the end of the
            // stream with -1.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // IO failures are wrapped so that each section setter's catch block can log them and
            // report the section as unavailable.
            throw new Exception("checkToUncompressed error", e);
        }

        //退出时删除临时文件
        new File(unCompressedFileName).deleteOnExit();
        // Both temporary files stay on disk until the JVM exits, because the section reader built
        // from the returned name reads the inflated file after this method returns.
        new File(compressedFileName).deleteOnExit();

        // The returned size is the header's declared uncompressed size. The caller passes it to
        // the section reader as the section length, starting at offset 0.
        return new Pair<String, Long>(unCompressedFileName, elfCompressionHeader.chSize);
    }

    //设置一个String段
    public boolean setDebugStr(DwarfInfoBean dwarfInfoBean) {
        // Optional. debug_str serves strp names, strx lookups, compile directories and the line
        // parser's string references.
        long offset = dwarfInfoBean.getDebugStrOffset();
        long size = dwarfInfoBean.getDebugStrSize();

        if (offset < 0 || size <= 0) {
            Log.error("Not a valid debug_str section");
            return false;
        }

        if (dwarfInfoBean.isDebugStrCompressed()) {
            try {
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_str", offset, size, dwarfInfoBean.is32bitElf(), dwarfInfoBean.isLittleEndian());
                debugStr = new DebugStrParser(compressedFile.getKey(), 0, compressedFile.getValue());
            } catch (Exception e) {
                Log.error("uncompressed debug_str section error", e);
                return false;
            }
        } else {
            debugStr = new DebugStrParser(fileName, offset, size);
        }
        return true;
    }

    /**
     * Optional; setDwarfInfo only forwards this reader to debugInfo.
     */
    public boolean setDebugPubnames(DwarfInfoBean dwarfInfoBean) {
        long offset = dwarfInfoBean.getDebugPubnamesOffset();
        long size = dwarfInfoBean.getDebugPubnamesSize();

        if (offset < 0 || size <= 0) {
            Log.error("Not a valid debug_pubnames section");
            return false;
        }

        if (dwarfInfoBean.isDebugPubnamesCompressed()) {
            try {
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_pubnames", offset, size, dwarfInfoBean.is32bitElf(), dwarfInfoBean.isLittleEndian());
                debugPubnames = new DebugPubnamesParser(compressedFile.getKey(), 0, compressedFile.getValue());
            } catch (Exception e) {
                Log.error("uncompressed debug_pubnames section error", e);
                return false;
            }
        } else {
            debugPubnames = new DebugPubnamesParser(fileName, offset, size);
        }
        return true;
    }

    /**
     * Required, because every unit's line program comes from debug_line; setDwarfInfo stops if the
     * section is absent.
     */
    public boolean setDebugLine(DwarfInfoBean dwarfInfoBean) {
        long offset = dwarfInfoBean.getDebugLineOffset();
        long size = dwarfInfoBean.getDebugLineSize();


        //不合法退出
        if (offset < 0 || size <= 0) {
            Log.error("Not a valid debug_line section");
            return false;
        }

        if (dwarfInfoBean.isDebugLineCompressed()) {
            try {
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_line", offset, size, dwarfInfoBean.is32bitElf(), dwarfInfoBean.isLittleEndian());
                debugLine = new DebugLineParser(compressedFile.getKey(), 0, compressedFile.getValue(), dwarfInfoBean.isLittleEndian());
            } catch (Exception e) {
                Log.error("uncompressed debug_line section error", e);
                return false;
            }
        } else {
            debugLine = new DebugLineParser(fileName, offset, size, dwarfInfoBean.isLittleEndian());
        }
        return true;
    }

    /**
     * Optional and quiet: an absent section returns without logging, and a decompression failure
     * leaves debugRanges null. In either case, pre-version-5 DW_AT_ranges attributes are not
     * expanded into subroutines.
     */
    public void setDebugRanges(DwarfInfoBean dwarfInfoBean) {
        long offset = dwarfInfoBean.getDebugRangesOffset();
        long size = dwarfInfoBean.getDebugRangesSize();

        if (offset < 0 || size <= 0) {
            return;
        }

        if (dwarfInfoBean.isDebugRangesCompressed()) {
            try {
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_ranges", offset, size, dwarfInfoBean.is32bitElf(), dwarfInfoBean.isLittleEndian());
                debugRanges = new DebugRangesParser(compressedFile.getKey(), 0, compressedFile.getValue(), dwarfInfoBean.isLittleEndian());
            } catch (Exception e) {
                Log.error("uncompressed debug_ranges section error", e);
            }
        } else {
            debugRanges = new DebugRangesParser(fileName, offset, size, dwarfInfoBean.isLittleEndian());
        }
        return;
    }

    /**
     * Line-table strings serve both the line parser and DW_FORM_line_strp names; when the section
     * is absent the field stays null.
     */
    public void setDebugLineStr(DwarfInfoBean runtimeInfoBean) {
        long offset = runtimeInfoBean.getDebugLineStrOffset();
        long size = runtimeInfoBean.getDebugLineStrSize();

        if (offset < 0 || size <= 0) {
            return;
        }

        if (runtimeInfoBean.isDebugLineStrCompressed()) {
            try {
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_line_str", offset, size, runtimeInfoBean.is32bitElf(), runtimeInfoBean.isLittleEndian());
                debugLineStrParser = new DebugLineStrParser(compressedFile.getKey(), 0, compressedFile.getValue());
            } catch (Exception e) {
                Log.error("uncompressed debug_line_str section error", e);
            }
        } else {
            debugLineStrParser = new DebugLineStrParser(fileName, offset, size);
        }
        return;
    }

    /**
     * Needs the debug_addr reader, so setDwarfInfo calls setDebugAddr first. The rnglist parser
     * keeps that reader to resolve range entries given as address indices.
     */
    public void setDebugRnglist(DwarfInfoBean runtimeInfoBean, DebugAddrParser tmpDebugAddrParser) {
        long offset = runtimeInfoBean.getDebugRngListOffset();
        long size = runtimeInfoBean.getDebugRngListSize();

        if (offset < 0 || size <= 0) {
            return;
        }

        if (runtimeInfoBean.isDebugRngListCompressed()) {
            try {
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_rnglists", offset, size, runtimeInfoBean.is32bitElf(), runtimeInfoBean.isLittleEndian());
                debugRnglistParser = new DebugRnglistParser(compressedFile.getKey(), 0, compressedFile.getValue(), tmpDebugAddrParser);
            } catch (Exception e) {
                Log.error("uncompressed debug_rnglists section error", e);
            }
        } else {
            debugRnglistParser = new DebugRnglistParser(fileName, offset, size, tmpDebugAddrParser);
        }
        return;
    }

    /**
     * debug_addr supplies the addresses for the addrx forms in parsePc and for rnglist entries
     * that use indices.
     */
    public void setDebugAddr(DwarfInfoBean runtimeInfoBean) {
        long offset = runtimeInfoBean.getDebugAddrOffset();
        long size = runtimeInfoBean.getDebugAddrSize();

        if (offset < 0 || size <= 0) {
            return;
        }

        if (runtimeInfoBean.isDebugAddrCompressed()) {
            try {
                Pair<String, Long> compressedFile = checkToUncompressed(".debug_addr", offset, size, runtimeInfoBean.is32bitElf(), runtimeInfoBean.isLittleEndian());
                debugAddrParser = new DebugAddrParser(compressedFile.getKey(), 0, compressedFile.getValue());
            } catch (Exception e) {
                Log.error("uncompressed debug_addr section error", e);
            }
        } else {
            debugAddrParser = new DebugAddrParser(fileName, offset, size);
        }
        return;
    }

    /**
     * The required sections are opened in order, and the first failure returns, leaving later
     * fields null; checkInit then rejects the instance. The optional sections are attempted
     * regardless of each other's results.
     */
    private void setDwarfInfo(DwarfInfoBean runtimeInfoBean) {
        if (!setFileName(runtimeInfoBean.getFileName())) {
            return;
        }

        if (!setDebugInfo(runtimeInfoBean)) {
            return;
        }

        if (!setDebugAbbrev(runtimeInfoBean)) {
            return;
        }

        if (!setDebugLine(runtimeInfoBean)) {
            return;
        }

        //都是可选段
        setDebugStr(runtimeInfoBean);
        setDebugRanges(runtimeInfoBean);
        setDebugPubnames(runtimeInfoBean);
        setDebugStrOffsets(runtimeInfoBean);
        setDebugLineStr(runtimeInfoBean);
        setDebugAddr(runtimeInfoBean);
        // Must follow setDebugAddr, so that the rnglist parser receives the address reader
        // whenever debug_addr exists.
        setDebugRnglist(runtimeInfoBean, debugAddrParser);

        // The version is inferred from whether debug_rnglists is present: any offset other than -1
        // selects version 5, whose range and address-index handling differs.
        dwarfVersion = (runtimeInfoBean.getDebugRngListOffset() != -1) ? DWARF5_VERSION : DWARF4_VERSION;
        // debugInfo needs these two readers to resolve pubnames and strx attributes while it
        // parses entries.
        debugInfo.setDebugPubnamesParser(debugPubnames);
        debugInfo.setDebugStrOffsetsParser(debugStrOffsetsParser);
        // In this class, the platform value affects only parseSubroutine's check that switches off
        // useRefName.
        platform = runtimeInfoBean.getPlatform();
    }

    /**
     * Confirms that the file name and the three required readers are set before any table is
     * built.
     */
    private boolean checkInit() {
        if (fileName == null) {
            return false;
        }

        if (debugAbbrev == null) {
            return false;
        }

        if (debugInfo == null) {
            return false;
        }

        if (debugLine == null) {
            return false;
        }

        if (FILE_FORMAT_32 != debugLine.getAddrBits() && FILE_FORMAT_64 == debugLine.getAddrBits()) {
            Log.error("File format no setting");
            return false;
        }
        return true;
    }

    /**
     * 按地址位数（4/32 或 8/64）设置文件格式，其他值返回false。
     *
     * @param addrBits
     * @return
     */
    public boolean setFileFormat(long addrBits) {
        // Accepts the width either in bytes (4 or 8) or in bits (32 or 64); for example, both 8
        // and 64 set fileFormat to 64. Any other value leaves fileFormat unchanged and returns
        // false.
        switch ((int) addrBits) {
            case 4:
            case (int) DWARF_ADDR_BITS_32:
                fileFormat = FILE_FORMAT_32;
                break;
            case 8:
            case (int) DWARF_ADDR_BITS_64:
                fileFormat = FILE_FORMAT_64;
                break;
            default:
                Log.warn("Address bits error");
                return false;
        }
        return true;
    }

    /**
     * fileFormat is 0 until setFileFormat succeeds, so line tables cannot be read before the first
     * unit's address width is known.
     */
    private boolean checkFileFormat() {
        if (0 == fileFormat) {
            return false;
        }
        return true;
    }

    /**
     * Passes the file's address width to the line parser before any line program is read.
     * fileFormat must already be set; otherwise this logs an error and fails.
     */
    private boolean setDebugLineAddrBits() {
        if (FILE_FORMAT_32 == fileFormat) {
            debugLine.setAddrBits(DWARF_ADDR_BITS_32);
        } else if (FILE_FORMAT_64 == fileFormat) {
            debugLine.setAddrBits(DWARF_ADDR_BITS_64);
        } else {
            Log.error("File format error");
            return false;
        }

        return true;
    }

    /**
     * debug_ranges is optional, so a missing reader counts as success; otherwise the same width is
     * passed to the ranges reader.
     */
    private boolean setDebugRangesAddrBits() {
        if (debugRanges == null) {
            return true;
        }

        if (FILE_FORMAT_32 == fileFormat) {
            debugRanges.setAddrBits(DWARF_ADDR_BITS_32);
        } else if (FILE_FORMAT_64 == fileFormat) {
            debugRanges.setAddrBits(DWARF_ADDR_BITS_64);
        } else {
            Log.error("File format error");
            return false;
        }

        return true;
    }

    /**
     * 获取当前CU在行号表中的偏移（DW_AT_stmt_list）
     *
     * @param dieTable
     * @return
     */
    private long getDebugLineOffset(HashMap<Long, DebugInfoPasrser.DebugInfoEntry> dieTable) {
        // Looks up the unit's root entry by the offset debugInfo reports for the current unit. Its
        // DW_AT_stmt_list, stored as a hex string like every attribute value here, is the offset
        // of this unit's line program in debug_line. On failure this logs and returns 0, which the
        // caller then uses as an ordinary offset.
        DebugInfoPasrser.DebugInfoEntry die = dieTable.get(debugInfo.getCuDieOffset());
        if (die == null) {
            Log.error("Failed to get debug info table");
            return 0;
        }
        // DW_AT_stmt_list
        String dwAttStmtList = die.getAttribute(DebugInfoPasrser.DW_AT_STMT_LIST);
        if (dwAttStmtList == null) {
            Log.error("Compilation unit has not DW_AT_stmt_list");
            return 0;
        }

        return Long.parseLong(dwAttStmtList, 16);
    }

    /**
     * 获取行号表，按地址排序，并把相对路径与CU目录合并
     *
     * @param lineInfoOffset
     * @param cuDir
     * @return line info table
     */
    private Vector<DebugLineParser.DebugLineEntry> getLineInfoTable(long lineInfoOffset, String cuDir) {
        // The elapsed time is added to parseDebugLineCost. Returns null while the address width is
        // unknown; the caller iterates the result directly, so getSymbolTable sets the width
        // before the first unit.
        long beginTs = System.currentTimeMillis();
        Vector<DebugLineParser.DebugLineEntry> lineInfoTable = null;

        if (!checkFileFormat()) {
            return null;
        }
        //解析出lineInfo表
        lineInfoTable = debugLine.getLineInfoTable(lineInfoOffset, debugStr,
                debugLineStrParser);

        //按照地址递增排序
        sortLineInfoTable(lineInfoTable);

        //对文件的名字，用相对路径的改成全路径的信息
        for (DebugLineParser.DebugLineEntry lineEntry : lineInfoTable) {
            if (lineEntry.getAddress() == 106165056L) {
                int a = 10;
            }
            // Relative file names become paths under the unit's compile directory: directory
            // /build with name src/a.c gives /build/src/a.c. Absolute names, and any name when the
            // directory is empty, are kept as they are.
            lineEntry.setPathName(checkToMergeDirAndPath(cuDir, lineEntry.getPathName()));
            if (lineEntry.getAddress() == 106165056L) {
                int a = 10;
            }
        }

        parseDebugLineCost += System.currentTimeMillis() - beginTs;
        return lineInfoTable;
    }

    /**
     * 根据 DW_AT_language 的值返回对应的 demangle 风格掩码
     *
     * @param maybeMangledStyle
     * @return
     */
    private int mangleStyle(int maybeMangledStyle) {
        // Maps each listed DW_AT_language value to a demangle style mask; values not listed get
        // 256.
        switch (maybeMangledStyle) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 9:
            case 12:
            case 15:
            case 18:
            case 29:
            case 44:
            case 45:
            case 49:
            case 62:
            case 63:
            case 32769:
            case 32772:
            case 32774:
            case 32775:
            case 34661:
                return 0;
            case 3:
            case 13:
            case 46:
            case 47:
                return 32768;
            case 4:
            case 25:
            case 26:
            case 33:
            case 42:
            case 43:
            case 58:
                return 16384;
            case 11:
                return 4;
            case 19:
                return 65536;
            case 28:
            case 36864:
                return 131072;
            default:
                break;
        }
        return 256;
    }

    /**
     * 获得子过程的名字
     *
     * @param dieTable
     * @param die
     */
    private String parseSubroutineName(Map<Long, DebugInfoPasrser.DebugInfoEntry> dieTable, DebugInfoPasrser.DebugInfoEntry die, HashSet<DebugInfoPasrser.DebugInfoEntry> visitedDie, TreeMap<Long, List<Subroutine>> symtabSubroutineTable, long lowPc, long highPc, int depth) {
        //单个die的名字就返回
        if (die.getName() != null) {
            // Resolves a display name for a debugging entry, trying in order: a name already set
            // on the entry, its own name or linkage-name attribute decoded by form, a symtab name
            // for the same address, and finally the name of the entry it refers to through
            // DW_AT_specification or DW_AT_abstract_origin. visitedDie stops that reference chain
            // from cycling, and depth caps cross-unit hops at 15. A name already set by
            // parseSubroutine or parseEntrySubroutines returns at once.
            return die.getName();
        }

        if (die.getOffsetInSection() == 82986L) {
            int a = 10;
        }
        if (lowPc == 28364732L) {
            int a = 10;
        }

        // DW_AT_name / DW_AT_MIPS_linkage_name / DW_AT_linkage_name / DW_AT_specification / DW_AT_abstract_origin
        if ((die.getAttribute(DebugInfoPasrser.DW_AT_NAME) == null) && (die.getAttribute(DebugInfoPasrser.DW_AT_MIPS_LINKAGE_NAME) == null) && (die.getAttribute(DebugInfoPasrser.DW_AT_LINKAGE_NAME) == null) && (die.getAttribute(DebugInfoPasrser.DW_AT_SPECIFICATION) == null) && (die.getAttribute(DebugInfoPasrser.DW_AT_ABSTRACT_ORIGIN) == null)) {
            //尝试从symtab中恢复名字（DW_TAG_subprogram）
            if (lowPc > 0 && die.getTag() == DebugInfoPasrser.DW_TAG_SUBPROGRAM) {
                // With no naming attribute at all, a subprogram that has a low address borrows the
                // name of the symtab subroutine that findFloorSubroutine finds for its whole
                // [lowPc, highPc] span. Any other entry gets no name.
                Subroutine outterSubroutine = findFloorSubroutine(symtabSubroutineTable, lowPc, highPc);
                if (outterSubroutine != null && StringUtils.isNotEmpty(outterSubroutine.getName())) {
                    return outterSubroutine.getName();
                }
            }
            return null;
        }

        //属性是否为修饰名
        boolean isMangledName = false;
        // attrCode records which attribute supplied strName, so that its form can be looked up
        // below.
        long attrCode = 0; //属性编码
        // DW_AT_name
        String strName = die.getAttribute(DebugInfoPasrser.DW_AT_NAME);
        if (strName != null) {
            attrCode = 3L;
        }

        // DW_AT_MIPS_linkage_name 优先于 DW_AT_linkage_name
        String strLinkageName = die.getAttribute(DebugInfoPasrser.DW_AT_MIPS_LINKAGE_NAME);
        // Linkage names replace DW_AT_name and are marked as mangled. They are therefore returned
        // as decoded, without the symtab substitution that applies to plain names.
        if (strLinkageName != null) {
            strName = strLinkageName;
            attrCode = 8199L;
            isMangledName = true ;
        } else {
            strLinkageName = die.getAttribute(DebugInfoPasrser.DW_AT_LINKAGE_NAME);
            if (strLinkageName != null) {
                strName = strLinkageName;
                attrCode = 110L;
                isMangledName = true;
            }
        }

        // 按属性的form把值解析成真正的名字
        try {
            // Values in the string forms hold hex offsets or indices, not text. Forms not listed,
            // such as an inline string, keep the value as read.
            if (0 != attrCode) {
                long attrForm = die.getAttributeForm().get(attrCode);
                switch ((int) attrForm) {
                    case 0x0e: { // DW_FORM_strp
                        // strp: the value is an offset into debug_str. If the lookup yields null,
                        // the hex text is kept.
                        String returnStr = debugStr.getString(Long.parseLong(strName, 16));
                        if (returnStr != null) {
                            strName = returnStr;
                        }
                        break;
                    }

                    case 0x1a: // DW_FORM_strx
                    case 0x26: // DW_FORM_strx2
                    case 0x25: // DW_FORM_strx1
                    case 0x27: // DW_FORM_strx3
                    case 0x28: { // DW_FORM_strx4
                        try {
                            if (die.getCompileUnit() == null) {
                                break;
                            }
                            // DW_AT_str_offsets_base
                            String strOffsetBase = die.getCompileUnit().getAttribute(DebugInfoPasrser.DW_AT_str_offsets_base);
                            long offsetOffset = Long.parseLong(strOffsetBase, 16);
                            long offsetIndex = Long.parseLong(strName, 16);
                            long strOefset = debugStrOffsetsParser.getStrOffset(offsetOffset, (int) offsetIndex);
                            String returnStr = debugStr.getString(strOefset);
                            if (returnStr != null) {
                                strName = returnStr;
                            }
                        } catch (Exception e) {
                            Log.error(e);
                        }
                        break;
                    }
                    case 0x1f: // DW_FORM_line_strp
                        // line_strp: the value is an offset into debug_line_str.
                        String lineStr = debugLineStrParser.getString(Long.parseLong(strName, 16));
                        if (lineStr != null) {
                            strName = lineStr;
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log.error(e);
        }

        if (lowPc == 28364732L) {
            int a = 10;
        }
        if (strName != null) {
            // A mangled linkage name is final.
            if (isMangledName) {
                return strName ;
            }
            // A lowPc of 0 or less, including the -1 set for inlined call sites below, skips the
            // symtab lookup so that the DWARF name is kept.
            if (lowPc<=0) {
                return strName;
            }
            // Otherwise a symtab subroutine containing lowPc overrides the plain DWARF name; for
            // example, a subprogram named foo at 0x4000 that lies inside a symtab entry named
            // ns::foo is reported as ns::foo. If no symtab entry matches, control continues to the
            // reference lookup below.
            Subroutine outterSubroutine = findFloorSubroutine(symtabSubroutineTable, lowPc);
            if (outterSubroutine != null && StringUtils.isNotEmpty(outterSubroutine.getName())) {
                return outterSubroutine.getName();
            }
        }

        //尝试从引用的DIE（DW_AT_specification / DW_AT_abstract_origin）恢复名字
        try {
            // DW_AT_specification is tried before DW_AT_abstract_origin; with neither present
            // there is nothing further to follow.
            long linkedAttrCode = 0;
            // DW_AT_specification
            String linkedAttrValue = die.getAttribute(DebugInfoPasrser.DW_AT_SPECIFICATION);
            if (linkedAttrValue != null) {
                long linkedAttrForm = die.getAttributeForm().get(71L);
                linkedAttrCode = 71L;
            } else {
                // DW_AT_abstract_origin
                linkedAttrValue = die.getAttribute(DebugInfoPasrser.DW_AT_ABSTRACT_ORIGIN);
                if (linkedAttrValue != null) {
                    linkedAttrCode = 49L;
                }
            }
            if (linkedAttrCode == 0) {
                return null;
            }
            // Reference values are hex offsets: section-wide for DW_FORM_ref_addr, unit-relative
            // for the other reference forms.
            long hexValue = 0;
            try {
                // index is hex
                hexValue = Long.parseLong(linkedAttrValue, 16);
            } catch (Exception e) {
                Log.error(e);
                return null;
            }
            long form = die.getForm(linkedAttrCode);
            if (form == 0x10) { // DW_FORM_ref_addr
                // Each cross-unit hop recurses through parseSubroutineNameInSection with depth+1,
                // so the chain stops after 15 hops.
                if (depth > 15) {
                    Log.error("Parse suboutine name over 15 level.");
                    return null;
                }

                //临时保存当前的读取位置，退出后恢复
                SectionReader.Context tmpContext = debugInfo.getParseBufferContext();
                // DW_TAG_inlined_subroutine
                boolean isInlined = die.getTag() == DebugInfoPasrser.DW_TAG_INLINED_SUBROUTINE;
                // At an inlined call site the referenced function's own name should be kept, so
                // lowPc is set to -1, which turns off the symtab substitution further down the
                // chain.
                if (isInlined) {
                    lowPc = -1;
                }
                // Parses the referenced entry on a copy of debugInfo, then restores the read
                // context saved above, so the walk over the current unit resumes where it left
                // off.
                strName = parseSubroutineNameInSection(hexValue, debugInfo.copy(), debugAbbrev, debugStr, debugLineStrParser, symtabSubroutineTable, lowPc, highPc, depth + 1);
                debugInfo.loadParseBufferContext(tmpContext);
                return strName;
            } else if (form == 0x20) { // DW_FORM_ref_sig8
                // Type-unit signatures are not followed; the method returns whatever strName holds
                // at this point.
                Log.error("need to process DW_AT_SPECIFICATION DW_FORM_REF_SIG8");
                return strName;
            } else {
                //CU内引用
                DebugInfoPasrser.DebugInfoEntry linkedDie = null;
                // When the table is empty, as it is after parseSubroutineNameInSection resets it,
                // the referenced entry is read straight from the section instead of looked up.
                if (dieTable.size() == 0) {
                        //引用DIE在section中的偏移
                        long realOffset = die.getOffsetInSection() - die.getOffsetInCu() + hexValue;

                        // The unit start is the entry's section offset minus its offset within the
                        // unit, and the reference is added to that. An entry at 0x1200 that lies
                        // 0x200 into its unit and refers to 0x80 targets 0x1080. A copy of the
                        // reader is used, so the shared reader keeps its position.
                        DebugInfoPasrser tmpDebugInfoParser = debugInfo.copy();
                        DebugInfoPasrser.CompilationUnitHeader targetHeader = null;

                        //找到所在的cu头
                        for (int i = 0; i < tmpDebugInfoParser.cuHeaders.size(); ++i) {
                            // Takes the first header whose range strictly contains the target. If
                            // none does, the loop ends with the last header still selected;
                            // targetHeader stays null only when there are no headers.
                            targetHeader = tmpDebugInfoParser.cuHeaders.get(i);
                            if (realOffset > targetHeader.getOffsetInSection() && realOffset < targetHeader.getNextOffsetInSection()) {
                                break;
                            }
                        }
                        if (targetHeader == null) {
                            return null;
                        }

                        //按照偏移重新读info
                        if (!tmpDebugInfoParser.openFile()) {
                            tmpDebugInfoParser.close();
                            return null;
                        }
                        // The copy is positioned at the target's absolute offset and given an
                        // empty table and the target unit's header. That header's format and
                        // address size decide how the entry's attributes are read.
                        tmpDebugInfoParser.binaryFileReader.skip(realOffset);
                        tmpDebugInfoParser.debugInfoTable = new LinkedHashMap<>();

                        // check format
                        tmpDebugInfoParser.header = targetHeader;
                        if (!tmpDebugInfoParser.setDwarfFormat(tmpDebugInfoParser.header.getDwarfFormat())) {
                            closeIfNoParseBuffer(tmpDebugInfoParser);
                            return null;
                        }

                        if (!tmpDebugInfoParser.setAddrBits(tmpDebugInfoParser.header.getAddressSize())) {
                            closeIfNoParseBuffer(tmpDebugInfoParser);
                            return null;
                        }


                    long abbrAttrCode = 0;
                    try {
                        // read first LEB128 encode code
                        abbrAttrCode = tmpDebugInfoParser.binaryFileReader.parseULeb128();
                        // An abbreviation code of 0 marks a null entry, which has no attributes
                        // and so no name.
                        if (abbrAttrCode == 0) {
                            closeIfNoParseBuffer(tmpDebugInfoParser);
                            return null;
                        }
                    } catch (Exception e) {
                        Log.error("Failed to get abbrev entry, abbrev code：%s", e.getMessage());
                        closeIfNoParseBuffer(tmpDebugInfoParser);
                        return null;
                    }

                    //获取该cu的abbrev表
                    HashMap<Long, DebugAbbrevParser.DebugAbbrevEntry> specAbbrTable = debugAbbrev.getAbbrevTable(tmpDebugInfoParser.header.getDebugAbbrevOffset());
                    // Abbreviations are looked up in the target unit's own table, found at the
                    // abbrev offset in its header.
                    DebugAbbrevParser.DebugAbbrevEntry abbrevEntry = specAbbrTable.get(abbrAttrCode);
                    if (abbrevEntry == null) {
                        Log.error("Failed to get abbrev entry, abbrev code：%d", abbrAttrCode);
                        closeIfNoParseBuffer(tmpDebugInfoParser);
                        return null;
                    }
                    // The copy is closed right after parsing, unless it reads from a parse buffer.
                    linkedDie = tmpDebugInfoParser.parseDebugInfoEntry(abbrevEntry);
                    closeIfNoParseBuffer(tmpDebugInfoParser);
                    if (linkedDie == null) {
                        Log.error("Failed to parse debug info entry");
                        return null;
                    }
                } else {
                    // Otherwise the unit-relative reference is a key in the current unit's table.
                    linkedDie = dieTable.get(hexValue);
                }
                // A missing target or a reference to the entry itself ends the search.
                if (linkedDie == null || linkedDie == die) {
                    return null;
                }
                //跳过已经访问过的die，防止环
                if (visitedDie.contains(linkedDie)) {
                    // This entry was already followed during the current lookup, so the chain has
                    // looped back.
                    return null;
                }
                visitedDie.add(linkedDie);

                referencedDieTag.add(linkedDie.getTag());

                // DW_TAG_inlined_subroutine
                boolean isInlined = die.getTag() == DebugInfoPasrser.DW_TAG_INLINED_SUBROUTINE;
                if (isInlined) {
                    lowPc = -1;
                }
                // Follows the same-unit reference with depth+1 and the shared visited set, calling
                // this overload directly rather than the caching one.
                strName = parseSubroutineName(dieTable, linkedDie, visitedDie, symtabSubroutineTable, lowPc, highPc, depth+1);
                return strName;
            }
        } catch (Exception e) {
            Log.error(e);
        }
        // Reached only after an exception is caught above, since every path inside the try
        // returns; the method returns whatever strName held.
        return strName;
    }

    /**
     * 按debug_info中的偏移解析被引用的DIE并获取名字
     *
     * @param debugInfoSectionOffset
     * @return
     */
    public String parseSubroutineNameInSection(long debugInfoSectionOffset,
                                               DebugInfoPasrser debugInfoParser,
                                               DebugAbbrevParser debugAbbrevParser,
                                               DebugStrParser debugStrParser,
                                               DebugLineStrParser debugLineStrParser,
                                               TreeMap<Long, List<Subroutine>> symtabSubroutineTable,
                                               long lowPc, long highPc,
                                               int depth) {
        // Loads a single entry from an arbitrary debug_info offset and resolves its name. The
        // parser passed in is a copy: it is reopened, given an empty table and the header of the
        // unit that holds the offset, and positioned there, so nothing it reads affects the
        // caller's unit walk. The counter is incremented before useRefName is checked, so refused
        // calls are counted too.
        DW_FORM_ref_addr_num++;
        if (!useRefName) {
            return null;
        }

        DebugInfoPasrser.CompilationUnitHeader targetHeader = null;
        // Same containment search as the unit-relative branch: the first header that strictly
        // contains the offset, or else the last header.
        for (int i = 0; i < debugInfoParser.cuHeaders.size(); ++i) {
            targetHeader = debugInfoParser.cuHeaders.get(i);
            if (debugInfoSectionOffset > targetHeader.getOffsetInSection() &&
                    debugInfoSectionOffset < targetHeader.getNextOffsetInSection()) {
                break;
            }
        }
        if (targetHeader == null) {
            return null;
        }
        if (!debugInfoParser.openFile()) {
            debugInfoParser.close();
            return null;
        }
        // This empty table is later passed on as the entry table. While it stays empty,
        // unit-relative references on the loaded entry are read from the section rather than
        // looked up in a table.
        debugInfoParser.debugInfoTable = new LinkedHashMap<>();

        // check format
        debugInfoParser.header = targetHeader;
        if (!debugInfoParser.setDwarfFormat(debugInfoParser.header.getDwarfFormat())) {
            closeIfNoParseBuffer(debugInfoParser);
            return null;
        }

        if (!debugInfoParser.setAddrBits(debugInfoParser.header.getAddressSize())) {
            closeIfNoParseBuffer(debugInfoParser);
            return null;
        }

        // get abbrev table
        long offset = debugInfoParser.header.getDebugAbbrevOffset();
        // Abbreviation tables are cached in the abbrev reader by offset. A cache miss parses the
        // table once and stores it for later references into the same unit.
        HashMap<Long, DebugAbbrevParser.DebugAbbrevEntry> abbrTable = debugAbbrevParser.GetAbbrvByCache(offset);
        if (abbrTable == null) {
            abbrTable = debugAbbrevParser.getAbbrevTable(offset);
            debugAbbrevParser.PutAbbrvByCache(offset, abbrTable);
        }

        // Positions the reopened reader at the referenced entry's absolute offset.
        debugInfoParser.binaryFileReader.skip(debugInfoSectionOffset);

        long abbrAttrCode = 0;
        try {
            // read first LEB128 encode code
            abbrAttrCode = debugInfoParser.binaryFileReader.parseULeb128();
            if (abbrAttrCode == 0) {
                closeIfNoParseBuffer(debugInfoParser);
                return null;
            }
        } catch (Exception e) {
            Log.error("Failed to get abbrev entry, abbrev code：%s", e.getMessage());
            closeIfNoParseBuffer(debugInfoParser);
            return null;
        }

        DebugAbbrevParser.DebugAbbrevEntry abbrevEntry = abbrTable.get(abbrAttrCode);
        if (abbrevEntry == null) {
            Log.error("Failed to get abbrev entry, abbrev code：%d", abbrAttrCode);
            closeIfNoParseBuffer(debugInfoParser);
            return null;
        }
        // The offsets are set by hand because this entry was not reached by walking its unit. The
        // name cache keys on offsetInSection, and the section-read branch of parseSubroutineName
        // needs both offsets to find the unit start.
        DebugInfoPasrser.DebugInfoEntry die = debugInfoParser.parseDebugInfoEntry(abbrevEntry);
        if (die == null) {
            Log.error("Failed to parse debug info entry");
            closeIfNoParseBuffer(debugInfoParser);
            return null;
        }
        // caculate offset in cu
        die.offsetInCu = debugInfoSectionOffset - targetHeader.getOffsetInSection();
        die.offsetInSection = debugInfoSectionOffset;

        // The copy's file is closed before the name is resolved, unless it reads from a parse
        // buffer; the recursive lookups below open their own copies.
        if (!debugInfoParser.binaryFileReader.isUseParseBuffer()) {
            debugInfoParser.close();
        }

        referencedDieTag.add(die.getTag());

        // Goes through the caching overload, so a subprogram that many references point to is
        // resolved only once.
        return parseSubroutineName(debugInfoParser.debugInfoTable, die, symtabSubroutineTable, lowPc, highPc, depth);
    }


    /**
     * A parser that reads from a parse buffer is left open; otherwise its file is closed.
     */
    private static void closeIfNoParseBuffer(DebugInfoPasrser parser) {
        if (!parser.binaryFileReader.isUseParseBuffer()) {
            parser.close();
        }
    }

    /**
     * Caches the names of subprogram entries by section offset, across all units, for the life of
     * this parser. containsKey is used rather than a null check, so a null result is cached as
     * well and later lookups of that entry return null without retrying. Each uncached lookup
     * starts with an empty visited set.
     */
    private String parseSubroutineName(Map<Long, DebugInfoPasrser.DebugInfoEntry> dieTable, DebugInfoPasrser.DebugInfoEntry die, TreeMap<Long, List<Subroutine>> symtabSubroutineTable, long lowPc, long highPc, int depth) {
        if (sectionOffset2Name.containsKey(die.offsetInSection)) {
            return sectionOffset2Name.get(die.offsetInSection);
        }

        String name = parseSubroutineName(dieTable, die, new HashSet<DebugInfoPasrser.DebugInfoEntry>(), symtabSubroutineTable, lowPc, highPc, depth);
        // DW_TAG_subprogram 的结果缓存
        if (die.getTag() == DebugInfoPasrser.DW_TAG_SUBPROGRAM) {
            if (name == null) {
                int a = 10;
            }
            sectionOffset2Name.put(die.offsetInSection, name);
        }
        return name ;
    }


    /**
     * 计算带父级名字的函数名
     *
     * @param die
     * @return
     */
    private String getInlineFuncName(DebugInfoPasrser.DebugInfoEntry die, String name) {
        // Walks up from the entry to the nearest ancestor above level 0 that already has a name;
        // reaching level 0 stops the walk. An ancestor has a name only if it was resolved earlier,
        // because parseSubroutine and parseEntrySubroutines store each resolved name on its entry
        // with setName.
        DebugInfoPasrser.DebugInfoEntry parent = die.getParent();
        String parentName = null;
        while (parent != null) {
            if (parent.getLevel() <= 0) {
                break;
            }
            if ((!StringUtils.isEmpty(parent.getName()))) {
                parentName = parent.getName();
                break;
            }
            parent = parent.getParent();
        }

        if (parentName == null) {
            return name;
        }
        // DW_TAG_inlined_subroutine，格式：父函数名#源文件路径#调用行号;函数名
        if (die.getTag() == DebugInfoPasrser.DW_TAG_INLINED_SUBROUTINE) {
            StringBuilder sb = new StringBuilder();
            // DW_AT_call_line
            long lineNum = Long.parseLong(die.getAttribute(DebugInfoPasrser.DW_AT_CALL_LINE), 16);
            // DW_AT_call_file
            long fileId = Long.parseLong(die.getAttribute(DebugInfoPasrser.DW_AT_CALL_FILE), 16);
            String sourceFile = debugLine.getSourceFile((int) fileId);
            String sourcePath = checkToMergeDirAndPath(debugInfo.cuDir, sourceFile);
            sb.append(parentName).append("#").append(sourcePath).append("#").append(lineNum);
            sb.append(";").append(name);
            return sb.toString();
        }
        // For other entries, a missing name yields the parent's name, a name equal to the parent's
        // is not repeated, and otherwise the result is parent;name, such as outer;inner.
        if (StringUtils.isEmpty(name)) {
            return parentName;
        }
        if (parentName.equals(name)) {
            return parentName;
        }
        return parentName + ";" + name;
    }

    /**
     * 从DW_AT_ranges解析子过程列表
     *
     * @param dieTable
     * @param die
     * @return
     */
    private Vector<Subroutine> parseEntrySubroutines(Map<Long, DebugInfoPasrser.DebugInfoEntry> dieTable, DebugInfoPasrser.DebugInfoEntry die, TreeMap<Long, List<Subroutine>> lowPcSymtabSubroutineTable) {
        // Turns an entry that has DW_AT_ranges into one subroutine per address range. Without any
        // ranges reader, or when the entry has no DW_AT_ranges, the list stays empty and null is
        // returned, and filterOutSubroutines then falls back to parseSubroutine's low and high
        // addresses.
        if ((debugRanges == null) && (debugRnglistParser == null)) {
            return null;
        }

        Vector<DebugRangesParser.DebugRangeEntry> rangeList = new Vector<>();

        // Version 5 ranges live in debug_rnglists and may use address indices. The bases are taken
        // from the first compile-unit entry found in debugInfo's current table.
        if (DWARF5_VERSION == dwarfVersion) {
            long addrBase = 0, rnglistsBase = 0, baseAddress = 0;

            // 从compile unit取 DW_AT_addr_base 和 DW_AT_rnglists_base
            Map<Long, DebugInfoPasrser.DebugInfoEntry> table = debugInfo.debugInfoTable;
            for (Map.Entry<Long, DebugInfoPasrser.DebugInfoEntry> ent : table.entrySet()) {
                if (ent.getValue().getTag() != DebugInfoPasrser.DW_TAG_COMPILE_UNIT) {
                    continue;
                }

                String addrBaseStr = ent.getValue().getAttribute(DebugInfoPasrser.DW_AT_addr_base);
                if (addrBaseStr != null) {
                    addrBase = Long.parseLong(addrBaseStr, 16);
                }

                String rnglistsBaseStr = ent.getValue().getAttribute(DebugInfoPasrser.DW_AT_rnglists_base);
                if (rnglistsBaseStr != null) {
                    rnglistsBase = Long.parseLong(rnglistsBaseStr, 16);
                }
                // The CU's DW_AT_low_pc is the base of offset pairs until a base-address entry.
                baseAddress = Objects.requireNonNullElse(parsePc(ent.getValue(), DebugInfoPasrser.DW_AT_LOW_PC), 0L);
                break;
            }

            // DW_AT_ranges
            String strRangeOffset = die.getAttribute(DebugInfoPasrser.DW_AT_RANGES);
            if (strRangeOffset != null) {
                long rangeOffset = Long.parseLong(strRangeOffset, 16);
                // The last argument tells the reader whether the attribute is a section offset
                // rather than an index into the unit's rnglists offset table.
                rangeList = debugRnglistParser.getRangesTable(rangeOffset, addrBase, rnglistsBase, baseAddress,
                        die.getForm(DebugInfoPasrser.DW_AT_RANGES) == DebugInfoPasrser.DW_FORM_SEC_OFFSET);
            }

        } else {
            // DW_AT_ranges
            String strRangeAtt = die.getAttribute(DebugInfoPasrser.DW_AT_RANGES);
            // Before version 5, debug_ranges holds pairs relative to the unit's low address: with
            // a unit low pc of 0x4000, the pair [0x10, 0x40) becomes [0x4010, 0x4040). If the unit
            // has no low pc, the pairs are kept as read.
            if (strRangeAtt != null) {
                long offset = Long.parseLong(strRangeAtt, 16);
                rangeList = debugRanges.getRangesTable(offset);
                if (rangeList == null) {
                    Log.warn("Fail to get ranges table");
                } else {
                    // CU的 DW_AT_low_pc 作为基址
                    String lowPcStr = die.getCompileUnit().getAttribute(DebugInfoPasrser.DW_AT_LOW_PC);
                    if (lowPcStr != null) {
                        long lowPc = Long.parseLong(lowPcStr, 16);
                        for (DebugRangesParser.DebugRangeEntry rangeEntry : rangeList) {
                            rangeEntry.setLowPc(rangeEntry.getLowPc() + lowPc);
                            rangeEntry.setHighPc(rangeEntry.getHighPc() + lowPc);
                        }
                    }
                }
            }
        }

        //没有表也退出
        if (rangeList == null || rangeList.isEmpty()) {
            return null;
        }

        // set name of subroutine
        String routineName = parseSubroutineName(dieTable, die, lowPcSymtabSubroutineTable, rangeList.get(0).getLowPc(), rangeList.get(0).getHighPc(), 0);

        // The name is resolved using the first range's bounds for the symtab lookup, then prefixed
        // with the nearest named ancestor. A null name means no subroutines, so unnamed ranges
        // never enter the address map.
        String newSubroutineName = getInlineFuncName(die, routineName);

        if (newSubroutineName == null) {
            return null;
        }
        // Storing the name on the entry lets nested entries use it as their ancestor name.
        die.setName(newSubroutineName);
        //每个范围生成一个子过程
        Vector<Subroutine> subroutineTable = new Vector<>();
        Subroutine lastRoutineEntry = null;
        for (DebugRangesParser.DebugRangeEntry rangeEntry : rangeList) {
            boolean isSkip = false;
            //跳过重复的范围
            if (lastRoutineEntry != null && lastRoutineEntry.getHighPc() == rangeEntry.getHighPc() && lastRoutineEntry.getLowPc() == rangeEntry.getLowPc() && lastRoutineEntry.getLevel() == die.getLevel()) {
                // Consecutive identical ranges collapse into one subroutine; the level always
                // comes from the same entry, so only the bounds decide. Ranges [a,b), [a,b), [c,d)
                // yield two subroutines.
                isSkip = true;
            }
            if (!isSkip) {
                Subroutine subroutine = new Subroutine();
                subroutine.setLowPc(rangeEntry.getLowPc());
                subroutine.setHighPc(rangeEntry.getHighPc());
                subroutine.setLevel(die.getLevel());
                subroutine.setName(newSubroutineName);
                subroutineTable.add(subroutine);

                lastRoutineEntry = subroutine;
            }
        }
        return subroutineTable;
    }

    /**
     * parse subroutine info from DIE
     *
     * @param dieTable
     * @param die
     * @return
     */
    private Subroutine parseSubroutine(Map<Long, DebugInfoPasrser.DebugInfoEntry> dieTable,
                                       DebugInfoPasrser.DebugInfoEntry die,
                                       TreeMap<Long, List<Subroutine>> symtabSubroutineTable) {
        // DW_AT_low_pc
        Long lowPc = parsePc(die, DebugInfoPasrser.DW_AT_LOW_PC);
        // Builds one subroutine from an entry's low and high addresses. An entry without a
        // decodable DW_AT_low_pc yields null.
        if (lowPc == null) {
            return null;
        }

        long highPc = 0;
        // DW_TAG_label：取所在CU的高地址
        if (die.getTag() == 10L) {
            // A label's end is the high address of its whole unit, taken from the unit's low/high
            // pair or its ranges. filterOutSubroutines may later replace it with the end of a
            // matching symtab entry.
            DebugRangesParser.DebugRangeEntry rangeEntry = parseLowPcHighPc(dieTable, die.getCompileUnit());
            highPc = rangeEntry.getHighPc();
        } else {
            // DW_AT_high_pc
            String strHighPc = die.getAttribute(DebugInfoPasrser.DW_AT_HIGH_PC);
            // Any other entry without DW_AT_high_pc is not turned into a subroutine.
            if (strHighPc == null) {
                return null;
            }
            //小于低地址时是相对长度
            highPc = Long.parseLong(strHighPc, 16);
            // A high value below the low one is a length: low 0x4000 with high 0x30 gives 0x4030.
            // A high value at or above low is taken as an address.
            if (highPc < lowPc) {
                highPc = lowPc + highPc;
            }
        }

        Subroutine subroutine = new Subroutine();
        subroutine.setLowPc(lowPc);
        subroutine.setHighPc(highPc);
        subroutine.setLevel(die.getLevel());

        // On the iOS platform, the first entry found beyond offset 0xf0000000 in debug_info turns
        // off cross-unit name references for every later lookup by this instance.
        if (useRefName && die.getOffsetInSection() > 0xf0000000L && platform.equals("iOS")) {
            useRefName = false;
        }

        // The name is resolved with depth 0; getInlineFuncName then adds the ancestor prefix, and
        // a null name drops the subroutine.
        String routineName = parseSubroutineName(dieTable, die, symtabSubroutineTable, lowPc, highPc, 0);
        routineName = getInlineFuncName(die, routineName);

        if (routineName == null) {
            return null;
        }

        subroutine.setName(routineName);
        die.setName(routineName);
        return subroutine;
    }

    /**
     * Decodes an address attribute according to its form. Plain address forms are parsed from hex;
     * index forms look up debug_addr at the unit's DW_AT_addr_base, taken from the entry itself
     * when it is the unit root. Any other form returns null, so callers treat the attribute as
     * absent.
     */
    private Long parsePc(DebugInfoPasrser.DebugInfoEntry die, long attrCode) {
        String strPc = die.getAttribute(attrCode);
        if (strPc == null) {
            return null;
        }

        Long pc;

        Long attrForm = die.getAttributeForm().get(attrCode);
        switch ((int) attrForm.longValue()) {
            case 0x1: /* DW_FORM_addr */
            case 0xe:
                pc = Long.parseLong(strPc, 16);
                break;
            case 0x1b: /* DW_FORM_addrx 及 addrx1-4，索引到 debug_addr */
            case 0x29:
            case 0x2a:
            case 0x2b:
            case 0x2c: {
                DebugInfoPasrser.DebugInfoEntry cuDie = die.getCompileUnit();
                if (die.getTag() == DebugInfoPasrser.DW_TAG_COMPILE_UNIT) {
                    cuDie = die;
                }

                String strAddrBase = cuDie.getAttribute(DebugInfoPasrser.DW_AT_addr_base);
                // base of debug addr
                long addrBase = Long.parseLong(strAddrBase, 16);

                long index = Long.parseLong(strPc, 16);
                pc = debugAddrParser.getAddress(addrBase, (int) index);
                break;
            }
            default:
                pc = null;
        }

        return pc;
    }

    /**
     * 先取 DW_AT_low_pc / DW_AT_high_pc，取不到再从 DW_AT_ranges 计算范围
     *
     * @param dieTable
     * @param die
     * @return
     */
    private DebugRangesParser.DebugRangeEntry parseLowPcHighPc(Map<Long, DebugInfoPasrser.DebugInfoEntry> dieTable, DebugInfoPasrser.DebugInfoEntry die) {
        // Returns a range for an entry, preferring its own low/high pair and otherwise the
        // envelope of its ranges. When neither exists, the entry is returned with its default
        // bounds; the result is never null.
        Long lowPc, highPc;

        DebugRangesParser.DebugRangeEntry rangeEntry = new DebugRangesParser.DebugRangeEntry();
        // DW_AT_low_pc
        lowPc = parsePc(die, DebugInfoPasrser.DW_AT_LOW_PC);
        // DW_AT_high_pc
        highPc = parsePc(die, DebugInfoPasrser.DW_AT_HIGH_PC);

        // parsePc returns null for forms outside its address and index lists, so a high pc stored
        // in such a form sends the entry to the ranges path.
        if (lowPc != null && highPc != null) {
            rangeEntry.setLowPc(lowPc);

            // As in parseSubroutine, a high value below low is a length and is added to low.
            if (highPc < lowPc) {
                highPc = lowPc + highPc;
            }
            rangeEntry.setHighPc(highPc);
            return rangeEntry;
        }

        Vector<DebugRangesParser.DebugRangeEntry> rangeList = getLowPcHighPcFromRanges(dieTable, die);
        if (rangeList == null || rangeList.isEmpty()) {
            return rangeEntry;
        }
        //取所有范围的最小lowpc和最大highpc
        lowPc = rangeList.get(0).getLowPc();
        highPc = rangeList.get(0).getHighPc();
        // The envelope of all ranges: [0x4010, 0x4040) and [0x4100, 0x4180) give [0x4010, 0x4180),
        // including the gap between them.
        for (int j = 1; j < rangeList.size(); ++j) {
            if (rangeList.get(j).getLowPc() < lowPc) {
                lowPc = rangeList.get(j).getLowPc();
            }
            if (rangeList.get(j).getHighPc() > highPc) {
                highPc = rangeList.get(j).getHighPc();
            }
        }
        rangeEntry.setLowPc(lowPc);
        rangeEntry.setHighPc(highPc);
        return rangeEntry;
    }

    /**
     * 获取DIE对应的ranges表
     *
     * @return
     */
    private Vector<DebugRangesParser.DebugRangeEntry> getLowPcHighPcFromRanges(Map<Long, DebugInfoPasrser.DebugInfoEntry> dieTable, DebugInfoPasrser.DebugInfoEntry die) {
        // Expands ranges like parseEntrySubroutines does, but returns the raw list for
        // parseLowPcHighPc. A unit root uses its own DW_AT_low_pc as the base.
        if ((debugRanges == null) && (debugRnglistParser == null)) {
            return null;
        }
        Vector<DebugRangesParser.DebugRangeEntry> rangeList = new Vector<>();

        // For version 5 the bases again come from the first compile-unit entry in debugInfo's
        // current table, not from the entry passed in.
        if (DWARF5_VERSION == dwarfVersion) {
            long addrBase = 0, rnglistsBase = 0, baseAddress = 0;

            // 从compile unit取 DW_AT_addr_base 和 DW_AT_rnglists_base
            Map<Long, DebugInfoPasrser.DebugInfoEntry> table = debugInfo.debugInfoTable;
            for (Map.Entry<Long, DebugInfoPasrser.DebugInfoEntry> ent : table.entrySet()) {
                if (ent.getValue().getTag() != DebugInfoPasrser.DW_TAG_COMPILE_UNIT) {
                    continue;
                }
                String addrBaseStr = ent.getValue().getAttribute(DebugInfoPasrser.DW_AT_addr_base);
                if (addrBaseStr != null) {
                    addrBase = Long.parseLong(addrBaseStr, 16);
                }

                String rnglistsBaseStr = ent.getValue().getAttribute(DebugInfoPasrser.DW_AT_rnglists_base);
                if (rnglistsBaseStr != null) {
                    rnglistsBase = Long.parseLong(rnglistsBaseStr, 16);
                }
                // The CU's DW_AT_low_pc is the base of offset pairs until a base-address entry.
                baseAddress = Objects.requireNonNullElse(parsePc(ent.getValue(), DebugInfoPasrser.DW_AT_LOW_PC), 0L);
                break;
            }
            // DW_AT_ranges
            String strRangeOffset = die.getAttribute(DebugInfoPasrser.DW_AT_RANGES);
            if (strRangeOffset != null) {
                long rangeOffset = Long.parseLong(strRangeOffset, 16);
                rangeList = debugRnglistParser.getRangesTable(rangeOffset, addrBase, rnglistsBase, baseAddress,
                        die.getForm(DebugInfoPasrser.DW_AT_RANGES) == DebugInfoPasrser.DW_FORM_SEC_OFFSET);
            }
        } else {
            // DW_AT_ranges
            String strRangeOffset = die.getAttribute(DebugInfoPasrser.DW_AT_RANGES);
            if (strRangeOffset != null) {
                long rangeOffset = Long.parseLong(strRangeOffset, 16);
                rangeList = debugRanges.getRangesTable(rangeOffset);
                if (rangeList == null) {
                    Log.warn("Fail to get ranges table");
                } else {
                    //以CU的 DW_AT_low_pc 作为基址
                    DebugInfoPasrser.DebugInfoEntry cuTmp = die;
                    // A unit root is its own base; any other entry uses its unit's DW_AT_low_pc.
                    if (die.getTag() == DebugInfoPasrser.DW_TAG_COMPILE_UNIT) {
                        cuTmp = die;
                    } else {
                        cuTmp = die.getCompileUnit();
                    }
                    String strLowPc = cuTmp.getAttribute(DebugInfoPasrser.DW_AT_LOW_PC);
                    if (strLowPc != null) {
                        long lowPc = Long.parseLong(strLowPc, 16);
                        for (DebugRangesParser.DebugRangeEntry rangeEntry : rangeList) {
                            rangeEntry.setLowPc(rangeEntry.getLowPc() + lowPc);
                            rangeEntry.setHighPc(rangeEntry.getHighPc() + lowPc);
                        }
                        return rangeList;
                    }
                }
            }
        }
        // The result is empty when the entry has no DW_AT_ranges, and null when the debug_ranges
        // reader fails to return a table.
        return rangeList;
    }

    /**
     * 解析CU的编译目录（DW_AT_comp_dir）
     *
     * @param die
     * @return
     */
    private String parseCuComDir(DebugInfoPasrser.DebugInfoEntry die) {
        // Decodes the unit's compile directory according to the form of its attribute: inline
        // strings as they are, strp through debug_str, strx through the unit's
        // DW_AT_str_offsets_base and debug_str_offsets, and line_strp through debug_line_str.
        // Returns null when the entry, its form map or the attribute is missing; unlisted forms
        // return the raw value.
        if (die == null) {
            return null;
        }

        if (die.getAttributeForm() == null) {
            return null;
        }
        Long lcofme = die.getAttributeForm().get(27L);
        if (lcofme == null) {
            return null;
        }
        String strComDir = die.getAttribute(27L);

        switch (lcofme.intValue()) {
            case 0x08: // DW_FORM_string
                return strComDir;
            case 0x0e: // DW_FORM_strp
                return debugStr.getString(Long.parseLong(strComDir, 16));

            case 0x1a: // DW_FORM_strx
            case 0x26: // DW_FORM_strx2
            case 0x25: // DW_FORM_strx1
            case 0x27: // DW_FORM_strx3
            case 0x28: { // DW_FORM_strx4
                try {
                    // DW_AT_str_offsets_base
                    String strOffsetBase = die.getAttribute(DebugInfoPasrser.DW_AT_str_offsets_base);
                    long offsetOffset = Long.parseLong(strOffsetBase, 16);
                    long offsetIndex = Long.parseLong(strComDir, 16);
                    long strOefset = debugStrOffsetsParser.getStrOffset(offsetOffset, (int) offsetIndex);
                    return debugStr.getString(strOefset);
                } catch (Exception e) {
                    Log.error(e);
                    return null;
                }
            }
            case 0x1f: { // DW_FORM_line_strp
                return debugLineStrParser.getString(Long.parseLong(strComDir, 16));
            }
        }
        return strComDir;
    }

    //安全拼接目录与路径
    private String checkToMergeDirAndPath(String dir, String path) {
        // Joins a directory and a possibly relative path. Both parts are normalized before
        // resolve, but the joined result is not: directory /build/./out with path ../src/a.c gives
        // /build/out/../src/a.c.
        try {
            if (FileHelper.isAbsolutePathManual(path) || !StringUtils.isNotEmpty(dir)) {
                return path;
            } else {
                return Paths.get(dir).normalize().resolve(Paths.get(path).normalize()).toString();
            }
        } catch (InvalidPathException e) {
            // Invalid paths are returned unchanged. Each distinct one is logged once, and after
            // 1000 distinct paths no more are recorded or logged.
            if (invalidPaths.size() < 1000 && !invalidPaths.contains(path)) {
                invalidPaths.add(path);
                Log.warn("Invalid path: " + path);
            }
            return path;
        }
    }

    /**
     * 子过程过滤器
     * @param dieTable 当前表
     * @param symtabSubroutineTable symtab中的子过程表
     * @return 以低地址为键的子过程表
     */
    public TreeMap<Long, List<Subroutine>> filterOutSubroutines(Map<Long, DebugInfoPasrser.DebugInfoEntry> dieTable, TreeMap<Long, List<Subroutine>> symtabSubroutineTable) {

        //输出表
        TreeMap<Long, List<Subroutine>> lowPcSubroutineTable = new TreeMap<>();
        // Builds this unit's address map. Each entry other than the unit root becomes subroutines
        // through its ranges or, failing that, its low/high pair, and those that pass the filters
        // are filed under their low address. The list under each key is re-sorted after every
        // insert, deepest level first, which containAddress relies on. Each kept subroutine links
        // back to its entry, and the entry records its subroutines for variable grouping and
        // parent fallback lookups.
        for (Map.Entry<Long, DebugInfoPasrser.DebugInfoEntry> ent : dieTable.entrySet()) {
            //跳过 DW_TAG_compile_unit
            DebugInfoPasrser.DebugInfoEntry die = ent.getValue();
            if (die.getTag() == DebugInfoPasrser.DW_TAG_COMPILE_UNIT) {
                continue;
            }

            // parse Subroutine from DIE （带ranges的DIE）
            Vector<Subroutine> entrySubroutineTable = parseEntrySubroutines(dieTable, die,
                    symtabSubroutineTable);
            Subroutine subroutine = null;

            if (entrySubroutineTable != null) {
                for (Subroutine subroutineInEntry : entrySubroutineTable) {
                    // Drops empty ranges that end at 1, and anything that starts or ends below
                    // 0x100, such as a range [0, 0x40).
                    if ((subroutineInEntry.getHighPc() - subroutineInEntry.getLowPc() == 0)
                            && (subroutineInEntry.getHighPc() == 1)) {
                        continue;
                    }
                    //跳过过小的地址
                    if (subroutineInEntry.getHighPc() < 0x100) {
                        continue;
                    }
                    if (subroutineInEntry.getLowPc() < 0x100) {
                        continue;
                    }

                    // getOrDefault supplies a new list for a fresh key and put stores it; a list
                    // already in the map is updated in place.
                    List<Subroutine> subroutineList = lowPcSubroutineTable.getOrDefault(subroutineInEntry.getLowPc(), new ArrayList<>());
                    subroutineList.add(subroutineInEntry);
                    sortSubroutineTable(subroutineList);
                    lowPcSubroutineTable.put(subroutineInEntry.getLowPc(),
                            subroutineList);

                    if (subroutineInEntry.getLowPc() == 18678496L) {
                        int a = 10;
                    }
                    // The back link lets containAddress climb to the parent entry's subroutines
                    // when no subroutine in a list contains an address.
                    subroutineInEntry.debugInfoEntry = die;
                }
            } else {
                // Without ranges, the subroutine comes from the entry's low and high addresses.
                subroutine = parseSubroutine(dieTable, die, symtabSubroutineTable);
                if (subroutine != null) {
                    if ((subroutine.getHighPc() - subroutine.getLowPc() == 0)
                            && (subroutine.getHighPc() == 1)) {
                        continue;
                    }
                    //同上，跳过过小的地址
                    if (subroutine.getHighPc() < 0x100) {
                        continue;
                    }
                    if (subroutine.getLowPc() < 0x100) {
                        continue;
                    }


                    List<Subroutine> subroutineList = lowPcSubroutineTable.getOrDefault(subroutine.getLowPc(), new ArrayList<>());
                    subroutineList.add(subroutine);
                    sortSubroutineTable(subroutineList);
                    lowPcSubroutineTable.put(subroutine.getLowPc(),
                            subroutineList);

                    subroutine.debugInfoEntry = die;
                    // DW_TAG_label：与symtab中同名的子过程对齐高地址
                    if (die.getTag() == 10L) {
                        // For a label, a symtab subroutine that contains it and whose name matches
                        // ignoring case supplies the end address. The map's list holds this same
                        // object, so the map sees the new end.
                        Subroutine tmpSubroutine = findFloorSubroutine(symtabSubroutineTable, subroutine.getLowPc());
                        if (tmpSubroutine != null && StringUtils.equalsIgnoreCase(tmpSubroutine.getName(), subroutine.getName())) {
                            subroutine.setHighPc(tmpSubroutine.getHighPc());
                        }

                    }
                }
            }
            // In the ranges path, subroutines dropped by the filters are still recorded on the
            // entry; in the low/high path, a filtered subroutine skips this step through the
            // continue statements above.
            if ((subroutine != null) || ((entrySubroutineTable != null) && (!entrySubroutineTable.isEmpty()))) {
                //记录该DIE对应的子过程
                die.subroutines = new ArrayList<>();
                if (subroutine != null) {
                    die.subroutines.add(subroutine);
                    continue;
                }
                die.subroutines.addAll(entrySubroutineTable);
            }

        }
        return lowPcSubroutineTable;
    }

    /**
     * Describes a parameter or variable whose DW_AT_location is a block, which the debug info
     * parser stores as block_ followed by Base64 text; any other location yields null.
     */
    private VariableEntry parseVariable(Map<Long, DebugInfoPasrser.DebugInfoEntry> dieTable, DebugInfoPasrser.DebugInfoEntry die) {
        VariableEntry variableEntry = new VariableEntry();
        // DW_AT_location
        String location = die.getAttribute(DebugInfoPasrser.DW_AT_location);
        if (location == null) {
            return null;
        }

        if (!StringUtils.startsWith(location, "block_")) {
            return null;
        }
        // parse block data
        String blockStr = location.substring("block_".length());
        byte[] block = Base64.getDecoder().decode(blockStr);
        variableEntry.setBlock(block);
        variableEntry.setBlockHex(Utils.byteArrayToHexString(block));

        // debugInfo renders the location expression as text; an empty result falls back to the
        // block's hex.
        String readable = debugInfo.parseLocation(block);
        if (StringUtils.isEmpty(readable)) {
            readable = "block: " + variableEntry.getBlockHex();
        }
        variableEntry.setReadable(readable);

        //get name (DW_AT_name)
        String name = die.getAttribute(DebugInfoPasrser.DW_AT_NAME);
        if (name == null) {
            name = "null";
        } else {
            // The name is first tried as a hex offset into debug_str; text that is not valid hex
            // is kept as the name, and a missing name becomes the text null.
            try {
                long offset = Long.parseLong(name, 16);
                String str = debugStr.getString(offset);
                if (str != null) {
                    name = str;
                }
            } catch (NumberFormatException ignored) {
                //maybe is string
            }
        }
        variableEntry.setName(name);

        long size = 0;
        // The size is found by following DW_AT_type through the current unit's table until an
        // entry has DW_AT_byte_size: a variable pointing to a typedef without a size, which points
        // to a base type with byte size 0x8, gives 8. A missing or unparsable type reference
        // throws, and the method returns null.
        try {
            // 沿 DW_AT_type 查找 DW_AT_byte_size
            String typeRef = die.getAttribute(DebugInfoPasrser.DW_AT_type);
            long typeOffset = Long.parseLong(typeRef, 16);
            DebugInfoPasrser.DebugInfoEntry typeEntry = dieTable.get(typeOffset);
            while (typeEntry != null) {
                String sizeStr = typeEntry.getAttribute(DebugInfoPasrser.DW_AT_byte_size);
                if (sizeStr == null) {
                    typeRef = typeEntry.getAttribute(DebugInfoPasrser.DW_AT_type);
                    typeOffset = Long.parseLong(typeRef, 16);
                    typeEntry = dieTable.get(typeOffset);
                    continue;
                }
                size = Long.parseLong(sizeStr, 16);
                break;
            }
        } catch (Throwable ignored) {
            return null;
        }

        // A chain that leaves the table before a size is found leaves size at 0, and the variable
        // is dropped.
        if (size == 0) {
            return null;
        }

        variableEntry.setSize(size);
        return variableEntry;
    }

    /**
     * Groups variables by their parent entry's offset within the unit, keeping first-seen order,
     * and pairs each group with the subroutines that filterOutSubroutines recorded on that parent.
     * Variables whose parent has no recorded subroutines are skipped, so this must run after
     * filterOutSubroutines for the same table.
     */
    public List<SubroutineVariable> filterOutVariables(Map<Long, DebugInfoPasrser.DebugInfoEntry> dieTable) {
        LinkedHashMap<Long, List<VariableEntry>> subroutineVariableEntryTable = new LinkedHashMap<>();

        for (Map.Entry<Long, DebugInfoPasrser.DebugInfoEntry> ent : dieTable.entrySet()) {
            //只处理 DW_TAG_formal_parameter 和 DW_TAG_variable
            DebugInfoPasrser.DebugInfoEntry die = ent.getValue();
            if (die.getTag() != DebugInfoPasrser.DW_TAG_formal_parameter && die.getTag() != DebugInfoPasrser.DW_TAG_variable) {
                continue;
            }

            VariableEntry variableEntry = parseVariable(dieTable, die);
            if (variableEntry != null) {
                if (die.getParent() == null || die.getParent().subroutines == null) {
                    continue;
                }
                if (subroutineVariableEntryTable.containsKey(die.getParent().offsetInCu)) {
                    subroutineVariableEntryTable.get(die.getParent().offsetInCu).add(variableEntry);
                } else {
                    List<VariableEntry> variableEntryList = new ArrayList<>();
                    variableEntryList.add(variableEntry);
                    subroutineVariableEntryTable.put(die.getParent().offsetInCu, variableEntryList);
                }
            }
        }

        List<SubroutineVariable> subroutineVariableTable = new ArrayList<>();

        for (Map.Entry<Long, List<VariableEntry>> ent : subroutineVariableEntryTable.entrySet()) {
            // The table is keyed by unit offset, so the parent is found again through the same key
            // used for grouping.
            DebugInfoPasrser.DebugInfoEntry subroutineDie = dieTable.get(ent.getKey());
            SubroutineVariable subroutineVariable = new SubroutineVariable();
            subroutineVariable.setSubroutines(subroutineDie.subroutines);
            subroutineVariable.setVariableEntries(ent.getValue());
            subroutineVariableTable.add(subroutineVariable);
        }

        return subroutineVariableTable;
    }

    private int dfs(){
        return 1;
    }

    /**
     * If the last subroutine ends after the current one starts, the last one is extended to the
     * current one's end: last [0x100, 0x180) and current [0x150, 0x200) make last [0x100, 0x200).
     */
    private void splitInline(Vector<Subroutine> subroutineTable, Subroutine curSubroutine){
        if (!subroutineTable.isEmpty() && subroutineTable.lastElement().getHighPc() > curSubroutine.getLowPc()){
            subroutineTable.lastElement().setHighPc(curSubroutine.getHighPc());
        }
    }

    /**
     * 用行表项设置符号的地址和源码信息
     * @param symbol 欲设置的符号
     * @param lineEntry 行表项
     */
    private void setSymbolValue(Symbol symbol, DebugLineParser.DebugLineEntry lineEntry) {
        // Copies the line entry's address and source position; the end address and function are
        // left to the caller.
        symbol.setAddress(lineEntry.getAddress());

        symbol.setSourceFile(lineEntry.getPathName());
        symbol.setSourceLine(lineEntry.getLineNumber());
        symbol.setSourceEndLine(lineEntry.getEndLineNumber());
        symbol.setSourceColumn(lineEntry.getColumnNumber());
    }

    /**
     * 用子过程设置符号的地址范围和函数名
     * @param symbol 欲设置的符号
     * @param subroutine 子过程
     */
    private void setSymbolValue(Symbol symbol, Subroutine subroutine) {
        // Sets only the range and the name and leaves the source fields as they are, so calling
        // this after the line overload gives a symbol with both.
        symbol.setAddress(subroutine.getLowPc());
        symbol.setEndAddress(subroutine.getHighPc());
        symbol.setFunction(subroutine.getName());
    }


    /**
     * Alternative merge that walks the sorted line table and a subroutine table in step, with
     * entryCurrentIndex pointing at the outer subroutine being processed. A line before that
     * subroutine becomes a symbol with source data only; a line after it emits a symbol for the
     * subroutine itself and is retried against the next one; a line inside it gets the name of the
     * innermost nested subroutine.
     */
    private Vector<Symbol> mergeToSymbolTable(Vector<DebugLineParser.DebugLineEntry> lineInfoTable, Vector<Subroutine> subroutineTable) {
        Long bTimeStampLong = System.currentTimeMillis();
        Vector<Symbol> symbolTable = new Vector<Symbol>();

        //当前子过程索引
        int entryCurrentIndex = 0;
        int routineCurrentIndex2 = 0;
        //第一个不被当前子过程包含的子过程索引
        int routineNextIndex = 0;

        for (int j = 0; j < lineInfoTable.size(); ++j) {
           DebugLineParser.DebugLineEntry lineEntry = lineInfoTable.elementAt(j);
            DebugLineParser.DebugLineEntry nextLineEntry = null;
            if (j + 1 < lineInfoTable.size()) {
                nextLineEntry = lineInfoTable.elementAt(j + 1);
            }
            Symbol currentSymbol = new Symbol();
            //子过程已用完
            if (entryCurrentIndex >= subroutineTable.size()) {
                // Once every subroutine has been passed, the remaining lines become source-only
                // symbols with no function.
                setSymbolValue(currentSymbol, lineEntry);
                symbolTable.add(currentSymbol);
                continue;
            }
            Subroutine subroutine = subroutineTable.elementAt(entryCurrentIndex);
            //行地址在当前子过程之前
            if (subroutine.beyond(lineEntry.getAddress())) {
                // The line lies before the current subroutine, so it is emitted alone and the same
                // subroutine is kept for the next line.
                setSymbolValue(currentSymbol, lineEntry);
                symbolTable.add(currentSymbol);
                continue;
            }

            //行地址在当前子过程之后
            if (subroutine.below(lineEntry.getAddress())) {
                setSymbolValue(currentSymbol, subroutine);
                symbolTable.add(currentSymbol);
                // to continue to process current line
                entryCurrentIndex++;
                // j-- cancels the loop increment, so the same line is tested again against the
                // next subroutine.
                j--;
                continue;
            }

            if (subroutine.contain(lineEntry.getAddress())) {
                routineNextIndex = entryCurrentIndex;
                int lastSubEntry = entryCurrentIndex;
                setSymbolValue(currentSymbol, lineEntry);
                currentSymbol.setFunction(subroutine.getName());
                currentSymbol.setEndAddress(subroutine.getHighPc());
                // The symbol ends at the next line if that line is still inside this subroutine,
                // otherwise at the subroutine's end.
                if (nextLineEntry != null && subroutine.contain(nextLineEntry.getAddress())) {
                    currentSymbol.setEndAddress(nextLineEntry.getAddress());
                }

                boolean needNewEntry = false;
                //在被包含的子过程中找最内层包含该行地址的子过程
                for (routineCurrentIndex2 = lastSubEntry + 1; routineCurrentIndex2 < subroutineTable.size(); routineCurrentIndex2++) {
                    Subroutine compareSubroutine = subroutineTable.elementAt(routineCurrentIndex2);

                    if (subroutine.contain(compareSubroutine) == false) {
                        routineNextIndex = routineCurrentIndex2;
                        break;
                    }
                    if (compareSubroutine.contain(lineEntry.getAddress())) {
                        lastSubEntry = routineCurrentIndex2;
                        needNewEntry = true;
                        currentSymbol.setFunction(compareSubroutine.getName());
                        if (nextLineEntry != null && compareSubroutine.contain(nextLineEntry.getAddress()) == false) {
                            currentSymbol.setEndAddress(compareSubroutine.getHighPc());
                        }
                        continue;
                    }
                }
                symbolTable.add(currentSymbol);

                Symbol lastSymbol = currentSymbol;
                //为紧接着的子过程补充符号
                if (needNewEntry && nextLineEntry != null) {
                    for (int tmp = lastSubEntry + 1; tmp < subroutineTable.size(); tmp++) {
                        Subroutine compareSubroutine = subroutineTable.elementAt(tmp);
                        if (compareSubroutine.getLowPc() != lastSymbol.getEndAddress()) {
                            break;
                        }
                        if (!compareSubroutine.below(nextLineEntry.getAddress())) {
                            break;
                        }
                        lastSymbol = new Symbol();
                        setSymbolValue(lastSymbol, lineEntry);
                        setSymbolValue(lastSymbol, compareSubroutine);
                        symbolTable.add(lastSymbol);
                    }
                }

                // don't include next line
                if (nextLineEntry != null && !subroutine.contain(nextLineEntry.getAddress())) {
                    // next routine node index does not change
                    if (entryCurrentIndex == routineNextIndex) {
                        // Once the next line leaves the current subroutine, processing moves
                        // either one entry on or to the first entry after the current subroutine's
                        // nested block.
                        entryCurrentIndex++;
                    }
                    else {
                        entryCurrentIndex = routineNextIndex;
                    }
                }
                continue;
            }
        }

        Log.info("mergeToSymbolTable cost %d", System.currentTimeMillis() - bTimeStampLong);
        return symbolTable;
    }


    /**
     * The merge used by getSymbolTable. It handles the line entries in [startIdx, endIdx) and
     * reads the subroutine maps without changing them. Each probe asks the unit's DWARF map first
     * and the symtab map only when no DWARF subroutine contains the address.
     */
    private Vector<Symbol> mergeToSymbolTable2(TaskParams taskParams) {
        Vector<DebugLineParser.DebugLineEntry> lineInfoTable = taskParams.lineInfoTable;
        TreeMap<Long, List<Subroutine>> lowPcSubroutineTable = taskParams.lowPcSubroutineTable;
        TreeMap<Long, List<Subroutine>> symtabSubroutineTable = taskParams.lowPcSymtabSubroutineTable;
        Vector<Symbol> symbolTable = new Vector<Symbol>();
        if (lineInfoTable == null || lineInfoTable.isEmpty()) {
            return symbolTable;
        }
        for (int j = taskParams.startIdx; j < taskParams.endIdx; ++j) {
            DebugLineParser.DebugLineEntry lineEntry = lineInfoTable.elementAt(j);
            long lineEntryLowPc = lineEntry.getAddress();
            long lineEntryEndPc = lineEntry.getEndAddress();

            // Each line entry's range is probed every 4 bytes, and a new symbol starts whenever
            // the covering subroutine changes. Each probe covers up to the next probe, capped at
            // the range end, so a range [0x1000, 0x1010) lying wholly inside subroutine A yields
            // one symbol from 0x1000 to 0x1010. An entry whose end is not above its start yields
            // no symbol.
            Subroutine lastSubroutine = null ;
            Symbol lastSymbol = null ;
            //按4字节步长扫描行表项范围，子过程变化时切分符号
            for (long tmpPc = lineEntryLowPc; tmpPc < lineEntryEndPc; tmpPc += 4) {
                Subroutine myturbo = findFloorSubroutine(lowPcSubroutineTable, tmpPc);
                if (myturbo == null) {
                    myturbo = findFloorSubroutine(symtabSubroutineTable, tmpPc);
                }
                // A probe with no subroutine adds nothing but keeps lastSubroutine, so if the same
                // subroutine appears again at a later probe, the open symbol is stretched across
                // the gap.
                if (myturbo == null) {
                    continue;
                }
                if (myturbo.getLowPc() >= 402284336L) {
                    int a = 10;
                }
                // Same subroutine as the previous probe, so the open symbol is extended instead of
                // a new one being started.
                if (myturbo == lastSubroutine) {
                    if (lastSymbol!=null) {
                        lastSymbol.setEndAddress(Math.min(tmpPc + 4, lineEntryEndPc));
                    }
                    continue;
                }
                // A change of subroutine closes the previous symbol and opens one that carries
                // this line's data and the new subroutine. A range [0x1000, 0x100c) where A covers
                // 0x1000 to 0x1007 and B starts at 0x1008 yields [0x1000, 0x1008) for A and
                // [0x1008, 0x100c) for B.
                Symbol currentSymbol = new Symbol(lineEntry, myturbo);
                currentSymbol.setAddress(tmpPc);
                currentSymbol.setEndAddress(Math.min(tmpPc + 4, lineEntryEndPc));
                if (lastSymbol != null) {
                   symbolTable.add(lastSymbol);
                }
                lastSymbol = currentSymbol;
                lastSubroutine = myturbo;
            }
            // The symbol still open when the range ends is added here.
            if (lastSymbol != null) {
                symbolTable.add(lastSymbol);
            }
        }
        return symbolTable;
    }

    /**
     * Rebuilds a map keyed by each subroutine's own low address, merging subroutines that share a
     * low address into one list; list order follows the source map's iteration order.
     */
    private TreeMap<Long, List<Subroutine>> getLowPcKeyTreeMap(TreeMap<Long, List<Subroutine>> oldMap) {
        TreeMap<Long, List<Subroutine>> nesMap = new TreeMap<>();
        for (Map.Entry<Long, List<Subroutine>> listEntry : oldMap.entrySet()) {
            for (Subroutine subroutine: listEntry.getValue()){
                List<Subroutine> subroutineList = nesMap.getOrDefault(subroutine.getLowPc(), new ArrayList<>());
                subroutineList.add(subroutine);
                nesMap.put(subroutine.getLowPc(), subroutineList);
            }
        }
        return nesMap;
    }

    /**
     * Looks only at the list under the smallest key at or above item, then applies containAddress
     * to it.
     */
    private Subroutine findCeilingSubroutine(TreeMap<Long, List<Subroutine>> subroutineTree, long item){
        Map.Entry<Long, List<Subroutine>> upperEntry = subroutineTree.ceilingEntry(item);
        if (upperEntry == null){
            return null;
        }
        Subroutine retSubroutine = containAddress(upperEntry.getValue(), item);
        return retSubroutine;
    }

    /**
     * 找包含某个地址的子过程
     * @param subroutineTree 以低地址为键的子过程表
     * @param item 要找的地址
     * @return
     */
    private Subroutine findFloorSubroutine(TreeMap<Long, List<Subroutine>> subroutineTree, long item){
        // Uses the list under the greatest low address not above item, and reaches enclosing
        // ranges through parents. With outer A [0x1000, 0x2000) and inner B [0x1100, 0x1200) filed
        // under 0x1100, a lookup of 0x1300 finds B, which does not contain it, then climbs to the
        // subroutines of B's parent entry and returns A.
        Map.Entry<Long, List<Subroutine>> floorEntry = subroutineTree.floorEntry(item);
        if (floorEntry == null){
            return null;
        }

        return containAddress(floorEntry.getValue(), item);
    }

    private Subroutine containAddress(List<Subroutine> subroutineList, long item){
        if (subroutineList == null || subroutineList.isEmpty()){
            return null;
        }

        if (subroutineList.size()>100) {
            int a = 10;
        }
        // Locking the list keeps a scan here from overlapping the in-place sort that the
        // three-argument variant may perform on the same list from another thread.
        synchronized (subroutineList){
            // quick mode
            if (subroutineList.size()==1){
                if (subroutineList.get(0).contain(item)){
                    return subroutineList.get(0);
                }
            } else {
                // DWARF lists are kept deepest level first, so the first match is the innermost
                // subroutine starting at that key.
                for (Subroutine subroutine : subroutineList) {
                    if (subroutine.contain(item)) {
                        return subroutine;
                    }
                }
            }

            // Fallback: the first subroutine in the list that has an entry link decides, and the
            // search moves to its parent's subroutines; later links are not tried. Subroutines
            // without an entry link never climb.
            for (Subroutine subroutine: subroutineList) {
                if (subroutine.debugInfoEntry == null) {
                    continue;
                }
                DebugInfoPasrser.DebugInfoEntry parent = subroutine.debugInfoEntry.getParent();
                //不包含则到父节点中查找
                if (parent != null) {
                    return containAddress(parent.subroutines, item);
                }
            }
            return null;
        }
    }


    /**
     * Variant for a whole span: finds a subroutine that holds both item and end;
     * parseSubroutineName uses it to match an unnamed subprogram against the symtab by its full
     * range.
     */
    private Subroutine findFloorSubroutine(TreeMap<Long, List<Subroutine>> subroutineTree, long item, long end){
        Map.Entry<Long, List<Subroutine>> floorEntry = subroutineTree.floorEntry(item);
        if (floorEntry == null){
            return null;
        }

        return containAddress(floorEntry.getValue(), item, end);
    }

    private Subroutine containAddress(List<Subroutine> subroutineList, long item, long end){
        if (subroutineList == null || subroutineList.isEmpty()){
            return null;
        }
        synchronized (subroutineList) {
            // Sorts the shared list in place, deepest first, before scanning, so the scan order is
            // the same on every call.
            sortSubroutineTable(subroutineList);
            for (Subroutine subroutine : subroutineList) {
                if (subroutine.contain(item, end)) {
                    return subroutine;
                }
            }

            for (Subroutine subroutine: subroutineList) {
                if (subroutine.debugInfoEntry == null) {
                    continue;
                }
                DebugInfoPasrser.DebugInfoEntry parent = subroutine.debugInfoEntry.getParent();
                //不包含则到父节点中查找
                if (parent != null) {
                    return containAddress(parent.subroutines, item, end);
                }
            }
            return null;
        }
    }

    /**
     * 对比用的函数，
     * @param symbolTable1
     * @param symbolTable2
     */
    private void compare(Vector<Symbol> symbolTable1, Vector<Symbol> symbolTable2){
        // Compares two symbol tables index by index for address, end, function, file, line and
        // column, after sorting both in place by address and then by end. Differences are only
        // logged, not returned.
        if (symbolTable1.size() != symbolTable2.size()){
            Log.error("symbols1.size() != symbols2.size()");
        }

        // 排序下
        symbolTable1.sort((o1, o2) -> o1.getAddress() == o2.getAddress() ? (int)(o1.getEndAddress() - o2.getEndAddress()) : (int)(o1.getAddress() - o2.getAddress()));
        symbolTable2.sort((o1, o2) -> o1.getAddress() == o2.getAddress() ? (int)(o1.getEndAddress() - o2.getEndAddress()) : (int)(o1.getAddress() - o2.getAddress()));

        for (int i = 0; i < symbolTable1.size(); i++){
            Symbol symbol1 = symbolTable1.elementAt(i);
            Symbol symbol2 = symbolTable2.elementAt(i);

            if (symbol1.getAddress() != symbol2.getAddress()){
                Log.error("symbols1.size() != symbols2.size()");
            }
            if (symbol1.getEndAddress() != symbol2.getEndAddress()){
                Log.error("symbols1.size() != symbols2.size()");
            }
            if (!Objects.equals(symbol1.getFunction(),symbol2.getFunction())) {
                Log.error("symbols1.size() != symbols2.size()");
            }
            if (!Objects.equals(symbol1.getSourceFile(),symbol2.getSourceFile())) {
                Log.error("symbols1.size() != symbols2.size()");
            }
            if (symbol1.getSourceLine() != symbol2.getSourceLine()){
                Log.error("symbols1.size() != symbols2.size()");
            }
            if (symbol1.getSourceColumn() != symbol2.getSourceColumn()){
                Log.error("symbols1.size() != symbols2.size()");
            }
        }
    }

    /**
     * Keeps the first symbol for each start address. existsSymbol is shared across all units, so a
     * later unit's symbol at an address that was already emitted is dropped: symbols at 0x4000,
     * 0x4000 and 0x4008 keep the first and the third.
     */
    private Vector<Symbol> filterSymbolTable(HashSet<Long> existsSymbol, Vector<Symbol> symbolTable) {
        Vector<Symbol> filterTable = new Vector<Symbol>();
        for (Symbol symbol : symbolTable) {
            if (!existsSymbol.contains(symbol.getAddress())) {
                existsSymbol.add(symbol.getAddress());
                filterTable.add(symbol);

                int nneednum = 10;
                if (filterTable.size() > 100) {
                    int a = 2;
                    List<Symbol> ss = filterTable.subList(filterTable.size() - nneednum, filterTable.size());
                }
            }
        }


        return filterTable;
    }

    /**
     * 得到Symbol table
     * @param symtabSubroutineTable symtab中的子过程表
     * @return
     */
    public SymbolTable getSymbolTable(Vector<Subroutine> symtabSubroutineTable) {
        // Drives the whole build. Symtab subroutines are marked and indexed by low address, and
        // unit headers are collected before any entry is read so that cross-unit references can
        // find their unit. Then each unit's entry table is turned into symbols. The address width
        // comes from the first unit parsed and must be set before any line table is read.
        if (!checkInit()) {
            return null;
        }

        //以低地址为键建立symtab子过程表
        TreeMap<Long, List<Subroutine>> lowPcSymtabSubroutineTable = new TreeMap<>();
        for (Subroutine symtabSubroutine : symtabSubroutineTable) {
            symtabSubroutine.setSymtab(true);
            List<Subroutine> subroutineList = lowPcSymtabSubroutineTable.getOrDefault(symtabSubroutine.getLowPc(),
                    new ArrayList<>());
            subroutineList.add(symtabSubroutine);
            lowPcSymtabSubroutineTable.put(symtabSubroutine.getLowPc(), subroutineList);
        }

        //所有cu头信息
        debugInfo.cuHeaders = debugInfo.findAllCuHeader();

        // Parses the first unit; later units come from next, which returns null after the last
        // unit and so ends the loop.
        LinkedHashMap<Long, DebugInfoPasrser.DebugInfoEntry> dieTable = debugInfo.getDebugInfoTable(debugAbbrev, 0);
        if (dieTable == null) {
            Log.error("Failed to get debug info table");
            return null;
        }
        // set dwarf format
        if (!setFileFormat(debugInfo.getAddrBits())) {
            Log.error("Failed to set file format");
            return null;
        }

        if (!setDebugLineAddrBits()) {
            Log.error("Failed to set address bits of debug line");
            return null;
        }

        if (!setDebugRangesAddrBits()) {
            Log.error("Failed to set address bits of debug rages");
            return null;
        }

        SymbolTable symbolTable = new SymbolTable();
        HashSet<Long> existsSymbol = new HashSet<Long>();

        int cuNum = 0;
        long costTime = 0;

        // Collects every line entry's address range across all units, so that symtab subroutines
        // can afterwards be checked for parts that no line entry covers.
        IntervalManager intervalManager = new IntervalManager();

        //遍历每个CU
        while (dieTable != null) {
            // Units are counted before the empty check, so empty tables also count toward the
            // progress log written every 100 units.
            cuNum++;
            if (dieTable.isEmpty()) {
                if (cuNum != 0 && cuNum % 100 == 0) {
                    Log.error("cu loop is %d", cuNum);
                    Log.info("[Time]current cost %d[ms]", costTime);
                }
                dieTable = debugInfo.next(debugAbbrev);
                continue;
            }

            long bTimeStampLong = System.currentTimeMillis();

            long debugLineInfoOffet = getDebugLineOffset(dieTable);
            // The compile directory is stored on debugInfo because getInlineFuncName reads it from
            // there when it joins call-site file names.
            String cuDir = parseCuComDir(debugInfo.getCu());
            debugInfo.setCuDir(cuDir);

            Vector<DebugLineParser.DebugLineEntry> lineInfoTable = getLineInfoTable(debugLineInfoOffet, cuDir);
            // Intervals are added for every line entry, including entries that later yield no
            // symbol because no subroutine covers them.
            for (DebugLineParser.DebugLineEntry lineEntry: lineInfoTable){
                intervalManager.addInterval(lineEntry.getAddress(), lineEntry.getEndAddress());
            }

            // The symtab map is passed in so that DWARF names can be replaced by symtab names; the
            // returned map holds only this unit's subroutines.
            TreeMap<Long, List<Subroutine>> lowPcSubroutineTable = filterOutSubroutines(dieTable, lowPcSymtabSubroutineTable);

            Vector<Symbol> tmpSymbolTable = new Vector<Symbol>();

            boolean isSub = false;

            if (isSub) {
                int maxThreadNum = Runtime.getRuntime().availableProcessors();
                List<TaskParams> partitinList = new ArrayList<>();
                int promNum = 1;
                if (lineInfoTable.size() < 5000000) {
                    promNum = 1;
                } else {
                    promNum = Integer.min(maxThreadNum, lineInfoTable.size() % 500);
                    if (promNum == 0) {
                        promNum = 1;
                    }
                }

                int average = (lineInfoTable.size() + promNum - 1) / promNum;
                int currentStart = 0;
                int currentEnd = 0;
                for (int i=0; i<promNum; i++) {
                    currentEnd = currentStart + average;
                    if (currentEnd > lineInfoTable.size()) {
                        currentEnd = lineInfoTable.size();
                    }
                    TaskParams baseTaskParams = new TaskParams(lineInfoTable, lowPcSubroutineTable, lowPcSymtabSubroutineTable, currentStart, currentEnd, i+1);
                    partitinList.add(baseTaskParams);
                    currentStart = currentEnd;
                }
                Object lock = new Object();
                CountDownLatch countDownLatch = new CountDownLatch(partitinList.size());

                final Vector<Symbol> resultSymbolTable = tmpSymbolTable;
                for (TaskParams taskParams : partitinList) {
                    Thread thread = new Thread(() -> {
                        try {
                            Vector<Symbol> taskSymbolTable = mergeToSymbolTable2(taskParams);
                            // 加锁同步到result
                            synchronized (lock) {
                                resultSymbolTable.addAll(taskSymbolTable);
                            }
                        } finally {
                            countDownLatch.countDown();
                        }
                    });
                    thread.start();
                }

                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else {
                // Runs the merge over this unit's whole line table as a single task.
                TaskParams baseTaskParams = new TaskParams(lineInfoTable, lowPcSubroutineTable, lowPcSymtabSubroutineTable, 0, lineInfoTable.size(), 0);
                tmpSymbolTable = mergeToSymbolTable2(baseTaskParams);
            }

            // to symbol
            costTime += (System.currentTimeMillis() - bTimeStampLong);
            // Symbols whose start address an earlier unit already produced are dropped before the
            // rest are added.
            Vector<Symbol> filterSymbolTable = filterSymbolTable(existsSymbol, tmpSymbolTable);
            symbolTable.add(filterSymbolTable);
            if (cuNum != 0 && cuNum % 100 == 0) {
                Log.error("cu loop is %d", cuNum);
                Log.info("[Time]current cost %d[ms]", costTime);
            }
            dieTable = debugInfo.next(debugAbbrev);
        }

        // add subroutine which in symtab, but not in debug info
        for (Subroutine subroutine : symtabSubroutineTable) {
            // queryUncovered returns the parts of a symtab range that no line entry covered; each
            // becomes a symbol with the symtab name and file but no line number. If lines cover
            // [0x1000, 0x1080) of a symtab range [0x1000, 0x1100), one symbol [0x1080, 0x1100) is
            // added.
            List<IntervalManager.Interval> result = intervalManager.queryUncovered(subroutine.getLowPc(),subroutine.getHighPc());
            for (int i =0; i<result.size(); i++){
                IntervalManager.Interval interval = result.get(i);
                Symbol symbol = new Symbol();
                symbol.setAddress(interval.getStart());
                symbol.setEndAddress(interval.getEnd());
                symbol.setFunction(subroutine.getName());
                symbol.setSourceFile(subroutine.getFilePathFromSymtab());
                symbolTable.add(symbol);
            }
        }
        int size = 0;

        // A second pass repeats the same queries only to total the uncovered pieces for the log.
        for (Subroutine subroutine : symtabSubroutineTable) {
            List<IntervalManager.Interval> result = intervalManager.queryUncovered(subroutine.getLowPc(),subroutine.getHighPc());
            if (result.size()>0) {
                size+=result.size();
            }
        }
        Log.error("interval size is %d", size);

        // If sorting fails, the whole table is discarded and null is returned.
        if (!symbolTable.sort()) {
            Log.error("Failed to sort symbol table");
            return null;
        }

        // Optional post-processing, switched by the static SymbolTable flag.
        if (SymbolTable.isMergeOptimized) {
            symbolTable.initMergeFileOptimize();
        }

        Log.warn("symbolTable size after diff: " + symbolTable.size());
        return symbolTable;
    }

    /**
     * Prints diagnostics gathered during name resolution; they are meaningful only after
     * getSymbolTable has run.
     */
    public void printSummaryInfo() {
        Log.warn("referencedDieTag: %s", StringUtils.join(referencedDieTag, ","));

        Log.warn("sectionOffset2Name size: %d", sectionOffset2Name.size());

        Log.warn("DW_FORM_ref_addr num: %d", DW_FORM_ref_addr_num);
    }

    /**
     * The null checks and the clearing of each field make a second close harmless.
     */
    public void close() {
        // close all file
        if (debugAbbrev != null) {
            debugAbbrev.close();
            debugAbbrev = null;
        }

        if (debugStr != null) {
            debugStr.close();
            debugStr = null;
        }

        if (debugLine != null) {
            debugLine.close();
            debugLine = null;
        }

        if (debugInfo != null) {
            debugInfo.close();
            debugInfo = null;
        }

        if (debugRanges != null) {
            debugRanges.close();
            debugRanges = null;
        }

        if (debugPubnames != null) {
            debugPubnames = null;
        }

        if (debugStrOffsetsParser != null) {
            debugStrOffsetsParser.close();
            debugStrOffsetsParser = null;
        }

        if (debugLineStrParser != null) {
            debugLineStrParser.close();
            debugLineStrParser = null;
        }

        if (debugRnglistParser != null) {
            debugRnglistParser.close();
            debugRnglistParser = null;
        }

        if (debugAddrParser != null) {
            debugAddrParser.close();
            debugAddrParser = null;
        }
    }

    /**
     * Arguments for one merge task: the shared line table and subroutine maps, a half-open index
     * range [startIdx, endIdx) of line entries to process, and an id for the task.
     */
    static class TaskParams {
        Vector<DebugLineParser.DebugLineEntry> lineInfoTable;
        TreeMap<Long, List<Subroutine>> lowPcSubroutineTable;
        TreeMap<Long, List<Subroutine>> lowPcSymtabSubroutineTable;
        int startIdx;
        int endIdx;
        int taskId;

        public TaskParams(Vector<DebugLineParser.DebugLineEntry> lineInfoTable, TreeMap<Long, List<Subroutine>> lowPcSubroutineTable, TreeMap<Long, List<Subroutine>> lowPcSymtabSubroutineTable, int startIdx, int endIdx, int taskId) {
            this.lineInfoTable = lineInfoTable;
            this.lowPcSubroutineTable = lowPcSubroutineTable;
            this.lowPcSymtabSubroutineTable = lowPcSymtabSubroutineTable;
            this.startIdx = startIdx;
            this.endIdx = endIdx;
            this.taskId = taskId;
        }
    }
}
