/*
 * Gathers .self, .prx and .sym files under a path, keeps one per ELF UUID, copies them into a
 * temporary directory under UUID-prefixed names and zips the copies. extract drives the flow:
 * getPs5SymbolFiles finds the candidates, the loop deduplicates and copies them, and
 * zipSymtabFiles builds the archive and removes the copies. getZipFileName resolves an archive
 * path without building anything.
 */
package com.dravovik.crashsight.symtabtool.generic.extractor;

import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.elf.ElfParser;
import com.dravovik.crashsight.symtabtool.generic.ArgsParser;
import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

public class SymtabExtractorPs {

    public static String extract(ArgsParser args) {

        String soFilePath = args.getFileName();

        Path tempFolder = null;
        try {
            // Copies go into a new temporary directory; if it cannot be created, the run stops
            // with null before any input is read.
            tempFolder = Files.createTempDirectory("tmp");
        } catch (Exception e) {
            Log.error("Create temp directory failed");
            SymtabToolClient.getErrorInfo().addErrorMsg("Create temp directory failed");
            return null;
        }

        Map<String, File> ps5Files = getPs5SymbolFiles(soFilePath);
        Vector<File> symtabFileSet = new Vector<>();
        Set<String> uuidSet = new HashSet<>();

        for (File entry : ps5Files.values()) {
            String fileName = entry.getName();
            String uuid = ElfParser.getUuid(entry.getAbsolutePath(), true);

            // Set.add returns false for a UUID already seen, so only the first file per UUID is
            // copied. Which file comes first depends on HashMap iteration order, not on the
            // directory layout.
            if (!uuidSet.add(uuid)) {
                continue;
            }

            // For example, libfoo.prx with UUID abc becomes <temp>/abc_libfoo.prx.
            String symtabFileSetName = tempFolder.toAbsolutePath() + File.separator + uuid + "_" + fileName;
            File symtabFile = new File(symtabFileSetName);
            try {
                Files.copy(entry.toPath(), symtabFile.toPath());
                symtabFileSet.add(symtabFile);
            } catch (Exception e) {
                // A failed copy is recorded and that file is left out of the archive, while the
                // loop goes on with the rest.
                SymtabToolClient.getErrorInfo().addErrorMsg(e.getMessage());
            }
        }
        ps5Files.clear();

        // 后处理：压缩zip文件
        // zip文件路径： 如果已经指定就按照指定的，如果没指定就以输入路径为前缀生成
        String zipFileName = args.getStifZipFileName();
        // Only null falls back to the default, and an empty string from args is used as given. The
        // default joins the input path, the fixed prefix and a random UUID, so repeated runs do
        // not overwrite each other's archive.
        if (zipFileName == null) {
            zipFileName = soFilePath + "crashsightSymbol" + "-" + UUID.randomUUID() + ".zip";
        }
        String zipFilePath = zipSymtabFiles(zipFileName, symtabFileSet);
        File parentPath = null;
        // zipSymtabFiles returns the name it was given whether or not zipping succeeded, so this
        // check only filters out a blank name.
        if (StringUtils.isNotBlank(zipFilePath)) {
            parentPath = new File(zipFilePath);
            return parentPath.getAbsolutePath();
        }
        return null;
    }


    /**
     * Walks the tree recursively and maps each path string to its File. distinct is needed because
     * Collectors.toMap throws on duplicate keys. If Files.walk throws IOException, the empty map
     * is returned.
     */
    private static Map<String, File> getPs5SymbolFiles(String path) {
        Map<String, File> result = new HashMap<>();
        try (Stream<Path> paths = Files.walk(Paths.get(path))) {
            result =
                    paths.filter(path2 -> path2.toString().endsWith(".self") || path2.toString().endsWith(".prx") || path2.toString().endsWith(".sym"))
                            .distinct().collect(Collectors.toMap(Path::toString, path2 -> path2.toFile()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns the stif zip path from args, or else a fresh temporary .zip that is removed at JVM
     * exit. If the temporary file cannot be created, the process exits with status -4.
     */
    public static String getZipFileName(ArgsParser args) {
        File zipFilePath = null;

        // zip文件路径： 如果已经指定就按照指定的，如果没指定就创建临时文件
        String zipFilePathName = args.getStifZipFileName();
        if (zipFilePathName != null) { // zip文件路径已经指定
            zipFilePath = new File(zipFilePathName);
        } else {
            // 创建临时文件zip
            try {
                zipFilePath = File.createTempFile("tmp", ".zip");
                zipFilePath.deleteOnExit();
            } catch (IOException e) {
                Log.error("Create temp file failed");
                System.exit(-4);
            }
        }
        return zipFilePath.getAbsolutePath();
    }

    /**
     * Zips the files into the given archive and then deletes each input, deferring to JVM exit any
     * that cannot be removed now. A failure is recorded in the error info, and the archive name is
     * returned either way.
     */
    public static String zipSymtabFiles(String symtabZipFileName, Vector<File> symtabFileSet) {
        Log.info("Begin to zip symtab file: " + symtabZipFileName);
        if (FileHelper.zipFiles(symtabFileSet, symtabZipFileName)) {
            Log.info("Successfully zipped symtab file!");
        } else {
            SymtabToolClient.getErrorInfo().addErrorMsg("SymtabExtractor: Failed to zip file!");
            Log.error("SymtabExtractor: Failed to zip file!");
        }

        for (File entry : symtabFileSet) {
            if (!entry.delete()) {
                entry.deleteOnExit();
            }
        }
        return symtabZipFileName;
    }
}
