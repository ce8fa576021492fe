/*
 * Stand-in for the library's native crash monitor, a native library that can't be had here. It
 * lets the Java side run: it has the members that the Java side calls, done in plain Java. It
 * installs no signal handler, so it catches no native crash and keeps no native crash record; it
 * keeps the app state and the ELF paths that it is handed, in memory; it reads the process's PSS
 * from /proc/self/smaps and its OOM score from /proc/self/oom_score, as the native side would.
 * The module compiles it from stubs/nativelib (see 001_crashsight/pom.xml).
 */
package com.dravovik.crashsight.crashreport.crash.jni;

import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class NativeBridge {
    private static final NativeBridge INSTANCE = new NativeBridge();
    private final List<String> bufferedElfs = new ArrayList<String>();
    private volatile boolean monitorOpened = false;
    private volatile boolean appForeground = true;

    public static NativeBridge getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the path of an ELF file whose mapping the Java side found in /proc/self/maps.
     */
    public synchronized void bufferElfInfo(String elfPath) {
        bufferedElfs.add(elfPath);
    }

    public String getSystemProperty(String name) {
        return Utils.getSystemProperty(name);
    }

    /**
     * The native monitor would install its signal handlers here; the stand-in only notes it.
     */
    public void setNativeMonitor(boolean opened, String tombPath) {
        monitorOpened = opened;
        ELog.info("[NativeBridge] stand-in: native monitor %s (records in %s), no native library is loaded",
                opened ? "opened" : "closed", tombPath);
    }

    public boolean isNativeMonitorOpened() {
        return monitorOpened;
    }

    /**
     * A native crash can't be raised without the native library.
     */
    public void testNativeCrash(boolean split, boolean sigabrt, boolean pending) {
        ELog.warn("[NativeBridge] stand-in: no native library, no native crash raised");
    }

    public void setAppForeground(boolean isForeground) {
        appForeground = isForeground;
    }

    /**
     * The native side keeps no state of an earlier launch in the stand-in.
     */
    public String readAppState() {
        return null;
    }

    public String readUserKv() {
        return null;
    }

    public String readUserLog() {
        return null;
    }

    /**
     * Sum of the Pss lines of /proc/self/smaps, in KiB; 0 when it can't be read.
     */
    public long readSmapsPss() {
        long total = 0;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/self/smaps"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Pss:")) {
                    total += Long.parseLong(line.substring(4).replace("kB", "").trim());
                }
            }
        } catch (Throwable e) {
            ELog.warn(e);
        } finally {
            close(reader);
        }
        return total;
    }

    public int readOomScore() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/self/oom_score"));
            return Integer.parseInt(reader.readLine().trim());
        } catch (Throwable e) {
            ELog.warn(e);
            return 0;
        } finally {
            close(reader);
        }
    }

    private static void close(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (Throwable e) {
                ELog.warn(e);
            }
        }
    }
}
