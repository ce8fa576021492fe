/*
 * Static console logger. Each message is formatted, preceded by a timestamp, and passed to a
 * LogPrinter that adds a level tag and writes to standard output. Nothing is written until
 * setEnable(true), and the debug branch of print also needs setDebugMode(true). A background
 * thread can print progress dots after a busy message. Every log call stops that thread first, so
 * the dots end with a newline before the next line.
 */
package com.dravovik.crashsight.symtabtool.common.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log {
    public static final int DEBUG_LEVEL  = 0;
    public static final int INFO_LEVEL   = 1;
    public static final int WARN_LEVEL   = 2;
    public static final int ERROR_LEVEL  = 3;

    private static LogPrinter printer = null;

    private static final boolean isPrintDebug = false;
    private static boolean isDebug = false;
    private static boolean isEnable = false;

    private static Thread printThread = null;
    private static final Object PRINT_THREAD_LOCK = new Object();

    public static void setDebugMode(boolean isDebug) {
        Log.isDebug = isDebug;
    }

    public static void setEnable(boolean isEnable) {
        Log.isEnable = isEnable;
    }

    public static LogPrinter getPrinter() {
        if (printer == null) {
            printer = new DefaultLogPrinter();
        }
        return printer;
    }

    public static void setPrinter(LogPrinter printer) {
        System.setProperty("file.encoding", "UTF-8");
        Log.printer = printer;
    }

    /**
     * Without args the format is returned untouched, so a message like 100% done is never parsed
     * as a pattern. With args, Locale.US fixes the decimal separator. A null format is treated as
     * an empty message.
     */
    public static String format(String format, Object... args) {
        if (format == null) {
            format = "";
        }
        if (args == null || args.length == 0) {
            return String.format("%s", format);
        } else {
            return String.format("%s", String.format(Locale.US, format, args));
        }
    }

    /**
     * Stops any dot thread first, even when logging is disabled. Writes the timestamp straight to
     * System.out, after which the printer adds its tag and the text on the same line. Returns
     * false when logging is disabled or the level is unknown. A suppressed debug message still
     * returns true.
     */
    private static boolean print(int level, String format, Object... args) {
        stopBusyingLog();
        if (!isEnable) {
            return false;
        }
        LogPrinter printer = getPrinter();

        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        System.out.print(currentTime + " ");

        String text = format(format, args);
        switch (level) {
            case DEBUG_LEVEL:
                if (isDebug) {
                    printer.printDebug(text);
                }
                return true;
            case INFO_LEVEL:
                printer.printInfo(text);
                return true;
            case WARN_LEVEL:
                printer.printWarn(text);
                return true;
            case ERROR_LEVEL:
                printer.printError(text);
                return true;
        }
        return false;
    }

    /**
     * The stack trace passes through format with no args, so percent signs in exception messages
     * print literally.
     */
    private static boolean print(int level, Throwable throwable) {
        return print(level, parseThrowable(throwable));
    }

    public static boolean info(String format, Object... args) {
        return print(INFO_LEVEL, format, args);
    }

    public static boolean debug(String format, Object... args) {
        return false;
    }

    public static boolean warn(String format, Object... args) {
        return print(WARN_LEVEL, format, args);
    }

    public static boolean warn(Throwable throwable) {
        return print(WARN_LEVEL, throwable);
    }

    public static boolean error(String format, Object... args) {
        return print(ERROR_LEVEL, format, args);
    }

    public static boolean error(Throwable throwable) {
        return print(ERROR_LEVEL, throwable);
    }

    /**
     * Null gives an empty string. If rendering throws, the new error is logged as a warning; if
     * warn returns false because logging is off, it is dumped to standard error instead. The word
     * fail is then returned.
     */
    public static String parseThrowable(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        String exceptionAsString;
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            exceptionAsString = sw.getBuffer().toString();
        } catch (Throwable e) {
            boolean isLogSuccess = false;
            isLogSuccess = warn(e);
            if (!isLogSuccess) {
                e.printStackTrace();
            }
            return "fail";
        }
        return exceptionAsString;
    }

    /**
     * Prints the timestamp, info tag and indent without a newline, then starts a thread that
     * appends one dot every period milliseconds until interrupted. With period 500, a two-second
     * wait shows about four dots. Any earlier dot thread is stopped first.
     */
    public static void printBusyingLog(String traceBackIndent, long period) {
        stopBusyingLog();
        if (!isEnable) {
            return;
        }
        synchronized (PRINT_THREAD_LOCK) {
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            System.out.print(currentTime + " ");
            System.out.print(getPrinter().infoTag + traceBackIndent);
            printThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        while (true) {
                            Thread.sleep(period);
                            System.out.print(".");
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            });
            printThread.start();
        }
    }

    /**
     * The unlocked null test is a fast path. The test is repeated under the lock because another
     * thread may have cleared the field in between. The interrupt wakes the sleep and ends the
     * loop, and println closes the dotted line.
     */
    @SuppressWarnings("deprecation")
    public static void stopBusyingLog() {
        if (printThread == null) {
            return;
        }
        synchronized (PRINT_THREAD_LOCK) {
            if (printThread == null) {
                return;
            }
            printThread.interrupt();
            if (!printThread.isInterrupted()) {
                printThread.stop();
            }
            printThread = null;
            System.out.println();
        }
    }

    private static class DefaultLogPrinter extends LogPrinter {
        protected void setTag() {
            infoTag = "[I] ";
            debugTag = "[D] ";
            warnTag = "[W] ";
            errorTag = "[E] ";
        }
    }



    /**
     * The constructor calls setTag, so subclasses must assign their tags there. A null tag just
     * drops the prefix.
     */
    public static abstract class LogPrinter {
        public String infoTag = null;
        public String debugTag = null;
        public String warnTag = null;
        public String errorTag = null;

        protected abstract void setTag();

        public LogPrinter() {
            setTag();
        }

        public void printInfo(String text) {
            if (infoTag != null) {
                System.out.print(infoTag);
            }
            System.out.println(text);
        }

        public void printDebug(String text) {
            if (debugTag != null) {
                System.out.print(debugTag);
            }
            System.out.println(text);
        }

        public void printWarn(String text) {
            if (warnTag != null) {
                System.out.print(warnTag);
            }
            System.out.println(text);
        }

        public void printError(String text) {
            if (errorTag != null) {
                System.out.print(errorTag);
            }
            System.out.println(text);
        }
    }

}
