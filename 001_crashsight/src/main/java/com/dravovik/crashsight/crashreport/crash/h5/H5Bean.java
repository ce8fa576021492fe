/*
 * Holds details of a JavaScript error from a web page in public fields, and turns the set ones
 * into an ordered map of extra info. Callers fill the fields directly, then call getH5ExtraInfos;
 * the map carries only projectRoot, context, url, userAgent, file and lineNumber.
 */
package com.dravovik.crashsight.crashreport.crash.h5;

import java.util.LinkedHashMap;
import java.util.Map;

public class H5Bean{
    // 初始化为null意味着未被赋值
    public String projectRoot = null;
    public String context = null;
    public String url = null;
    public String userAgent = null;
    public String language = null;
    public String name = null;
    public String message = null;
    public String stacktrace = null;
    public String file = null;
    /**
     * Zero doubles as the unset value here, unlike the null strings above.
     */
    public long lineNumber = 0;
    public long columnNumber = 0;

    /**
     * Prepended to every map key, so url is stored under "[JS] url".
     */
    public static final String JS_INFO_PREFIX = "[JS] ";
    public static final String KEY_PROJECTROOT = "projectRoot";
    public static final String KEY_CONTEXT = "context";
    public static final String KEY_URL = "url";
    public static final String KEY_USERAGENT = "userAgent";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_NAME = "name";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_STACKTRACE = "stacktrace";
    public static final String KEY_FILE = "file";
    public static final String KEY_LINENUMBER = "lineNumber";
    public static final String KEY_COLUMNNUMBER = "columnNumber";

    public H5Bean(){}

    public Map<String, String> getH5ExtraInfos(){
        // LinkedHashMap keeps insertion order, so entries come out in the order of the checks
        // below.
        Map<String, String> h5ExtraInfos = new LinkedHashMap<>();

        if( projectRoot != null ){
            h5ExtraInfos.put(JS_INFO_PREFIX + KEY_PROJECTROOT, projectRoot);
        }
        if( context != null ){
            h5ExtraInfos.put(JS_INFO_PREFIX + KEY_CONTEXT, context);
        }
        if( url != null ){
            h5ExtraInfos.put(JS_INFO_PREFIX + KEY_URL, url);
        }
        if( userAgent != null ){
            h5ExtraInfos.put(JS_INFO_PREFIX + KEY_USERAGENT, userAgent);
        }
        if( file != null ){
            h5ExtraInfos.put(JS_INFO_PREFIX + KEY_FILE, file);
        }
        // Any nonzero value is kept, negatives included; 42 is stored as the string "42".
        if( lineNumber != 0 ){
            h5ExtraInfos.put(JS_INFO_PREFIX + KEY_LINENUMBER, Long.toString(lineNumber));
        }

        // Empty when no field was set.
        return h5ExtraInfos;
    }
}
