/*
 * Formats messages with printf-style arguments and sends them to Android's Log at a priority
 * picked by an int level. Every public method goes through the private print overloads. These
 * return true when the level was known and a line was logged, and false otherwise. Messages go
 * under TAG, except the user-info level, which uses USER_TAG.
 */
package com.dravovik.crashsight.crashreport.common.utils;

import android.util.Log;

import java.util.Locale;

public class CLog {
    public static final int INFO_LEVEL = 0;
    public static final int DEBUG_LEVEL = 1;
    public static final int WARN_LEVEL = 2;
    public static final int ERROR_LEVEL = 3;
    public static final int USER_INFO_LEVEL = 5;

    /**
     * Both tags are public and non-final, so other code can reassign either one, and every later
     * call uses the new value.
     */
    public static String TAG = "[CrashSightReport]";
    public static String USER_TAG = "[CrashSightReportInfo]";

    /**
     * A null message returns "null". With no arguments, String.format is skipped, so a bare "50%"
     * logs as written. Locale.US keeps %.1f of 1.5 as "1.5" whatever the device locale is.
     */
    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        return String.format(Locale.US, msg, args);
    }

    /**
     * Formatting runs before the level is checked, and an unknown level such as 4 logs nothing and
     * returns false.
     */
    private static boolean print(int level, String msg, Object... args) {
        msg = format(msg, args);

        switch (level) {
            case INFO_LEVEL:
                Log.i(TAG, msg);
                return true;
            case DEBUG_LEVEL:
                Log.d(TAG, msg);
                return true;
            case WARN_LEVEL:
                Log.w(TAG, msg);
                return true;
            case ERROR_LEVEL:
                Log.e(TAG, msg);
                return true;
            case USER_INFO_LEVEL:
                Log.i(USER_TAG, msg);
                return true;
            default:
                return false;
        }
    }

    /**
     * The parsed text is passed with no arguments, so any percent signs in it are never read as
     * format specifiers.
     */
    private static boolean print(int level, Throwable ex) {
        return print(level, Utils.parseThrowable(ex));
    }


    public static boolean info(String msg, Object... args) {
        return print(INFO_LEVEL, msg, args);
    }

    public static boolean userInfo(String msg, Object... args) {
        return print(USER_INFO_LEVEL, msg, args);
    }


    public static boolean debug(String msg, Object... args) {
        return print(DEBUG_LEVEL, msg, args);
    }

    public static boolean warn(String msg, Object... args) {
        return print(WARN_LEVEL, msg, args);
    }

    public static boolean warn(Throwable ex) {
        return print(WARN_LEVEL, ex);
    }

    public static boolean error(String msg, Object... args) {
        return print(ERROR_LEVEL, msg, args);
    }

    public static boolean error(Throwable ex) {
        return print(ERROR_LEVEL, ex);
    }

}
