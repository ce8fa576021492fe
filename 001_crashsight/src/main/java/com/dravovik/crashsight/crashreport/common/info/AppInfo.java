/*
 * Static helpers that read the host app's package, process name, label, package info, manifest
 * meta-data and low-memory state from a Context. Each method except getPackageName and
 * getDisableCrashSightChannels catches its own failures, logs them through ELog.warn and answers
 * null or false instead of throwing. getDisableCrashSightChannels works on the map that
 * getManifestMetaDatas builds, and getProcessName falls back to getPackageName when neither of its
 * sources names the process.
 */
package com.dravovik.crashsight.crashreport.common.info;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dravovik.crashsight.crashreport.common.utils.ELog;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the host app says about itself: package, process, name, version and manifest meta-data.
 */
public class AppInfo {
    /**
     * Manifest meta-data key of the channels, separated by commas, in which the library stays off.
     */
    public static final String CS_DISABLE_CHANNELS = "CS_DISABLE_CHANNELS";

    public static String getPackageName(Context context) {
        // A null context gives null rather than failing; getProcessName relies on this for its
        // last fallback.
        if (context == null) {
            return null;
        }
        return context.getPackageName();
    }

    /**
     * The name of the process with the pid, from the running processes or else from its
     * /proc cmdline; the package name when neither tells.
     */
    public static String getProcessName(Context context, int pid) {
        // First source: the running processes that the ActivityManager reports. A failure here, a
        // null context included, only moves on to the /proc read.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        } catch (Throwable e) {
            ELog.warn(e);
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/" + pid + "/cmdline");
            // cmdline holds the process name, then a NUL byte and any arguments. The loop stops at
            // the first NUL, so "com.example.app:remote\0..." gives "com.example.app:remote". A
            // name longer than 512 bytes is cut at 512.
            byte[] buffer = new byte[512];
            int len = in.read(buffer);
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            // An empty file or a read that returns -1 leaves end at 0, so the method falls through
            // to the package name.
            if (end > 0) {
                return new String(buffer, 0, end);
            }
        } catch (Throwable e) {
            ELog.warn(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                    ELog.warn(e);
                }
            }
        }
        return getPackageName(context);
    }

    public static String getAppName(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // String.valueOf turns the label's CharSequence into a plain String.
            return String.valueOf(context.getPackageManager().getApplicationLabel(info));
        } catch (Throwable e) {
            ELog.warn(e);
            return null;
        }
    }

    /**
     * Null when the package manager does not know the app.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            ELog.warn(e);
            return null;
        }
    }

    /**
     * The manifest's application meta-data, each value as its text; null when there is none.
     */
    public static Map<String, Object> getManifestMetaDatas(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            for (String key : metaData.keySet()) {
                Object value = metaData.get(key);
                // A value of any type becomes its text, so an integer meta-data 5 becomes "5"; a
                // null value stays null.
                map.put(key, value == null ? null : String.valueOf(value));
            }
            return map;
        } catch (Throwable e) {
            ELog.warn(e);
            return null;
        }
    }

    /**
     * The channels of CS_DISABLE_CHANNELS, trimmed; null when the key is absent.
     */
    public static List<String> getDisableCrashSightChannels(Map<String, Object> metaDataMap) {
        // The map must not be null. getManifestMetaDatas returns null for an app without
        // meta-data, so callers check that first.
        Object value = metaDataMap.get(CS_DISABLE_CHANNELS);
        if (value == null) {
            return null;
        }
        List<String> channels = new ArrayList<String>();
        // "a, b,,c " gives [a, b, c]: blank entries are dropped and each kept one is trimmed.
        for (String channel : String.valueOf(value).split(",")) {
            if (channel.trim().length() > 0) {
                channels.add(channel.trim());
            }
        }
        return channels;
    }

    public static boolean isLowMemory(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            // False as well when the memory info cannot be read.
            return memoryInfo.lowMemory;
        } catch (Throwable e) {
            ELog.warn(e);
            return false;
        }
    }
}
