/*
 * Turns the command-line array into a canonical input path and an optional existing output
 * directory. create runs parse, which scans for the "-i" and "-o" flags and hands the element
 * after each to parseFileName or parseOutputDir. verify then decides success, so the caller gets
 * either a filled instance or null.
 */
package com.dravovik.crashsight.symtabparser;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.File;
import java.io.IOException;

public class ArgsParser {
    private static final String INPUT_ARGS = "-i";
    private static final String OUT_ARGS = "-o";

    /**
     * Canonical path of the input; stays null until an "-i" value resolves, and verify rejects the
     * run while it is null.
     */
    private String fileName = null;
    /**
     * Canonical path of an existing directory, or null when "-o" is absent or its value is not a
     * directory; main then falls back to the input's parent folder.
     */
    private String outputDirName = null;

    private ArgsParser() {}

    private static void printHelp() {
        System.out.println("\n符号表文件解析工具" +
                "\n-----------------------------\n");
        System.out.println(
                "用法 -- Usage\n" +
                "Java -jar SymtabParser.jar -i <input> [-o <outputDir>]\n");

        System.out.println(
                "参数说明\n" +
                "<input>   指定Symbol文件路径\n\n" +
                "<outputDirName>  输出路径，必须是目录\n");
    }

    public String getFileName() {
        return fileName;
    }

    public String getOutputDirName() {
        return outputDirName;
    }

    private boolean verify() {
        if (fileName == null) {
            Log.error("The file to input should be specified!");
            printHelp();
            return false;
        }

        return true;
    }

    private boolean parseFileName(String arg) {
        if (arg == null) {
            Log.error("The file to input should be specified!");
            return false;
        }

        // getCanonicalPath resolves relative and dotted segments without requiring the file to
        // exist; existence is checked later by SymtabFileParser.checkPara.
        File file = new File(arg);

        try {
            fileName= file.getCanonicalPath();
        } catch (IOException e) {
            Log.error("Failed to parse file's path name!");
            return false;
        }

        Log.info("%s", fileName);

        return true;
    }

    private boolean parseOutputDir(String arg) {
        if (arg == null) {
            return false;
        }

        // Unlike the input, the output must already exist as a directory before its path is kept.
        if (!new File(arg).isDirectory()) {
            Log.error("The input specified is not a directory, please check!");
            return false;
        }

        try {
            outputDirName = new File(arg).getCanonicalPath();
        } catch (IOException e) {
            Log.error("Failed to parse the zip name!");
            return false;
        }

        return true;


    }

    private boolean parse(String[] args) {
        if (args == null) {
            return false;
        }

        // Each flag takes the next element as its value, and a later occurrence of the same flag
        // overwrites the earlier result. A bad value is only logged by the helper, so success is
        // decided by verify alone.
        for (int i = 0; i < args.length; ++i) {
            if (args[i].equals(INPUT_ARGS)) {
                // A flag in last position has no value, so the scan stops there. For example,
                // {"-i","a.sym","-o"} logs an error but still succeeds, because the input was
                // already set.
                if (i + 1 >= args.length) {
                    Log.error("The arguments are not enough!");
                    break;
                }
                parseFileName(args[i + 1]);
            } else if (args[i].equals(OUT_ARGS)) {
                if (i + 1 >= args.length) {
                    Log.error("The arguments are not enough!");
                    break;
                }
                parseOutputDir(args[i + 1]);
            }
        }

        return verify();
    }

    /**
     * Returns null on any parse failure, so callers must check for null before reading the paths.
     */
    public static ArgsParser create(String[] args)
    {
        ArgsParser obj = new ArgsParser();
        if (!obj.parse(args)) {
            return null;
        }
        return obj;
    }
}
