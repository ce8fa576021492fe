package com.dravovik.crashsight.crashreport.crash.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.crash.CrashDetailBean;
import com.dravovik.crashsight.crashreport.crash.CrashManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/**
 * With the ANR monitor opened by the strategy, a main looper that leaves the monitor's check
 * unanswered past the timeout is reported as an ANR. The test thread is the main thread and runs
 * none of the paused main looper's queue, so it stands for a blocked main thread; the checker's
 * clock is Robolectric's, advanced by the test.
 */
public class AnrReportTest extends WithReportServer {

    /**
     * Turns ANR reports on in the strategy in force and hands it over, as a fetched strategy is.
     */
    static void enableAnrByStrategy() {
        StrategyBean strategy = StrategyManager.getIntance().getStrategy();
        strategy.enableAnr = true;
        CrashManager.getInstance().onStrategyChanged(strategy);
    }

    @Test
    public void blockedMainLooperIsReportedAsAnr() throws Exception {
        enableAnrByStrategy();
        ShadowSystemClock.advanceBy(Duration.ofMillis(AnrHandler.ANR_TIMEOUT_MILLIS + 1));

        List<SightPkg.ExceptionUpload> crashes = server.waitForCrashes(1, 10000);
        assertEquals(1, crashes.size());
        SightPkg.ExceptionUpload anr = crashes.get(0);
        assertEquals(Constant.TYPE_NORMAL_ANR, anr.getType());
        assertEquals(AnrHandler.ANR_EXCEPTION_TYPE, anr.getExpName());
        assertEquals(Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + ")", anr.getCrashThread());
        // The main thread's stack where it was blocked: waiting here for the report.
        assertTrue(anr.getCallStack(), anr.getCallStack().contains(getClass().getName() + ".blockedMainLooperIsReportedAsAnr("));
        assertEquals(anr.getExpMessage(), anr.getUserMapOrThrow(CrashDetailBean.USERDATA_NAME_ANR_MESSAGE));
    }
}
