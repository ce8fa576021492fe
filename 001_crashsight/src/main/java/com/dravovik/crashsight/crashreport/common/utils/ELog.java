/*
 * Sends formatted messages to the Android log under one of two tags, but only while the global
 * isEnable switch is on. Each public method picks a level constant and passes it to the private
 * print, which formats the message and maps the level to Log.i, Log.d, Log.w or Log.e. Every
 * method returns true only when a line was actually written.
 */
package com.dravovik.crashsight.crashreport.common.utils;

import android.util.Log;

import java.util.Locale;

public class ELog {

  /**
   * Used only for USER_INFO_LEVEL. Both tags are mutable statics, so reassigning one affects every
   * later call.
   */
  public static String USER_TAG = "[CrashSightReportInfo]";
  public static String TAG = "[CrashSightReport]";
  public static final int INFO_LEVEL = 0;
  public static final int DEBUG_LEVEL = 1;
  public static final int WARN_LEVEL = 2;
  public static final int ERROR_LEVEL = 3;
  public static final int USER_INFO_LEVEL = 5;
  /**
   * Off by default. While false, every logging method returns false and nothing is formatted
   * except the class prefix that the Class overloads build.
   */
  public static boolean isEnable = false;

  /**
   * With no arguments the string is returned untouched, so a message holding a literal percent
   * sign is written as-is. With arguments, Locale.US keeps numbers formatted the same whatever the
   * device locale.
   */
  private static String format(String str, Object... objects) {

    if (str == null) {
      return "null";
    }
    if (objects == null || objects.length == 0) {
      return str;
    }
    return String.format(Locale.US, str, objects);
  }

  private static boolean print(int level, String str, Object... objects) {

    if (!isEnable) {
      return false;
    }
    String log = format(str, objects);
    // Level 4 has no case, so it and any other unlisted value fall through and return false
    // without logging.
    switch (level) {
      case INFO_LEVEL:
        Log.i(TAG, log);
        return true;
      case WARN_LEVEL:
        Log.w(TAG, log);
        return true;
      case DEBUG_LEVEL:
        Log.d(TAG, log);
        return true;
      case ERROR_LEVEL:
        Log.e(TAG, log);
        return true;
      case USER_INFO_LEVEL:
        Log.i(USER_TAG, log);
        return true;
    }

    return false;
  }

  private static boolean print(int level, Throwable throwable) {

    if (!isEnable) {
      return false;
    }
    // The stack text goes on with an empty argument array, so format returns it unchanged and
    // percent signs in exception messages are never read as format specifiers.
    return print(level, Utils.parseThrowable(throwable));
  }

  public static boolean info(String str, Object... objects) {

    return print(ELog.INFO_LEVEL, str, objects);
  }

  public static boolean info(Class cl, String str, Object... objects) {

    // The prefix is built before print checks isEnable, so cl must be non-null even while logging
    // is off. For example, info(Foo.class, "n=%d", 3) first yields "[Foo] n=%d" and then "[Foo]
    // n=3".
    return print(ELog.INFO_LEVEL, String.format(Locale.US, "[%s] %s",
        new Object[]{cl.getSimpleName(), str}), objects);
  }

  public static boolean userInfo(String str, Object... objects) {

    return print(ELog.USER_INFO_LEVEL, str, objects);
  }

  public static boolean debug(String str, Object... objects) {

    return print(ELog.DEBUG_LEVEL, str, objects);
  }

  public static boolean debug(Class cl, String str, Object... objects) {

    return print(ELog.DEBUG_LEVEL, String.format(Locale.US, "[%s] %s",
        new Object[]{cl.getSimpleName(), str}), objects);
  }

  public static boolean warn(String str, Object... objects) {

    return print(ELog.WARN_LEVEL, str, objects);
  }

  public static boolean warn(Class cl, String str, Object... objects) {

    return print(ELog.WARN_LEVEL, String.format(Locale.US, "[%s] %s",
        new Object[]{cl.getSimpleName(), str}), objects);
  }

  public static boolean warn(Throwable throwable) {

    return print(ELog.WARN_LEVEL, throwable);
  }

  public static boolean error(String str, Object... objects) {

    return print(ELog.ERROR_LEVEL, str, objects);
  }

  public static boolean error(Class cl, String str, Object... objects) {

    return print(ELog.ERROR_LEVEL, String.format(Locale.US, "[%s] %s",
        new Object[]{cl.getSimpleName(), str}), objects);
  }

  public static boolean error(Throwable throwable) {

    return print(ELog.ERROR_LEVEL, throwable);
  }
}
