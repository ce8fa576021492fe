/*
 * Extracts symbol data for Windows crash reports from a set of PDB, EXE and DLL files and packs
 * the results into zip archives. extract walks the input paths, sorts the files it finds by
 * extension, and then follows one of three routes chosen by the parse mode. One route zips the raw
 * files. One parses each PDB in-process into stif and breakpad .sym files and also handles the PE
 * files that match those PDBs. One runs an external dump tool on each PDB on a small thread pool.
 * checkPeFile and checkPeFiles pair PE files with PDBs by debug id before parsing, and
 * outputBuglyTool unpacks the bundled dump tool from the classpath into the working directory.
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
import com.dravovik.crashsight.symtabtool.pdb.PdbHeaderParser;
import com.dravovik.crashsight.symtabtool.pdb.PdbParser;
import com.dravovik.crashsight.symtabtool.pe.PeDebugIdFile;
import com.dravovik.crashsight.symtabtool.pe.PeObject;
import com.dravovik.crashsight.symtabtool.symtabfile.SymtabFile;
import com.dravovik.crashsight.symtabtool.symtabfile.SymtabFileInfoBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

public class SymtabExtractorWin {
    /**
     * Lazily created by getInstance; each later call returns this same object.
     */
    private static SymtabExtractorWin instance = null;
    /**
     * Pool used only by the "win" parse mode, which shuts it down after submitting its PDB jobs.
     */
    private ExecutorService executorService = null;


    /**
     * The pool has three threads, so at most three external dump-tool runs happen at once in win
     * mode. The factory builds plain threads with no name or priority changes.
     */
    private SymtabExtractorWin() {
        executorService = Executors.newScheduledThreadPool(3,
                new ThreadFactory() {
                    public Thread newThread(final Runnable runnable) {
                        final Thread thread = new Thread(runnable);
                        return thread;
                    }
                });
    }

    /**
     * Builds the metadata bean that SymtabFile and the stif step read for one parsed PDB. The
     * stored uuid is the parser's uuid with "0" appended, so "ABCD1234" becomes "ABCD12340". The
     * virtual address is fixed at 0.
     */
    private static SymtabFileInfoBean getSymtabFileInfoBean(ArgsParser argsParser, PdbParser parser, String path) {
        SymtabFileInfoBean fileInfoBean = new SymtabFileInfoBean();

        fileInfoBean.setFileType("PDB");
        fileInfoBean.setFileFormat(parser.fileFormat);
        fileInfoBean.setArch(parser.arch);
        fileInfoBean.setUuid(parser.uuid+"0");

        fileInfoBean.setFileName(path);
        fileInfoBean.setAppName(parser.appName);
        fileInfoBean.setVmAddr(0);
        fileInfoBean.setSymbolTable(parser.symbolTable);
        fileInfoBean.setSymtabToolVersion(argsParser.crashsightVersion);
        fileInfoBean.setUseTempDir(argsParser.getUseTempDir());
        return fileInfoBean;
    }

    /**
     * Collects candidate files, then dispatches on the parse mode. Modes "" and "ori" zip raw
     * files, "generic" parses PDB and PE in-process, and "win" runs the external tool. Any other
     * mode only collects .pdb files and falls through to the final return. The return value is an
     * array of zip paths. The "generic" mode returns the stif and breakpad zip names, while every
     * other path, including an exception, returns the single timestamped zip name. Null means no
     * input file was found or a canonical path could not be resolved.
     */
    public String[] extract(final ArgsParser argsParser) {

        final List<File> pcFiles = new ArrayList<File>();
        final List<File> peFiles = new ArrayList<File>();

        // Synchronized because win-mode worker threads append to it concurrently.
        final List<File> symFilesList = Collections.synchronizedList(new ArrayList<File>());
        List<File> realFiles = new ArrayList<>();

        // The path name is used as a plain prefix, so "out/" with time 123 gives
        // "out/CrashSight_123_WinSymbol.zip".
        String CompleteOutZipNm = argsParser.getPathName()+"CrashSight_"+System.currentTimeMillis()+"_WinSymbol.zip";

        File file = null;
        try {
            // The path name may list several roots separated by ";", and each is walked
            // recursively.
            String[] parts = argsParser.getPathName().split(";");

            for(String str :parts){
                realFiles.add(new File(str));
            }

            file = new File(argsParser.getFileName());
            // An existing regular file given as the file name replaces every root from the path
            // name, so only that file is visited.
            if (file.isFile()){
                realFiles.clear();
                realFiles.add(file);
            }

            for (File file1 : realFiles) {
                Files.walkFileTree(file1.toPath(), new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path path,
                                                     BasicFileAttributes attributes) {
                        // The parse mode decides which extensions are collected. Modes "" and
                        // "ori" take .pdb, .exe and .dll into pcFiles. "generic" splits PDBs,
                        // which must pass the header check, from PE files. Any other mode keeps
                        // only .pdb files.
                        if (argsParser.getParseMode().equals("") || argsParser.getParseMode().equals("ori")){
                            // 解析区分pdb和dll和exe
                            if (path.toFile().getName().endsWith(".pdb")
                                    | path.toFile().getName().endsWith(".exe")
                                            | path.toFile().getName().endsWith(".dll")
                            ) {
                                pcFiles.add(path.toFile());
                                Log.info("File " + path.toFile() +" will be processed.");
                            }
                        }else if(argsParser.getParseMode().equals("generic")){
                            if (path.toFile().getName().endsWith(".pdb")) {
                                // A file named .pdb whose header does not match is logged and
                                // dropped rather than handed to PdbParser.
                                if (PdbHeaderParser.isPdb(path.toFile().getAbsolutePath())){
                                    pcFiles.add(path.toFile());
                                    Log.info("File " + path.toFile() +" will be processed.");
                                }else{
                                    Log.error("%s is not a PDB file", path.toFile().getAbsolutePath());
                                }
                            }
                            if (path.toFile().getName().endsWith(".exe")
                                    | path.toFile().getName().endsWith(".dll"))
                            {
                                // PE files are gathered separately so checkPeFiles can later keep
                                // only those whose debug id matches a PDB.
                                peFiles.add(path.toFile());
                                Log.info("File " + path.toFile() +" will be processed.");
                            }
                        }else{
                            if (path.toFile().getName().endsWith(".pdb")) {
                                pcFiles.add(path.toFile());
                                Log.info("File " + path.toFile() +" will be processed.");
                            }
                        }

                        return FileVisitResult.CONTINUE;
                    }
                });
            }

            // Returning null here tells the caller that nothing was extracted, and no zip is
            // written.
            if (pcFiles.size() == 0 && peFiles.size() == 0){
                Log.info("no .pdb or .exe/.dll file found");
                return null;
            }

            if (argsParser.getParseMode().equals("") || argsParser.getParseMode().equals("ori")){
                // Raw mode copies the collected files into one zip without parsing. An IOException
                // from zipFiles is caught below and the same zip name is still returned.
                zipFiles(pcFiles,CompleteOutZipNm);
                return new String[]{
                        CompleteOutZipNm
                };
            }else if(argsParser.getParseMode().equals("generic")){
                // Both default zip names start with the path name, and up to the first two
                // successful results append "_arch-first five uuid chars". For example, "out/"
                // with arch x86_64 and uuid ABCD1234 gives "out/crashsightSymbol_x86_64-ABCD1".
                String symbolOutFlag = argsParser.getPathName();
                StringBuilder stifFileName = new StringBuilder("crashsightSymbol");
                StringBuilder breakpadFileName = new StringBuilder("crashsightBreakpadSymbol");

                breakpadFileName.insert(0, symbolOutFlag);
                stifFileName.insert(0, symbolOutFlag);

                Map<String, java.io.File> stifFiles = new HashMap<String, java.io.File>();
                Map<String, java.io.File> symFiles = new HashMap<String, java.io.File>();
                // main process
                if (pcFiles.isEmpty() && peFiles.isEmpty())
                    return null;
                // Begin
                if (pcFiles.size() == 1)
                    Log.info("Extracting symtab file: %s", pcFiles.get(0).getName());
                else
                    Log.info("Extracting symtab files of directory: %s", symbolOutFlag);
                // One counter is shared by the stif, breakpad and PE naming steps. With both stif
                // and sym enabled, the first PDB raises it twice, from 0 to 2, so later files add
                // nothing to either name.
                int fileCount = 0;
                // Matching PE files are placed beside their PDBs first, so that PdbParser finds
                // the PE whose unwind data goes into the PDB's .sym.
                List<File> matchedPeFiles = checkPeFiles(peFiles, pcFiles);
                for (File pcfile : pcFiles) {
                    long startTime = System.currentTimeMillis();
                    String pcfilePath;
                    try {
                        // Failing to resolve any single PDB path aborts the whole extraction with
                        // null, discarding work already done.
                        pcfilePath = pcfile.getCanonicalPath();
                    } catch (IOException e) {
                        Log.error(e);
                        return null;
                    }
                    final long parseElfTime = System.currentTimeMillis();
                    // A breakpad .sym is requested when either dumpSymbol or the sym flag is set,
                    // and CFI when the cfi flag is set. A null parser counts as a per-file failure
                    // and the loop moves on.
                    PdbParser pdbParser = PdbParser.create(pcfilePath, argsParser.dumpSymbol() || argsParser.getDumpSym(), argsParser.getDumpCfi(), argsParser.getUseTempDir());
                    if (null == pdbParser){
                        SymtabToolClient.getErrorInfo().addErrorMsg("Failed to parse the file!");
                        Log.error("Failed to parse the file!");
                        continue;
                    }
                    final long parseElfTime1 = System.currentTimeMillis();
                    Log.info("[Time]parse elf cost "+(parseElfTime1 - parseElfTime)+"ms");
                    Log.info("UUID: " + pdbParser.uuid);
                    SymtabFileInfoBean pdbInfo = getSymtabFileInfoBean(argsParser, pdbParser, pcfilePath);
                    SymtabFile pdbFile = SymtabFile.create(pdbInfo);
                    //  stif
                    if (argsParser.getDumpStif()) {
                        // A failed stif step skips the breakpad step and the JSON summary for this
                        // PDB.
                        if (generateStifFile(pdbInfo, argsParser, pdbFile, stifFiles)) {
                            // proc summary && prepare name
                            if (fileCount++ < 2) {
                                stifFileName.append("_").append(pdbParser.arch);
                                stifFileName.append("-").append(pdbParser.uuid, 0, 5);
                            }
                        } else {
                            continue;
                        }
                    }

                    //  breakpad
                    if (argsParser.getDumpSym()) {
                        // generateSymFile always returns true, so only the name-building branch
                        // runs here.
                        if (generateSymFile(pdbInfo, argsParser, pdbFile, pdbParser, symFiles)) {
                            // proc summary && prepare name
                            if (fileCount++ < 2) {
                                breakpadFileName.append("_").append(pdbParser.arch);
                                breakpadFileName.append("-").append(pdbParser.uuid, 0, 5);
                            }
                        } else
                            continue;
                    }
                    long endTime = System.currentTimeMillis();
                    // One summary record per processed file is added to the shared client JSON
                    // array, holding the name, elapsed milliseconds, platform tag, uuid and file
                    // size.
                    JsonObject jo = new JsonObject();
                    jo.addProperty("name", pcfile.getName());
                    jo.addProperty("time", endTime - startTime);
                    jo.addProperty("platform", "pc");
                    jo.addProperty("uuid", pdbParser.uuid);
                    jo.addProperty("size", pcfile.length());
                    jo.addProperty("jarVersion", "3.3.260326");
                    SymtabToolClient.getJsonArray().add(jo);
                }

                // These are the PE files returned by checkPeFiles, where a PE may have been
                // replaced by a copy placed beside its PDB.
                for(File peFile : matchedPeFiles){
                    // main process
                    long startTime = System.currentTimeMillis();
                    String filepath;
                    try {
                        filepath = peFile.getCanonicalPath();
                    } catch (IOException e) {
                        Log.error(e);
                        return null;
                    }

                    // The "peFile" tag passed here differs from the "pe" tag used when only
                    // reading debug ids in checkPeFile and getPeDebugId.
                    PeObject pe = new PeObject(filepath, "peFile");
                    pe.useTempDir = argsParser.getUseTempDir();
                    // With -sym the module's PDB already wrote this .sym (functions, lines and
                    // this PE's stack records) under the same name; loading the PE would
                    // overwrite it with the stack records alone.
                    if (symFiles.keySet().stream().anyMatch(p -> p.endsWith("&" + pe.getDebugId() + ".sym"))) {
                        continue;
                    }
                    // A PE's .sym is added only when it loads, CFI output is requested and its
                    // debug id is non-empty. The summary record below is written even when loading
                    // fails.
                    if (pe.load()) {
                        if (argsParser.getDumpCfi() && !pe.getDebugId().equals("")) {
                            symFiles.put(pe.symbolPath, new File(pe.symbolPath));

                            // proc summary && prepare name
                            if (fileCount++ < 2) {
                                breakpadFileName.append("_").append(pe.getArch());
                                breakpadFileName.append("-").append(pe.getDebugId(), 0, 5);
                            }
                        }
                    }

                    long endTime = System.currentTimeMillis();
                    JsonObject jo = new JsonObject();
                    jo.addProperty("name", peFile.getName());
                    jo.addProperty("time", endTime - startTime);
                    jo.addProperty("platform", "pe");
                    jo.addProperty("uuid", pe.getDebugId());
                    jo.addProperty("size", peFile.length());
                    jo.addProperty("jarVersion", "3.3.260326");
                    SymtabToolClient.getJsonArray().add(jo);
                }
                // Explicit zip names from the arguments replace the computed ones entirely,
                // including the ".zip" suffix just added.
                stifFileName.append(".zip");
                breakpadFileName.append(".zip"); 
                if (argsParser.getSymZipFileName() != null && !argsParser.getSymZipFileName().isEmpty()) {
                    breakpadFileName = new StringBuilder(argsParser.getSymZipFileName());
                }
                if (argsParser.getStifZipFileName() != null && !argsParser.getStifZipFileName().isEmpty()) {
                    stifFileName = new StringBuilder(argsParser.getStifZipFileName());
                }
                boolean success;

                // A zip is written only when its map has entries. Zip failures are recorded in the
                // client's error info, but the names are still returned.
                if (symFiles.size() > 0) {
                    success = FileHelper.zipFiles(new Vector<File>(symFiles.values()), breakpadFileName.toString());
                    if (success)
                        Log.info("Successfully zipped symtab file!");
                    else {
                        SymtabToolClient.getErrorInfo().addErrorMsg("SymtabExtractor: Failed to zip file!");
                        Log.error("SymtabExtractor: Failed to zip file!");
                    }
                }

                if (stifFiles.size() > 0) {
                    Log.info("Begin to zip stif file: " + stifFileName.toString());
                    success = FileHelper.zipFiles(new Vector<File>(stifFiles.values()), stifFileName.toString());
                    if (success)
                        Log.info("Successfully zipped stif file!");
                    else {
                        SymtabToolClient.getErrorInfo().addErrorMsg("SymtabExtractor: Failed to zip file!");
                        Log.error("SymtabExtractor: Failed to zip file!");
                    }
                }

                // Intermediate files are removed once zipped, and any file that cannot be deleted
                // now is scheduled for deletion at JVM exit.
                for (File f : stifFiles.values()) {
                    final boolean reinstall = f.delete();
                    if (!reinstall) {
                        f.deleteOnExit();
                    }
                }
                for (File f : symFiles.values()) {
                    final boolean reinstall = f.delete();
                    if (!reinstall) {
                        f.deleteOnExit();
                    }
                }
                // Both names are returned even when a map was empty and its zip was never written.
                return new String[]{
                        stifFileName.toString(),
                        breakpadFileName.toString()
                };
            }else if(argsParser.getParseMode().equals("win")) {
                // Each PDB becomes one pool task, and tasks add their renamed .sym files to the
                // shared synchronized list.
                for (final File pdbFile : pcFiles) {
                    executorService.execute(new Runnable() {
                        public void run() {
                            generateWinSym(pdbFile, symFilesList);
                        }
                    });
                }
                //shut down the pool
                executorService.shutdown();
                //wait for all the execution to finish
                try {
                    // The wait is capped at 1,800,000 ms, which is 30 minutes, after which
                    // still-running tasks are interrupted. Only files finished by then make it
                    // into the zip.
                    if (!executorService.awaitTermination(1800000, TimeUnit.MILLISECONDS)) {
                        executorService.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executorService.shutdownNow();
                }

                Log.info("Begin to zip symtab file: " + CompleteOutZipNm);
                // The list is copied into a Vector for FileHelper. Tasks that are still running
                // after shutdownNow could in principle still append to the list.
                boolean succ = FileHelper.zipFiles(new Vector<File>(symFilesList), CompleteOutZipNm.toString());
                if (succ) {
                    Log.info("Successfully zipped symtab file!");
                } else {
                    SymtabToolClient.getErrorInfo().addErrorMsg("SymtabExtractor: Failed to zip file!");
                    Log.error("SymtabExtractor: Failed to zip file!");
                }

                // clean old data
                if(!argsParser.uploadDsym()) {
                    for (File f : symFilesList) {
                        final boolean reinstall = f.delete();
                        if (!reinstall) {
                            f.deleteOnExit();
                        }
                    }
                }
            }
        } catch (Exception e1) {
            // Any exception ends the chosen mode, records its message in the client's error info
            // and falls through to return the timestamped zip name.
            e1.printStackTrace();
            SymtabToolClient.getErrorInfo().addErrorMsg(e1.getMessage());
            Log.error("Error1!!!!");
        }
        return new String[]{
            CompleteOutZipNm
        };
    }

    /**
     * Reads one uuid per shared-object file through ElfParser, keeping the input order. Returns
     * null for null arguments, an empty file list, or when any canonical path fails.
     */
    public static Vector<String> getUuid(ArgsParser argsParser) {
        //sanity check
        if (null == argsParser)
            return null;
        // main process
        String symbolOutFlag = argsParser.getPathName();
        Vector<java.io.File> soFiles = argsParser.getSoFiles();
        if (soFiles.isEmpty())
            return null;

        // Begin
        if (soFiles.size() == 1)
            Log.info("Extracting symtab file: %s", soFiles.get(0).getName());
        else if (soFiles.size() > 1)
            Log.info("Extracting symtab files of directory: %s", symbolOutFlag);
        Vector<String> err = new Vector<String>();
        for (File pcfile : soFiles) {
            String pcfilePath;
            try {
                pcfilePath = pcfile.getCanonicalPath();
            } catch (IOException e) {
                Log.error(e);
                return null;
            }
            err.add(ElfParser.getUuid(pcfilePath, false));
        }
        return err;
    }

    /**
     * Writes each file as one zip entry named by its base name only. When two files share a base
     * name, the first one in list order wins and the later ones are skipped. Entry times are set
     * to 0 so the archive does not depend on file modification times.
     */
    public static File zipFiles(List<File> files, String zipFileName) throws IOException {
        File rtnFile = new File(zipFileName);
        final int BUFFER = 2048;
        byte data[] = new byte[BUFFER];
        FileInputStream in;
        ZipEntry entry;

        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(rtnFile));
        // Bytes go through this buffer into the zip stream, so it must be flushed before the next
        // putNextEntry. Otherwise buffered bytes from one file would land in the following entry.
        BufferedOutputStream dest = new BufferedOutputStream(out, BUFFER);

        try {
        Set<String> filter = new HashSet<>();
        Log.info("Zipping with size " + files.size());
        for (java.io.File f : files) {
            File theFile = f;
            String name = theFile.getName();
            Log.info("Zipping " + name);
            // The name set is what enforces the first-wins rule for duplicate base names.
            if (!filter.contains(name)) {
                filter.add(name);
            } else {
                // skip files whose name is already in the zip
                continue;
            }
            in = new FileInputStream(theFile);
            try {
            entry = new ZipEntry(name);
            entry.setTime(0L);
            out.putNextEntry(entry);

            BufferedInputStream origin = new BufferedInputStream(in);
            int count;
            while ((count = origin.read(data, 0, BUFFER)) != -1) {
                dest.write(data, 0, count);
            }
            dest.flush();
            } finally {
                in.close();
            }
        }
        } finally {
            // Closing the zip stream finishes the archive. The buffered wrapper is not closed
            // separately, which is why each entry is flushed explicitly.
            out.close();
        }
        return rtnFile;
    }

    /**
     * Copies a classpath resource to a file of the same relative name in the working directory and
     * returns that file's URL. A missing resource throws NullPointerException. The resource is
     * opened twice: once for the MD5 call and once for the copy.
     */
    private static URL outputResTool(String AppZipName) throws IOException {
        File toolFile = new File(AppZipName);
        InputStream resToolInputMD5Stream = Thread.currentThread().getContextClassLoader().getResourceAsStream(AppZipName);
        InputStream resToolInputStreamTmp = null;
        OutputStream fos = null;
        if (resToolInputMD5Stream == null) {  // 检查是否存在指定jar文件
            Log.info("resToolInputMD5Stream is null.");
            throw new NullPointerException();
        }

        DigestUtils.md5Hex(resToolInputMD5Stream);
        // 释放out到本地
        try {
            if (true) {

                resToolInputStreamTmp = Thread.currentThread().getContextClassLoader().getResourceAsStream(AppZipName);
                fos = new FileOutputStream(toolFile);

                if (resToolInputStreamTmp == null) {
                    throw new NullPointerException("指定jar文件不存在");
                }

                byte[] buf = new byte[1024];
                int len = 0;

                while ((len = resToolInputStreamTmp.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }

            }
        } finally {  // 释放流
            resToolInputMD5Stream.close();
            if(resToolInputStreamTmp!=null)
                resToolInputStreamTmp.close();
            if (fos != null) {
                fos.close();
            }

        }
        return toolFile.toURI().toURL();
    }

        /**
         * Runs the bundled dump tool on one PDB as "crashSightDumpSym.exe <pdb> <pdb>.sym" and
         * renames the output using its MODULE line. It adds the renamed file to the shared list
         * only if it exists. Errors are printed and swallowed, so one failing PDB does not stop
         * the other pool tasks.
         */
        private static void generateWinSym(File file, List<File> symFilesList){
        try{
            // 在该文件同级目录下找跟pdb相同的dll, 然后生成符号
            if (file.getName().endsWith(".pdb")) {
                // The tool and its DIA DLL are unpacked into the working directory on every call,
                // and outputBuglyTool skips the write when the local copy's MD5 already matches.
                outputBuglyTool("crashSightDumpSym.exe");
                outputBuglyTool("msdia140.dll");
                Log.info(file.getName() + " with size " + file.length() + " byte");
                File sym = new File(file.getCanonicalPath() + ".sym");
                List<String> cmd = new ArrayList<String>();
                // The tool is run from the absolute path of the unpacked copy in the working
                // directory.
                cmd.add(new File("crashSightDumpSym.exe").getAbsolutePath());
                cmd.add(file.getCanonicalPath());
                cmd.add(sym.getCanonicalPath());
                String[] cmdarray = new String[cmd.size()];
                for (int i =0; i < cmd.size(); i++) {
                    cmdarray[i] = cmd.get(i);
                }

                // place a PE file matching the pdb next to it
                checkPeFile(file);

                Process process = new ProcessBuilder(cmdarray).redirectErrorStream(true).start();
                InputStream inPt = process.getInputStream();
                InputStreamReader reader = new InputStreamReader(inPt);
                BufferedReader inStr = new BufferedReader(reader);
                String tmpStr = null;
                // stderr is merged into stdout, which is read to the end before waitFor.
                while ((tmpStr = inStr.readLine()) != null) {
                    Log.info(tmpStr);
                }
                // 捕获返回信息
                int exitcode = 0;
                String errorline;
                BufferedReader eReader = new BufferedReader(new InputStreamReader(process
                        .getErrorStream()));
                StringBuilder errorInfo = new StringBuilder();
                while ((errorline = eReader.readLine()) != null) {
                    errorInfo.append(errorline).append("\n");
                }

                // The exit code is only logged. Success is judged by whether the .sym file exists
                // afterwards.
                exitcode = process.waitFor();
                Log.info("exitCode:"+exitcode);
                Log.info("exitInfo:"+errorInfo.toString());

                if (sym.exists()) {
                    BufferedReader br = new BufferedReader(new FileReader(sym));
                    String uuid = "";
                    String appName = "";
                    String arch = "";
                    try {
                    // This is the first line of the .sym file. It must have
                    // exactly five space-separated fields. For example, "MODULE windows x86_64
                    // ABCD1234 app.pdb" gives arch "x86_64", uuid "ABCD1234" and app "app".
                    String firstLine = br.readLine();
                    if (null != firstLine) {
                        String[] strings = firstLine.split(" ");
                        if (strings.length == 5) {
                            arch = strings[2];
                            uuid = strings[3];

                            String zipName = strings[4];
                            // The app name drops everything from the last dot, so "app.pdb"
                            // becomes "app".
                            appName = zipName.substring(0, zipName.lastIndexOf("."));
                        }
                    }
                    } finally {
                        br.close();
                    }
                    Log.info(arch+"&"+uuid+"&"+appName);
                    // rename
                    String name = sym.getParent()+"/crashsight&"+arch+"&"+appName+"&"+uuid.toUpperCase()+".sym";
                    File renameFile = new File(name);
                    boolean rename = sym.renameTo(renameFile);
                    // If the rename fails, the tool's output is deleted, so the exists check below
                    // fails and nothing is added for this PDB.
                    if (!rename){
                        sym.delete();
                    }
                    Log.info("rename file result:"+rename);
                    if (renameFile.exists()){
                        symFilesList.add(renameFile);
                    }else{
                        Log.info(name + " is not exits.");
                    }


                } else {
                    Log.error("Sym file:" + sym + " not exist");
                    SymtabToolClient.getErrorInfo().addErrorMsg("Sym file:" + sym + " not exist");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds a .dll or .exe in the PDB's directory whose debug id equals the PDB's, comparing
     * case-sensitively, and returns the first match. A PE that already shares the PDB's base name
     * is returned as is. Otherwise the PE is copied to a file named like the PDB but carrying the
     * PE's extension, and that copy is deleted at JVM exit. Returns null when nothing matches or
     * on any error.
     */
    private static PeDebugIdFile checkPeFile(File pdbFile) {
        try {
            String pdbDebugId = PdbParser.getPdbDebugId(pdbFile.getAbsolutePath());
            File pdb = pdbFile;
            String parentPath = Paths.get(pdb.getAbsolutePath()).getParent().toString();
            for (File file : FileHelper.getDirFileList(new File(parentPath))) {
                if (StringUtils.equals(file.getAbsolutePath(), pdb.getAbsolutePath())) {
                    continue;
                }
                if (!(StringUtils.endsWith(file.getAbsolutePath(), ".dll") || StringUtils.endsWith(file.getAbsolutePath(), ".exe"))) {
                    continue;
                }
                String peFileDebugId = new PeObject(file.getAbsolutePath(), "pe").getDebugId();
                if (!StringUtils.equals(pdbDebugId, peFileDebugId)) {
                    continue;
                }
                // The comparison uses the full path minus the extension, so "dir/game.dll" matches
                // "dir/game.pdb" and needs no copy.
                if (StringUtils.equals(FilenameUtils.removeExtension(file.getAbsolutePath()),
                        FilenameUtils.removeExtension(pdb.getAbsolutePath()))) {
                    return new PeDebugIdFile(peFileDebugId, file);
                }

                String newFilePath = FileHelper
                        .changeFileSuffix(pdb.getAbsolutePath(), FilenameUtils.getExtension(file.getAbsolutePath()));
                File newfile = new File(newFilePath);
                // An existing file at the target path is overwritten by this copy.
                FileUtils.copyFile(file, newfile);
                // 复制出的pe文件在退出时删除
                newfile.deleteOnExit();
                return new PeDebugIdFile(peFileDebugId, newfile);
            }
            return null;
        } catch (Exception e) {
            Log.error("preparePeFile err:", e);
            return null;
        }
    }

    /**
     * Returns one PE per debug id. Candidates with an empty id are dropped, and among candidates
     * sharing an id the last one wins. When a PDB has a matching PE beside it that is also a
     * candidate id, the file checkPeFile returned replaces the candidate, which may be the copy.
     * Candidates with no matching PDB are still returned. The order follows HashMap iteration and
     * is not the input order.
     */
    private static List<File> checkPeFiles(List<File> peFiles, List<File> pdbFiles) {
        List<File> needProcPeFiles = new ArrayList<>();
        Map<String, File> peFileMap = new HashMap<>();
        for (File peFile : peFiles) {
            String debugId = getPeDebugId(peFile);
            if (StringUtils.isNotEmpty(debugId)) {
                peFileMap.put(debugId, peFile);
            }
        }
        for (File pdbFile : pdbFiles) {
            PeDebugIdFile file = checkPeFile(pdbFile);
            if (file != null) {
                // Only ids already among the candidate PEs are replaced, so a PE found beside a
                // PDB but not collected by the walk is not added.
                if (peFileMap.containsKey(file.getDebugId())) {
                    peFileMap.put(file.getDebugId(), file.getFile());
                }
            }
        }
        Iterator<Map.Entry<String, File>> entries = peFileMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, File> entry = entries.next();
            needProcPeFiles.add(entry.getValue());
        }
        return needProcPeFiles;
    }

    /**
     * Reads the debug id by building a PeObject with the "pe" tag, the same way checkPeFile does,
     * so the two ids can be compared.
     */
    private static String getPeDebugId(File file) {
        String debugId = "";
        PeObject peObject = new PeObject(file.getAbsolutePath(), "pe");
        debugId = peObject.getDebugId();
        return debugId;
    }

    public static SymtabExtractorWin getInstance() {
        if (instance == null) {
            instance = new SymtabExtractorWin();
        }
        return instance;
    }

    /**
     * Parses the .symbol file produced for one PDB into a .stif index next to it and adds that
     * index to stifFiles. Returns false only when SymtabFile gave no file name. A parse failure is
     * just a warning and still returns true.
     */
    private static boolean generateStifFile(SymtabFileInfoBean pdbInfo, ArgsParser argsParser, SymtabFile pdbFile, Map<String, File> stifFiles) {
        // initialize
        SymtabIndexFile.vmAddr = pdbInfo.getVmAddr();
        SymtabIndexFile.pvAddr = pdbInfo.getPvaddr();
        SymtabIndexFile.fileType = pdbInfo.getFileType();
        String fileName = pdbFile.getSymtabFileName();
        if (null == fileName)
            return false;
        File symbolOutFile = new File(fileName);

        // parse file
        if (!SymtabFileParser.parseFile(fileName, symbolOutFile.getParent(), pdbInfo.getSymbolTable()))
            Log.warn("Failed to parse symbol file: " + fileName);
        else {
            // add to fileset
            String indexFileName = FileHelper.changeFileSuffix(fileName, "stif");
            File indexFile = new File(indexFileName);
            Log.info("Add stif to symtab zip file: " + indexFileName);
            stifFiles.put(indexFileName, indexFile);
        }
        // flush
        if (null != pdbInfo.getSymbolTable()) {
            // The symbol table is closed whether or not parsing succeeded, so the bean's table
            // cannot be used again after this step.
            pdbInfo.getSymbolTable().close();
        }
        // check symbol
        if (argsParser.dumpSymbol()) {
            Log.info("Add symbol to symtab zip file: " + fileName);
            stifFiles.put(fileName, symbolOutFile);
        } else {
            final boolean reinstall = symbolOutFile.delete();
            if (!reinstall) {
                symbolOutFile.deleteOnExit();
            }
        }
        return true;
    }

    /**
     * Adds the breakpad .sym that PdbParser wrote (MODULE, FILE, FUNC, line and PUBLIC records,
     * then the stack records of the matching PE) to symFiles. Always returns true; a missing file
     * is recorded as an error.
     */
    private static boolean generateSymFile(SymtabFileInfoBean pdbInfo, ArgsParser argsParser, SymtabFile pdbFile, PdbParser pdbParser, Map<String, File> symFiles) {
        // The uuid is set without the "0" suffix that getSymtabFileInfoBean added to the bean.
        pdbFile.setUuid(pdbParser.uuid);
        Log.info("Breakpad UUID: " + pdbParser.uuid);
        SymtabFile symtabFile = SymtabFile.create(pdbInfo);
        // The stif step already dealt with the .symbol file; this fresh copy is not kept unless
        // asked for.
        if (symtabFile != null && !argsParser.dumpSymbol()) {
            symtabFile.delete();
        }
        File symFile = new File(pdbParser.symbolPath);
        if (symFile.isFile()) {
            Log.info("Add sym to breakpad symtab zip file: " + pdbParser.symbolPath);
            symFiles.put(pdbParser.symbolPath, symFile);
        } else {
            SymtabToolClient.getErrorInfo().addErrorMsg("Make breakpad failed");
            Log.error("Make breakpad failed");
        }
        return true;
    }

    /**
     * Synchronized because several win-mode pool threads unpack the same tool files into the same
     * working-directory paths at once. It hashes the classpath resource and rewrites the local
     * file only when it is missing or its MD5 differs. It returns the local file's URL.
     */
    private static synchronized URL outputBuglyTool(String AppZipName) throws IOException {

        Resource resource = new ClassPathResource(AppZipName);
        File magFile = new File(AppZipName);
        // Spring's ClassPathResource throws FileNotFoundException here when the resource is
        // absent, before the null check below runs.
        InputStream magfis = resource.getInputStream();

        InputStream resToolInputMD5Stream = Thread.currentThread().getContextClassLoader().getResourceAsStream(AppZipName);
        InputStream resToolInputStreamTmp = null;
        OutputStream magfos = null;

        if (resToolInputMD5Stream == null) {  // 检查是否存在指定jar文件
            throw new NullPointerException();
        }

        String md5Str = DigestUtils.md5Hex(resToolInputMD5Stream);
        // 释放out到本地
        try {
            boolean update = true;
            // skip writing when the local copy already matches the resource
            if (magFile.exists()) {
                try (InputStream localFis = new FileInputStream(magFile)) {
                    if (md5Str.equals(DigestUtils.md5Hex(localFis))) {
                        update = false;
                    }
                }
            }
            if (update) {
                resToolInputStreamTmp = Thread.currentThread().getContextClassLoader().getResourceAsStream(AppZipName);
                // The output file is opened before the null check, so a vanished resource leaves
                // an empty or truncated local file behind.
                magfos = new FileOutputStream(magFile);
                if (resToolInputStreamTmp == null) {
                    throw new NullPointerException("指定jar文件不存在");
                }
                byte[] buf = new byte[1024];
                int len = 0;
                while ((len = resToolInputStreamTmp.read(buf)) != -1) {
                    magfos.write(buf, 0, len);
                }
            }
        } finally {  // 释放流
            resToolInputMD5Stream.close();
            magfis.close();
            if(resToolInputStreamTmp!=null)
                resToolInputStreamTmp.close();
            if (magfos != null) {
                magfos.close();
            }
        }
        return magFile.toURI().toURL();
    }
}
