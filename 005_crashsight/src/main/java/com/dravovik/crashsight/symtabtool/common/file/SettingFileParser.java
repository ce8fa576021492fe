/*
 * Turns a plain-text settings file into a map of lowercase keys to values. create builds the
 * instance and runs parse, returning null when the path is null or the file cannot be opened or
 * read. parse strips all spaces from each line, skips lines starting with the note prefix, and
 * keeps only lines that split on "=" into exactly one non-empty key and one non-empty value. The
 * constants are the key names and the default file name used with this map.
 */
package com.dravovik.crashsight.symtabtool.common.file;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析配置文件类
 */
public class SettingFileParser {
    /**
     * The prefix is checked after spaces are removed, so "   * note" is also treated as a note.
     */
    public final static String NOTE_PREFIX = "*";
    /**
     * 输入文件集合
     */
    public final static String INPUT_FILE = "input";
    /**
     * 输出文件
     */
    public final static String OUTPUT_FILE = "output";
    /**
     * 是否上传符号表
     */
    public final static String SHOULD_UPLOAD = "upload";
    public final static String IS_DEBUG = "debug";
    /**
     * 上传符号表相关字段，应用id
     */
    public final static String APP_ID = "id";
    /**
     * 上传符号表相关字段，应用key
     */
    public final static String APP_KEY = "key";
    /**
     * 上传符号表相关字段，应用包名
     */
    public final static String APP_PACKAGE = "package";
    /**
     * 上传符号表相关字段，应用渠道
     */
    public final static String APP_CHANNEL = "channel";
    /**
     * 上传符号表相关字段，应用版本
     */
    public final static String APP_VERSION = "version";
    /**
     * 前缀偏移地址
     */
    public final static String OFFSET_ADDRESS = "offset";
    /**
     * CrashSight SDK版本
     */
    public final static String CRASHSIGHT_VERSION = "crashsight";
    public final static String DEFAULT_SETTING_FILE_NAME = "settings.txt";

    private final File file;

    /**
     * 结果集
     */
    private Map<String, String> settings = new HashMap<>();

    /**
     * The constructor only records the path; reading happens in parse, which create calls.
     */
    private SettingFileParser(String filePath) throws Exception {
        this.file = new File(filePath);
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    /**
     * 解析并生成键值对
     */
    private boolean parse() {
        Log.info("Begin to parse configuration file: %s", this.file.getAbsolutePath());
        BufferedReader reader = FileHelper.openFileReader(this.file);
        if(reader == null) {
            Log.info("Failed to open configuration file: %s", this.file.getAbsolutePath());
            return false;
        }
        try {
            String tempStr;
            while((tempStr = reader.readLine()) != null) {
                // Every space is removed, including spaces inside values. For example, "app id = 1
                // 2" becomes "appid=12".
                String str1 = tempStr.replaceAll("[ ]*", "");
                if(str1 == null || str1.startsWith(NOTE_PREFIX)) {
                    continue;
                }
                // A run of "=" counts as one separator, so "a==b" gives {a, b}. "a=b=c" yields
                // three parts and is dropped, and "a=" yields one part, because Java drops
                // trailing empty strings.
                String[] entryArray = str1.split("[=]+");
                // 每行必须有一个分割 = 并且key value不为空才行
                if (entryArray.length == 2 && !entryArray[0].isEmpty() && !entryArray[1].isEmpty()) {
                    // Keys are lowercased but values keep their case. A repeated key overwrites
                    // the earlier value, so the last occurrence in the file wins.
                    String key = entryArray[0].toLowerCase();

                    settings.put(key, entryArray[1]);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The reader is closed on the normal path and on the IOException path.
            FileHelper.closeFile(reader);
        }
    }

    /**
     * 创建配置文件解析器
     */
    public static SettingFileParser create(String filePath) {
        // Callers must handle null, which stands for a null path or a parse failure, including a
        // file that could not be opened.
        if(filePath == null) {
            return null;
        }
        SettingFileParser instance;
        try {
            instance = new SettingFileParser(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if(!instance.parse()) {
            return null;
        } else {
            return instance;
        }
    }
}
