package com.dravovik.crashsight.crashreport.common.info;

import com.dravovik.crashsight.crashreport.NativeInterface;
import com.dravovik.crashsight.crashreport.common.utils.MemStatMgr;

/**
 * Hands the native monitor to the memory samples and keeps whether the app was in the foreground
 * when last seen.
 */
public class OomInfoManager {
    private static OomInfoManager instance = null;
    private volatile boolean appForegroundLast = true;

    private OomInfoManager(NativeInterface nativeInterface) {
        // Memory samples fall back to the native monitor's smaps reading when no other source
        // answers.
        MemStatMgr.setNativeInterface(nativeInterface);
    }

    /**
     * Only the first call creates the instance.
     */
    public static synchronized OomInfoManager initOomInfo(NativeInterface nativeInterface) {
        if (instance == null) {
            instance = new OomInfoManager(nativeInterface);
        }
        return instance;
    }

    /**
     * Null until initOomInfo has run.
     */
    public static synchronized OomInfoManager getInstance() {
        return instance;
    }

    public void setAppForegroundLast(boolean isForeground) {
        appForegroundLast = isForeground;
    }
}
