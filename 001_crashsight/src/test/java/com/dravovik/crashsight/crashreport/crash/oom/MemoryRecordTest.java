package com.dravovik.crashsight.crashreport.crash.oom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.ComponentCallbacks2;
import android.content.Context;

import com.dravovik.crashsight.crashreport.CrashReport;
import com.dravovik.crashsight.crashreport.ExampleApp;
import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.db.LocalRecordBean;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.upload.UploadManager;
import com.dravovik.crashsight.crashreport.crash.CrashHandlerHelper;
import com.dravovik.crashsight.crashreport.crash.CrashManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import reportserver.ReportServer;

/**
 * Trim-memory records are written by one launch and read by the next; the last exit reason comes
 * back as JSON, with the crash id when the last launch crashed.
 */
public class MemoryRecordTest extends WithReportServer {

    @Test
    public void trimRecordIsReadAtNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long launch = ComInfoManager.getInstance().getAppLaunchTime();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        File record = new File(app.getDir("crashSight", 0), "memory_" + launch + ".txt");
        assertTrue(record.exists());

        // The next start is a new process: its info and OOM handler are made afresh, later.
        Thread.sleep(5);
        clear(ComInfoManager.class, "sComInfo");
        clear(OomHandler.class, "instance");
        String read = OomHandler.initInstance(app).readMemoryInfoFromFile();
        assertTrue(read, read.startsWith("level=" + ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW + ", totalRam="));
    }

    @Test
    public void lastExitReasonComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        String trace = "\"main\" prio=5\n  at Main.run(Main.java:3)\n";
        shadowOf(am).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(app.getPackageName()).setPid(4321).setReason(ApplicationExitInfo.REASON_LOW_MEMORY)
                .setStatus(9).setTraceInputStream(new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8)))
                .build());

        JSONObject exit = ComInfoManager.getInstance().getLastApplicationExitInfo();
        assertEquals(ApplicationExitInfo.REASON_LOW_MEMORY, exit.getInt("M20"));
        assertEquals(9, exit.getInt("M18"));
        assertEquals(4321, exit.getInt("M37"));
        assertEquals(app.getPackageName(), exit.getString("M38"));
        assertEquals(trace, exit.getString("M32"));
    }

    @Test
    public void crashedLaunchIsSeenByTheNextOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The first launch's strategy fetch lies past the upload interval when its process crashes.
        long end = System.currentTimeMillis() + 10000;
        while (UploadManager.getInstance().getLastUpTime(UploadManager.UPLOADDATE_STRATEGY) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        UploadManager.getInstance().setLastUpTime(UploadManager.UPLOADDATE_STRATEGY, System.currentTimeMillis() - UploadManager.UPLOAD_LIMITED - 1);
        Thread crasher = new Thread(() -> {
            throw new IllegalStateException("last launch");
        });
        crasher.start();
        crasher.join(10000);
        server.waitForCrashes(1, 10000);

        // The next launch fetches the strategy, which leaves the crash record in place.
        long relaunch = System.currentTimeMillis();
        relaunch(app);
        while (UploadManager.getInstance().getLastUpTime(UploadManager.UPLOADDATE_STRATEGY) < relaunch && System.currentTimeMillis() < end + 10000) {
            Thread.sleep(20);
        }
        assertEquals(2, server.requests(ReportServer.CMD_RQD_STRATEGY).size());
        assertTrue(CrashManager.getInstance().isLastProcessCrashed());
        shadowOf(am).addApplicationExitInfo(app.getPackageName(), 4321, ApplicationExitInfo.REASON_CRASH, 1);
        assertTrue(ComInfoManager.getInstance().getLastApplicationExitInfo().has("M33"));

        // A launch after one that did not crash, though another process of the app did.
        LocalRecordBean other = new LocalRecordBean();
        other.type = CrashHandlerHelper.RECORD_TYPE_CRASHED;
        other.recordProcess = app.getPackageName() + ":remote";
        assertTrue(DbManager.getInstance().saveLocalRecord(other));
        relaunch(app);
        assertFalse(CrashManager.getInstance().isLastProcessCrashed());
        assertFalse(ComInfoManager.getInstance().getLastApplicationExitInfo().has("M33"));
        // The class's other tests get a launch that has not read its exit info yet.
        relaunch(app);
    }

    /**
     * Starts the library as a new process of the app would, on the same data.
     */
    private static void relaunch(Application app) throws Exception {
        Field started = CrashReport.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        clear(ComInfoManager.class, "sComInfo");
        clear(UploadManager.class, "instance");
        clear(CrashManager.class, "instance");
        CrashReport.initCrashReport(app, ExampleApp.APP_ID, false);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
