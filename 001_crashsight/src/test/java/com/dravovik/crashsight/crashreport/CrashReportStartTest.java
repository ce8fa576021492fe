/*
 * Starts ExampleApp under Robolectric, so its onCreate runs initCrashReport before the test body.
 * The test then reads the singletons the start has filled and checks their app, device, user and
 * session fields, the installed crash handler and the attachment cache path.
 */
package com.dravovik.crashsight.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachmentManager;
import com.dravovik.crashsight.crashreport.common.upload.UploadManager;
import com.dravovik.crashsight.crashreport.crash.CrashManager;
import com.dravovik.crashsight.crashreport.crash.JavaCrashHandler;
import com.dravovik.crashsight.crashreport.crash.oom.OomHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The example app's start brings up the app, device, user and session info and sets the
 * library's parts going.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class CrashReportStartTest {

    @Test
    public void appStartBringsUpInfoAndHandlers() {
        // The application object is the ExampleApp that Robolectric has already created and
        // started.
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();

        ComInfoManager info = ComInfoManager.getInstance();
        assertEquals(ExampleApp.APP_ID, info.getAppId());
        assertEquals(pkg, info.mPackageName);
        // Under Robolectric the app runs in a single process named after its package, so the
        // process name equals the package.
        assertEquals(pkg, info.processName);
        // The expected text is "Android ", the release, then ",level " and the SDK level, with no
        // space after the comma.
        assertEquals("Android " + Build.VERSION.RELEASE + ",level " + Build.VERSION.SDK_INT, info.osVersion);
        assertEquals(Build.MODEL, info.getDeviceModel());
        assertFalse(info.getBackendDeviceId().isEmpty());
        // No user id is set at a first start: it stays "unknown". One that is set is kept by app
        // id for the next start.
        assertEquals("unknown", info.getUserId());
        ComInfoManager.setUserId("user-1");
        // The id lands in the "cs_lastUserId" preferences under the app id as key, which is how a
        // later start can find it.
        assertEquals("user-1", app.getSharedPreferences("cs_lastUserId", 0).getString(ExampleApp.APP_ID, null));
        assertNotNull(info.getSessionId());

        // The start replaced the default uncaught exception handler with the library's Java
        // handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof JavaCrashHandler);
        assertNotNull(CrashManager.getInstance());
        assertNotNull(UploadManager.getInstance());
        assertNotNull(OomHandler.getInstance());
        assertEquals("/data/data/" + pkg + "/app_crashSight/attachCached", CrashAttachmentManager.getInstance().getCachedDir());
    }
}
