/*
 * Drives conversion of symbol table files into index files through SymtabIndexFile.construct.
 * parseFile sends ".zip" inputs to parseSymtabZipFile, which parses each listed member, and
 * anything else to parseSymtabFile. The iOS entry points walk folders of ".sym" files into the
 * same path. parseSymtabFile checks the paths and reads the header with SymtabFileInfoParser;
 * constructSymtabIndexFile then picks a branch by major file version and fills a
 * SymtabIndexFileInfoBean from the header values. Each step reports failure by logging and
 * returning false, and main wires the command line to parseFile.
 */
package com.dravovik.crashsight.symtabparser;

import com.dravovik.crashsight.symtabparser.common.file.FileHelper;
import com.dravovik.crashsight.symtabparser.stif.SymtabIndexFile;
import com.dravovik.crashsight.symtabparser.stif.SymtabIndexFileInfoBean;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;

import java.io.File;
import java.util.Vector;

public class SymtabFileParser {

    private static final String SYMTAB_FILE_SUFFIX = ".symbol";
    private static final String SYMTAB_FILE_SUFFIX2 = ".sym";
    private static final String SYMTAB_FILE_DEFAULT_VERSION = "1.2";


    /**
     * Requires an existing regular input file with a ".symbol" or ".sym" suffix and an existing
     * output directory. The suffix is tested on the path string only, not on the file content.
     */
    private static boolean checkPara(String inputFile, String outputDir) {
        File file = new File(inputFile);
        File outputFilePath = new File(outputDir);

        if(!file.isFile()) {
            Log.error("The input is not file：" + inputFile);
            return false;
        }

        //根据文件后缀判断是否是符号表文件
        if (!(inputFile.endsWith(SYMTAB_FILE_SUFFIX) || inputFile.endsWith(SYMTAB_FILE_SUFFIX2))) {
            Log.error("The input is not symtab file: " + inputFile);
            return false;
        }

        if(!outputFilePath.isDirectory()) {
            Log.error("The output specified is not directory: " + outputDir);
            return false;
        }

        return true;
    }

    /**
     * Returns the number before "-" in the Format header, after dropping anything up to a "/"; for
     * example, "32-1" gives 32 and "64-1" gives 64. A missing header, a missing "-" or a
     * non-numeric part yields -1, which getSymtabFileInfoBean treats as an error.
     */
    private static int getSymtabFileFormat(SymtabFileInfoParser symtabFileInfoParser) {
        //获取文件格式
        String str = symtabFileInfoParser.getInfo(SymtabFileInfoParser.FORMAT_KEY);
        if (str == null) {
            return -1;
        }

        //格式中可能有"ELF / 32-1"字样，将前面的去掉
        int index = str.indexOf("/");
        if (index >= 0) {
            str = str.substring(index + 1);
        }

        //格式信息样式为"32-1"或"64-1"
        index = str.indexOf("-");
        if (index < 0) {
            //负值表示没搜索到
            return -1;
        }

        int format;
        str = str.substring(0, index);
        try {
            format = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            Log.error(e);
            return -1;
        }

        return format;
    }

    /**
     * Only checks that the version contains a "." and returns it unchanged. A header without File
     * Version is treated as "1.2", so it takes the major-version 1 branch.
     */
    private static String getSymtabFileVersion(SymtabFileInfoParser symtabFileInfoParser) {
        //获取文件版本
        String str = symtabFileInfoParser.getInfo(SymtabFileInfoParser.FILE_VERSION_KEY);
        if (str == null) {
            //如果没找到版本信息，则设置为默认版本
            str = SYMTAB_FILE_DEFAULT_VERSION;
        }

        //版本信息假定至少包括主版本号和次版本号，比如2.0
        int index = str.indexOf(".");
        if (index < 0) {
            //负值表示没搜索到
            return null;
        }

        return str;
    }

    /**
     * The caller guarantees a "." is present; the digits before the first one give the result, so
     * "2.0" gives 2. A non-numeric prefix gives -1, which lands in the default branch of
     * constructSymtabIndexFile.
     */
    private static int parseMajorVersion(String fileVersion) {
        int majorVersion;
        try {
            majorVersion = Integer.parseInt(fileVersion.substring(0, fileVersion.indexOf(".")));
        } catch (NumberFormatException e) {
            Log.error(e);
            return -1;
        }

        return majorVersion;
    }

    /**
     * Reads everything after the first "."; for example, "1.2" gives 2, and anything that is not a
     * plain integer gives -1.
     */
    private static int parseMinorVersion(String fileVersion) {
        int minorVersion;
        try {
            minorVersion = Integer.parseInt(fileVersion.substring(fileVersion.indexOf(".") + 1));
        } catch (NumberFormatException  e) {
            Log.error(e);
            return -1;
        }

        return minorVersion;
    }

    /**
     * Copies the header facts the index builder needs into a fresh bean. The three Program values
     * must be present and decimal, because Long.parseLong throws NumberFormatException for null or
     * malformed text and nothing here catches it. A bad format returns null after the other fields
     * are already set.
     */
    private static SymtabIndexFileInfoBean getSymtabFileInfoBean(SymtabFileInfoParser symtabFileInfoParser, String outputDir) {
        SymtabIndexFileInfoBean symtabIndexFileInfoBean = new SymtabIndexFileInfoBean();
        symtabIndexFileInfoBean.setFileName(symtabFileInfoParser.getFileName());
        symtabIndexFileInfoBean.setOutputDirName(outputDir);

        symtabIndexFileInfoBean.setHeaderInfoLineCount(symtabFileInfoParser.getHeaderInfoLineCount());
        symtabIndexFileInfoBean.setSymtabEntryNum(symtabFileInfoParser.getSymbolNumbers());
        symtabIndexFileInfoBean.setPvaddr(Long.parseLong(symtabFileInfoParser.getInfo(SymtabFileInfoParser.P_VADDR)));
        symtabIndexFileInfoBean.setPoffset(Long.parseLong(symtabFileInfoParser.getInfo(SymtabFileInfoParser.P_OFFSET)));
        symtabIndexFileInfoBean.setPalign(Long.parseLong(symtabFileInfoParser.getInfo(SymtabFileInfoParser.P_ALIGN)));

        int format = getSymtabFileFormat(symtabFileInfoParser);
        if (format < 0) {
            Log.error("The format of the symtab file is wrong");
            return null;
        }
        symtabIndexFileInfoBean.setFormat(format);

        return symtabIndexFileInfoBean;

    }

    private static boolean constructSymtabIndexFile(SymtabFileInfoParser symtabFileInfoParser, String outputDir, SymbolTable symbolTable) {
        //获取文件版本
        String fileVersion = getSymtabFileVersion(symtabFileInfoParser);
        if (fileVersion == null) {
            Log.error("The version of the symtab file is wrong");
            return false;
        }
        assert fileVersion != null;

        //取主版本号
        int majorVersion = parseMajorVersion(fileVersion);
        SymtabIndexFileInfoBean symtabIndexFileInfoBean = null;
        // Major versions 1, 2 and 3 take the same path here; the switch only decides which
        // versions are accepted. Any other value, including -1 from a non-numeric version, fails.
        switch (majorVersion) {
            case 1:
                Log.info("The major version of the symtab file is 1.");

                symtabIndexFileInfoBean = getSymtabFileInfoBean(symtabFileInfoParser, outputDir);
                assert symtabIndexFileInfoBean != null;
                if (!SymtabIndexFile.construct(symtabIndexFileInfoBean, symbolTable)) {
                    return false;
                }
                break;
            case 2:
                Log.info("The major version of the symtab file is 2.");

                symtabIndexFileInfoBean = getSymtabFileInfoBean(symtabFileInfoParser, outputDir);
                assert symtabIndexFileInfoBean != null;
                if (!SymtabIndexFile.construct(symtabIndexFileInfoBean, symbolTable)) {
                    return false;
                }
                break;
            case 3:
                Log.info("The major version of the symtab file is 2.");

                symtabIndexFileInfoBean = getSymtabFileInfoBean(symtabFileInfoParser, outputDir);
                assert symtabIndexFileInfoBean != null;
                if (!SymtabIndexFile.construct(symtabIndexFileInfoBean, symbolTable)) {
                    return false;
                }
                break;
            default:
                Log.error("The major version of the symtab file is wrong");
                return false;
        }

        return true;
    }

    /**
     * The symbol table is passed through unchanged to SymtabIndexFile.construct, while the zip and
     * iOS paths pass null.
     */
    private static boolean parseSymtabFile(String inputFile, String outputDir, SymbolTable symbolTable) {

        //参数检查
        if (!checkPara(inputFile, outputDir)) {
            return false;
        }

        //文件信息解析
        SymtabFileInfoParser symtabFileInfoParser = SymtabFileInfoParser.create(inputFile);
        if (symtabFileInfoParser == null) {
            return false;
        }

        //构造stif文件

        if (!constructSymtabIndexFile(symtabFileInfoParser, outputDir, symbolTable)) {
            Log.error("Failed to construct stif file");
            return false;
        }

        return true;
    }

    private static boolean parseSymtabZipFile(String inputFile, String outputDir) {

        if (inputFile == null) {
            return false;
        }

        //解压文件
        Log.info("Begin to unzip file: " + inputFile);

        // Each returned path is later parsed with outputDir as its destination; a null list means
        // the archive could not be handled.
        Vector<String> vFileList = FileHelper.unzipFile(inputFile, outputDir, SYMTAB_FILE_SUFFIX);

        if (vFileList == null) {
            return false;
        }

        Log.info("Successfully unzipped, file list: ");
        for (int i = 0; i < vFileList.size(); i++) {
            Log.info("[" + i + "] " + vFileList.elementAt(i));
        }

        //获取并解析文件
        for (int i = 0; i < vFileList.size(); i++) {
            if (!parseSymtabFile(vFileList.elementAt(i), outputDir, null)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A ".zip" input ignores symbolTable, because its members are parsed with null.
     */
    public static boolean parseFile(String inputFile, String outputDir, SymbolTable symbolTable) {
        if (inputFile == null) {
            return false;
        }

        //由于input参数同时输入符号表文件和zip文件，所以根据文件名判断文件类型
        if (inputFile.endsWith(".zip")) {

            return parseSymtabZipFile(inputFile, outputDir);

        } else {

            //解析
            return parseSymtabFile(inputFile, outputDir, symbolTable);
        }
    }

    /**
     * 解析ios sym文件
     */
    public static boolean parseIosSysSymtabFile(String filePath, String dstDir)
    {
        return parseSymtabFile(filePath, dstDir, null);
    }

    public static boolean parseIosSysFolder(String folderName) {
        //参数检查
        if (folderName == null) {
            return false;
        }

        File folder = new File(folderName);
        if (!folder.exists() || !folder.isDirectory()) {
            Log.error("No folder or is not dir");
            return false;
        }

        // Each ".sym" file's index is written into the same folder; any per-file failure makes
        // the result false.
        boolean result = true;
        // The loop continues past failures so that every ".sym" file is attempted; listFiles gives
        // no fixed order, so files are processed in an unspecified sequence.
        for (File file : folder.listFiles()) {
            if (file.isFile() && file.getName().endsWith(".sym")) {
                if (!parseIosSysSymtabFile(file.getAbsolutePath(), folderName)) {
                    result = false;
                }
            }
        }

        return result;
    }

    public static boolean parseIosSysFolders(String baseName) {
        //参数检查
        if (baseName == null) {
            return false;
        }

        File folder = new File(baseName);
        if (!folder.exists() || !folder.isDirectory()) {
            Log.error("No folder or is not dir");
            return false;
        }

        // Every subdirectory is handled as an iOS symbol folder; plain files at this level are
        // only logged. Any folder failure makes the result false.
        boolean result = true;
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                if (!parseIosSysFolder(file.getAbsolutePath())) {
                    result = false;
                }
            } else {
                Log.error("Folder is invalid " + baseName + " " + file.getAbsolutePath());
            }
        }

        return result;
    }

    public static void main(String[] args) {
        String inputFIle;
        String outputPath;

        // The logger prints nothing until enabled, and the parser reports every fault through it.
        Log.setEnable(true);

        // ArgsParser has already logged the reason for a null result, so main simply exits.
        ArgsParser argsParser = ArgsParser.create(args);
        if (argsParser == null) {
            return;
        }

        inputFIle = argsParser.getFileName();
        outputPath = argsParser.getOutputDirName();

        //outputPath为null则直接把此文件放在input文件所在目录下
        if (outputPath == null) {
            // With no "-o", the index goes next to the input. The input path is canonical, so its
            // parent is non-null unless the input is a filesystem root.
            outputPath = new File(inputFIle).getParent();
        }

        parseFile(inputFIle, outputPath, null);
    }
}
