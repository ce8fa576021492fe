package com.dravovik.crashsight.crashreport;

/**
 * The app's own log that goes with its reports.
 */
public class CrashSightLog {
    /**
     * Size of the cache that holds the app's log lines; -1 until cloud control sets one
     * (AOS_KEY_CUSTOM_LOG_BUFFER_SIZE).
     */
    private static volatile int cacheSize = -1;

    public static void setCache(int size) {
        cacheSize = size;
    }
}
