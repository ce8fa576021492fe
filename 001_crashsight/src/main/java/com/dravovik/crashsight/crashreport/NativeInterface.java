package com.dravovik.crashsight.crashreport;

/**
 * What the Java side asks of the native crash monitor: app state it keeps for the next start,
 * the user data it recorded, and the memory figures it reads.
 */
public interface NativeInterface {
    void setNativeIsAppForeground(boolean isForeground);

    /**
     * The app state recorded by the previous launch, as JSON; null when there is none.
     */
    String readAppState();

    /**
     * The user key-values recorded by the previous launch, one "key=value" a line.
     */
    String readUserKv();

    String readUserLog();

    void gpmProcessInfoInitFromNative(int intervals);

    void gpmProcessInfoGetPerfDataFromNative();

    /**
     * The process's PSS from its smaps, in KiB.
     */
    long gpmProcessInfoGetSmapsMemFromNative();

    int readOomScoreFromNative();
}
