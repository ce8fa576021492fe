package com.dravovik.crashsight.crashreport.crash.anr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravovik.crashsight.crashreport.WithReportServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * A main looper that runs the ANR monitor's check before the timeout is not reported, however
 * long the time after it (AnrReportTest has the blocked one; each class runs in its own process).
 */
public class AnrAnswerTest extends WithReportServer {

    @Test
    public void answeringMainLooperIsNotReported() throws Exception {
        AnrReportTest.enableAnrByStrategy();
        // The main thread answers the check, then time passes past the timeout.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofMillis(AnrHandler.ANR_TIMEOUT_MILLIS + 1));

        // The monitor looks at the check at least twice meanwhile.
        assertEquals(0, server.waitForCrashes(1, 3 * AnrHandler.CHECK_INTERVAL_MILLIS).size());
    }
}
