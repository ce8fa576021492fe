/*
 * Command-line entry point that extracts symbol tables for one target platform and uploads them to
 * a server. main parses the arguments and may only print the architecture and UUID of each binary
 * and exit. Otherwise it runs the platform's extractor, putting each output file path in fileName
 * and a matching type code at the same index in symbolType. Those paired lists go to an
 * object-storage uploader, or to uploadSymtabFile when that is off or fails, and uploadSymtabFile
 * uploads every file on its own thread. The static errorInfo and jsonArray gather messages and
 * statistics that reportError sends to the upload URL's host, and each failure stage ends the
 * process with its own negative exit code.
 */
package com.dravovik.crashsight.symtabtool.generic;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dravovik.crashsight.symtabtool.common.DsymRebuilder;
import com.dravovik.crashsight.symtabtool.common.upload.HttpClientHelper;
import com.dravovik.crashsight.symtabtool.common.upload.SymtabFileUploader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.common.utils.SymtabToolLogPrinter;
import com.dravovik.crashsight.symtabtool.elf.ElfParser;
import com.dravovik.crashsight.symtabtool.generic.extractor.SymtabExtractorAndroid;
import com.dravovik.crashsight.symtabtool.generic.extractor.SymtabExtractorIos;
import com.dravovik.crashsight.symtabtool.generic.extractor.SymtabExtractorJs;
import com.dravovik.crashsight.symtabtool.generic.extractor.SymtabExtractorLinux;
import com.dravovik.crashsight.symtabtool.generic.extractor.SymtabExtractorNss;
import com.dravovik.crashsight.symtabtool.generic.extractor.SymtabExtractorPs;
import com.dravovik.crashsight.symtabtool.generic.extractor.SymtabExtractorUsym;
import com.dravovik.crashsight.symtabtool.generic.extractor.SymtabExtractorWin;
import com.dravovik.crashsight.symtabtool.generic.util.Common;
import com.dravovik.crashsight.symtabtool.generic.util.CosUploader;
import com.dravovik.crashsight.symtabtool.generic.util.ErrorInfo;
import com.dravovik.crashsight.symtabtool.mach.MachFatHeaderParser;
import com.dravovik.crashsight.symtabtool.mach.MachParser;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;

public class SymtabToolClient {
    public static final String SYMTAB_TOOL_VERSION = "3.3.261012";

    /**
     * Process exit statuses passed to System.exit. Each failure stage has its own negative value
     * so a calling script can tell which stage failed, while a normal run simply returns from
     * main.
     */
    private static final int EXIT_VALUE_SUCCESS = 0;
    private static final int EXIT_VALUE_ARGS_ERROR = -1;
    private static final int EXIT_VALUE_SYMTAB_ERROR = -2;
    private static final int EXIT_VALUE_UPLOAD_ERROR = -3;
    private static final int EXIT_VALUE_DUMP_UUID_ERROR= -4;

    /**
     * When this is true before main runs, main replaces the command-line arguments with the fixed
     * set from getTestArgs.
     */
    public static boolean isDebug = false;
    // 符号表是否解析成功
    public static boolean extracted = false;
    // 上传是否成功
    public static boolean uploaded = false;

    /**
     * ErrorInfo instance shared in the program
     */
    private static ErrorInfo errorInfo = new ErrorInfo(); // 记录上传过程中遇到的错误信息
    /**
     * main reads this after extraction, and when it is not empty its JSON text is sent as a
     * make-statistics report.
     */
    private static JsonArray jsonArray = new JsonArray(); // 记录一些重要的回调信息

    /**
     * Returns the one shared instance, so messages added anywhere accumulate until reportError
     * sends them. The shown code never replaces it.
     */
    public static ErrorInfo getErrorInfo() {
        return errorInfo;
    }
    public static JsonArray getJsonArray() {
        return jsonArray;
    }

    /**
     * main calls this first, so every later log call, including argument-parsing errors, goes
     * through SymtabToolLogPrinter.
     */
    private static void setLogPrinter() {
        Log.setPrinter(new SymtabToolLogPrinter());
    }

    /**
     * Testing purpose args for IDEs
     */
    private static String[] getTestArgs() {
        // Shaped like a real invocation: debug flag, upload, symbol mode, package, version,
        // placeholder app credentials, input directory and upload endpoint.
        final String[] testArgsForAos = new String[]{
                "-d",
                "-u",
                "-symbol",
                "-package", "com.dravovik.crashsight.demo",
                "-version", "5.0",
                "-id", "YOUR_APP_ID",
                "-key", "YOUR_APP_KEY",
                "-i", "./test/",
                "-url", "https://crashsight.example/openapi/file/upload/symbol"

        };
        return testArgsForAos;
    }


    /**
     * Dump UUID of the binary formated file
     *
     * @param p : arguments that specify the path of file to be dumped
     * @return true if successed.
     */
    private static boolean dumpUuid(ArgsParser p) {
        final Vector<File> soFiles = p.getSoFiles();
        // ELF platforms (aos, hm) and ios are handled. Any other platform falls through to return
        // false, which main turns into the dump-UUID exit code.
        if (p.getSymbolPlatform().equals("aos") || p.getSymbolPlatform().equals("hm")) {
            if (soFiles.isEmpty()) {
                Log.error("Please specify SO files to dump UUID.");
                ArgsParser.printHelp();
                return false;
            }
            // Disable the logger to prepare for printing result by System.out.*
            Log.setEnable(false);

            // Each SO gives one line, path [arch] uuid. A missing architecture or UUID becomes
            // unknown rather than skipping the file, so every input appears in the output; these
            // warnings are issued after the logger was disabled above.
            for (final File file : soFiles) {
                final String soPath = file.getAbsolutePath();
                String arch = ElfParser.getArch(soPath);
                if (arch == null) {
                    Log.warn("Failed to get architecture of file: " + soPath);
                    arch = "unknown";
                }
                String uuid = ElfParser.getUuid(soPath, false);
                if (uuid == null) {
                    Log.warn("Failed to get UUID of file: " + soPath);
                    uuid = "unknown";
                }

                System.out.printf("%s [%s] %s\n", soPath, arch, uuid);
            }

            System.out.println();
            Log.setEnable(true);
            return true;
        }
        else if (p.getSymbolPlatform().equals("ios")) {// 如果解析iOS的
            final Vector<File> dSymFiles = p.getdSymFiles();
            if (dSymFiles.isEmpty()) {
                Log.error("Please specify SO files to dump UUID.");
                ArgsParser.printHelp();
                return false;
            }

            // Lines are collected first and printed only after the logger is disabled, so warnings
            // raised while parsing still go to the log and the printed list stays uninterrupted.
            final Vector<String> messageList = new Vector<>();
            for (final File file: dSymFiles) {
                final String       dSymPath = file.getAbsolutePath();
                // The header parser yields the start offset of each slice in the file. It can be
                // closed at once because the per-slice reads below take the path and an offset,
                // not the parser.
                final MachFatHeaderParser fatHdrParser = new MachFatHeaderParser(dSymPath);
                final Vector<Long> fileOffsetTable = fatHdrParser.getOffsetTable();
                fatHdrParser.close();

                if (null == fileOffsetTable) { // 如果解析出来的文件偏移表为空，说明有错误
                    Log.error("Failed to parse header of file: " + dSymPath);
                    continue;
                }
                else { // 如果解析出来的文件偏移表不为空，则遍历每一个偏移，生成Mach实例解析每段Mach头的信息
                    // Each slice produces its own line, so a file with two slices is printed
                    // twice, with each slice's own architecture and UUID.
                    for (Long fileOffset: fileOffsetTable) {
                        String arch = MachParser.getArch(dSymPath, fileOffset.longValue());
                        if (null == arch) {
                            Log.warn("Failed to get architecture of file: " + dSymPath);
                            arch = "unknown";
                        }

                        String uuid = MachParser.getUuid(dSymPath, fileOffset.longValue());
                        if (null == uuid) {
                            Log.warn("Failed to get UUID of file: " + dSymPath);
                            uuid = "unknown";
                        }

                        // 容器添加每一段的架构和UUID信息
                        messageList.add(Log.format("%s [%s] %s", dSymPath, arch, uuid));
                    }
                }
            }

            // Disable the logger to prepare for printing result by System.out.*
            Log.setEnable(false);
            for (String message: messageList) {
                System.out.println(message);
            }
            System.out.println();
            Log.setEnable(true);
            return true;
        }

        return false;
    }

    /**
     * Uploads each non-empty path in fileNames concurrently and returns true only when every
     * collected response reports success. fileNames and symbolType are read by the same index, so
     * the type code at position i belongs to file i. After all futures are read, a summary with
     * the total count, the success count and the successful responses is sent as a jar-statistics
     * report, and failure messages go to the shared errorInfo.
     */
    private static boolean uploadSymtabFile(List<String> fileNames, final ArgsParser argsParser, List<String> symbolType) {
        // The timeout is given in seconds and converted to milliseconds, so 30 becomes 30000. Zero
        // or a negative value leaves the helper's existing timeout untouched.
        int timeout = argsParser.getNetworkTimeout();
        if (timeout > 0) {
            HttpClientHelper.setNetworkTimeout(timeout * 1000);
        }

        // The pool gets one thread per file but never fewer than the processor count. With 8
        // processors and 3 files it gets 8 threads, and with 12 files it gets 12, so every upload
        // can start at once.
        ExecutorService executor = Executors.newFixedThreadPool(Math.max(Runtime.getRuntime().availableProcessors(), fileNames.size()));

        boolean uploadAllSuccess = true;

        try {
            List<Future<JsonObject>> futures = new ArrayList<>();
            for (int index = 0; index < fileNames.size(); index++) {
                // A copy of the loop index is needed because the anonymous Callable can only
                // capture effectively final locals.
                final int finalIndex = index;
                // Empty entries get no task, but later indexes still line up with symbolType
                // because finalIndex counts positions in the full list.
                if (!StringUtils.isEmpty(fileNames.get(index))) {
                    Future<JsonObject> future = executor.submit(new Callable<JsonObject>() {
                        @Override
                        public JsonObject call() throws Exception {
                            // Each task builds its own UploadInfo, so the threads share no upload
                            // state beyond the read-only argsParser.
                            SymtabFileUploader.UploadInfo uploadInfo = new SymtabFileUploader.UploadInfo();
                            uploadInfo.appId = argsParser.getAppId();
                            uploadInfo.appKey = argsParser.getAppKey();
                            uploadInfo.appVersion = argsParser.getAppVersion();
                            uploadInfo.appPackage = argsParser.getAppPackage();
                            uploadInfo.crashSightVersion = argsParser.getCrashSightVersion();
                            uploadInfo.uploadUrl = argsParser.getUploadUrl();
                            uploadInfo.symbolType = symbolType.get(finalIndex);
                            uploadInfo.file = new File(fileNames.get(finalIndex));
                            uploadInfo.fileName = uploadInfo.file.getName();
                            uploadInfo.appChannel = argsParser.getAppChannel();

                            JsonObject response = new JsonObject();
                            if (!uploadInfo.fileName.equals("")) {
                                long start = System.currentTimeMillis();

                                // 调用同步方法上传
                                JsonObject retval = SymtabFileUploader.uploadSymtabFile(uploadInfo);

                                // A null return counts as failure; otherwise the server's result
                                // flag decides.
                                boolean isSuccess = retval != null && retval.get("result").getAsBoolean();
                                // The elapsed milliseconds cover only the blocking upload call,
                                // not building UploadInfo.
                                long timeConsume = System.currentTimeMillis() - start;

                                response.addProperty("time", timeConsume);
                                response.addProperty("result", isSuccess);
                                response.addProperty("name", uploadInfo.fileName);
                                // The server message is copied only for failures that got a
                                // response; a null return leaves no message to record.
                                if (!isSuccess && retval != null) {
                                    response.addProperty("message", retval.get("message").getAsString());
                                }
                            }
                            return response;
                        }
                    });

                    futures.add(future);
                }
            }

            JsonObject finalRet = new JsonObject();
            JsonArray jsonArrayInfo = new JsonArray();
            int allCount = 0;
            int successCount = 0;
            // Futures are drained in submission order and get blocks on each in turn, so the wait
            // lasts as long as the slowest upload rather than the sum of all of them.
            for (Future<JsonObject> future : futures) {
                try {
                    JsonObject res = future.get();
                    allCount++;
                    // Only successful responses go into the info array. A failure adds its
                    // message, when present, to the shared error list and clears uploadAllSuccess.
                    if (res.get("result").getAsBoolean()) {
                        successCount++;
                        jsonArrayInfo.add(res);
                    } else {
                        JsonElement message = res.get("message");
                        if (null != message) {
                            getErrorInfo().addErrorMsg(message.getAsString());
                        }
                        uploadAllSuccess = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uploadAllSuccess = false;
                }
            }
            finalRet.addProperty("all", allCount);
            finalRet.addProperty("success", successCount);
            // The info array is stored as a JSON string inside the summary, not as a nested array.
            finalRet.addProperty("info", jsonArrayInfo.toString());
            ErrorInfo statisInfo = new ErrorInfo();
            statisInfo.setAppKey(argsParser.getAppKey());
            statisInfo.setAppId(argsParser.getAppId());
            statisInfo.setType("jar-statistics");
            statisInfo.setUploadResult(finalRet.toString());
            // The summary is reported whether the uploads succeeded or not.
            reportError(argsParser.getUploadUrl(),statisInfo);
        } finally {
            // Shutting down in finally lets the pool's worker threads end even if reporting
            // throws, so they do not keep the JVM running after main returns.
            executor.shutdown();
        }
        if (!uploadAllSuccess)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Parse arguments
     */
    public static void main(String[] args) {
        // Logging is configured and enabled before parsing so that argument errors are visible.
        setLogPrinter();

        Log.setEnable(true);

        if (isDebug)
            args = getTestArgs();

        ArgsParser parser = ArgsParser.create(args);
        // A null parser means the arguments were rejected. System.exit stops the process here, so
        // the code below never sees null.
        if (null == parser) {
            Log.error("Please input right args.");
            System.exit(EXIT_VALUE_ARGS_ERROR);
        }

        // enable debug mode if necessary.
        Log.setDebugMode(parser.isDebug());
        // The shared errorInfo gets the app identity early, so any later failure report carries
        // it.
        getErrorInfo().setAppId(parser.getAppId());
        getErrorInfo().setAppKey(parser.getAppKey());

        System.out.println("CrashSight Symtab Tool for " + SYMTAB_TOOL_VERSION);

        // Dump mode never extracts or uploads. It always ends the process here, with success or
        // the dump-UUID code.
        if (parser.dumpUuid()) {
            if (!dumpUuid(parser)) {
                System.exit(EXIT_VALUE_DUMP_UUID_ERROR);
            } else {
                System.exit(EXIT_VALUE_SUCCESS);
            }
        }

        // These two lists are parallel: each branch below must add type codes matching its output
        // paths in the same order, because both upload loops read symbolType.get(i) alongside
        // fileName.get(i).
        List<String> fileName = new ArrayList<>();
        List<String> symbolType = new ArrayList<>();

        // 安卓的
        if (parser.getSymbolPlatform().equals("aos") || parser.getSymbolPlatform().equals("hm")) {
            if (parser.getSymbolPlatform().equals("aos")) {
                Log.info("Processing Android symbols.");
            } else if (parser.getSymbolPlatform().equals("hm")) {
                Log.info("Processing HarMoney symbols.");
            }
            // Two Android codes are queued ahead of the extractor's array of paths. The optional
            // mapping and JS entries come after, and each of those adds its path and its code
            // together.
            symbolType.add("3");
            symbolType.add("3");
            String[] aosFilePath = SymtabExtractorAndroid.extract(parser);
            if (aosFilePath != null) {
                fileName.addAll(Arrays.asList(aosFilePath));
            }
            if (parser.getMappingFileName() != null) {
                File mappingFile = new File(parser.getMappingFileName());
                // Only an existing file whose name ends in .txt is zipped and queued. Anything
                // else records an error but does not stop the run.
                if (mappingFile.exists() && mappingFile.getName().endsWith(".txt")) {// 符号表文件是否存在，文件名是否是.txt结尾
                    List<File> mappingFiles = new ArrayList<>();
                    mappingFiles.add(mappingFile);
                    String zipPath = null;
                    try {
                        // If zipping throws, neither the path nor its code is added, which keeps
                        // the two lists aligned.
                        zipPath = Common.zipFile(mappingFiles, "mappingFile").getAbsolutePath();
                        fileName.add(zipPath);
                        symbolType.add("1");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    getErrorInfo().addErrorMsg("apping file to upload is not valid:" + mappingFile.getAbsolutePath());
                    Log.error("Mapping file to upload is not valid: %s", mappingFile.getAbsolutePath());
                }
            }
            if (parser.getJsFileName() != null) {
                fileName.add(SymtabExtractorJs.extractByJsFileName(parser.getJsFileName()));
                symbolType.add("30");
            }
            // Success depends only on the native extraction; a failed mapping zip or JS extraction
            // does not change extracted.
            extracted = (aosFilePath != null);

            if (!extracted) {
                reportError(parser.getUploadUrl(), getErrorInfo());
                System.exit(EXIT_VALUE_SYMTAB_ERROR);
            }
        }
        // ios的
        else if (parser.getSymbolPlatform().equals("ios")) {
            Log.info("Processing iOS symbols.");
            // Rebuild-only mode rewrites debug sections of each dSYM instead of extracting, and it
            // always exits before anything is uploaded.
            if (parser.getOnlyRebuildDsym())
            {
                Log.info("Start only rebuild dsym.");
                
                Vector<File> dSymFiles = parser.getdSymFiles();

                if (dSymFiles.isEmpty()) {
                    Log.error("dSymFiles is empty!");
                    System.exit(EXIT_VALUE_SYMTAB_ERROR);
                }
                else if (dSymFiles.size() == 1) {
                    Log.info("Extracting symtab file: %s", dSymFiles.get(0).getName());
                }
                else if (dSymFiles.size() > 1) {
                    Log.info("Extracting symtab files of directory: %s", parser.getPathName());
                }

                for (File f : dSymFiles) {
                    String dsymFile = null;
                    try {
                        // A path that cannot be made canonical is logged and skipped, and the
                        // remaining files are still rebuilt.
                        dsymFile = f.getCanonicalPath();
                    } catch (IOException e) {
                        Log.error(e);
                        continue;
                    }
                    
                    DsymRebuilder dsymRebuilder = new DsymRebuilder(dsymFile);
                    // Section info must be parsed before rebuildDebugSection runs on the same
                    // instance.
                    dsymRebuilder.parseSectionInfo();
                    dsymRebuilder.rebuildDebugSection();
                }
                
                System.exit(EXIT_VALUE_SUCCESS);
            }
            symbolType.add("2");
            String iosFilePath = SymtabExtractorIos.extract(parser);
            extracted = (iosFilePath != null);

            if (!extracted) {
                reportError(parser.getUploadUrl(), getErrorInfo());
                System.exit(EXIT_VALUE_SYMTAB_ERROR);
            }
            fileName.add(iosFilePath);
        }

        // 如果是windows平台
        else if (parser.getSymbolPlatform().equals("win")) {
            Log.info("Processing Windows symbols.");
            // An empty or ori parse mode queues one Windows code; any other mode queues two.
            if (parser.getParseMode().equals("") || parser.getParseMode().equals("ori")) {
                symbolType.add("10");
            }
            else {
                symbolType.add("11");
                symbolType.add("12");
            }
            String[] winFilePath = SymtabExtractorWin.getInstance().extract(parser);
            extracted = (winFilePath != null);

            if (!extracted) {
                reportError(parser.getUploadUrl(), getErrorInfo());
                System.exit(EXIT_VALUE_SYMTAB_ERROR);
            }
            fileName.addAll(Arrays.asList(winFilePath));
        }
        else if (parser.getSymbolPlatform().equals("linux")) {
            Log.info("Processing Linux symbols.");

            String[] linuxFilePath = SymtabExtractorLinux.extract(parser);
            symbolType.add("20");
            symbolType.add("21");
            extracted = (linuxFilePath != null);

            if (!extracted) {
                reportError(parser.getUploadUrl(), getErrorInfo());
                System.exit(EXIT_VALUE_SYMTAB_ERROR);
            }
            fileName.addAll(Arrays.asList(linuxFilePath));
        }
        else if (parser.getSymbolPlatform().equals("js")) {
            String jsFilePath = SymtabExtractorJs.extract(parser);
            symbolType.add("30");
            extracted = (jsFilePath != null);

            if (!extracted) {
                reportError(parser.getUploadUrl(), getErrorInfo());
                System.exit(EXIT_VALUE_SYMTAB_ERROR);
            }
            fileName.add(jsFilePath);
        }
        else if (parser.getSymbolPlatform().equals("ps5")) {
            String psFilePath = SymtabExtractorPs.extract(parser);
            symbolType.add("14");
            extracted = (psFilePath != null);

            if (!extracted) {
                reportError(parser.getUploadUrl(), getErrorInfo());
                System.exit(EXIT_VALUE_SYMTAB_ERROR);
            }
            fileName.add(psFilePath);
        }
        else if (parser.getSymbolPlatform().equals("switch")) {
            String nssFilePath = SymtabExtractorNss.extract(parser);
            extracted = (nssFilePath != null);

            if (!extracted) {
                reportError(parser.getUploadUrl(), getErrorInfo());
                System.exit(EXIT_VALUE_SYMTAB_ERROR);
            }
            fileName.add(nssFilePath);
            symbolType.add("13");
        }
        else if (parser.getSymbolPlatform().equals("xbox")) {
            // The parse mode is forced to win before extraction, and every resulting file gets the
            // same code, one entry per path.
            parser.setParseMode("win");
            String[] winFilePath = SymtabExtractorWin.getInstance().extract(parser);
            extracted = (winFilePath != null);

            if (!extracted) {
                reportError(parser.getUploadUrl(), getErrorInfo());
                System.exit(EXIT_VALUE_SYMTAB_ERROR);
            }

            for (int i = 0; i < winFilePath.length; i++) {
                fileName.add(winFilePath[i]);
                symbolType.add("15");
            }
        }
        else if (parser.getSymbolPlatform().equals("aos.usym")
                || parser.getSymbolPlatform().equals("ios.usym")
                || parser.getSymbolPlatform().equals("win.usym")) {

            List<String> usymFile = SymtabExtractorUsym.extract(parser);
            // An empty list counts as failure here, unlike the other branches, which only test for
            // null.
            extracted = (usymFile != null) && !usymFile.isEmpty();

            if (!extracted) {
                reportError(parser.getUploadUrl(), getErrorInfo());
                System.exit(EXIT_VALUE_SYMTAB_ERROR);
            }

            // The code is chosen per file from the platform. For example, ios.usym with three
            // files adds three entries of 2.
            for (String s : usymFile) {
                fileName.add(s);
                if (parser.getSymbolPlatform().equals("aos.usym")) {
                    symbolType.add("3");
                }
                else if (parser.getSymbolPlatform().equals("ios.usym")) {
                    symbolType.add("2");
                }
                else if (parser.getSymbolPlatform().equals("win.usym")) {
                    symbolType.add("11");
                }
            }
        }

        else {
            // No exit here: an unknown platform leaves both lists empty and continues to the
            // reporting and upload steps.
            Log.error("Unsupport platform %s", parser.getSymbolPlatform());
        }

        // Statistics are sent before any upload, whether or not an upload follows.
        if (!getJsonArray().isEmpty()) {
            // 上报统计信息
            ErrorInfo statisInfo = new ErrorInfo();
            statisInfo.setAppKey(parser.getAppKey());
            statisInfo.setAppId(parser.getAppId());
            statisInfo.setType("make-statistics");
            statisInfo.setUploadResult(getJsonArray().toString());
            reportError(parser.getUploadUrl(), statisInfo);
        }
        // COS上传
        if (parser.shouldUpload()) {
            // The object-storage path is tried first when requested. The web upload below runs
            // when it is off, throws, or leaves uploaded false.
            if (parser.getUploadCos()) {
                try {
                    // Only the host of the upload URL is passed on. A malformed URL throws, is
                    // caught below, and sets uploaded to false.
                    URL url = new URL(parser.getUploadUrl());
                    String host = url.getHost();
                    CosUploader cosUploader = new CosUploader(parser.getAppId(), parser.getAppKey(), host, parser.getAppPackage(), parser.getAppVersion(), parser.getSymbolPlatform());
                    for (int i = 0; i < symbolType.size(); i++) {
                        // Entries with an empty path or no file on disk are skipped and do not
                        // change uploaded.
                        if (!StringUtils.isEmpty(fileName.get(i)) && Files.exists(Paths.get(fileName.get(i)))) {
                            if (symbolType.get(i).equals("30")) { // js符号表不压缩
                                uploaded = cosUploader.uploadFile(new File(fileName.get(i)), symbolType.get(i));
                            }
                            else { // 其他符号表打包压缩后上传
                                // Non-JS files go through Common.splitZipFiles with their type
                                // code, and the path it returns is the one uploaded.
                                uploaded = cosUploader.uploadFile(new File(Common.splitZipFiles(fileName.get(i), symbolType.get(i))), symbolType.get(i));
                            }
                            if (!uploaded) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.error(e);
                    uploaded = false;
                }
            }
            // Web上传
            if (!uploaded) {
                // The web upload receives the full parallel lists, including entries the storage
                // loop may already have sent.
                uploaded = uploadSymtabFile(fileName, parser, symbolType);
            }
        }
        // This is reached only after an upload attempt failed. The collected errors are reported
        // before exiting with the upload code; when no upload was requested, main just returns.
        if (parser.shouldUpload() && !uploaded) {
            reportError(parser.getUploadUrl(), getErrorInfo());
            System.exit(EXIT_VALUE_UPLOAD_ERROR);
        }
    }

    /**
     * 上报统计信息
     */
    private static void reportError(String remoteUrl, ErrorInfo info) {
        // Nothing is sent when the URL is null or empty. Only its host is given to CosUploader,
        // and a malformed URL is printed to stderr instead of being thrown to the caller.
        if (remoteUrl != null && !remoteUrl.isEmpty()) {
            try {
                URL url = new URL(remoteUrl);
                CosUploader cosUploader = new CosUploader(url.getHost());
                cosUploader.reportError(info);
            } catch (MalformedURLException e) {
                System.err.println("URL不合法: " + remoteUrl);
            }
        }
    }
}
