/*
 * Turns a set of Linux ELF shared objects into uploadable symbol archives. extract walks the files
 * from ArgsParser, parses each with ElfParser, fills a SymtabFileInfoBean and creates a
 * SymtabFile. Files with DWARF data (.debug_abbrev) go to generateStifFile, and files with only
 * .eh_frame go to generateSymFile. Both helpers add their outputs to maps owned by extract, which
 * zips each map into one archive and then deletes the intermediate files. A timing record for each
 * parsed file is appended to the shared JSON array on SymtabToolClient, and getUuid is a lighter
 * pass that only reads each file's UUID.
 */
package com.dravovik.crashsight.symtabtool.generic.extractor;

import com.google.gson.JsonObject;
import com.dravovik.crashsight.symtabparser.SymtabFileParser;
import com.dravovik.crashsight.symtabparser.stif.SymtabIndexFile;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.elf.ElfParser;
import com.dravovik.crashsight.symtabtool.generic.ArgsParser;
import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;
import com.dravovik.crashsight.symtabtool.symtabfile.SymtabFile;
import com.dravovik.crashsight.symtabtool.symtabfile.SymtabFileInfoBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

public class SymtabExtractorLinux {
    private SymtabExtractorLinux() {}

    /**
     * Returns a two-element array: slot 0 holds the stif zip path and slot 1 the Breakpad zip
     * path, each an empty string when no file of that kind was produced. Returns null when args is
     * null, when there are no files, or when any file's canonical path cannot be resolved.
     */
    public static String[] extract(ArgsParser args) {
        if (null == args) {
            return null;
        }

        String sourcePathName = args.getPathName();

        // Default zip names start from the input path prefix. Suffixes for the first files are
        // appended in the loop below, and non-empty names from args replace these defaults after
        // the loop.
        StringBuilder stifZipFilePath = new StringBuilder(args.getPathName() + "crashsightSymbol");
        StringBuilder breakpadZipFilePath = new StringBuilder(args.getPathName() + "crashsightBreakpadSymbol");
        Map<String, File> stifFileMap = new HashMap<>();
        Map<String, File> breakpadFileMap = new HashMap<String, File>();

        Vector<File> linuxFiles = args.getSoFiles();

        if (linuxFiles.isEmpty()) {
            return null;
        } else if (linuxFiles.size() == 1) {
            Log.info("Extracting symtab file: %s", linuxFiles.get(0).getName());
        } else if (linuxFiles.size() > 1) {
            Log.info("Extracting symtab files of directory: %s", sourcePathName);
        }
        HashSet<String> uuidSet = new HashSet<>();
        // successPrintCount counts files taken down the stif branch and errorPrintCount counts
        // those taken down the Breakpad branch; only the first two of each add their name parts to
        // the default zip path.
        int successPrintCount = 0;
        int errorPrintCount = 0;
        for (int i = 0; i < linuxFiles.size(); i++) {
            long fileProcessStartTime = System.currentTimeMillis();
            Log.info("Processing file: %s", linuxFiles.get(i).getAbsolutePath());

            String isxFileName = null;

            // A failure here ends the whole run with null and drops results already gathered for
            // earlier files, whereas a parse failure below only skips the current file.
            try {
                isxFileName = linuxFiles.get(i).getCanonicalPath();
            } catch (IOException e) {
                Log.error(e);
                return null;
            }

            ElfParser linuxFileParser = ElfParser.create(isxFileName);

            // Files ElfParser cannot read are recorded in the shared error info and skipped
            // without a JSON record.
            if (null == linuxFileParser) {
                SymtabToolClient.getErrorInfo().addErrorMsg("Failed to parse the file:" + isxFileName);
                Log.error("Failed to parse the file!");
                continue;
            }
            Log.info("UUID: " + linuxFileParser.getUuid());
            uuidSet.add(linuxFileParser.getUuid());

            Log.info("stif file name %s", isxFileName);

            SymtabFileInfoBean symtabFileInfoBean = getSymtabFileInfoBean(args,linuxFileParser, isxFileName);
            // Overrides the sha1 that getSymtabFileInfoBean set from the ELF UUID, so the
            // SymtabFile is created with the Breakpad debug id instead.
            symtabFileInfoBean.setSha1(linuxFileParser.getBreakpadDebugId());

            SymtabFile symtabFile = SymtabFile.create(symtabFileInfoBean);
            if (null == symtabFile) {
                SymtabToolClient.getErrorInfo().addErrorMsg("SymtabExtractor: Failed to create symtab file!");
                Log.error("SymtabExtractor: Failed to create symtab file!");
                continue;
            }
            // Without a symbol file name nothing can be generated, so the symbol table is closed
            // here and this file gets no JSON record.
            if (null == symtabFile.getSymtabFileName()) {
                if (null != symtabFileInfoBean.getSymbolTable()) {
                    symtabFileInfoBean.getSymbolTable().close();
                }
                continue;
            }
            // DWARF data wins: a file with .debug_abbrev yields a stif file even if it also has
            // .eh_frame, and a file with neither section produces no output but still gets a JSON
            // record.
            if (linuxFileParser.getSectionTable().get(".debug_abbrev") != null) {
                generateStifFile(symtabFileInfoBean,args, symtabFile, linuxFileParser, stifFileMap);
                // Post-increment makes this true for the first and second stif files only. With
                // one file the name becomes, say, <path>crashsightSymbol_libfoo_arm64-1a2b3.zip,
                // and a second file appends another _name_arch-uuid.zip block to the same string.
                if (successPrintCount++ < 2) {
                    stifZipFilePath.append("_");
                    stifZipFilePath.append(args.getSoName(isxFileName));
                    stifZipFilePath.append("_");
                    stifZipFilePath.append(linuxFileParser.getArch());
                    stifZipFilePath.append("-");
                    // Requires the UUID to be at least five characters long, otherwise substring
                    // throws.
                    stifZipFilePath.append(linuxFileParser.getUuid().substring(0, 5));
                    stifZipFilePath.append(".zip");
                }
            } else if (linuxFileParser.getSectionTable().get(".eh_frame") != null) {
                generateSymFile(symtabFileInfoBean,args, symtabFile, linuxFileParser, breakpadFileMap);
                // generateSymFile leaves the symbol table open, so it is closed here;
                // generateStifFile closes it itself.
                if (null != symtabFileInfoBean.getSymbolTable()) {
                    symtabFileInfoBean.getSymbolTable().close();
                }
                if (errorPrintCount++ < 2) {
                    breakpadZipFilePath.append("_");
                    breakpadZipFilePath.append(args.getSoName(isxFileName));
                    breakpadZipFilePath.append("_");
                    breakpadZipFilePath.append(linuxFileParser.getArch());
                    breakpadZipFilePath.append("-");
                    breakpadZipFilePath.append(linuxFileParser.getUuid().substring(0, 5));
                    breakpadZipFilePath.append(".zip");
                }
            }
            long fileProcessEndTime = System.currentTimeMillis();
            // Per-file record for the shared report: time is the wall-clock milliseconds spent on
            // this file, and size is the input file's length in bytes.
            JsonObject jsonFileObject = new JsonObject();
            jsonFileObject.addProperty("name", linuxFiles.get(i).getName());
            jsonFileObject.addProperty("time", fileProcessEndTime - fileProcessStartTime);
            jsonFileObject.addProperty("platform", "Linux");
            jsonFileObject.addProperty("uuid", linuxFileParser.getUuid());
            jsonFileObject.addProperty("size", linuxFiles.get(i).length());
            jsonFileObject.addProperty("jarVersion","3.3.260326");

            SymtabToolClient.getJsonArray().add(jsonFileObject);

        }

        String[] zipFileList = new String[2];

        String breakpadSymtabZipFilePath = breakpadZipFilePath.toString();
        // A non-empty name from args replaces the generated default; null and empty both keep the
        // default.
        if (null != args.getSymZipFileName() && !args.getSymZipFileName().isEmpty()) {
            Log.info("symZipFileName is  " + args.getSymZipFileName());
            breakpadSymtabZipFilePath = args.getSymZipFileName();
        }

        String stifZipFilePathPath = stifZipFilePath.toString();
        if (null != args.getStifZipFileName() && !args.getStifZipFileName().isEmpty()) {
            Log.info("stifZipFileName is  " + args.getStifZipFileName());
            stifZipFilePathPath = args.getStifZipFileName();
        }

        // zip files
        if (stifFileMap.size() == 0) {
            zipFileList[0] = "";
        } else {
            Vector<File> files = new Vector<>(stifFileMap.values());
            FileHelper.zipFiles(files, stifZipFilePathPath);
            String zipFileName = stifZipFilePathPath;
            zipFileList[0] = zipFileName;
        }

        if (breakpadFileMap.size() == 0) {
            zipFileList[1] = "";
        } else {
            Vector<File> files = new Vector<>(breakpadFileMap.values());
            FileHelper.zipFiles(files, breakpadSymtabZipFilePath);
            zipFileList[1] = breakpadSymtabZipFilePath;
        }

        // 清理中间文件
        for(File abc:stifFileMap.values()) {
            if (!abc.delete()) { // 未删除成功，在程序结束时删除
                abc.deleteOnExit();
            }
        }

        for(File def:breakpadFileMap.values()) {
            if (!def.delete()) { // 未删除成功，在程序结束时删除
                def.deleteOnExit();
            }
        }

        return zipFileList;
    }

    /**
     * Returns one UUID string per input file, in the order of getSoFiles, without building any
     * symbol output. It has the same null cases as extract: null args, no files, or an
     * unresolvable canonical path.
     */
    public static Vector<String> getUuid(ArgsParser args) {
        if (null == args) {
            return null;
        }

        String sourcePathName = args.getPathName();

        Vector<File> linuxFiles = args.getSoFiles();

        if (linuxFiles.isEmpty()) {
            return null;
        } else if (linuxFiles.size() == 1) {
            Log.info("Extracting symtab file: %s", linuxFiles.get(0).getName());
        } else if (linuxFiles.size() > 1) {
            Log.info("Extracting symtab files of directory: %s", sourcePathName);
        }
        Vector<String> resultUuids = new Vector<>();
        for (int i = 0; i < linuxFiles.size(); i++) {
            String isxFileName = null;

            try {
                isxFileName = linuxFiles.get(i).getCanonicalPath();
            } catch (IOException e) {
                Log.error(e);
                return null;
            }
            String uuidStr = ElfParser.getUuid(isxFileName, false);
            resultUuids.add(uuidStr);
        }

        return resultUuids;
    }

    /**
     * Copies the parser's format, arch, UUID, module base and symbol table into a new bean. The
     * symbol table is handed over open, and the later steps in extract or generateStifFile close
     * it. The module base is stored both as vmAddr and as moduleBase.
     */
    private static SymtabFileInfoBean getSymtabFileInfoBean(ArgsParser args,ElfParser linuxFileParser, String fileName) {
        SymtabFileInfoBean symtabFileInfoBean = new SymtabFileInfoBean();
        symtabFileInfoBean.setFileType("LINUX_ELF");
        symtabFileInfoBean.setFileFormat(linuxFileParser.getFileFormat());
        symtabFileInfoBean.setArch(linuxFileParser.getArch());
        symtabFileInfoBean.setSha1(linuxFileParser.getUuid());
        if (null != linuxFileParser.getSoVersion()) {
            symtabFileInfoBean.setSoVersion(linuxFileParser.getSoVersion());
        }
        symtabFileInfoBean.setFileName(fileName);
        symtabFileInfoBean.setAppName(args.getSoName(fileName));
        symtabFileInfoBean.setVmAddr(linuxFileParser.getModuleBase());
        symtabFileInfoBean.setSymbolTable(linuxFileParser.getSymbolTable());
        // 设置版本号
        symtabFileInfoBean.setSymtabToolVersion("3.3.260326");
        // Takes the first program virtual address, so the parser must report at least one.
        symtabFileInfoBean.setPvaddr(linuxFileParser.getProgramVaddr().get(0));
        symtabFileInfoBean.setModuleBase(linuxFileParser.getModuleBase());
        return symtabFileInfoBean;
    }

    /**
     * Parses the raw symbol file into a stif file beside it, records the result in stifFileMap,
     * closes the symbol table, and then keeps or deletes the raw symbol file. Returns false only
     * when the symtab file has no name; a failed parse is logged and the method still returns
     * true.
     */
    private static boolean generateStifFile(SymtabFileInfoBean symtabFileInfoBean, ArgsParser commandLineArgs, SymtabFile symtabFile, ElfParser ELFFileParser, Map<String, File> stifFileMap) {
        // These are static fields shared by every file in the run, so they are set for this module
        // before parseFile and each call overwrites the previous file's values. With a module base
        // of 0x1000, vmAddr and pvAddr both become -0x1000.
        SymtabIndexFile.vmAddr = -symtabFileInfoBean.getModuleBase();
        SymtabIndexFile.moduleBase = symtabFileInfoBean.getModuleBase();
        SymtabIndexFile.pvAddr = -symtabFileInfoBean.getModuleBase();
        SymtabIndexFile.fileType = symtabFileInfoBean.getFileType();

        // Generate data file
        String symtabFileName = symtabFile.getSymtabFileName();
        if (null == symtabFileName) {
            return false;
        }
        File symtabFileTemp = new File(symtabFileName);
        String absolutePath = symtabFileTemp.getParent();
        // Output is written into the same directory as the raw symbol file, which is where the
        // stif name below is looked up.
        boolean parseSuccess = SymtabFileParser.parseFile(symtabFileName,
                absolutePath, symtabFileInfoBean.getSymbolTable());

        if (!parseSuccess) {
            Log.warn("Failed to parse symbol file: " + symtabFileName);
        } else {
            String srcSymtabZipFileName = FileHelper.changeFileSuffix(symtabFileName, "stif");
            File zipSymFileTemp = new File(srcSymtabZipFileName);
            Log.info("Add stif to symtab zip file: " + srcSymtabZipFileName);
            String tarSymtabZipFileName = symtabFileName;
            // The stif is renamed by inserting a 0 before the last suffix, so out/libfoo.sym
            // becomes out/libfoo0.stif. If the name has no dot after its first character, the
            // target stays the raw name itself.
            if (symtabFileName.lastIndexOf(".") > 0)
                tarSymtabZipFileName = symtabFileName.substring(0, symtabFileName.lastIndexOf(".")) + "0.stif";
            File descStifFile = new File(tarSymtabZipFileName);
            zipSymFileTemp.renameTo(descStifFile);
            // Keyed by the pre-rename name but holding the renamed File, so the archive receives
            // the 0.stif file.
            stifFileMap.put(srcSymtabZipFileName, descStifFile);
        }

        if (null != symtabFileInfoBean.getSymbolTable()) {
            symtabFileInfoBean.getSymbolTable().close();
        }

        File fileTemp = new File(symtabFileName);
        // With dumpSymbol the raw symbol file goes into the same archive; otherwise it is deleted
        // as an intermediate.
        if (commandLineArgs.dumpSymbol()) {
            Log.info("Add symbol to symtab zip file: " + symtabFileName);
            stifFileMap.put(symtabFileName, fileTemp);
        } else if (!fileTemp.delete()) { // 未删除成功，在程序结束时删除
            fileTemp.deleteOnExit();
        }
        return true;
    }

    /**
     * Builds a Breakpad symbol file for an ELF that has unwind data but no DWARF, adds it to
     * breakpadFileMap and deletes the raw symbol file. A Breakpad failure is recorded in the error
     * info, yet the method still returns true; false comes only when the raw symbol file name is
     * null.
     */
    private static boolean generateSymFile(SymtabFileInfoBean symtabFileInfoBean, ArgsParser commandLineArgs, SymtabFile symtabFile, ElfParser ELFFileParser, Map<String, File> breakpadFileMap) {
        // Set first so the Breakpad debug id is in place when createBreakpadSymtab runs.
        symtabFile.setUuid(ELFFileParser.getBreakpadDebugId());
        Log.info("Breakpad UUID: " + ELFFileParser.getBreakpadDebugId());
        if (symtabFile.createBreakpadSymtab(ELFFileParser, true)) {
            Log.info("createBreakpadSymtab success");
            // file to add
            String breakpadSymtabFileName = symtabFile.getBreakpadSymtabFileName();
            Log.info("Add sym to breakpad symtab zip file: " + breakpadSymtabFileName);
            breakpadFileMap.put(breakpadSymtabFileName, new File(breakpadSymtabFileName));

            // file to remove
            String symtabFileName = symtabFile.getSymtabFileName();
            if (null == symtabFileName) {
                return false;
            }
            File fileTemp = new File(symtabFileName);
            if (!fileTemp.delete()) { // 未删除成功，在程序结束时删除
                fileTemp.deleteOnExit();
            }
        } else {
            SymtabToolClient.getErrorInfo().addErrorMsg("Make breakpad failed");
            Log.error("Make breakpad failed");
        }
        return true;
    }

}
