/*
 * Holds one process-wide RoutineTask built by init, and runs that task on a new thread named
 * CrashSight_Routine each time start is called.
 */
package com.dravovik.crashsight.service;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.utils.ELog;

public final class RoutineManager {
    private RoutineTask routine = null;
    private static RoutineManager instance = null;

    public static synchronized void init(Context context, int contTime, int testTime, int interval, boolean debug) {
        // Later init calls keep the first task and ignore their own arguments.
        if (instance == null) {
            instance = new RoutineManager();
            instance.routine = new RoutineTask(context, contTime, testTime, interval,debug);
        }
    }

    public static RoutineManager getInstance() {
        return instance;
    }

    public final void start() {
        if (routine != null) {
            // Each call starts another thread that runs the same task object.
            Thread thread = new Thread(routine);
            thread.setName("CrashSight_Routine");
            thread.start();
            return;
        }
        ELog.error("routine start failed, routine is null");
    }
}
