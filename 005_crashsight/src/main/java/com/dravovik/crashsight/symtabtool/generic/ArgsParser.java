/*
 * Turns the command-line arguments of the symbol-table tool into one settings object, which
 * callers obtain only through create; create returns null when parsing leaves no usable path.
 * parse walks the arguments left to right and tries each one first as a bare switch, then as a
 * flag that takes the next argument as its value. A -s settings file is read at the point where it
 * appears. When no -s is given, a settings.txt beside the running jar is read after all arguments.
 * Settings-file values fill only fields that are still unset at that moment. getdSymFiles and
 * getSoFiles later walk the input path recursively and append the Mach-O or ELF files they find to
 * vectors held on the instance.
 */
package com.dravovik.crashsight.symtabtool.generic;

import com.dravovik.crashsight.symtabtool.common.file.SettingFileParser;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.elf.ElfParser;
import com.dravovik.crashsight.symtabtool.mach.MachParser;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Vector;

public class ArgsParser {
    public static final String CRASHSIGHT_VERSION_2X = "2.x";
    private static final String DSYM_SUFFIX = ".app.dSYM";
    private static final String DSYM_SUFFIX_EX = ".appex.dSYM";
    private static final String IS_DEBUG = "-d";
    private static final String INPUT_FILE = "-i";
    private static final String OUTPUT_FILE = "-o";
    private static final String SYM_OUTPUT_FILE = "-osym";
    private static final String STIF_OUTPUT_FILE = "-ostif";
    private static final String SETTING_FILE = "-s";
    private static final String UPLOAD = "-u";
    private static final String DUMP_UUID = "-uuid";
    private static final String DUMP_SYMBOL = "-symbol";
    private static final String APP_ID = "-id";
    private static final String APP_KEY = "-key";
    private static final String APP_VERSION = "-version";
    private static final String APP_PACKAGE = "-package";
    private static final String CRASHSIGHT_VERSION = "-crashsight";
    private static final String NETWORK_TIMEOUT = "-timeout";
    private static final String UPLOAD_URL = "-url";
    private static final String PARSE_MODE = "-m";
    private static final String SYMBOL_PLATFORM = "-p";
    private static final String UPLOAD_PROXY = "-proxy";
    private static final String ONLY_REBUILD_DSYM = "-onlyrebuild";
    private static final String REBUILD_DSYM = "-rebuild";
    private static final String DUMP_STACK_VARIABLE = "-stackVariable";
    private static final String DUMP_STIF = "-stif";
    private static final String NOT_DUMP_STIF = "-nostif";
    private static final String DUMP_CFI = "-cfi";
    private static final String DUMP_SYM = "-sym";
    private static final String ID_STYLE = "-idstyle";
    private static final String UPLOAD_COS = "-uploadcos";
    private static final String MAPPING_FILE = "-mapping";
    private static final String JS_FILE = "-jsFile";
    private static final String USE_TEMP_DIR = "-useTempDir";
    /**
     * Filled by findMachFile and shared by all of its recursive calls. Repeated calls to
     * getdSymFiles append to this same vector rather than replacing it.
     */
    private Vector<File> dSymFiles = new Vector<File>();
    /**
     * Filled by findSoFile in the same accumulating way as dSymFiles.
     */
    private Vector<File> soFiles = new Vector<File>();
    private String zipFileName = null;
    private String symZipFileName = null;
    private String stifZipFileName = null;
    private String pathName = null;
    private String fileName = null;
    private String appId = null;
    private String appKey = null;
    private String appVersion = null;
    private String appPackage = null;
    private String appChannel = null;
    private long offsetAddress = 0;
    private boolean shouldUpload = false;
    private boolean dumpUuid = false;
    private boolean dumpSymbol = false;
    private boolean isDebug = false;
    /**
     * Starts as "2.x", so the null check in parseSettingFileIfNull does not let a settings file
     * change it. Only -crashsight or direct assignment to this public field changes it.
     */
    public String crashsightVersion = CRASHSIGHT_VERSION_2X;
    private boolean uploadDsym = false;
    /**
     * Stays -1 unless a -timeout value parses as a decimal int. A bad value leaves whatever was
     * stored before.
     */
    private int networkTimeout = -1;
    private String uploadUrl = null;
    /**
     * Empty until -m or setParseMode sets it.
     */
    private String parseMode = "";
    private String symbolPlatform = "aos";
    private String mappingFileName = null;
    private String upload_proxy = "";
    private boolean onlyRebuildDsym = false;
    private boolean rebuildDsym = false;
    private boolean dumpStackVariable = false;
    private boolean dumpSym = false;
    private boolean dumpCfi = false;
    /**
     * On by default. Among -stif, -nostif and -m generic, whichever comes last decides, so
     * "-nostif -m generic" ends true and "-m generic -nostif" ends false.
     */
    private boolean dumpStif = true;
    private String idStyle = "ori";
    private boolean uploadCos = false;
    private String jsFileName = null;
    private boolean useTempDir = false;

    /**
     * Also printed by verify when parsing ends without a path, just before create returns null.
     */
    public static void printHelp() {

        System.out
                .println("\nCrashSight Symtab Tool\n-------------------------------------------------------------------\n");

        System.out
                .println(
                        "-- Usage\n Java -jar CrashSightWin.jar -i <input> [-o <output>] [-d] [-s <setting file>] [-u -id <APP ID> -key <APP key>] -version <APP version> [-m <modle>]  [-p <platform>]\n");

        System.out
                .println(
                        "参数说明 -- Introduction for arguments\n -i    指定文件路径，可指定目录 -- File path which contain debug info\n -o    输出的符号表zip文件的路径，必须是zip文件 -- The output symbol.zip file path, it need to be named *.zip\n -d        开启调试模式 -- Open debug mode\n -s    指定配置文件（默认读取JAR目录下的“settings.txt”文件） -- Specify the setting file\n -u    上传 -- Upload to CrashSight\n -id        APP ID -- APP ID of CrashSight\n -key  APP key -- APP key of CrashSight\n -version  APP版本 -- APP version name\n -m  上传符号表模式 -- ori/win default is ori\n -p  上传符号表所属平台 -- aos/ios/win/linux/js/ps5/switch/xbox/hm/aos.usym/ios.usym/win.usym default is aos\n");

    }

    public boolean isDebug() {

        return isDebug;

    }

    public boolean uploadDsym() {

        return uploadDsym;

    }

    public boolean shouldUpload() {

        return shouldUpload;

    }

    public boolean dumpUuid() {

        return dumpUuid;

    }

    public boolean dumpSymbol() {

        return dumpSymbol;

    }

    private ArgsParser() {

    }

    public boolean getOnlyRebuildDsym() {
        return onlyRebuildDsym;

    }

    public boolean getRebuildDsym() {
        return rebuildDsym;

    }

    public boolean dumpStackVariable() {
        return dumpStackVariable;
    }

    public boolean getDumpStif() {
        return dumpStif;
    }

    public boolean getDumpSym() {
        return dumpSym;
    }

    public boolean getDumpCfi() {
        return dumpCfi;
    }

    /**
     * Runs the Mach-O search on the input path each time it is called. It first replaces fileName
     * with only its last path element and sets pathName to the absolute parent directory, so
     * "/build/App.app.dSYM" becomes fileName "App.app.dSYM" and pathName "/build/". The same
     * vector is returned on success and failure; failure is only logged.
     */
    public Vector<File> getdSymFiles() {

        if (null == fileName) {
            return dSymFiles;
        }

        File file = new File(fileName);
        fileName = file.getName();
        pathName = file.getAbsoluteFile().getParent() + File.separator;

        if (!findMachFile(file)) {
            Log.error("There is no dSYM file in the path: %s", fileName);
            return dSymFiles;
        }

        return dSymFiles;

    }

    /**
     * Unlike getdSymFiles, this keeps fileName as given and only recomputes pathName from the
     * absolute parent. A null fileName yields the empty vector without any search.
     */
    public Vector<File> getSoFiles() {

        if (null == fileName) {
            Log.error("File name is null.");
            return soFiles;
        }

        File file = new File(fileName);
        pathName = file.getAbsoluteFile().getParent() + File.separator;

        if (!findSoFile(file)) {
            Log.error("Can not find any SO files to parse.");
            return soFiles;
        }

        return soFiles;

    }

    public String getZipFileName() {

        return zipFileName;

    }

    public String getSymZipFileName() {

        return symZipFileName;

    }

    public String getStifZipFileName() {

        return stifZipFileName;

    }

    /**
     * When the stored output path is an existing directory, appends archName to it and stores the
     * result back. For example "out" with "arm64" becomes "out/arm64" on a Unix-style separator.
     * Later calls test the new path, so the name is appended again only if that path is itself a
     * directory.
     */
    public String getZipFileName(String archName) {

        if (zipFileName != null && archName != null && new File(zipFileName).isDirectory()) {
            zipFileName = zipFileName + File.separator + archName;
        }
        return zipFileName;

    }

    public int getNetworkTimeout() {

        return networkTimeout;

    }

    /**
     * Cuts at the first dot only for names ending in ".app.dSYM" or ".appex.dSYM". So
     * "MyApp.app.dSYM" gives "MyApp" and "a.b.appex.dSYM" gives "a", while "foo.dSYM" is returned
     * whole.
     */
    public String getDsymName(String dSYMName) {

        File dSYMFile = new File(dSYMName);

        // 返回AppName APP.dSYM文件名为xxx.xxx.xxx.appex.dSYM
        String name = dSYMFile.getName();
        if (name.endsWith(DSYM_SUFFIX) || name.endsWith(DSYM_SUFFIX_EX)) {
            name = name.substring(0, name.indexOf("."));
        }

        return name;

    }


    /**
     * Cuts any file name at its first dot, so "libgame.so.1" gives "libgame" and a name without a
     * dot is returned unchanged. The index is computed before the dot check but is used only when
     * a dot exists.
     */
    public String getSoName(String dSYMName) {

        File dSYMFile = new File(dSYMName);

        // 返回第一个"."之前的文件名
        String name = dSYMFile.getName();
        int dot = name.indexOf(".");
        if(name.contains(".")) {
            name = name.substring(0, dot);
        }

        return name;

    }

    /**
     * Same first-dot cut as getSoName, applied to the last path element: "crash.pdb" gives
     * "crash".
     */
    public String getWinName(String dSYMName) {

        File dSYMFile = new File(dSYMName);

        // 返回第一个"."之前的文件名
        String name = dSYMFile.getName();
        int dot = name.indexOf(".");
        if(name.contains(".")) {
            name = name.substring(0, dot);
        }

        return name;

    }

    public String getPathName() {

        return pathName;

    }

    public String getFileName() {

        return fileName;

    }

    public String getAppId() {

        return appId;

    }

    public String getAppKey() {

        return appKey;

    }

    public String getAppPackage() {

        return appPackage;

    }

    public String getAppVersion() {

        return appVersion;

    }

    public String getAppChannel() {

        return appChannel;

    }

    public String getCrashSightVersion() {

        return crashsightVersion;

    }

    public String getParseMode() {

        // "generic"/"ori"/"win"
        return parseMode;

    }

    public String getSymbolPlatform() {

        // "aos"/"ios"/"win"/"linux"/"js"/"ps5"/"switch"/"xbox"/"hm"/"aos.usym"/"ios.usym"/"win.usym"
        return symbolPlatform;

    }

    public long getOffsetAddress() {

        return offsetAddress;

    }

    public String getMappingFileName() {

        return mappingFileName;

    }

    public String getIdStyle() {

        return idStyle;
    }

    /**
     * The same first-dot cut again; getAppName exposes it publicly.
     */
    private String parseAppName(String name) {
        File file = new File(name);
        String fileName = file.getName();
        int dot = fileName.indexOf(".");
        if(fileName.contains(".")) {
            fileName = fileName.substring(0, dot);
        }
        return fileName;
    }

    public String getAppName(String name) {
        return parseAppName(name);
    }

    /**
     * Only pathName is checked, and only parseFileName sets it, and only for an input that exists.
     * So "-i missing.so" makes create return null, because fileName is set but pathName stays
     * null, and a settings-file input is then skipped.
     */
    private boolean verify() {

        if (pathName == null) {
            Log.error("Path name is null.");
            printHelp();
            return false;
        }

        return true;

    }

    /**
     * Recurses into subdirectories, adding every regular file that MachParser accepts to the
     * shared vector. Recursive results are ignored; the final answer is whether the vector holds
     * anything at all, including files added by earlier calls.
     */
    private boolean findMachFile(File dSYM) {

        if (!dSYM.exists()) {
            Log.error("Dir %s is not exist, Please check again.", dSYM);
            return false;
        }

        if (dSYM.isDirectory()) {

            // listFiles returns null on an I/O error, and an empty array is substituted so the
            // loop simply does nothing.
            for (File file : Objects.requireNonNullElse(dSYM.listFiles(), new File[0])) {
                if (file.isDirectory()) {
                    findMachFile(file);
                } else {
                    try {
                        if (MachParser.isMach(file.getCanonicalPath()))
                            dSymFiles.add(file);
                    } catch (IOException e) {
                        Log.error(e);
                    }
                }
            }
        } else {
            try {
                if (dSYM.isDirectory()) {
                    Log.error("%s is directory", dSYM.getCanonicalPath());
                }
                if (MachParser.isMach(dSYM.getCanonicalPath())) {
                    dSymFiles.add(dSYM);
                } else {
                    Log.error("The file is not a dSYM file!");
                }
            } catch (IOException e) {
                Log.error(e);
            }
        }

        return !dSymFiles.isEmpty();

    }

    /**
     * Stores the name into fileName even when the path does not exist, and then returns false. For
     * a directory, pathName keeps the name as given plus a separator, so "syms" becomes "syms/".
     * For a file it uses the absolute parent, so "lib/a.so" becomes "<absolute dir>/lib/".
     */
    private boolean parseFileName(String name) {

        Log.info("FileName is  [%s] .", name);
        if (null == name) {
            return false;
        } else {
            File file = new File(name);
            this.fileName = name;
            if (!file.exists()) {
                Log.error("File %s is not exists. Please check the file path.", file.getAbsoluteFile());
                return false;
            } else if (file.isDirectory()) {
                /* 若是文件夹 */
                pathName = name + File.separator;
            } else {
                /* 若是文件 */
                pathName = file.getAbsoluteFile().getParent() + File.separator;
            }
        }

        return true;

    }

    /**
     * Recursive ELF search that skips names ending in ".o" or ".a" even when they are ELF. Only
     * files given directly, not found while walking a directory, log a message when rejected.
     */
    private boolean findSoFile(File dSYM) {

        if (dSYM.isDirectory()) {

            // Null from listFiles, as for an unreadable directory, is treated as an empty listing.
            for (File file : Objects.requireNonNullElse(dSYM.listFiles(), new File[0])) {
                if (file.isDirectory()) {
                    findSoFile(file);
                } else {
                    try {
                        String filePath = file.getCanonicalPath();
                        if (!filePath.endsWith(".o") && !filePath.endsWith(".a")
                                && ElfParser.isElf(filePath)) {
                            Log.info("path = %s", filePath);
                            soFiles.add(file);
                        }
                    } catch (IOException e) {
                        Log.error(e);
                    }
                }
            }

        } else {
            try {
                if (ElfParser.isElf(dSYM.getCanonicalPath())) {
                    soFiles.add(dSYM);
                } else {
                    Log.error("The file %s is not a SO file!", dSYM.getCanonicalPath());
                }
            } catch (IOException e) {
                Log.error(e);
            }

        }

        // Like findMachFile, the result reflects the whole shared vector, not just this call.
        return !soFiles.isEmpty();

    }

    /**
     * A null name becomes "". A missing ".zip" suffix only draws a warning, and only when the path
     * already exists as a regular file. The returned value is File.getPath, which normalizes
     * separators, for example "out//a.zip" becomes "out/a.zip" on Unix.
     */
    private String parseZipFileName(String name) {

        if (null == name) {
            return "";
        } else {
            File file = new File(name);
            if (file.isFile() && !name.endsWith(".zip")) {
                Log.warn("The output specified hasn't suffix of zip!");
            }

        }

        return new File(name).getPath();

    }

    /**
     * The input from the settings file is used only while no input path has been given.
     */
    private boolean parseSettingFile(String name) {

        if (null == name) {
            return false;
        }

        SettingFileParser parser = SettingFileParser.create(name);
        if (null == parser) {
            return false;
        }

        Map<String, String> settings = parser.getSettings();
        // The settings input is used only while no input has been stored; a nonexistent -i path
        // still counts as stored.
        if (fileName == null && settings.containsKey("input")) {
            parseFileName(settings.get("input"));
        }

        parseSettingFileIfNull(settings);

        // Read only while upload is still false, so a -u given before -s, or set by an earlier
        // settings file, cannot be undone by "false".
        if (!shouldUpload && settings.containsKey("upload")) {
            String isUpload = settings.get("upload");
            // Any value other than true or false in any letter case is ignored with a warning.
            if (isUpload.toLowerCase().equals("true")) {
                shouldUpload = true;
            } else if (isUpload.toLowerCase().equals("false")) {
                shouldUpload = false;
            } else {
                Log.warn("Setting of \"Upload\" should only be \"true\" or \"false\"");
            }
        }

        // Same rule as upload: an earlier -d wins over the file.
        if (!isDebug && settings.containsKey("debug")) {
            String isDebugString = settings.get("debug");
            if (isDebugString.toLowerCase().equals("true")) {
                isDebug = true;
            } else if (isDebugString.toLowerCase().equals("false")) {
                isDebug = false;
            } else {
                Log.warn("Setting of \"Debug\" should only be \"true\" or \"false\"");
            }
        }

        return true;

    }

    /**
     * Each key is copied only if its field is still null. Arguments placed before -s therefore
     * win, and arguments after -s overwrite the file's values. The "output" key sets the same
     * field as -o.
     */
    private void parseSettingFileIfNull(Map<String, String> settings) {

        if (stifZipFileName == null && settings.containsKey("output")) {
            stifZipFileName = parseZipFileName(settings.get("output"));
        }

        if (appId == null && settings.containsKey("id")) {
            appId = settings.get("id");
        }

        if (appKey == null && settings.containsKey("key")) {
            appKey = settings.get("key");
        }

        if (appPackage == null && settings.containsKey("package")) {
            appPackage = settings.get("package");
        }

        if (appVersion == null && settings.containsKey("version")) {
            appVersion = settings.get("version");
        }

        if (crashsightVersion == null && settings.containsKey("crashsight")) {
            crashsightVersion = settings.get("crashsight");
        }

    }

    /**
     * Parses in base 10. On failure the earlier timeout stays and false is returned, and the
     * caller in parseArgWithData does not check the result.
     */
    private boolean parseNetworkTimeout(String str) {

        if (null == str) {
            return false;
        }

        try {
            networkTimeout = Integer.parseInt(str, 10);
        } catch (NumberFormatException e) {
            Log.error("Failed to parse offset address: Wrong format!");
            return false;
        }

        return true;

    }

    /**
     * Looks for settings.txt next to the code's own location. For a jar, the path is cut after its
     * last "/" to get the jar's directory; any other location path is used as is. If URL decoding
     * throws, filePath stays null and a relative "settings.txt" in the working directory is tried.
     * A missing file is silently skipped.
     */
    private void parseDefaultSettingFile() {
        URL url = ArgsParser.class.getProtectionDomain().getCodeSource().getLocation();
        String filePath = null;
        try {
            filePath = URLDecoder.decode(url.getPath(), "utf-8");// 转化为utf-8编码，支持中文

            if (filePath.endsWith(".jar"))// 可执行jar包运行的结果里包含".jar"
            {
                filePath = filePath.substring(0, filePath.lastIndexOf("/") + 1);// 获取jar包所在目录
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        String default_settings_file = "settings.txt";

        if (filePath != null) {
            default_settings_file = filePath + default_settings_file;
        }

        File settings_file = new File(default_settings_file);
        if (settings_file.exists()) {
            parseSettingFile(settings_file.getAbsolutePath());
        }
    }

    /**
     * Null args fail at once. Otherwise a failure in the loop only stops it early; the default
     * settings file and verify still run, so earlier arguments take effect.
     */
    private boolean parse(String[] args) {

        if (null == args) {
            return false;
        }

        int index = 0;
        boolean is_parse_setting = false;

        Log.debug("Args length is " + args.length);
        Log.info("Current argument: " + Arrays.toString(args));
        for (index = 0; index < args.length; index++) {
            Log.debug("Arg[" + index + "] is " + args[index]);
            // -s takes the next argument as the file path. is_parse_setting is set even when that
            // value is missing, which also suppresses the default settings.txt.
            if (args[index].equals(SETTING_FILE)) { // -s
                is_parse_setting = true;
                if (index + 1 >= args.length) {
                    Log.error("The arguments are not enough!");
                    break;
                } else {
                    parseSettingFile(args[index + 1]);
                    ++index;
                }
            } else if (!parseArgWithoutData(args[index])) {
                if (index + 1 >= args.length) { // Error
                    Log.error("The value of argument " + args[index] + " is missing!");
                    break;
                } else {

                    // An unknown flag stops parsing only when a value follows it. In "-i x -zz y",
                    // "-zz" is rejected and "y" is never read, while a trailing "-zz" hits the
                    // missing-value branch instead.
                    if (parseArgWithData(args[index], args[index + 1])) {
                        ++index;
                    } else {
                        Log.error("Unknown argument [%s]. Please check arguments. ", args[index]);
                        break;
                    }
                }
            }
        }
        // The default file is read last, so it only fills gaps left by the command line.
        if (!is_parse_setting) {
            parseDefaultSettingFile();
        }

        return verify();

    }

    /**
     * Returns false for anything not listed so that parse can then try it as a flag with a value.
     * Repeating a switch is harmless.
     */
    private boolean parseArgWithoutData(String arg) {

        if (null == arg) {
            return false;
        }

        if (arg.equals(UPLOAD)) {
            shouldUpload = true;
        } else if (arg.equals(IS_DEBUG)) {
            isDebug = true;
        } else if (arg.equals(DUMP_SYMBOL)) {
            dumpSymbol = true;
        } else if (arg.equals(DUMP_UUID)) {
            dumpUuid = true;
        } else if (arg.equals(ONLY_REBUILD_DSYM)) {
            onlyRebuildDsym = true;
        } else if (arg.equals(REBUILD_DSYM)) {
            rebuildDsym = true;
        } else if (arg.equals(DUMP_STIF)) {
            dumpStif = true;
        } else if (arg.equals(NOT_DUMP_STIF)) {
            dumpStif = false;
        } else if (arg.equals(DUMP_CFI)) {
            dumpCfi = true;
        } else if (arg.equals(DUMP_SYM)) {
            dumpSym = true;
        } else if (arg.equals(UPLOAD_COS)) {
            uploadCos = true;
        } else if (arg.equals(USE_TEMP_DIR)) {
            useTempDir = true;
        } else if (arg.equals(DUMP_STACK_VARIABLE)) {
            dumpStackVariable = true;
        } else {
            return false;
        }

        return true;

    }

    /**
     * A false return means the flag is unknown. Known flags return true even when their own
     * handler, such as the input check or timeout parsing, fails.
     */
    private boolean parseArgWithData(String arg, String data) {

        if (null == arg || null == data) {
            return false;
        }

        if (arg.equals(INPUT_FILE)) {
            parseFileName(data);
        } else if (arg.equals(OUTPUT_FILE)) {
            // -o and -ostif write the same field, so the later one wins.
            stifZipFileName = parseZipFileName(data);
        } else if (arg.equals(SYM_OUTPUT_FILE)) {
            symZipFileName = parseZipFileName(data);
        } else if (arg.equals(STIF_OUTPUT_FILE)) {
            stifZipFileName = parseZipFileName(data);
        } else if (arg.equals(APP_ID)) {
            appId = data;
        } else if (arg.equals(APP_KEY)) {
            appKey = data;
        } else if (arg.equals(APP_VERSION)) {
            appVersion = data;
        } else if (arg.equals(APP_PACKAGE)) {
            appPackage = data;
        } else if (arg.equals(CRASHSIGHT_VERSION)) {
            crashsightVersion = data;
        } else if (arg.equals(NETWORK_TIMEOUT)) {
            parseNetworkTimeout(data);
        } else if (arg.equals(UPLOAD_URL)) {
            uploadUrl = data;
        } else if (arg.equals(PARSE_MODE)) {
            parseMode = data;
            // "generic" also forces both stif and cfi dumping on, overriding an earlier -nostif.
            if (parseMode.equals("generic")) {
                dumpStif = true;
                dumpCfi = true;
            }
        } else if (arg.equals(SYMBOL_PLATFORM)) {
            symbolPlatform = data;
            // The "hm" platform also turns on uploadCos.
            if (symbolPlatform.equals("hm")) {
                uploadCos = true;
            }
        } else if (arg.equals(UPLOAD_PROXY)) {
            upload_proxy = data;
            // The proxy is applied to the JVM immediately, while arguments are still being parsed;
            // its result is not checked.
            setProxy();
        } else if (arg.equals(DUMP_STACK_VARIABLE)) {
            dumpStackVariable = true;
        } else if (arg.equals(ID_STYLE)) {
            idStyle = data;
        } else if (arg.equals(MAPPING_FILE)) {
            mappingFileName = data;
        } else if (arg.equals(JS_FILE)) {
            jsFileName = data;
        } else {
            return false;
        }

        return true;

    }

    private boolean setProxy() {
        if (upload_proxy == null || upload_proxy.split(":").length != 2) {
            Log.error("Proxy is ilegal.");
            return false;
        }

        String host = upload_proxy.split(":")[0];
        String port = upload_proxy.split(":")[1];
        Log.info("Proxy is host:%s port:%s.", host, port);

        // 获取系统属性
        Properties prop = System.getProperties();
        // 设置一个指定代理标志
        prop.setProperty("https.proxySet", "true");
        // 指定安全套接字协议使用的代理主机
        prop.setProperty("https.proxyHost", host);
        // 代理端口
        prop.setProperty("https.proxyPort", port);

        prop.setProperty("http.proxySet", "true");
        prop.setProperty("http.proxyHost", host);
        prop.setProperty("http.proxyPort", port);

        Log.info("Proxy is %s", prop.toString());

        return true;
    }


    /**
     * The only way to build an instance, since the constructor is private. It returns null when
     * args is null or verify finds no path.
     */
    public static ArgsParser create(String[] args) {

        ArgsParser instance = new ArgsParser();

        if (false == instance.parse(args)) {
            instance = null;
        }

        return instance;

    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public boolean getUploadCos() {
        return uploadCos;
    }

    /**
     * Lets a caller replace the parsed URL after creation.
     */
    public void setUploadUrl(String url) {
        uploadUrl = url;
    }

    /**
     * Unlike -m, setting "generic" here does not turn on stif or cfi dumping.
     */
    public void setParseMode(String mode) {
        parseMode = mode;
    }

    public String getJsFileName() {
        return jsFileName;
    }

    public boolean getUseTempDir() {
        return useTempDir;
    }

}
