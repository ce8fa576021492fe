/*
 * Collects every file ending in .nss under the input path, searching subdirectories recursively,
 * and packs them into one archive through Common.zipFile, returning its absolute path. Returns
 * null when none are found or when the walk or zipping throws; an exception's message goes to the
 * shared error info.
 */
package com.dravovik.crashsight.symtabtool.generic.extractor;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.generic.ArgsParser;
import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;
import com.dravovik.crashsight.symtabtool.generic.util.Common;

import java.io.File;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

public class SymtabExtractorNss {
    public static String extract(ArgsParser args) {
        String inputFileName = args.getFileName();

        final List<File> nssFiles = new ArrayList<>();
        String zippedFilePath = null;
        try {
            // When the input is a single file rather than a directory, walkFileTree visits just
            // that file, so a lone .nss file also works.
            Files.walkFileTree(new File(inputFileName).toPath(), new SimpleFileVisitor<Path>() {

                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                    Path filePath = file;
                    if (filePath.toFile().getName().endsWith(".nss")) {
                        nssFiles.add(filePath.toFile());
                    }
                    return FileVisitResult.CONTINUE;
                }
            });
            if (nssFiles.size() == 0) {
                Log.info("no nss file found");
                return null;
            } else {
                // The archive's location is chosen by Common.zipFile; only the list and the name
                // argument are passed in.
                File zippedFile = Common.zipFile(nssFiles, "nssFile");
                zippedFilePath = zippedFile.getAbsolutePath();
            }
        } catch (Exception e) {
            SymtabToolClient.getErrorInfo().addErrorMsg(e.getMessage());
            Log.error(e.getMessage());
        }

        return zippedFilePath;
    }
}
