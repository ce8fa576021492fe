package com.dravovik.crashsight.crashreport;

import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import reportserver.ReportServer;

/**
 * Base of the tests that run the example app against the report stand-in (stubs/reportserver):
 * the stand-in starts on a free loopback port before the class, and StrategyBean.defaultUrl and
 * defaultCrashUrl point at it before the app starts the library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public abstract class WithReportServer {
    protected static ReportServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ReportServer(new StrategyBean().encKey).start(0);
        StrategyBean.defaultUrl = StrategyBean.defaultCrashUrl = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
