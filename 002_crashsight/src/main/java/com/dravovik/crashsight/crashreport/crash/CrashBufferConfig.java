package com.dravovik.crashsight.crashreport.crash;

/**
 * Buffer sizes of what goes with a crash report.
 */
public class CrashBufferConfig {
    /**
     * Bytes of logcat output kept with a crash; cloud control sets it from
     * AOS_KEY_LOGCAT_BUFFER_SIZE, given in KiB.
     */
    public static int bufferSize = 0;
}
