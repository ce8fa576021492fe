/*
 * Reads the tab-separated header block at the top of a symbol table file into a key/value map and
 * counts its lines, so later stages know the header fields and where the entries start. create
 * checks the file suffix, then parse reads lines until the "Symbol table" marker or a line with
 * more than two fields. It then derives the symbol count from the "Symbols" entry. Consumers query
 * the result through getInfo, getSymbolNumbers and getHeaderInfoLineCount, and a null from create
 * means the file was rejected or unreadable.
 */
package com.dravovik.crashsight.symtabparser;

import com.dravovik.crashsight.symtabparser.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import org.apache.commons.lang3.math.NumberUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class SymtabFileInfoParser {
    //符号表头部信息的key值
    public static final String FILE_KEY = "File";
    public static final String FORMAT_KEY = "Format";
    public static final String ARCH_KEY = "Arch";
    public static final String APP_ID_KEY = "AppID";
    public static final String APP_VERSION_KEY = "AppVer";
    public static final String SYMBOLS_KEY = "Symbols";
    public static final String TOOL_VERSION_KEY = "Tool Version";
    public static final String FILE_VERSION_KEY = "File Version";
    public static final String BUILT_TIME_KEY = "Built Time";
    public static final String UUID_KEY = "UUID";
    public static final String SHA1_KEY = "SHA-1";
    public static final String P_VADDR = "Program Virtual Address";
    public static final String P_OFFSET = "Program Offset";
    public static final String P_ALIGN = "Program Align";

    //符号表标志头
    private static final String SYMTAB_LABEL = "Symbol table";
    //符号表的分隔字符
    private static final String SYMTAB_DECOLLATOR = "\t";

    //符号表的最小长度
    private static final int SYMBOL_MIN_LENGTH = 6;

    //符号表文件名
    private String fileName = null;
    //符号表头部信息
    private HashMap<String, String> symtabHeaderInfos = null;
    //符号表条目个数
    private long symbolNumbers = 0;
    //符号表头部信息的行数
    private int headerLineCount = 0;

    private SymtabFileInfoParser() {
    }

    public String getFileName() {
        return fileName;
    }

    private void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSymbolNumbers() {
        return symbolNumbers;
    }

    public int getHeaderInfoLineCount() {
        return headerLineCount;
    }

    /**
     * Returns null both before a successful parse and for keys absent from the header, so callers
     * must treat null as a missing field.
     */
    public String getInfo(String key) {
        if (symtabHeaderInfos == null) {
            return null;
        }

        return  symtabHeaderInfos.get(key);
    }

    /**
     * A file whose header yields no key/value pair at all is rejected, even if it was read without
     * an I/O error.
     */
    private boolean validate() {
        if (symtabHeaderInfos.size() <= 0) {
            return false;
        }

        return true;
    }


    /**
     * The file name is recorded before the open attempt, so it is set even when the file cannot be
     * read.
     */
    private boolean parse(String fileName) {
        if (fileName == null) {
            return false;
        }

        //设置文件名
        setFileName(fileName);

        //打开文件
        BufferedReader reader = FileHelper.openFileReader(new File(fileName));

        if (null == reader) {
            return false;
        }

        String lineStr;

        // The map is created only after the file opens, so getInfo returns null for every key if
        // opening failed.
        symtabHeaderInfos = new HashMap<>();

        try {
            while ((lineStr = reader.readLine()) != null) {
                // The marker line itself adds one to the count, while the line after it is
                // consumed without being counted.
                if (lineStr.contains(SYMTAB_LABEL)) {
                    //跳过标志头之后的一行
                    reader.readLine();
                    ++headerLineCount;
                    break;
                }

                String[] strInfo = lineStr.split(SYMTAB_DECOLLATOR);
                // A line without a tab, including a blank line, fails the whole parse. split drops
                // trailing empty fields, so a line such as "Arch:\t" also has only one field.
                if (strInfo.length <= 1) {
                    return false;
                }

                // A line with three or more fields is neither stored nor counted.
                if (strInfo.length > 2) {
                    //表示没有空行，把Symbol Table行读掉了，退出循环
                    break;
                }

                // The last character of the key field is dropped; for example, "AppVer:\t1.0"
                // stores key "AppVer" with value "1.0". A repeated key keeps its last value.
                String keyStr = strInfo[0].substring(0, strInfo[0].length() - 1);
                symtabHeaderInfos.put(keyStr, strInfo[1]);

                ++headerLineCount;
            }
        } catch (IOException e) {
            Log.error(e);
            return false;
        } finally {
            // Runs on every exit from the loop, including the early false returns, so the reader
            // is closed on every path after a successful open.
            FileHelper.closeFile(reader);
        }

        // The entry count the stif header carries is the "Symbols" value; 0 when it is missing.
        symbolNumbers = NumberUtils.toLong(getInfo(SYMBOLS_KEY));
        return validate();
    }

    public static SymtabFileInfoParser create(String fileName) {

        SymtabFileInfoParser symtabFileInfoParser = new SymtabFileInfoParser();
        // The ".symbol" and ".sym" suffixes that SymtabFileParser accepts are checked before any
        // file access.
        if (!fileName.endsWith(".symbol") && !fileName.endsWith(".sym")) {
            Log.warn("Not a symbol file!");
            return null;
        }

        Log.info("Begin to parse the file：%s", fileName);

        if (!symtabFileInfoParser.parse(fileName)) {
            Log.error("Failed to parse the file");
            return null;
        } else {
            Log.info("Successfully parsed the file");
        }

        return symtabFileInfoParser;
    }
}
