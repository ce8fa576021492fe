package com.dravovik.crashsight.crashreport.common.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.ExampleApp;
import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.crash.CrashBufferConfig;
import com.dravovik.crashsight.crashreport.crash.CrashManager;
import com.dravovik.crashsight.crashreport.crash.JavaCrashHandler;
import com.dravovik.crashsight.proguard.CloudControl;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import reportserver.ReportServer;

/**
 * The started library fetches the stand-in's strategy; the crash handlers and cloud control take it.
 */
public class StrategyFetchTest extends WithReportServer {

    /**
     * JUnit runs the base class's startServer first, so the server exists here; Robolectric then
     * starts the app for the test, after this strategy is in place.
     */
    @BeforeClass
    public static void setStrategy() {
        // Crash reports are switched off, and the value map is what the later checks read back as
        // buffer size, routine interval and TCP use.
        server.strategy(SightPkg.RqdStrategy.newBuilder().setEnable(false).setEnableUserInfo(true)
                .setStrategylastUpdateTime(1234L)
                .putValueMap("AOS_KEY_ROUTINE_INTERVAL_IN_SEC", "7")
                .putValueMap("AOS_KEY_LOGCAT_BUFFER_SIZE", "64")
                .putValueMap("AOS_KEY_USE_TCP", "2")
                .putValueMap("B11", "1")
                .build());
    }

    @Test
    public void strategyIsFetchedAndApplied() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for at most 10 s until the logcat buffer holds "64" from the strategy
        // read as kilobytes, 64 << 10 = 65536 bytes; after a timeout the checks below fail instead
        // of hanging.
        while (CrashBufferConfig.bufferSize != 64 << 10 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        StrategyBean strategy = StrategyManager.getIntance().getStrategy();
        assertEquals(1234L, strategy.strategyLastUpdateTime);
        assertFalse(strategy.enableCrashReport);
        assertTrue(strategy.enableAnr);
        assertEquals(server.url(), strategy.url);
        // Exactly one strategy request reached the server during the start.
        assertEquals(1, server.requests(ReportServer.CMD_RQD_STRATEGY).size());

        // The Java handler took the strategy: with crash reports off it stores nothing.
        JavaCrashHandler handler = (JavaCrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        // The four-argument form goes straight to the handler; since the strategy turned crash
        // reports off, the count below stays zero.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("off"), false, null, null);
        assertEquals(0, CrashManager.getInstance().countCrash());

        assertEquals(7, CloudControl.routineIntervalSec.getValue().intValue());
        // The raw value map is kept as JSON text, and the values stay strings there, so "7" is
        // read with getString.
        assertEquals("7", new JSONObject(ComInfoManager.getInstance().strategyStr).getString("AOS_KEY_ROUTINE_INTERVAL_IN_SEC"));
        // The preference key carries the app id, and its value is stored as bytes, so it is turned
        // back into a string for the comparison.
        byte[] tcp = (byte[]) DbManager.getInstance().loadPrefs(1004, "NOT_USE_TCP_" + ExampleApp.APP_ID, true)
                .get("NOT_USE_TCP_" + ExampleApp.APP_ID);
        assertEquals("enable", new String(tcp));
    }
}
