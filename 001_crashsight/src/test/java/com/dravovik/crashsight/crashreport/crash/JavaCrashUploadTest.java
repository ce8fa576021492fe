package com.dravovik.crashsight.crashreport.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.ExampleApp;
import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.utils.Constant;

import org.junit.Test;

import java.util.List;

/**
 * An uncaught exception in the example app reaches the report stand-in as a decoded report.
 */
public class JavaCrashUploadTest extends WithReportServer {

    @Test
    public void uncaughtExceptionIsReported() throws Exception {
        Thread crasher = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("uncaught");
            }
        }, "crasher");
        crasher.start();
        // The join is capped at 10 s, so a handler that never returns does not hang the test.
        crasher.join(10000);

        List<SightPkg.ExceptionUpload> crashes = server.waitForCrashes(1, 10000);
        assertEquals(1, crashes.size());
        SightPkg.ExceptionUpload crash = crashes.get(0);
        assertEquals(Constant.TYPE_NORMAL, crash.getType());
        assertEquals("java.lang.IllegalStateException", crash.getExpName());
        assertEquals("uncaught", crash.getExpMessage());
        // $1 is the anonymous Runnable above, the first anonymous class in this test class; the
        // stack is the assert message.
        assertTrue(crash.getCallStack(), crash.getCallStack().contains("at " + getClass().getName() + "$1.run("));
        // Only the name and the opening bracket are matched, since the thread id in the brackets
        // varies between runs.
        assertTrue(crash.getCrashThread().startsWith("crasher("));
        assertEquals(1, server.requests(Constant.CMD_REQUEST_UPLOAD_CRASH).size());
        assertEquals(ExampleApp.APP_ID, server.requests(Constant.CMD_REQUEST_UPLOAD_CRASH).get(0).getProdId());
    }
}
