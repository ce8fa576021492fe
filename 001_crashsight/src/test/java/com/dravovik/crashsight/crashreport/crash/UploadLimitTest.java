package com.dravovik.crashsight.crashreport.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.upload.UploadManager;
import com.dravovik.crashsight.crashreport.common.utils.AsyncTaskHandler;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import reportserver.ReportServer;

/**
 * A second crash upload inside UploadManager's interval is held back and stays stored until
 * the interval is over; the day's traffic counter holds the bytes that went both ways.
 */
public class UploadLimitTest extends WithReportServer {

    @Test
    public void secondUploadInsideIntervalIsHeldBack() throws Exception {
        CrashManager crashManager = CrashManager.getInstance();
        UploadManager uploadManager = UploadManager.getInstance();
        crashManager.postJavaThrowable(Thread.currentThread(), new IllegalStateException("first"), false, null, null, false);
        assertEquals(1, server.waitForCrashes(1, 10000).size());
        long end = System.currentTimeMillis() + 10000;
        while (uploadManager.getLastUpTime(UploadManager.UPLOADDATE_CRASHINFO) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        crashManager.postJavaThrowable(Thread.currentThread(), new IllegalStateException("second"), false, null, null, false);
        drainAsyncTasks();
        // An upload that was not held back would reach the server meanwhile.
        Thread.sleep(500);
        assertEquals(1, server.requests(ReportServer.CMD_UPLOAD_CRASH).size());
        List<CrashDetailBean> stored = crashManager.crashHandler.loadCrashDetailList();
        assertEquals(1, stored.size());
        assertEquals("second", stored.get(0).exceptionMsg);
        assertEquals(server.traffic(), uploadManager.loadTotalNetConsume(false));

        // Once the interval is over, the next pass sends the held-back crash.
        uploadManager.setLastUpTime(UploadManager.UPLOADDATE_CRASHINFO, System.currentTimeMillis() - UploadManager.UPLOAD_LIMITED - 1);
        crashManager.uploadCrashes(0);
        assertEquals("second", server.waitForCrashes(2, 10000).get(1).getExpMessage());
        end = System.currentTimeMillis() + 10000;
        while (uploadManager.loadTotalNetConsume(false) != server.traffic() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(server.traffic(), uploadManager.loadTotalNetConsume(false));
        assertTrue(server.traffic() > 0);
    }

    /**
     * Waits until the library's worker has run what was posted before.
     */
    private static void drainAsyncTasks() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        AsyncTaskHandler.getInstance().postANormalTask(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
