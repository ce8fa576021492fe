/*
 * Packages .usym symbol files into zip archives, one archive per valid file. extractByUsymFileName
 * accepts either a directory, walked recursively for .usym files, or a single .usym file. Each
 * file is checked with UsymParser and, if valid, handed to zipUsymFile with its build UUID. The
 * result lists the canonical paths of the created archives, and problems are reported through
 * SymtabToolClient's shared error info.
 */
package com.dravovik.crashsight.symtabtool.generic.extractor;

import com.dravovik.crashsight.symtabtool.generic.ArgsParser;
import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;
import com.dravovik.crashsight.symtabtool.generic.util.UsymParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SymtabExtractorUsym {
    public static List<String> extract(ArgsParser args) {
        if (null == args) {
            return null;
        }

        String usymFileName = args.getFileName();

        return extractByUsymFileName(usymFileName);
    }

    /**
     * Returns null when the path does not exist, when a single file lacks the .usym suffix, when
     * its parent cannot be resolved, or when no .usym file is found. Otherwise it returns a list
     * that may be empty if every file fails validation or zipping.
     */
    public static List<String> extractByUsymFileName(String usymFileName) {
        File path = new File(usymFileName);
        if (!path.exists()) {
            return null;
        }
        List<File> usymFiles = new ArrayList<>();

        String outputPath = "";
        if (path.isDirectory()) {
            try {
                outputPath = path.getCanonicalPath();
                Files.walkFileTree(path.toPath(), new SimpleFileVisitor<Path>() {

                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                        Path filePath = file;
                        if (filePath.toFile().getName().endsWith(".usym")) {
                            usymFiles.add(filePath.toFile());
                        }

                        return FileVisitResult.CONTINUE;
                    }

                });

            } catch (Exception e) {
                // An exception during the walk is recorded, and the files collected before it are
                // still processed.
                SymtabToolClient.getErrorInfo().addErrorMsg(e.getMessage());
                e.printStackTrace();
            }
        } else {
            try {
                File parent = path.getAbsoluteFile().getParentFile();
                outputPath = parent.getCanonicalPath();

                Path filePath = path.toPath();
                // The suffix test is made on the argument string as given, not on the canonical
                // path.
                if (usymFileName.endsWith(".usym")) {
                    usymFiles.add(filePath.toFile());
                } else {
                    SymtabToolClient.getErrorInfo().addErrorMsg("File is not a usym file: " + path.getAbsolutePath());
                    return null;
                }

            } catch (IOException e1) {
                SymtabToolClient.getErrorInfo().addErrorMsg("Failed to get parent path: " + e1.getMessage());
                return null;
            }
        }

        if (usymFiles.size() == 0) {
            SymtabToolClient.getErrorInfo().addErrorMsg("No usym file found in directory: " + usymFileName);
            return null;
        }
        List<String> resultList = new ArrayList<>();
        for (File usymFile : usymFiles) {
            UsymParser usymParser = new UsymParser(usymFile);
            // Invalid files are reported and skipped, so one bad file does not stop the others.
            if (!usymParser.isValidUsymFile()) {
                SymtabToolClient.getErrorInfo().addErrorMsg(usymFile.getAbsolutePath() + " is not valid usym file");
                continue;
            }
            try {
                String zippedFile = zipUsymFile(usymFile, outputPath, "usymFile", usymParser.getBuildUuid()).getCanonicalPath();
                resultList.add(zippedFile);
            } catch (Exception e) {
                SymtabToolClient.getErrorInfo().addErrorMsg(e.getMessage());
            }

        }

        return resultList;
    }

    /**
     * Writes the whole usym file as a single entry into a new temporary zip that is deleted at JVM
     * exit, so the caller has to use the archive before the process ends. The entry name is built
     * from fixed parts plus the uuid argument.
     */
    public static File zipUsymFile(File usymFile, String outputPath, String type, String uuid) throws IOException {
        File zippedFile = File.createTempFile("crashsightSymbol", type + ".zip");
        zippedFile.deleteOnExit();
        InputStream is = new FileInputStream(usymFile);
        BufferedInputStream bufferedInputStream = null;

        // zip
        int readNum;
        byte[] buffer = new byte[2048];
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zippedFile));
        // 条目名: crashsightSymbol&arm64-v8a&libilcpp&USym<uuid>.stif
        String zipFileName = "crashsightSymbol&" + "arm64-v8a" + "&" + "libilcpp" + "&" + "USym" + uuid + ".stif";
        ZipEntry zipEntry = new ZipEntry(zipFileName);
        out.putNextEntry(zipEntry);
        // The buffered stream writes through the zip stream into the open entry. Closing it
        // flushes the last bytes and closes the zip stream, which finishes the archive.
        BufferedOutputStream bos = new BufferedOutputStream(out, 2048);
        bufferedInputStream = new BufferedInputStream(is);
        int bufferSize = 2048;

        // Copies in 2048-byte chunks. read returns -1 only at the end of input, and readNum limits
        // each write to the bytes actually read.
        while ((readNum = bufferedInputStream.read(buffer, 0, bufferSize)) != -1) {
            bos.write(buffer, 0, readNum);
        }

        bos.flush();
        bos.close();
        is.close();
        out.close();

        return zippedFile;
    }
}
