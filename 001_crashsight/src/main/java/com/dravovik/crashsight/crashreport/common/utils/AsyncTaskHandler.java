package com.dravovik.crashsight.crashreport.common.utils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide background worker of the library: one thread runs the normal tasks in the order
 * they were posted, delayed tasks once their delay is over.
 */
public class AsyncTaskHandler {
    private static final String THREAD_NAME = "CS_THREAD_POOL";
    private static AsyncTaskHandler instance = null;
    private final ScheduledExecutorService executor;

    protected AsyncTaskHandler() {
        executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, THREAD_NAME);
                // A pending report must not keep the host process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static synchronized AsyncTaskHandler getInstance() {
        if (instance == null) {
            instance = new AsyncTaskHandler();
        }
        return instance;
    }

    /**
     * False once the worker has been shut down; tasks posted then are refused.
     */
    public boolean isServiceAvaliable() {
        return !executor.isShutdown();
    }

    public boolean postANormalTask(Runnable task) {
        return postANomalTaskDelay(task, 0);
    }

    /**
     * Runs the task after delayMillis on the worker thread. A task that throws is logged, so that
     * the worker stays usable for the tasks after it.
     */
    public boolean postANomalTaskDelay(final Runnable task, long delayMillis) {
        if (task == null || !isServiceAvaliable()) {
            ELog.warn("[AsyncTaskHandler] task refused, service is not available");
            return false;
        }
        try {
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        if (!ELog.error(e)) {
                            e.printStackTrace();
                        }
                    }
                }
            }, Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
            return true;
        } catch (Throwable e) {
            ELog.warn(e);
            return false;
        }
    }
}
