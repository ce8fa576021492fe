package com.dravovik.crashsight.crashreport.crash;

import android.content.Context;
import android.os.Process;

import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.DeviceInfo;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The process's default uncaught-exception handler while the Java monitor runs: an uncaught
 * exception becomes a CrashDetailBean that is stored and uploaded before the handler that stood
 * before ends the process. Caught exceptions that the app reports (CrashManager.postJavaThrowable)
 * take the same way without ending it.
 */
public class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Key in userDatas of the message that the app gives with a reported exception.
     */
    public static final String USERDATA_NAME_MESSAGE = "message";

    private final CrashHandlerHelper crashHandler;
    private final ComInfoManager comInfo;
    /**
     * The handler that stood before registJavaCrashHandler; it gets each uncaught exception after
     * this one.
     */
    private Thread.UncaughtExceptionHandler originalHandler = null;
    private boolean enabled = true;
    private boolean handlingCrash = false;

    public JavaCrashHandler(Context context, CrashHandlerHelper crashHandler, StrategyManager strategyManager, ComInfoManager comInfo) {
        this.crashHandler = crashHandler;
        this.comInfo = comInfo;
    }

    public synchronized void registJavaCrashHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            originalHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
            ELog.info("[crash] Java crash handler registered");
        }
    }

    public synchronized void unregistJavaCrashHandler() {
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(originalHandler);
            ELog.info("[crash] Java crash handler unregistered");
        }
    }

    public synchronized void onStrategyChanged(StrategyBean strategy) {
        if (strategy != null) {
            enabled = strategy.enableCrashReport;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        uncaughtException(thread, throwable, true, null, null);
    }

    /**
     * @param isCrash   the exception was not caught and ends the process
     * @param msg       the app's message with a reported exception, or null
     * @param extraData the app's bytes with a reported exception, or null
     */
    public void uncaughtException(Thread thread, Throwable throwable, boolean isCrash, String msg, byte[] extraData) {
        if (isCrash) {
            synchronized (this) {
                // A second crash while the first is handled, or in the handling itself, goes
                // straight on.
                if (handlingCrash) {
                    handOver(thread, throwable);
                    return;
                }
                handlingCrash = true;
            }
        }
        try {
            if (!enabled) {
                ELog.warn("[crash] Java crash report is disabled");
            } else {
                CrashDetailBean detail = createCrashDetail(thread, throwable, isCrash, msg, extraData);
                crashHandler.saveCrash(detail);
                List<CrashDetailBean> list = new ArrayList<CrashDetailBean>();
                list.add(detail);
                if (isCrash) {
                    if (CrashManager.UPLOAD_SPOT_CRASH) {
                        // The process ends after this, so the upload is waited for, in spite of
                        // the upload interval.
                        crashHandler.doUploadCrash(list, CrashManager.MAX_CRASH_PROCESS_TIME, true, true, true);
                    }
                    // The app's attachment goes to storage while the process still waits.
                    CrashAttachUploader.uploadForCrash(detail.recordUId);
                } else {
                    crashHandler.doUploadCrash(list, 0, false, false, false);
                }
            }
        } catch (Throwable e) {
            if (!ELog.error(e)) {
                e.printStackTrace();
            }
        } finally {
            if (isCrash) {
                handOver(thread, throwable);
                synchronized (this) {
                    handlingCrash = false;
                }
            }
        }
    }

    /**
     * Lets the handler that stood before end the process; without one the process is killed.
     */
    private void handOver(Thread thread, Throwable throwable) {
        if (originalHandler != null) {
            originalHandler.uncaughtException(thread, throwable);
        } else {
            ELog.error("[crash] %s", Utils.parseThrowable(throwable));
            Process.killProcess(Process.myPid());
        }
    }

    private CrashDetailBean createCrashDetail(Thread thread, Throwable throwable, boolean isCrash, String msg, byte[] extraData) {
        CrashDetailBean detail = new CrashDetailBean();
        detail.type = isCrash ? CrashDetailBean.TYPE_JAVA_CRASH : CrashDetailBean.TYPE_JAVA_CAUGHT;
        detail.exceptionTime = System.currentTimeMillis();
        detail.exceptionType = throwable.getClass().getName();
        detail.exceptionMsg = Utils.subString(String.valueOf(throwable.getMessage()), CrashManager.MAX_CRASH_MESSAGE_LENGTH);
        StackTraceElement[] frames = throwable.getStackTrace();
        detail.exceptionAddr = frames.length > 0 ? frames[0].toString() : "";
        detail.exceptionStack = Utils.subString(Utils.parseThrowable(throwable), CrashManager.MAX_CRASH_STACK_LENGTH);
        detail.threadName = thread == null ? "" : thread.getName() + "(" + thread.getId() + ")";
        fillAppInfo(detail, comInfo);
        detail.userExtraByteDatas = extraData;
        if (!Utils.isEmpty(msg)) {
            detail.userDatas = new HashMap<String, String>();
            detail.userDatas.put(USERDATA_NAME_MESSAGE, Utils.subString(msg, CrashManager.MAX_CRASH_MESSAGE_LENGTH));
        }
        if (isCrash) {
            detail.allThreadStacks = getAllThreadStacks(thread);
        }
        return detail;
    }

    /**
     * Fills in the process, app, device and user info of a record from comInfo; the ANR monitor's
     * records take it too.
     */
    public static void fillAppInfo(CrashDetailBean detail, ComInfoManager comInfo) {
        detail.processName = comInfo.processName;
        detail.sendingProcessName = comInfo.processName;
        detail.deviceId = comInfo.getDeviceId();
        detail.userId = comInfo.getUserId();
        detail.crashProductVersion = comInfo.appVersion;
        detail.crashCountry = comInfo.getCountryName();
        detail.launchTime = comInfo.launchTime;
        detail.isFrontProcess = comInfo.isAppForeground();
        detail.totalRam = comInfo.getTotalRam();
        detail.totalRom = comInfo.getTotalRom();
        detail.totalSdcard = comInfo.getTotalSdcard();
        detail.availRam = DeviceInfo.getRamAvailSize();
        detail.romId = comInfo.getRomId();
        detail.userKeyValue = comInfo.getCopyOfUserKeyValue();
        detail.serverKeyValue = comInfo.getCopyOfServerKeyValue();
        detail.serverSceneTag = comInfo.getServerSceneTag();
    }

    /**
     * The stacks of the other threads at the crash (or ANR), by thread name.
     */
    public static Map<String, String> getAllThreadStacks(Thread crashThread) {
        Map<String, String> stacks = new HashMap<String, String>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (entry.getKey() == crashThread) {
                continue;
            }
            stacks.put(entry.getKey().getName() + "(" + entry.getKey().getId() + ")",
                    Utils.subString(toStack(entry.getValue()), CrashManager.MAX_CRASH_STACK_LENGTH));
        }
        return stacks;
    }

    /**
     * A thread's frames, one "at frame" line each.
     */
    public static String toStack(StackTraceElement[] frames) {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement frame : frames) {
            stack.append("at ").append(frame).append('\n');
        }
        return stack.toString();
    }
}
