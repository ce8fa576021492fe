package com.dravovik.crashsight.crashreport;

import android.app.Application;

/**
 * An app's start of the library, as the README shows it: the Application starts it first thing,
 * so that it watches the whole run.
 */
public class ExampleApp extends Application {
    /**
     * The app's id at the report server.
     */
    public static final String APP_ID = "example-app";

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(this, APP_ID, false);
    }
}
