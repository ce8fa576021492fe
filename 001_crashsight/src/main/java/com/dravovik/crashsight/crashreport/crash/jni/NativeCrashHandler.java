/*
 * Keeps one process-wide handler that switches the native crash monitor on or off through
 * NativeBridge, and answers the NativeInterface reads from the same bridge. Both setUserOpened and
 * onStrategyChanged change a flag under the instance lock and then call applyState. applyState
 * opens the monitor only when both flags are true. The record directory is fixed when the instance
 * is built and is used for opening the monitor, logging and removing empty records.
 */
package com.dravovik.crashsight.crashreport.crash.jni;

import android.content.Context;

import com.dravovik.crashsight.crashreport.NativeInterface;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.utils.AsyncTaskHandler;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.crash.CrashHandlerHelper;

import java.io.File;

/**
 * Java side of the native crash monitor. The monitor runs while the app has opened it and the
 * strategy allows crash reports; the native work goes through NativeBridge.
 */
public class NativeCrashHandler implements NativeInterface {
    /**
     * Held for the whole process; the arguments of the first getInstance call decide the record
     * directory.
     */
    private static NativeCrashHandler instance = null;
    /**
     * Directory of the native crash records.
     */
    private final String tombPath;
    private final NativeBridge bridge;
    private boolean userOpened = false;
    /**
     * Starts true, so before any strategy arrives setUserOpened(true) alone is enough to open the
     * monitor; a strategy with enableCrashReport false closes it again.
     */
    private boolean strategyEnabled = true;
    private boolean catchAnrTrace = false;
    private int crashHandleTimeout = 0;
    private NativeExceptionHandler nativeExceptionHandler = null;

    private NativeCrashHandler(Context context, ComInfoManager comInfo, CrashHandlerHelper crashHandler, StrategyManager strategyManager,
                               AsyncTaskHandler asyncTaskHandler, boolean isDebug, String tombPath) {
        // With a null argument the directory goes under the common root, for example root "/r"
        // gives "/r/tomb".
        this.tombPath = tombPath != null ? tombPath : comInfo.getRootBaseDir() + "/tomb";
        bridge = NativeBridge.getInstance();
    }

    /**
     * Only the first call creates the instance.
     */
    public static synchronized NativeCrashHandler getInstance(Context context, ComInfoManager comInfo, CrashHandlerHelper crashHandler,
                                                              StrategyManager strategyManager, AsyncTaskHandler asyncTaskHandler,
                                                              boolean isDebug, String tombPath) {
        // Later calls return the existing instance and drop all of their arguments, tombPath
        // included.
        if (instance == null) {
            instance = new NativeCrashHandler(context, comInfo, crashHandler, strategyManager, asyncTaskHandler, isDebug, tombPath);
        }
        return instance;
    }

    public synchronized void setUserOpened(boolean opened) {
        userOpened = opened;
        applyState();
    }

    public synchronized void onStrategyChanged(StrategyBean strategy) {
        // A null strategy leaves the last known flag and the monitor as they were.
        if (strategy != null) {
            strategyEnabled = strategy.enableCrashReport;
            applyState();
        }
    }

    /**
     * Opens or closes the native monitor as the app and the strategy want it.
     */
    private void applyState() {
        boolean open = userOpened && strategyEnabled;
        // Compares with the bridge's own state rather than a cached flag, so a strategy update
        // that keeps the same outcome, or a repeated setUserOpened, makes no second
        // setNativeMonitor call.
        if (open == bridge.isNativeMonitorOpened()) {
            return;
        }
        if (open) {
            // The directory is made before the native side is opened on it; closing leaves the
            // directory and its files in place.
            new File(tombPath).mkdirs();
        }
        // The same path is passed when closing, so the bridge always sees the directory it was
        // opened with.
        bridge.setNativeMonitor(open, tombPath);
    }

    public synchronized void enableCatchAnrTrace() {
        catchAnrTrace = true;
    }

    public synchronized void setCrashHandleTimeout(int timeout) {
        crashHandleTimeout = timeout;
    }

    public void testNativeCrash() {
        testNativeCrash(false, false, false);
    }

    public void testNativeCrash(boolean split, boolean sigabrt, boolean pending) {
        // The three test flags reach the bridge unchanged; the no-argument form sends all false.
        bridge.testNativeCrash(split, sigabrt, pending);
    }

    public NativeExceptionHandler getNativeExceptionHandler() {
        return nativeExceptionHandler;
    }

    /**
     * The native monitor keeps one record file per native crash in tombPath; the library reads no
     * such records, so it uploads none.
     */
    public void checkUploadRecordCrash() {
        ELog.debug("[native] no native crash records to upload in %s", tombPath);
    }

    public void checkUploadMmkvliteRecordCrash() {
        ELog.debug("[native] no native crash records to upload in %s", tombPath);
    }

    public void checkUploadOomMmkvliteRecordCrash() {
        ELog.debug("[native] no oom records to upload in %s", tombPath);
    }

    public void checkUploadOomRecordCrash() {
        ELog.debug("[native] no oom records to upload in %s", tombPath);
    }

    /**
     * Removes empty record files that an interrupted native crash left behind.
     */
    public void removeEmptyNativeRecordFiles() {
        // listFiles gives null when the directory does not exist or cannot be read; in that case
        // there is nothing to remove.
        File[] files = new File(tombPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only zero-length regular files go, and subdirectories are kept; a file that fails to
            // delete is skipped without a log line.
            if (file.isFile() && file.length() == 0 && file.delete()) {
                ELog.debug("[native] removed empty record %s", file.getName());
            }
        }
    }

    @Override
    public void setNativeIsAppForeground(boolean isForeground) {
        bridge.setAppForeground(isForeground);
    }

    @Override
    public String readAppState() {
        return bridge.readAppState();
    }

    @Override
    public String readUserKv() {
        return bridge.readUserKv();
    }

    @Override
    public String readUserLog() {
        return bridge.readUserLog();
    }

    @Override
    public void gpmProcessInfoInitFromNative(int intervals) {
        // The interval is only logged; nothing is scheduled here.
        ELog.debug("[native] process info sampled every %d s", intervals);
    }

    @Override
    public void gpmProcessInfoGetPerfDataFromNative() {
        // Reads the same PSS value as gpmProcessInfoGetSmapsMemFromNative but drops the result.
        bridge.readSmapsPss();
    }

    @Override
    public long gpmProcessInfoGetSmapsMemFromNative() {
        // The value comes straight from the bridge with no caching, so each call reads it again.
        return bridge.readSmapsPss();
    }

    @Override
    public int readOomScoreFromNative() {
        return bridge.readOomScore();
    }
}
