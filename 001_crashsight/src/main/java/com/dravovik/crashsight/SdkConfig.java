package com.dravovik.crashsight;

/**
 * Name prefix of the files that the library keeps in the host app's data (database and
 * preferences), so that they stand apart from the app's own.
 */
public class SdkConfig {
    private static final String PREFIX = "cs_";

    public static String getPrefix() {
        return PREFIX;
    }
}
