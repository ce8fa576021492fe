package com.dravovik.crashsight.crashreport.crash.jni;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;
import com.dravovik.crashsight.crashreport.crash.CrashManager;

import org.junit.Test;

import java.io.File;

/**
 * The example app's start opens the native monitor (its native library is the stand-in in
 * stubs/nativelib): the record directory handed to the native side is made, and the common info
 * asks the native handler for what the native side keeps; a strategy that turns crash reports
 * off closes the monitor.
 */
public class NativeMonitorStartTest extends WithReportServer {

    @Test
    public void appStartOpensNativeMonitor() {
        ComInfoManager info = ComInfoManager.getInstance();
        NativeBridge bridge = NativeBridge.getInstance();
        assertTrue(new File(info.getRootBaseDir(), "tomb").isDirectory());
        assertTrue(bridge.isNativeMonitorOpened());
        assertTrue(info.nativeInterface instanceof NativeCrashHandler);

        StrategyBean off = new StrategyBean();
        off.enableCrashReport = false;
        CrashManager.getInstance().onStrategyChanged(off);
        assertFalse(bridge.isNativeMonitorOpened());
    }
}
