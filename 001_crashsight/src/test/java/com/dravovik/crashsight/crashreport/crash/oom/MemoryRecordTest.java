package com.dravovik.crashsight.crashreport.crash.oom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.ComponentCallbacks2;
import android.content.Context;

import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/**
 * J15: trim-memory records are written by one launch and read by the next; the last exit reason
 * comes back as JSON.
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
        shadowOf(am).addApplicationExitInfo(app.getPackageName(), 4321, ApplicationExitInfo.REASON_LOW_MEMORY, 9);

        JSONObject exit = ComInfoManager.getInstance().getLastApplicationExitInfo();
        assertEquals(ApplicationExitInfo.REASON_LOW_MEMORY, exit.getInt("M20"));
        assertEquals(9, exit.getInt("M18"));
        assertEquals(4321, exit.getInt("M37"));
        assertEquals(app.getPackageName(), exit.getString("M38"));
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
