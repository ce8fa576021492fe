package com.dravovik.crashsight.proguard;

/**
 * Process-wide switches of the library.
 */
public class SdkSettings {
    /**
     * Set by CrashReport.setDebug; while on, UploadManager skips its upload interval check.
     */
    public static boolean debugMode = false;
}
