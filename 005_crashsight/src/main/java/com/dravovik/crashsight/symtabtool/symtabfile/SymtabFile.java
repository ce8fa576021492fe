/*
 * Writes the symbol output files for one parsed binary. The first is a text symtab file that holds
 * only a key-value header. The second is a Breakpad-style file built from a module line plus file,
 * function and CFI records, and the third lists function ranges with their stack variables. create
 * copies a SymtabFileInfoBean into the fields, picks a name formatter by file type and writes the
 * header; createBreakpadSymtab and createStackVariableSymtab are then called with an ElfParser.
 * The random-access handles for the output and temporary index files live in static fields that
 * createFileChannel sets and the finally blocks close, so they are shared by all instances.
 * createStackVariableSymtab reads the arch that createBreakpadSymtab stores on the parser, so the
 * Breakpad step has to run first for that value to be filled in.
 */
package com.dravovik.crashsight.symtabtool.symtabfile;

import com.dravovik.crashsight.symtabtool.common.Subroutine;
import com.dravovik.crashsight.symtabtool.common.SubroutineVariable;
import com.dravovik.crashsight.symtabtool.common.VariableEntry;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.common.utils.Utils;
import com.dravovik.crashsight.symtabtool.dwarf.EhFrameParser;
import com.dravovik.crashsight.symtabtool.elf.ElfParser;
import com.dravovik.crashsight.symtabtool.symtab.Symbol;
import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * Symtab file
 * @see com.dravovik.crashsight.symtabtool.symtabfile.SymtabFileHeader
 */
@Data
public class SymtabFile {
    /** Tag of symtab file **/
    private final static String SYMTAB_FILE_SEPERATOR     = "&";
    /**
     * These suffixes are the keys createFileChannel switches on: "sym" names the final Breakpad
     * file and "stack" the stack-variable file. "file", "func" and "cfi" name the temporary index
     * files that createBreakpadSymtab concatenates into the Breakpad file and then deletes.
     */
    private final static String BREAKPAD_FILE_SUFFIX      = "sym";
    private final static String STACK_VARIABLE_FILE_SUFFIX= "stack";
    private final static String BREAKPAD_INDEX_FILE_SUFFIX= "file";
    private final static String BREAKPAD_INDEX_FUNC_SUFFIX= "func";
    private final static String BREAKPAD_INDEX_CFI_SUFFIX = "cfi";
    /**
     * Handle for the final Breakpad file; createFileChannel sets it and createBreakpadSymtab
     * closes it in its finally block, while the file itself stays on disk.
     */
    private static File breakpadSym = null;
    private static RandomAccessFile breakpadRandomAccess = null;

    /**
     * Header keys; constructSymtabFileHeader puts them into a SymtabFileHeader with values taken
     * from the instance fields below.
     */
    public final static String FILE_KEY       = "File";
    public final static String FORMAT_KEY     = "Format";
    public final static String APP_ID_KEY     = "AppID";
    public final static String APP_VERSION_KEY= "AppVer";
    public final static String ARCH_KEY       = "Arch";
    public final static String SYMBOLS_KEY    = "Symbols";
    public final static String TOOL_VERSION_KEY="Tool Version";
    public final static String FILE_VERSION_KEY="File Version";
    public final static String BUILT_TIME_KEY = "Built Time";
    public final static String UUID_KEY       = "UUID";
    public final static String SHA1_KEY       = "SHA-1";
    public final static String SO_VERSION_KEY = "SO Version";
    public final static String P_VADDR        = "Program Virtual Address";
    public final static String P_OFFSET       = "Program Offset";
    public final static String P_ALIGN        = "Program Align";
    public final static String SYMTAB_LABEL   = "Symbol table";

    /**
     * Written into the header under FILE_VERSION_KEY; the prefix and suffixes below assemble
     * output names whose parts are joined by "&".
     */
    public final static String SYMTAB_FILE_VERSION      = "3.0";
    public final static String ZIP_FILE_SEPERATOR       = "_";
    public final static String SYMTAB_FILE_PREFIX       = "crashsightSymbol";
    public final static String BREAKPAD_SYMTAB_FILE_PREFIX = "crashsightBreakpadSymbol";
    public final static String SYMTAB_FILE_SUFFIX       = ".symbol";
    public final static String BREAKPAD_SYMTAB_FILE_SUFFIX = ".sym";
    public final static String STACK_VARIABLE_SYMTAB_FILE_SUFFIX = ".stack";
    /**
     * Compared against fileType to choose the name formatter, the extra header fields and the
     * direction of address correction; LINUX_ELF shares the ELF name formatter but not the ELF
     * header fields.
     */
    public final static String FILE_TYPE_ELF        = "ELF";
    public final static String FILE_TYPE_MACH       = "Mach-O";
    public final static String FILE_TYPE_PDB        = "PDB";
    public final static String FILE_TYPE_LINUX_ELF  = "LINUX_ELF";

    /**
     * Capacity of each heap ByteBuffer allocated here; createBreakpadSymtab allocates four at
     * once, about 400 MB, and createStackVariableSymtab one. A single string larger than this
     * cannot be buffered by writeStrToBuffer.
     */
    public final static int    BYTE_BUFFER_SIZE     = 100 * (1<<20);  // 100 MB
    public final static int    MAX_LEB128_LENGTH    = 16;
    public final static long   FILE_FORMAT_INVALID  = 0;
    public final static long   FILE_FORMAT_32       = 32;
    public final static long   FILE_FORMAT_64       = 64;

    /**
     * pathName is the parent directory of fileName with a trailing separator and is the directory
     * for all output files, unless the PDB formatter switches it to the temp directory.
     */
    private String fileName         = null;
    private String pathName         = null;

    private String symtabFileName = null;
    private String breakpadSymtabFileName = null;
    private String stackVariableSymtabFileName = null;

    private String appName          = null;
    private String arch             = null;
    private String uuid             = null;
    private String sha1             = null;
    private String soVersion        = null;
    private String fileType         = null;
    private String fileFormat       = null;
    private String symtabToolVersion= null;

    private SymtabFileHeader header = null;
    private String programVaddr     = null;
    private String programOffset    = null;
    private String programAlign     = null;
    private boolean useTempDir      = false;

    /**
     * Temporary index files; createFileChannel reassigns each pair on every call, and
     * createBreakpadSymtab closes and removes them in its finally block.
     */
    private static File breakpadFile = null;
    private static RandomAccessFile breakpadFileRandomAccess = null;
    private static File breakpadFuncFile = null;
    private static RandomAccessFile breakpadFuncRandomAccess = null;
    private static File breakpadCfiFile = null;
    private static RandomAccessFile breakpadCfiRandomAccess = null;

    /**
     * Stack-variable output handle; createStackVariableSymtab closes it in its finally block and
     * the file is kept.
     */
    private static File stackVariableFile = null;
    private static RandomAccessFile stackVariableRandomAccess = null;

    /**
     * Private so that instances come only from create, which fills the fields before any file is
     * written.
     */
    private SymtabFile(){

    }

    /**
     * Opens a fresh read-write channel for one output kind, named after the last component of
     * fileName with its suffix changed to suffix and placed in pathName. An existing file is
     * deleted first so output starts empty; a failed delete is only logged and opening still goes
     * ahead. Returns null for a null fileName, an unknown suffix, or when FileHelper cannot open
     * the file.
     */
    private static FileChannel createFileChannel(String fileName, String pathName, String suffix){
        if (fileName == null){
            return null;
        }
        String symtabFileName = FileHelper.changeFilePath(FileHelper.changeFileSuffix(new File(fileName).getName(), suffix), pathName);
        switch(suffix){
            // "sym" is called with the Breakpad output name, while the index suffixes are called
            // with the input binary's name, so the index files take the binary's base name inside
            // pathName.
            case BREAKPAD_FILE_SUFFIX:
                breakpadSym = new File(symtabFileName);
                if (breakpadSym.exists()){
                    if (!breakpadSym.delete()){
                        Log.error("[Breakpad] Fail to delete " + symtabFileName);
                    }
                }
                breakpadRandomAccess = FileHelper.openRandomAccessFile(breakpadSym);
                if (breakpadRandomAccess == null){
                    Log.error("[Breakpad] Fail to open sym channel");
                    return null;
                }
                // The channel belongs to the RandomAccessFile kept in the static field, so closing
                // that field later also closes this channel.
                return breakpadRandomAccess.getChannel();
            case BREAKPAD_INDEX_FILE_SUFFIX:
                breakpadFile = new File(symtabFileName);
                if (breakpadFile.exists()){
                    if (!breakpadFile.delete()){
                        Log.error("[Breakpad] Fail to delete " + symtabFileName);
                    }
                }
                breakpadFileRandomAccess = FileHelper.openRandomAccessFile(breakpadFile);
                if (breakpadFileRandomAccess == null){
                    Log.error("[Breakpad] Fail to open file index channel");
                    return null;
                }
                return breakpadFileRandomAccess.getChannel();
            case BREAKPAD_INDEX_FUNC_SUFFIX:
                breakpadFuncFile = new File(symtabFileName);
                if (breakpadFuncFile.exists()){
                    if (!breakpadFuncFile.delete()){
                        Log.error("[Breakpad] Fail to delete " + symtabFileName);
                    }
                }
                breakpadFuncRandomAccess = FileHelper.openRandomAccessFile(breakpadFuncFile);
                if (breakpadFuncRandomAccess == null){
                    Log.error("[Breakpad] Fail to open func index channel");
                    return null;
                }
                return breakpadFuncRandomAccess.getChannel();
            case BREAKPAD_INDEX_CFI_SUFFIX:
                breakpadCfiFile = new File(symtabFileName);
                if (breakpadCfiFile.exists()){
                    if (!breakpadCfiFile.delete()){
                        Log.error("[Breakpad] Fail to delete " + symtabFileName);
                    }
                }
                breakpadCfiRandomAccess = FileHelper.openRandomAccessFile(breakpadCfiFile);
                if (breakpadCfiRandomAccess == null){
                    Log.error("[Breakpad] Fail to open cfi index channel");
                    return null;
                }
                return breakpadCfiRandomAccess.getChannel();
            case STACK_VARIABLE_FILE_SUFFIX:
                stackVariableFile = new File(symtabFileName);
                if (stackVariableFile.exists()){
                    if (!stackVariableFile.delete()){
                        Log.error("[StackVariable] Fail to delete " + symtabFileName);
                    }
                }
                stackVariableRandomAccess = FileHelper.openRandomAccessFile(stackVariableFile);
                if (stackVariableRandomAccess == null){
                    Log.error("[StackVariable] Fail to open stack variable index channel");
                    return null;
                }
                return stackVariableRandomAccess.getChannel();
            default:
                break;
        }
        return null;
    }

    /**
     * Appends data as UTF-8 to buffer, first flushing the buffer to fileChannel when space runs
     * short; every record in this class goes through here.
     */
    public static void writeStrToBuffer(FileChannel fileChannel, ByteBuffer buffer, String data){
        try{
            byte[] stringBytes = data.getBytes(StandardCharsets.UTF_8);
            // The buffer is flushed whenever fewer than the string's length plus 1024 bytes
            // remain, so a put after a flush always fits unless one string exceeds the whole
            // buffer. Example: with 1,500 bytes left, a 600-byte line triggers a flush because
            // 1,500 < 1,624. An oversized string makes put throw, which is logged and the string
            // is dropped. A failed channel write is logged and rethrown unchecked. The caller
            // must flip and write whatever is still pending at the end.
            if (buffer.remaining() < stringBytes.length + 1024){
                buffer.flip();
                fileChannel.write(buffer);
                buffer.clear();
            }
            buffer.put(stringBytes);
        }
        catch (IOException e){
            Log.error(e);
            // Rethrown unchecked so that a failed disk write aborts the caller:
            // createBreakpadSymtab and createStackVariableSymtab catch it as Exception and return
            // false.
            throw new UncheckedIOException(e);
        }
        catch (Exception e){
            Log.error(e);
            return;
        }
    }

    /**
     * Copies all of inFileChannel to the current position of outFileChannel, using buffer as
     * scratch. Reading restarts at position 0 because the index channels were just written and sit
     * at their end. The loop stops when read returns 0 or -1. The initial clear discards anything
     * pending in buffer, so the caller must flush it first; any exception is logged and gives
     * false.
     */
    private static boolean writeBufferToFile(FileChannel outFileChannel, FileChannel inFileChannel, ByteBuffer buffer){
        buffer.clear();
        try {
            inFileChannel.position(0);
            while (inFileChannel.read(buffer) > 0) {
                buffer.flip();
                outFileChannel.write(buffer);
                buffer.clear();
            }
            return true;
        }
        catch (Exception e){
            Log.error(e);
        }
        return false;
    }

    /**
     * The factory of SymtabFile
     * @return SymtabFile object, or null if the symtab file could not be created
     */
    public static SymtabFile create(SymtabFileInfoBean symtabFileInfoBean){
        // The fields must be copied in before createSymtabFile runs, because the name formatters
        // and the header read them; the Breakpad and stack-variable files are not written here.
        SymtabFile symtabFile = new SymtabFile();
        symtabFile.setSymtabFileInfo(symtabFileInfoBean);
        symtabFile.setUseTempDir(symtabFileInfoBean.isUseTempDir());
        if (symtabFile.createSymtabFile(symtabFileInfoBean.getSymbolTable(), symtabFileInfoBean) ){
            symtabFileInfoBean.getSymbolTable();
            if (SymbolTable.isMergeOptimized) {
                symtabFileInfoBean.getSymbolTable();
            }
            return symtabFile;
        }
        return null;
    }

    public String getSymtabFileName() {
        return symtabFileName;
    }

    public String getBreakpadSymtabFileName(){
        return breakpadSymtabFileName;
    }

    /**
     * Set file name and path name
     * @param fileName
     */
    private void setFileName(String fileName){
        // Example: "/build/libgame.so" gives pathName "/build/".
        this.fileName = fileName;
        File file = new File(fileName);
        this.pathName = file.getParent() + File.separator;
    }

    /**
     * Set file type
     * @param fileType
     */
    private void setFileType(String fileType){
        this.fileType = fileType;
    }

    /**
     * Set file format
     * @param fileFormat
     */
    private void setFileFormat(long fileFormat){
        if (FILE_FORMAT_32 == fileFormat){
            this.fileFormat = Long.toString(FILE_FORMAT_64);
        }else if (FILE_FORMAT_64 == fileFormat){
            this.fileFormat = Long.toString(fileFormat);
        }
        else{
            Log.error("SymtabFile: The file-format is not acceptable!");
        }
        this.fileFormat += "-Bit";
    }

    /**
     * Set application name
     * @param appName
     */
    private void setAppName(String appName){
        this.appName = appName;
    }

    /**
     * Set architecture name
     * @param arch
     */
    private void setArch(String arch) {
        this.arch = arch;
    }

    /**
     * Set mach-o UUID
     * @param uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Set elf SHA1
     * @param sha1
     */
    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    /**
     * Set elf SO-version
     * @param soVersion
     */
    public void setSoVersion(String soVersion) {
        this.soVersion = soVersion;
    }

    /**
     * Set the version of tool
     * @param symtabToolVersion
     */
    private void setSymtabToolVersion(String symtabToolVersion){
        this.symtabToolVersion = symtabToolVersion;
    }

    /**
     * Set the address of PT_LOAD segment in memory
     * @param programVaddr
     */
    private void setProgramVaddr(String programVaddr){
        this.programVaddr = programVaddr;
    }

    /**
     * Set the address relative file of PT_LOAD segment
     * @param programOffset
     */
    private void setProgramOffset(String programOffset){
        this.programOffset = programOffset;
    }

    /**
     * Set the align value of PT_LOAD segment
     * @param programAlign
     */
    private void setProgramAlign(String programAlign){
        this.programAlign = programAlign;
    }

    /**
     * Schedule this symtab file for deletion when the JVM exits
     * @return - always true
     */
    public boolean delete(){
        // Only the main symtab file is scheduled; the Breakpad and stack-variable files are left
        // alone. A null name, or a file that does not exist at call time, does nothing.
        if (symtabFileName == null){
            return true;
        }

        File file = new File(symtabFileName);
        if (file.exists()) {
            file.deleteOnExit();
        }
        return true;
    }

    /**
     * Builds pathName + "crashsightSymbol&" + arch + "&" + encoded app name + "&" + sha1, then "&"
     * + the table's DWARF flag unless the type is LINUX_ELF, then ".symbol". Example for ELF with
     * arch arm64, sha1 abc and DWARF info: "/build/crashsightSymbol&arm64&<encoded
     * app>&abc&true.symbol". Returns null if pathName, arch or appName is null.
     */
    private String elfSymtabFileNameFormatter(SymtabFileInfoBean symtabFileInfoBean){
        if (this.pathName == null){
            return null;
        }
        if (arch != null && appName != null) {
            String symtabFileName = this.pathName;
            symtabFileName += SYMTAB_FILE_PREFIX;
            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += arch;
            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += Utils.urlEncodeString(appName);
            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += sha1;

            if (!FILE_TYPE_LINUX_ELF.equals(fileType)) {
                symtabFileName += SYMTAB_FILE_SEPERATOR;
                symtabFileName += symtabFileInfoBean.getSymbolTable().isHasDwarfInfo();
            }
            symtabFileName += SYMTAB_FILE_SUFFIX;
            return symtabFileName;
        }
        return null;
    }

    /**
     * Mach-O puts the encoded app name before arch, uses uuid in place of sha1 and always appends
     * the DWARF flag; it also needs uuid to be non-null.
     */
    private String machSymtabFileNameFormatter(SymtabFileInfoBean symtabFileInfoBean){
        if (this.pathName == null){
            return null;
        }
        if (arch != null && appName != null && uuid != null) {
            String symtabFileName = this.pathName;
            symtabFileName += SYMTAB_FILE_PREFIX;
            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += Utils.urlEncodeString(appName);
            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += arch;
            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += uuid;

            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += symtabFileInfoBean.getSymbolTable().isHasDwarfInfo();

            symtabFileName += SYMTAB_FILE_SUFFIX;
            return symtabFileName;
        }
        return null;
    }

    /**
     * PDB names carry uuid and no DWARF flag. With useTempDir set, pathName itself is overwritten
     * with java.io.tmpdir, adding a separator only when missing. As a result, every later output
     * of this instance, including the Breakpad and stack files, also goes there.
     */
    private String pdbSymtabFileNameFormatter(SymtabFileInfoBean symtabFileInfoBean){
        if (this.pathName == null){
            return null;
        }
        if (arch != null && appName != null) {
            if (this.useTempDir){
                String tmpDir = System.getProperty("java.io.tmpdir");
                this.pathName = tmpDir.endsWith(File.separator) ? tmpDir : tmpDir + File.separator;
            }
            String symtabFileName = this.pathName;
            symtabFileName += SYMTAB_FILE_PREFIX;
            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += arch;
            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += Utils.urlEncodeString(appName);
            symtabFileName += SYMTAB_FILE_SEPERATOR;
            symtabFileName += uuid;
            symtabFileName += SYMTAB_FILE_SUFFIX;
            return symtabFileName;
        }
        return null;
    }

    /**
     * Same parts and order as the PDB name (arch, encoded app name, uuid) but ending in ".sym".
     */
    private String breakpadSymtabFileNameFormatter(boolean useIndex){
        if (this.pathName == null){
            return null;
        }
        if (arch != null && appName != null) {
            String breakpadSymtabFileName = this.pathName;
            breakpadSymtabFileName += SYMTAB_FILE_PREFIX;
            breakpadSymtabFileName += SYMTAB_FILE_SEPERATOR;
            breakpadSymtabFileName += arch;
            breakpadSymtabFileName += SYMTAB_FILE_SEPERATOR;
            breakpadSymtabFileName += Utils.urlEncodeString(appName);
            breakpadSymtabFileName += SYMTAB_FILE_SEPERATOR;
            breakpadSymtabFileName += uuid;
            breakpadSymtabFileName += BREAKPAD_SYMTAB_FILE_SUFFIX;
            return breakpadSymtabFileName;
        }
        return null;
    }

    /**
     * Same parts as the Breakpad name with ".stack", e.g. "/build/crashsightSymbol&arm64&<encoded
     * app>&<uuid>.stack".
     */
    private String stackVariableSymtabFileNameFormatter(){
        if (this.pathName == null){
            return null;
        }
        if (arch != null && appName != null) {
            String stackVariableSymtabFileName = this.pathName;
            stackVariableSymtabFileName += SYMTAB_FILE_PREFIX;
            stackVariableSymtabFileName += SYMTAB_FILE_SEPERATOR;
            stackVariableSymtabFileName += arch;
            stackVariableSymtabFileName += SYMTAB_FILE_SEPERATOR;
            stackVariableSymtabFileName += Utils.urlEncodeString(appName);
            stackVariableSymtabFileName += SYMTAB_FILE_SEPERATOR;
            stackVariableSymtabFileName += uuid;
            stackVariableSymtabFileName += STACK_VARIABLE_SYMTAB_FILE_SUFFIX;
            return stackVariableSymtabFileName;
        }
        return null;
    }

    /**
     * Shifts both ends of the symbol by fixedVaddr: ELF adds and all other types subtract.
     * Example: address 0x400, end 0x480 and fixedVaddr 0x100 give 0x500–0x580 for ELF and
     * 0x300–0x380 otherwise. fileType must be non-null here.
     */
    private void fixSymbolAddr(Symbol symbol, long fixedVaddr){
        if(this.fileType.equals(FILE_TYPE_ELF)){
            symbol.setAddress(symbol.getAddress() + fixedVaddr);
            symbol.setEndAddress(symbol.getEndAddress() + fixedVaddr);
        }else{
            // non-ELF types shift the addresses the other way
            symbol.setAddress(symbol.getAddress() - fixedVaddr);
            symbol.setEndAddress(symbol.getEndAddress() - fixedVaddr);
        }
    }

    /**
     * For Mach-O only, trims the source path to its file name, so "/src/app/main.m" becomes
     * "main.m". The slash index must be above 0, so a path whose only slash is the first
     * character, such as "/main.m", is left whole, as is a path with no slash.
     */
    private void fixSymbolSrcFile(Symbol symbol){
        if(FILE_TYPE_MACH.equals(this.fileType)){
            String srcFile = symbol.getSourceFile();
            if (srcFile != null) {
                // keep only the file name after the last '/'
                int indexOfSplitSymbol = srcFile.lastIndexOf("/");
                if (indexOfSplitSymbol > 0) {
                    srcFile = srcFile.substring(indexOfSplitSymbol + 1);
                    symbol.setSourceFile(srcFile);
                }
            }
        }
    }

    /**
     * Fills a new header in a fixed order and returns its text. The format value joins type and
     * width, e.g. "ELF/64-Bit". ELF adds SO Version when known and SHA-1, Mach-O adds UUID, and
     * LINUX_ELF and PDB get neither. The Symbol table label is put last with no value.
     */
    private String constructSymtabFileHeader(SymbolTable symbolTable){
        this.header = new SymtabFileHeader();

        this.header.put(FILE_KEY, fileName);
        String fileFormat = fileType + "/" + this.fileFormat;
        this.header.put(FORMAT_KEY, fileFormat);
        this.header.put(ARCH_KEY, arch);
        // The symbol count is taken from symbolTable.size() when the header is built.
        String symbols = Long.toString(symbolTable.size());
        this.header.put(SYMBOLS_KEY, symbols);
        this.header.put(TOOL_VERSION_KEY, symtabToolVersion);
        this.header.put(FILE_VERSION_KEY, SYMTAB_FILE_VERSION);
        if(FILE_TYPE_ELF.equals(fileType)){
            if(this.soVersion != null){
                this.header.put(SO_VERSION_KEY, this.soVersion);
            }
            this.header.put(SHA1_KEY,  this.sha1);
        }else if(FILE_TYPE_MACH.equals(fileType)) {
            this.header.put(UUID_KEY, this.uuid);
        }
        String dateTime = Utils.getDateTime();
        this.header.put(BUILT_TIME_KEY, dateTime);
        this.header.put(P_VADDR, programVaddr);
        this.header.put(P_OFFSET, programOffset);
        this.header.put(P_ALIGN, programAlign);
        this.header.put(SYMTAB_LABEL, null);

        return this.header.toString();
    }

    /**
     * Produces the Breakpad file in this order: MODULE and INFO CODE_ID lines, then FILE records,
     * then FUNC blocks, then CFI records. FILE and FUNC records are produced interleaved, so each
     * goes to its own temporary index file. The MODULE line needs the arch that is known only
     * after CFI parsing, so CFI also goes to a temporary file and everything is concatenated at
     * the end. With isStripped true, only MODULE, INFO and CFI are written.
     */
    public boolean createBreakpadSymtab(ElfParser elfParser, boolean isStripped){
        // The debug and code ids must be parsed before the MODULE and INFO lines read them.
        elfParser.parseBreakpadDebugId();
        elfParser.parseBreakpadCodeId();
        SymbolTable symbolTable = elfParser.getSymbolTable();
        ByteBuffer buffer = ByteBuffer.allocate(BYTE_BUFFER_SIZE);

        this.breakpadSymtabFileName = this.breakpadSymtabFileNameFormatter(isStripped);
        // If the output name cannot be built or the file cannot be opened, this returns false
        // before any index file is opened.
        FileChannel breakpadChannel = createFileChannel(breakpadSymtabFileName, pathName, BREAKPAD_FILE_SUFFIX);
        if (breakpadChannel == null){
            return false;
        }
        FileChannel fileChannel = createFileChannel(fileName, pathName, BREAKPAD_INDEX_FILE_SUFFIX);
        ByteBuffer fileIndex = ByteBuffer.allocate(BYTE_BUFFER_SIZE);
        FileChannel funcChannel = createFileChannel(fileName, pathName, BREAKPAD_INDEX_FUNC_SUFFIX);
        ByteBuffer funcIndex = ByteBuffer.allocate(BYTE_BUFFER_SIZE);
        FileChannel cfiChannel = createFileChannel(fileName, pathName, BREAKPAD_INDEX_CFI_SUFFIX);
        ByteBuffer cfiBuffer = ByteBuffer.allocate(BYTE_BUFFER_SIZE);
        try {
            if (!isStripped) {
                // FILE ids start at 1, and each distinct source path gets one id and one FILE
                // record on first sight; a symbol with no source file uses id 0.
                Map<String, Integer> files = new HashMap<String, Integer>();
                int fileId = 1;
                // The table is consumed through next() until it returns null.
                Symbol symbol = symbolTable.next();
                while (symbol != null) {
                    fixSymbolSrcFile(symbol);
                    String srcFile = symbol.getSourceFile();
                    int curFileId = 0;
                    if (srcFile != null) {
                        if (!files.containsKey(srcFile)) {
                            files.put(srcFile, fileId);
                            curFileId = fileId++;
                            String fileLine = String.format("FILE %d %s\n", curFileId, srcFile);
                            writeStrToBuffer(fileChannel, fileIndex, fileLine);
                        } else {
                            curFileId = files.get(srcFile);
                        }
                    }
                    // Empty or inverted ranges are skipped, but their source file has already been
                    // registered above.
                    if (symbol.getAddress() >= symbol.getEndAddress()) {
                        symbol = symbolTable.next();
                        continue;
                    }
                    String function = symbol.getFunction();
                    // group the following symbols that belong to the same function
                    List<Symbol> sameFunctions = new ArrayList<>();
                    sameFunctions.add(symbol);
                    Symbol nextSymbol = symbol;
                    // Names compare ignoring case, and two nulls count as equal. The loop consumes
                    // the first non-matching symbol, which becomes the next outer symbol, so no
                    // symbol is dropped. Example: f at 0x100–0x110 and F at 0x110–0x120 form one
                    // group.
                    while ((nextSymbol = symbolTable.next()) != null && StringUtils.equalsIgnoreCase(symbol.getFunction(), nextSymbol.getFunction())) {
                        sameFunctions.add(nextSymbol);
                    }
                    symbol = nextSymbol;
                    // The FUNC line spans from the first symbol's start to the last symbol's end,
                    // under the first symbol's name, with parameter size 0. For the example above
                    // this gives "FUNC 100 20 0 f", followed by "100 10 <line> <id>" and "110 10
                    // <line> <id>".
                    long address = sameFunctions.get(0).getAddress();
                    long funcSize =  sameFunctions.get(sameFunctions.size() - 1).getEndAddress() - address;
                    String funcLine = String.format("FUNC %s %s 0 %s\n", Long.toHexString(address), Long.toHexString(funcSize), function);
                    writeStrToBuffer(funcChannel, funcIndex, funcLine);
                    for (Symbol sameSymbol : sameFunctions) {
                        // Every line record uses curFileId from the group's first symbol, even for
                        // later members; a negative source line is written as 0.
                        String symbolLine = String.format(
                                "%s %s %d %d\n",
                                Long.toHexString(sameSymbol.getAddress()),
                                Long.toHexString(sameSymbol.getEndAddress() - sameSymbol.getAddress()),
                                sameSymbol.getSourceLine() < 0 ? 0 : sameSymbol.getSourceLine(),
                                curFileId);
                        writeStrToBuffer(funcChannel, funcIndex, symbolLine);
                    }
                }
            }
            // The CFI channel and buffer go to the parser, and bytes left pending in the buffer
            // are flushed below. The arch name read after parsing goes into the MODULE line and is
            // also stored on elfParser for createStackVariableSymtab.
            EhFrameParser dwarfParser = new EhFrameParser();
            dwarfParser.parseDwarf(elfParser.getHeaderParser(), elfParser, cfiChannel, cfiBuffer);
            Path filePath = Paths.get(elfParser.getFileName());
            String name = filePath.getFileName().toString();
            elfParser.breakpadArch = dwarfParser.getArchName();
            String breakpadSymbolCfi = String.format("MODULE Linux %s %s %s\n", dwarfParser.getArchName(), elfParser.getBreakpadDebugId(), name);
            writeStrToBuffer(breakpadChannel, buffer, breakpadSymbolCfi);
            breakpadSymbolCfi = String.format("INFO CODE_ID %s\n", elfParser.getBreakpadCodeId());
            writeStrToBuffer(breakpadChannel, buffer, breakpadSymbolCfi);
            // Pending index bytes must reach their files before writeBufferToFile reads those
            // files back from the start, and buffer must be flushed before it is reused as copy
            // scratch.
            fileIndex.flip();
            fileChannel.write(fileIndex);
            funcIndex.flip();
            funcChannel.write(funcIndex);
            cfiBuffer.flip();
            cfiChannel.write(cfiBuffer);
            buffer.flip();
            breakpadChannel.write(buffer);
            // When stripped, this method wrote nothing to the file and func channels, so only CFI
            // is appended.
            if (!isStripped){
                // merge symbols from file / func index
                if (!writeBufferToFile(breakpadChannel, fileChannel, buffer)) {
                    Log.error("[Breakpad] write file index error");
                }
                if (!writeBufferToFile(breakpadChannel, funcChannel, buffer)) {
                    Log.error("[Breakpad] write func index error");
                }
            }
            // merge symbols from cfi index
            if (!writeBufferToFile(breakpadChannel, cfiChannel, buffer)) {
                Log.error("[Breakpad] write cfi index error");
            }
        }
        catch (Exception e){
            Log.error(e);
            return false;
        }finally {
            // This runs after success and after failure. Each index file is closed before its
            // delete so the delete can succeed; if it still fails, the file is removed at JVM
            // exit. The Breakpad output is closed but kept, so after a false return whatever was
            // written so far remains.
            FileHelper.closeFile(breakpadFileRandomAccess);
            if (!breakpadFile.delete()){
                breakpadFile.deleteOnExit();
            }
            FileHelper.closeFile(breakpadFuncRandomAccess);
            if (!breakpadFuncFile.delete()){
                breakpadFuncFile.deleteOnExit();
            }
            FileHelper.closeFile(breakpadCfiRandomAccess);
            if (!breakpadCfiFile.delete()){
                breakpadCfiFile.deleteOnExit();
            }
            FileHelper.closeFile(breakpadRandomAccess);
        }
        return true;
    }

    /**
     * Writes MODULE and INFO CODE_ID lines, then for each SubroutineVariable one FUNC line per
     * subroutine followed by the shared variable lines. The MODULE arch comes from
     * elfParser.breakpadArch, so it reflects the last createBreakpadSymtab run on that parser.
     */
    public boolean createStackVariableSymtab(ElfParser elfParser){
        SymbolTable symbolTable = elfParser.getSymbolTable();
        this.stackVariableSymtabFileName = this.stackVariableSymtabFileNameFormatter();
        FileChannel stackVariableChannel = createFileChannel(this.stackVariableSymtabFileName, this.pathName, STACK_VARIABLE_FILE_SUFFIX);
        if (stackVariableChannel == null){
            return false;
        }
        ByteBuffer buffer = ByteBuffer.allocate(BYTE_BUFFER_SIZE);
        try {
            Path filePath = Paths.get(elfParser.getFileName());
            String name = filePath.getFileName().toString();
            String breakpadSymbolCfi = String.format("MODULE Linux %s %s %s\n", elfParser.breakpadArch, elfParser.getBreakpadDebugId(), name);
            writeStrToBuffer(stackVariableChannel, buffer, breakpadSymbolCfi);
            breakpadSymbolCfi = String.format("INFO CODE_ID %s\n", elfParser.getBreakpadCodeId());
            writeStrToBuffer(stackVariableChannel, buffer, breakpadSymbolCfi);
            for(SubroutineVariable subroutineVariable : symbolTable.subroutineVariables){
                // The description is built once per SubroutineVariable and repeated under each of
                // its subroutines. Example: entry x, size 4, readable r and a subroutine
                // 0x1000–0x1040 give "FUNC 1000 40\nx 4 r\n".
                StringBuilder variableDesc = new StringBuilder();
                for(int i = 0; i < subroutineVariable.getVariableEntries().size(); ++i){
                    VariableEntry variableEntry = subroutineVariable.getVariableEntries().get(i);
                    variableDesc.append(variableEntry.getName()).append(" ").append(variableEntry.getSize()).append(" ").append(variableEntry.getReadable()).append("\n");
                }
                String variableDescStr = variableDesc.toString();
                for(Subroutine subroutine : subroutineVariable.getSubroutines()){
                    long address = subroutine.getLowPc();
                    long size = subroutine.getHighPc() - address;
                    String funcLine = String.format("FUNC %s %s\n%s", Long.toHexString(address), Long.toHexString(size), variableDescStr);
                    writeStrToBuffer(stackVariableChannel, buffer, funcLine);
                }
            }
            // Final flush of whatever writeStrToBuffer left pending.
            buffer.flip();
            stackVariableChannel.write(buffer);
        }
        catch (Exception e){
            Log.error(e);
            return false;
        }finally {
            // The stack file is closed but kept, on success and on failure.
            FileHelper.closeFile(stackVariableRandomAccess);
        }
        return true;
    }

    /**
     * Writes only the header; SymtabIndexFile.construct appends the symbol rows to this file as it
     * writes the stif. The writer is closed in finally on every path, including the early return.
     */
    private boolean createSymtabFile(SymbolTable symbolTable, SymtabFileInfoBean symtabFileInfoBean){
        // ELF and LINUX_ELF share a formatter, which drops the DWARF flag for LINUX_ELF; an
        // unknown type fails before any file is touched.
        if(FILE_TYPE_ELF.equals(fileType) || FILE_TYPE_LINUX_ELF.equals(fileType)){
            this.symtabFileName = this.elfSymtabFileNameFormatter(symtabFileInfoBean);
        }
        else if(FILE_TYPE_MACH.equals(this.fileType)){
            this.symtabFileName = this.machSymtabFileNameFormatter(symtabFileInfoBean);
        }
        else if(FILE_TYPE_PDB.equals(this.fileType)){
            this.symtabFileName = this.pdbSymtabFileNameFormatter(symtabFileInfoBean);
        }
        else{
            Log.error("SymtabFile: Type of the file is unknown!");
            return false;
        }
        if(this.symtabFileName == null){
            Log.error("SymtabFile: The info to construct name of the symtab file is not enough!");
            return false;
        }
        Log.info("Begin to create symtab file: %s", this.symtabFileName);
        BufferedWriter symtabWriter = FileHelper.openFileWriter(new File(this.symtabFileName));
        if (null == symtabWriter){
            Log.error("SymtabFile: Failed to open symtab file!");
            return false;
        }
        try{
            // Write header
            String symtabFileHeader = this.constructSymtabFileHeader(symbolTable);
            if(symtabFileHeader == null){
                Log.error("SymtabFile: Failed to construct header of symtab file!");
                return false;
            }
            symtabWriter.write(symtabFileHeader);
        }
        catch(IOException e){
            Log.error(e);
            return false;
        } finally {
            FileHelper.closeFile(symtabWriter);
        }
        Log.info("Successfully created symtab file!");
        return true;
    }

    /**
     * setFileType has to run first because the last branch calls equals on fileType, which must
     * therefore be non-null. setFileName also derives pathName. LINUX_ELF records the virtual
     * address as the program offset, while other types use the bean's offset; all three program
     * values are stored as text via String.valueOf.
     */
    private void setSymtabFileInfo(SymtabFileInfoBean symtabFileInfoBean){
        this.setFileType(symtabFileInfoBean.getFileType());
        this.setFileFormat(symtabFileInfoBean.getFileFormat());
        this.setArch(symtabFileInfoBean.getArch());
        this.setFileName(symtabFileInfoBean.getFileName());
        this.setAppName(symtabFileInfoBean.getAppName());
        this.setSha1(symtabFileInfoBean.getSha1());
        this.setSoVersion(symtabFileInfoBean.getSoVersion());
        this.setUuid(symtabFileInfoBean.getUuid());
        this.setSymtabToolVersion(symtabFileInfoBean.getSymtabToolVersion());
        this.setProgramVaddr(String.valueOf(symtabFileInfoBean.getPvaddr()));
        this.setProgramAlign(String.valueOf(symtabFileInfoBean.getPAlign()));
        if (this.fileType.equals(FILE_TYPE_LINUX_ELF)){
            this.setProgramOffset(String.valueOf(symtabFileInfoBean.getPvaddr()));
        }
        else {
            this.setProgramOffset(String.valueOf(symtabFileInfoBean.getPOffset()));
        }
    }

}
