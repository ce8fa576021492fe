package com.dravovik.crashsight.crashreport.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.ExampleApp;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;
import com.dravovik.crashsight.crashreport.common.utils.Constant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import reportserver.ReportServer;

/**
 * Reports stored while the server is down are sent by the next pass of
 * CrashManager.uploadCrashes, the same crash twice merged into one report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class StoredCrashUploadTest {
    private static ReportServer server;
    private static int port;

    @BeforeClass
    public static void pointAtDownServer() throws Exception {
        // A free port with nothing listening on it yet: the server is down.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The socket closes when the try ends, so the port is free but nothing answers on it
            // until server.start.
            port = socket.getLocalPort();
        }
        // Both default URLs are set before any crash is posted, so every request of this run goes
        // to this port.
        StrategyBean.defaultUrl = StrategyBean.defaultCrashUrl = "http://127.0.0.1:" + port + "/";
        server = new ReportServer(new StrategyBean().encKey);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void storedCrashesAreSentAtNextPass() throws Exception {
        CrashManager crashManager = CrashManager.getInstance();
        for (int i = 0; i < 2; i++) {
            // Both exceptions are made on this same line, so their names, messages and stacks are
            // identical.
            crashManager.postJavaThrowable(Thread.currentThread(), new IllegalStateException("stored"), false, null, null, false);
        }
        // Both uploads fail and leave their crash stored.
        long end = System.currentTimeMillis() + 10000;
        List<CrashDetailBean> stored = crashManager.crashHandler.loadCrashDetailList();
        // Polls until both crashes are stored and each shows a failed try, or until 10 s have
        // passed.
        while (!(stored.size() == 2 && stored.get(0).uploadCount > 0 && stored.get(1).uploadCount > 0)
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            stored = crashManager.crashHandler.loadCrashDetailList();
        }
        assertEquals(2, stored.size());

        // The server comes up only now, after both failures, on the port the URLs already name.
        server.start(port);
        crashManager.uploadCrashes(0);

        List<SightPkg.ExceptionUpload> crashes = server.waitForCrashes(1, 10000);
        assertTrue(crashes.size() >= 1);
        SightPkg.ExceptionUpload crash = crashes.get(0);
        // Two identical stored crashes go as one report of the merge type, carrying their count of
        // 2.
        assertEquals(Constant.TYPE_MERGE_CATCH, crash.getType());
        assertEquals(2, crash.getCrashCount());
        assertEquals("java.lang.IllegalStateException", crash.getExpName());
        assertEquals("stored", crash.getExpMessage());
        assertTrue(crash.getCallStack().contains("at " + getClass().getName() + ".storedCrashesAreSentAtNextPass("));
        // Sending and clearing the store are not awaited together, so this polls for the store to
        // empty, up to 10 s past the first deadline.
        while (!crashManager.crashHandler.loadCrashDetailList().isEmpty() && System.currentTimeMillis() < end + 10000) {
            Thread.sleep(50);
        }
        assertTrue(crashManager.crashHandler.loadCrashDetailList().isEmpty());
    }
}
