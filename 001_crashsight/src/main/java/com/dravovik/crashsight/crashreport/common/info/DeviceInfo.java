/*
 * Static readers of device facts for crash reports: build fields, memory and storage sizes, CPU
 * ABI and name, network type, and checks for root, emulators, cloud devices and hooking
 * frameworks. Memory sizes come from /proc text files through readValueLine and readKbLine.
 * Storage sizes come from StatFs through totalBytes, and network answers come from the active
 * network's capabilities through getCapabilities. Readers that touch files, services or classes
 * catch their own failures and answer -1, null, "", false or "NONE" instead of throwing.
 */
package com.dravovik.crashsight.crashreport.common.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What the device tells about itself: build, memory, storage, CPU, network and whether it is
 * rooted, virtual or hooked. Sizes are in bytes; -1 when they cannot be read.
 */
public class DeviceInfo {
    /**
     * Files whose presence isDeviceRooted takes as a sign of root; any one of them is enough.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
    /**
     * Classes of hooking frameworks; hasHookFrame reports a hook when any one of them loads.
     */
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS$2"};
    /**
     * Read by getHardwareInfo; a device without this file gives "".
     */
    private static final String HARDWARE_INFO_PATH = "/data/share1/hardware_info.txt";

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getApiLevelInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getRomFingerPrint() {
        return Build.FINGERPRINT;
    }

    public static String getRomLikePerfSight() {
        // Manufacturer and display build id, joined by a slash.
        return Build.MANUFACTURER + "/" + Build.DISPLAY;
    }

    public static String getRomFingerPrintLikePerfSight() {
        // The leading fields of the standard build fingerprint layout,
        // brand/product/device:release/id, without its incremental, type and tags.
        return Build.BRAND + "/" + Build.PRODUCT + "/" + Build.DEVICE + ":" + Build.VERSION.RELEASE + "/" + Build.ID;
    }

    public static String getDebugInfo() {
        // For example "type=user,tags=release-keys,debugger=false".
        return "type=" + Build.TYPE + ",tags=" + Build.TAGS + ",debugger=" + Debug.isDebuggerConnected();
    }

    public static long getRamTotalSize() {
        // -1 when the line is absent; readKbLine does the conversion to bytes.
        return readKbLine("/proc/meminfo", "MemTotal:");
    }

    public static long getRamAvailSize() {
        return readKbLine("/proc/meminfo", "MemAvailable:");
    }

    public static long getVssSize() {
        // The virtual size of this process, read from its own status file.
        return readKbLine("/proc/self/status", "VmSize:");
    }

    public static long getRomTotalSize() {
        // Total size of the data partition, not its free space.
        return totalBytes(Environment.getDataDirectory());
    }

    public static long getTotalSdCard() {
        return totalBytes(Environment.getExternalStorageDirectory());
    }

    /**
     * The ABI that the device lists first, or with primary false every ABI it lists, separated by
     * commas.
     */
    public static String getCpuAbiNew(Context context, boolean primary) {
        // context is not read. With SUPPORTED_ABIS ["arm64-v8a","armeabi-v7a"], primary gives
        // "arm64-v8a" and otherwise "arm64-v8a,armeabi-v7a". An empty list falls back to the
        // os.arch system property.
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis == null || abis.length == 0) {
            return System.getProperty("os.arch");
        }
        return primary ? abis[0] : String.join(",", abis);
    }

    /**
     * The "Hardware" line of /proc/cpuinfo, else its first "model name".
     */
    public static String getCpuName() {
        // Each call reads the file from the start, so a device without a Hardware line costs two
        // reads.
        String hardware = readValueLine("/proc/cpuinfo", "Hardware");
        return hardware != null ? hardware : readValueLine("/proc/cpuinfo", "model name");
    }

    public static boolean isDeviceRooted() {
        // A release-keys build passes this check, and the su paths then decide.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An emulator shows itself in its build values or its qemu property.
     */
    public static boolean isVmDevice(Context context) {
        // String.valueOf turns a null build field into "null", so the checks below never meet
        // null. context is not read, which lets getVmBrand pass null.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || "1".equals(Utils.getSystemProperty("ro.kernel.qemu"));
    }

    public static Map<String, String> getVmInfo() {
        Map<String, String> info = new HashMap<String, String>();
        info.put("hardware", Build.HARDWARE);
        info.put("product", Build.PRODUCT);
        info.put("qemu", Utils.getSystemProperty("ro.kernel.qemu"));
        return info;
    }

    /**
     * The emulator's maker, "" on a real device.
     */
    public static String getVmBrand() {
        return isVmDevice(null) ? Build.MANUFACTURER : "";
    }

    /**
     * The hardware description that a cloud device keeps in its share folder; "" without it.
     */
    public static String getHardwareInfo() {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(HARDWARE_INFO_PATH));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
        } catch (Throwable e) {
            // A missing file is logged only at debug level. A read that fails midway keeps the
            // lines read so far.
            ELog.debug("no hardware info: %s", e.getMessage());
        } finally {
            close(reader);
        }
        return builder.toString();
    }

    /**
     * The cloud game instance and device id that a cloud device sets as properties.
     */
    public static Map<String, String> getCloudGameInfo() {
        Map<String, String> info = new HashMap<String, String>();
        String instance = Utils.getSystemProperty("persist.gamematrix.instance");
        String deviceId = Utils.getSystemProperty("debug.gamematrix.deviceid");
        // A property that is empty or reads "fail" is left out, so the map may be empty.
        if (!Utils.isEmpty(instance) && !"fail".equals(instance)) {
            info.put("instance", instance);
        }
        if (!Utils.isEmpty(deviceId) && !"fail".equals(deviceId)) {
            info.put("deviceId", deviceId);
        }
        return info;
    }

    /**
     * True when a hooking framework's classes can be loaded in the process.
     */
    public static boolean hasHookFrame(Context context) {
        for (String className : HOOK_CLASSES) {
            try {
                // The false argument loads the class without running its static initializers. A
                // failure for one name only moves on to the next.
                Class.forName(className, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (Throwable e) {
                // not present
            }
        }
        return false;
    }

    public static boolean isUsingVpn(Context context) {
        NetworkCapabilities capabilities = getCapabilities(context);
        // False when there is no active network as well.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * "WIFI", "MOBILE", "ETHERNET", "NONE" without a network, "UNKNOWN" otherwise.
     */
    public static String getNetWorkType(Context context) {
        NetworkCapabilities capabilities = getCapabilities(context);
        if (capabilities == null) {
            return "NONE";
        }
        // The transports are checked in this order, so a network with both Wi-Fi and cellular
        // transports reports "WIFI".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        return "UNKNOWN";
    }

    private static NetworkCapabilities getCapabilities(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            // Null when there is no active network, and on any failure; the callers treat null as
            // no network.
            return network == null ? null : cm.getNetworkCapabilities(network);
        } catch (Throwable e) {
            ELog.warn(e);
            return null;
        }
    }

    private static long totalBytes(File dir) {
        try {
            return new StatFs(dir.getPath()).getTotalBytes();
        } catch (Throwable e) {
            ELog.warn(e);
            // -1 when StatFs cannot query the path.
            return -1;
        }
    }

    /**
     * The number of the line that starts with key, a size in kB, in bytes.
     */
    private static long readKbLine(String path, String key) {
        String value = readValueLine(path, key);
        if (value == null) {
            return -1;
        }
        try {
            // The shift multiplies by 1024. "MemTotal:  3809240 kB" yields "3809240 kB", then
            // 3809240, then 3900661760 bytes. A value that is not a number gives -1.
            return Long.parseLong(value.replace("kB", "").trim()) << 10;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * What follows the separator on the first line that starts with key; null when none does.
     */
    private static String readValueLine(String path, String key) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first matching line counts, and a key that is a prefix of a longer key
                // also matches that longer key's line.
                if (line.startsWith(key)) {
                    int sep = line.indexOf(':');
                    // A matching line without a colon gives null; the search does not go on to a
                    // later match.
                    return sep < 0 ? null : line.substring(sep + 1).trim();
                }
            }
        } catch (Throwable e) {
            ELog.warn(e);
        } finally {
            close(reader);
        }
        return null;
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
