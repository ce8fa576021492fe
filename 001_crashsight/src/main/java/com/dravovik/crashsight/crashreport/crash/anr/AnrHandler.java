package com.dravovik.crashsight.crashreport.crash.anr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.utils.AsyncTaskHandler;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;
import com.dravovik.crashsight.crashreport.crash.CrashDetailBean;
import com.dravovik.crashsight.crashreport.crash.CrashHandlerHelper;
import com.dravovik.crashsight.crashreport.crash.CrashManager;
import com.dravovik.crashsight.crashreport.crash.JavaCrashHandler;
import com.dravovik.crashsight.crashreport.crash.threadmonitor.HandlerChecker;
import com.dravovik.crashsight.crashreport.crash.threadmonitor.ThreadMonitor;
import com.dravovik.crashsight.proguard.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ANR monitor. It watches while the app has opened it and the strategy enables ANR reports: a
 * ThreadMonitor checks that the main looper still answers, and a main thread that stops answering
 * for ANR_TIMEOUT_MILLIS becomes an ANR record, stored and uploaded as a crash is.
 */
public class AnrHandler implements ThreadMonitor.BlockListener {
    /**
     * How long the main thread may leave a check unanswered: the system's 5 s input timeout.
     */
    public static final long ANR_TIMEOUT_MILLIS = 5 * 1000;
    /**
     * How often the thread monitor looks at the main looper's check.
     */
    public static final long CHECK_INTERVAL_MILLIS = 1000;
    /**
     * The exception name of an ANR record; its type code (Constant.TYPE_NORMAL_ANR) marks it too.
     */
    public static final String ANR_EXCEPTION_TYPE = "ANR_EXCEPTION";
    /**
     * How long testAnrCrash blocks the main thread, well past the system's 5 s input timeout.
     */
    private static final long TEST_ANR_BLOCK_MILLIS = 10 * 1000;
    private static AnrHandler instance = null;
    private final ComInfoManager comInfo;
    private final CrashHandlerHelper crashHandler;
    private boolean userOpened = false;
    private boolean strategyEnabled = false;
    private volatile boolean processingAnr = false;
    private ThreadMonitor threadMonitor = null;

    private AnrHandler(Context context, StrategyManager strategyManager, ComInfoManager comInfo, AsyncTaskHandler asyncTaskHandler,
                       DbManager dbManager, CrashHandlerHelper crashHandler, c.a callback) {
        this.comInfo = comInfo;
        this.crashHandler = crashHandler;
        strategyEnabled = strategyManager.getStrategy().enableAnr;
    }

    /**
     * Only the first call creates the instance.
     */
    public static synchronized AnrHandler getInstance(Context context, StrategyManager strategyManager, ComInfoManager comInfo,
                                                      AsyncTaskHandler asyncTaskHandler, DbManager dbManager,
                                                      CrashHandlerHelper crashHandler, c.a callback) {
        if (instance == null) {
            instance = new AnrHandler(context, strategyManager, comInfo, asyncTaskHandler, dbManager, crashHandler, callback);
        }
        return instance;
    }

    public synchronized void setUserOpend(boolean opened) {
        userOpened = opened;
        updateMonitor();
    }

    public synchronized void onStrategyChanged(StrategyBean strategy) {
        if (strategy != null) {
            strategyEnabled = strategy.enableAnr;
            updateMonitor();
        }
    }

    private boolean isMonitoring() {
        return userOpened && strategyEnabled;
    }

    /**
     * Starts the thread monitor on the main looper when monitoring turns on, stops it when it
     * turns off.
     */
    private void updateMonitor() {
        ELog.info("[ANR] monitor %s", isMonitoring() ? "on" : "off");
        if (isMonitoring() && threadMonitor == null) {
            threadMonitor = new ThreadMonitor(CHECK_INTERVAL_MILLIS, this);
            threadMonitor.addThread(new Handler(Looper.getMainLooper()), "main", ANR_TIMEOUT_MILLIS);
            threadMonitor.startMonitor();
        } else if (!isMonitoring() && threadMonitor != null) {
            threadMonitor.stopMonitor();
            threadMonitor = null;
        }
    }

    /**
     * The main thread stopped answering: its stack and those of the other threads go into an ANR
     * record, which is stored and uploaded.
     */
    @Override
    public void onThreadBlocked(HandlerChecker checker) {
        processingAnr = true;
        try {
            CrashDetailBean detail = createAnrDetail(checker.getThread());
            crashHandler.saveCrash(detail);
            List<CrashDetailBean> list = new ArrayList<CrashDetailBean>();
            list.add(detail);
            crashHandler.doUploadCrash(list, 0, false, false, false);
        } catch (Throwable e) {
            if (!ELog.error(e)) {
                e.printStackTrace();
            }
        } finally {
            processingAnr = false;
        }
    }

    private CrashDetailBean createAnrDetail(Thread blocked) {
        String message = String.format("%s thread did not answer for %d ms", blocked.getName(), ANR_TIMEOUT_MILLIS);
        CrashDetailBean detail = new CrashDetailBean();
        detail.type = CrashDetailBean.TYPE_ANR_CRASH;
        detail.exceptionTime = System.currentTimeMillis();
        detail.exceptionType = ANR_EXCEPTION_TYPE;
        detail.exceptionMsg = message;
        StackTraceElement[] frames = blocked.getStackTrace();
        detail.exceptionAddr = frames.length > 0 ? frames[0].toString() : "";
        detail.exceptionStack = Utils.subString(JavaCrashHandler.toStack(frames), CrashManager.MAX_CRASH_STACK_LENGTH);
        detail.threadName = blocked.getName() + "(" + blocked.getId() + ")";
        JavaCrashHandler.fillAppInfo(detail, comInfo);
        detail.userDatas = new HashMap<String, String>();
        detail.userDatas.put(CrashDetailBean.USERDATA_NAME_ANR_MESSAGE, message);
        detail.allThreadStacks = JavaCrashHandler.getAllThreadStacks(blocked);
        return detail;
    }

    /**
     * True while an ANR is being recorded.
     */
    public boolean isProcessingAnr() {
        return processingAnr;
    }

    /**
     * Blocks the main thread long enough for it to stop answering.
     */
    public void testAnrCrash() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ELog.info("[ANR] test: block the main thread for %d ms", TEST_ANR_BLOCK_MILLIS);
                try {
                    Thread.sleep(TEST_ANR_BLOCK_MILLIS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
    }
}
