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
import com.dravovik.crashsight.crashreport.crash.CrashHandlerHelper;
import com.dravovik.crashsight.proguard.c;

/**
 * ANR monitor. It watches while the app has opened it and the strategy enables ANR reports.
 */
public class AnrHandler {
    /**
     * How long testAnrCrash blocks the main thread, well past the system's 5 s input timeout.
     */
    private static final long TEST_ANR_BLOCK_MILLIS = 10 * 1000;
    private static AnrHandler instance = null;
    private final Context context;
    private final StrategyManager strategyManager;
    private final ComInfoManager comInfo;
    private final AsyncTaskHandler asyncTaskHandler;
    private final DbManager dbManager;
    private final CrashHandlerHelper crashHandler;
    private final c.a callback;
    private boolean userOpened = false;
    private boolean strategyEnabled = false;
    private volatile boolean processingAnr = false;

    private AnrHandler(Context context, StrategyManager strategyManager, ComInfoManager comInfo, AsyncTaskHandler asyncTaskHandler,
                       DbManager dbManager, CrashHandlerHelper crashHandler, c.a callback) {
        this.context = context;
        this.strategyManager = strategyManager;
        this.comInfo = comInfo;
        this.asyncTaskHandler = asyncTaskHandler;
        this.dbManager = dbManager;
        this.crashHandler = crashHandler;
        this.callback = callback;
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
        ELog.info("[ANR] monitor %s", isMonitoring() ? "on" : "off");
    }

    public synchronized void onStrategyChanged(StrategyBean strategy) {
        if (strategy != null) {
            strategyEnabled = strategy.enableAnr;
            ELog.info("[ANR] monitor %s", isMonitoring() ? "on" : "off");
        }
    }

    private boolean isMonitoring() {
        return userOpened && strategyEnabled;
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
