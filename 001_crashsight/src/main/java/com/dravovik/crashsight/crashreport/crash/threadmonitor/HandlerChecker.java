/*
 * Detects a stalled thread by posting itself to that thread's looper handler and checking whether
 * the post has run. scheduleCheckBlock clears the completion flag, records the start uptime and
 * posts. When the looper runs the post, run marks it complete and restores the initial wait time.
 * isOverdue and getHandlerCheckerState compare elapsed uptime against the current wait time, which
 * setmWaitTime can change until the next run.
 */
package com.dravovik.crashsight.crashreport.crash.threadmonitor;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A checker for a thread's looper.
 * The checker posts itself onto the looper's handler and reports the looper
 * as overdue when that post does not run within the wait time.
 */
public class HandlerChecker implements Runnable {
    public static final int COMPLETED = 0;
    public static final int WAITING = 1;
    public static final int OVERDUE = 3;

    private final Handler mHandler;
    private final String mName;
    private long mWaitTime;
    private final long mWaitTimeInitial;
    private volatile boolean mCompleted;
    private long mStartTime;

    HandlerChecker(Handler handler, String name, long waitTimeFg) {
        mHandler = handler;
        mName = name;
        mWaitTime = waitTimeFg;
        mWaitTimeInitial = waitTimeFg;
        mCompleted = true;
    }

    public void scheduleCheckBlock() {
        // Returning here keeps at most one post in flight, so mStartTime is not reset while an
        // earlier check is still pending.
        if (!mCompleted) {  // still waiting on previous check.
            return;
        }

        mCompleted = false;
        mStartTime = SystemClock.uptimeMillis();
        mHandler.post(this);
    }

    public boolean isOverdue() {
        return !mCompleted && SystemClock.uptimeMillis() > mStartTime + mWaitTime;
    }

    public int getHandlerCheckerState() {
        if (mCompleted) {
            return COMPLETED;
        } else {
            // For example, with mStartTime 1000 and mWaitTime 5000, an uptime of 6000 gives
            // OVERDUE here, while isOverdue stays false until 6001.
            if (SystemClock.uptimeMillis() - mStartTime < mWaitTime) {
                return WAITING;
            } else {
                return OVERDUE;
            }
        }
    }

    public Thread getThread() {
        return mHandler.getLooper().getThread();
    }

    public String getName() {
        return mName;
    }

    public Looper getLooper(){
        return mHandler.getLooper();
    }

    @Override
    public void run() {
        mCompleted = true;
        restoreHandlerState();
    }

    public void setmWaitTime(long waitTimeFg){
        mWaitTime = waitTimeFg;
    }

    public Handler getmHandler(){
        return mHandler;
    }

    public void restoreHandlerState(){
        mWaitTime = mWaitTimeInitial;
    }
}
