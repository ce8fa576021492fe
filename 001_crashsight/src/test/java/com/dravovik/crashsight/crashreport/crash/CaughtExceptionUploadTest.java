package com.dravovik.crashsight.crashreport.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.utils.Constant;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A caught exception that the app reports reaches the report stand-in, with the app's
 * message and bytes.
 */
public class CaughtExceptionUploadTest extends WithReportServer {

    @Test
    public void caughtExceptionIsReported() throws Exception {
        try {
            // The parse always throws here, so the catch runs and the exception's stack holds this
            // test method.
            Integer.parseInt("twelve");
        } catch (NumberFormatException e) {
            CrashManager.getInstance().postJavaThrowable(Thread.currentThread(), e, false, "while parsing",
                    "extra".getBytes(StandardCharsets.UTF_8), false);
        }

        // Asks for one report within 10000 ms; the size check then fails if none or more than one
        // came.
        List<SightPkg.ExceptionUpload> crashes = server.waitForCrashes(1, 10000);
        assertEquals(1, crashes.size());
        SightPkg.ExceptionUpload crash = crashes.get(0);
        assertEquals(Constant.TYPE_NORMAL_CATCH, crash.getType());
        assertEquals("java.lang.NumberFormatException", crash.getExpName());
        assertEquals("For input string: \"twelve\"", crash.getExpMessage());
        // The frame is this method, because the exception was thrown inside it and not in a
        // helper.
        assertTrue(crash.getCallStack().contains("at " + getClass().getName() + ".caughtExceptionIsReported("));
        assertEquals("while parsing", crash.getUserMapOrThrow(JavaCrashHandler.USERDATA_NAME_MESSAGE));
        // The extra bytes come back as the report's first attachment, read as UTF-8.
        assertEquals("extra", crash.getAttaches(0).getData().toStringUtf8());
    }
}
