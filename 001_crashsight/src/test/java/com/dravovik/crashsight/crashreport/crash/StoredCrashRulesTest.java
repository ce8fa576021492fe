/*
 * Stores 27 caught crashes while the test holds the upload lock, runs a pass that must send
 * nothing, then frees the lock and runs another pass. Of the 27, 25 are recent, one is older than
 * the keep period and one has used up its tries. The second pass's first MAX_UPLOAD_COUNT reports
 * must be exactly the newest recent ones.
 */
package com.dravovik.crashsight.crashreport.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import reportserver.ReportServer;

/**
 * The rules of CrashManager.uploadCrashes: no pass while another holds the file lock, at most
 * MAX_UPLOAD_COUNT crashes a pass (the newest), and crashes past MAX_CRASH_AVAIL_RERIOD or tried
 * MAX_RECORD_UPLOAD_COUNT times are dropped.
 */
public class StoredCrashRulesTest extends WithReportServer {

    @Test
    public void lockCapsAndDroppedCrashes() throws Exception {
        CrashManager crashManager = CrashManager.getInstance();
        Context context = RuntimeEnvironment.getApplication();
        // The same lock name that uploadCrashes takes, held here for up to 60000 ms, so the first
        // pass finds it taken.
        assertTrue(Utils.tryLockSecurityFile(context, "local_crash_lock", 60000));
        long now = System.currentTimeMillis();
        // Times run from now - 100 for c0 to now - 76 for c24, so a higher index is a newer crash.
        for (int i = 0; i < 25; i++) {
            crashManager.saveCrash(crash("c" + i, now - 100 + i, 0));
        }
        crashManager.saveCrash(crash("old", now - CrashManager.MAX_CRASH_AVAIL_RERIOD - 1000, 0));
        // The upload count is already at the limit, so this crash counts as tried too often.
        crashManager.saveCrash(crash("tried", now, (int) CrashManager.MAX_RECORD_UPLOAD_COUNT));
        // Twenty-seven saves count 25: the old crash and the tried one are left out.
        assertEquals(25, crashManager.countCrash());

        crashManager.uploadCrashes(0);
        // Gives a pass that had not been held back time to reach the server before the count is
        // checked.
        Thread.sleep(1000);
        assertEquals(0, server.requests(ReportServer.CMD_UPLOAD_CRASH).size());

        Utils.unLockSecurityFile(context, "local_crash_lock");
        crashManager.uploadCrashes(0);
        List<SightPkg.ExceptionUpload> sent = server.waitForCrashes((int) CrashManager.MAX_UPLOAD_COUNT, 10000);
        Set<String> messages = new HashSet<String>();
        // Only the first MAX_UPLOAD_COUNT reports are compared, so any later pass's reports do not
        // change the set.
        for (SightPkg.ExceptionUpload crash : sent.subList(0, (int) CrashManager.MAX_UPLOAD_COUNT)) {
            messages.add(crash.getExpMessage());
        }
        Set<String> newest = new HashSet<String>();
        // c5 to c24 are the 20 newest of the 25; the set must equal these, so c0 to c4 stay unsent
        // in this pass.
        for (int i = 5; i < 25; i++) {
            newest.add("c" + i);
        }
        assertEquals(newest, messages);
    }

    /**
     * Builds a caught Java crash whose message and stack carry its name, with the given time and
     * number of tries.
     */
    private static CrashDetailBean crash(String name, long time, int uploadCount) {
        CrashDetailBean detail = new CrashDetailBean();
        detail.type = CrashDetailBean.TYPE_JAVA_CAUGHT;
        detail.exceptionType = "java.lang.Error";
        detail.exceptionMsg = name;
        detail.exceptionStack = "java.lang.Error: " + name;
        detail.exceptionTime = time;
        detail.uploadCount = uploadCount;
        return detail;
    }
}
