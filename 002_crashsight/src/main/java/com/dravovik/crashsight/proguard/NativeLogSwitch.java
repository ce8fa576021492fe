package com.dravovik.crashsight.proguard;

/**
 * Whether the library's log is also written on the native side; cloud control sets it from
 * AOS_KEY_ENABLE_LOG_IN_NATIVE on every strategy.
 */
public final class NativeLogSwitch {
    private static volatile boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
