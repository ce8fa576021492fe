package com.dravovik.crashsight.crashreport;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachmentManager;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.upload.UploadManager;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;
import com.dravovik.crashsight.crashreport.crash.CrashAttachUploader;
import com.dravovik.crashsight.crashreport.crash.CrashManager;
import com.dravovik.crashsight.crashreport.crash.oom.OomHandler;
import com.dravovik.crashsight.proguard.SdkSettings;

/**
 * What an app calls to start the library, from its Application.onCreate. The report server is
 * the one that StrategyBean.defaultUrl and defaultCrashUrl name.
 */
public class CrashReport {
    /**
     * Module id of crash reports, apart from the attachment module's 1004.
     */
    public static final int CRASH_MODULE_ID = 1003;
    private static boolean started = false;

    /**
     * Brings up app, device, user and session info, the database, the upload manager, the
     * strategy, the crash handlers, the attachment manager and the OOM handler. Only the first
     * call starts; later calls change nothing.
     *
     * @param appId   the app's id at the report server; null keeps CS_APPID of the manifest
     * @param isDebug logs and uploads without the upload interval
     */
    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug) {
        if (started) {
            return;
        }
        setDebug(isDebug);
        Context appContext = Utils.getApplicationContext(context);
        ComInfoManager comInfo = ComInfoManager.getCommonInfo(appContext);
        if (appId != null) {
            comInfo.setAppId(appId);
        }
        comInfo.isDebug = isDebug;
        comInfo.loadLastUserId();
        comInfo.getSdkVersions();
        comInfo.processSdkVersions();
        ELog.info("start for %s, process %s, session %s", comInfo.getAppId(), comInfo.processName, comInfo.getSessionId());

        DbManager.init(appContext);
        UploadManager.init(appContext);
        // Before the strategy query, so that the answer's attachment settings find the manager.
        CrashAttachmentManager.initCrashAttachmentManager(comInfo);
        StrategyManager strategyManager = StrategyManager.getIntance();
        CrashManager crashManager = CrashManager.init(CRASH_MODULE_ID, appContext, isDebug, null, null, null);
        crashManager.startAllMonitor();
        // The ANR monitor watches once the strategy enables it as well.
        crashManager.startAnrMonitor();
        // Hands the strategy in force to the handlers, which then send the crashes stored by
        // earlier launches.
        crashManager.onStrategyChanged(strategyManager.getStrategy());
        // The server's strategy, once it answers, takes the place of the default one.
        strategyManager.queryStrategy(appContext);

        // The storage token, then the attachment uploads that earlier launches left unfinished.
        CrashAttachUploader.onStart(appContext);
        OomHandler.initInstance(appContext).registerOnTrimMemory();
        started = true;
    }

    /**
     * Turns the library's log and its debug mode on or off.
     */
    public static void setDebug(boolean isDebug) {
        ELog.isEnable = isDebug;
        SdkSettings.debugMode = isDebug;
        ComInfoManager comInfo = ComInfoManager.getInstance();
        if (comInfo != null) {
            comInfo.isDebug = isDebug;
        }
    }
}
