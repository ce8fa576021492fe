package com.dravovik.crashsight.crashreport.crash.threadmonitor;

import android.os.Handler;

import com.dravovik.crashsight.crashreport.common.utils.ELog;

import java.util.ArrayList;
import java.util.List;

/**
 * Watchdog thread over one or more loopers: each round it has every HandlerChecker post a check
 * onto its looper, waits a check interval and tells the listener of each looper whose check is
 * overdue. A blocked looper is told once, until it answers again.
 */
public class ThreadMonitor extends Thread {
    /**
     * Told on the monitor's thread when a looper stops answering.
     */
    public interface BlockListener {
        void onThreadBlocked(HandlerChecker checker);
    }

    private final List<HandlerChecker> checkers = new ArrayList<HandlerChecker>();
    private final List<HandlerChecker> reported = new ArrayList<HandlerChecker>();
    private final long checkIntervalMillis;
    private final BlockListener listener;
    private boolean running = false;

    /**
     * @param checkIntervalMillis how often the checkers are looked at, in real time
     */
    public ThreadMonitor(long checkIntervalMillis, BlockListener listener) {
        super("CrashSight-ThreadMonitor");
        setDaemon(true);
        this.checkIntervalMillis = checkIntervalMillis;
        this.listener = listener;
    }

    /**
     * Watches the looper of the handler; it counts as blocked when a check has not run after
     * waitTimeMillis.
     */
    public synchronized void addThread(Handler handler, String name, long waitTimeMillis) {
        checkers.add(new HandlerChecker(handler, name, waitTimeMillis));
    }

    /**
     * Posts the first checks at once, so that the wait counts from this call, then starts the
     * thread.
     */
    public synchronized void startMonitor() {
        running = true;
        for (HandlerChecker checker : checkers) {
            checker.scheduleCheckBlock();
        }
        start();
    }

    public synchronized void stopMonitor() {
        running = false;
        notifyAll();
    }

    @Override
    public void run() {
        List<HandlerChecker> blocked = new ArrayList<HandlerChecker>();
        while (true) {
            synchronized (this) {
                try {
                    wait(checkIntervalMillis);
                } catch (InterruptedException e) {
                    running = false;
                }
                if (!running) {
                    break;
                }
                blocked.clear();
                for (HandlerChecker checker : checkers) {
                    int state = checker.getHandlerCheckerState();
                    if (state == HandlerChecker.COMPLETED) {
                        reported.remove(checker);
                        // The looper answered: the next check starts now.
                        checker.scheduleCheckBlock();
                    } else if (state == HandlerChecker.OVERDUE && !reported.contains(checker)) {
                        reported.add(checker);
                        blocked.add(checker);
                    }
                }
            }
            for (HandlerChecker checker : blocked) {
                ELog.warn("[thread monitor] %s blocked", checker.getName());
                listener.onThreadBlocked(checker);
            }
        }
        ELog.info("[thread monitor] stopped");
    }
}
