/*
 * Static helpers used across the library, with no instances: string trimming and Base64,
 * timestamps, big-endian long packing, threads, directory listing, lock files in the app's private
 * "crashSight" directory, Parcel round-trips, and reading or zipping attachment files. The only
 * shared state is sPrefs. getSharedPreferences sets it, and getString, putString and the device-id
 * pair read it. Until it has been called, reads return the default and writes do nothing, so it
 * must run first. Most helpers catch their own failures, log them or record them in a
 * CrashAttachUpTime, and return null, false or a fixed string instead of throwing.
 */
package com.dravovik.crashsight.crashreport.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.dravovik.crashsight.crashreport.common.info.CrashAttachBean;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachUpTime;
import com.dravovik.crashsight.crashreport.common.info.PlugInBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Helpers shared by the library: strings, times, threads, parcels, files, locks and the library's
 * own preferences.
 */
public class Utils {
    private static final String DEVICE_ID_KEY = "cs_device_id_key";
    /**
     * Appended to each lock name, so the lock "upload" is the file "upload.lock".
     */
    private static final String LOCK_SUFFIX = ".lock";
    /**
     * The library's preferences, opened by getSharedPreferences; getString, putString and the
     * device id read and write them.
     */
    private static SharedPreferences sPrefs = null;

    /**
     * Null and "" both count as empty; whitespace such as " " does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The first maxLength characters, or the whole string when it is shorter.
     */
    public static String subString(String str, int maxLength) {
        // For example, ("crash", 3) gives "cra", while ("crash", 10) returns the same instance
        // unchanged.
        if (str == null || str.length() <= maxLength) {
            return str;
        }
        return str.substring(0, maxLength);
    }

    /**
     * Keeps the application context, so that no activity is held by the library.
     */
    public static Context getApplicationContext(Context context) {
        if (context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        // The result is non-null whenever the argument is non-null, because the given context is
        // the fallback.
        return appContext != null ? appContext : context;
    }

    /**
     * Opens the named preferences and keeps them as the library's preferences.
     */
    public static synchronized SharedPreferences getSharedPreferences(String name, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Each call replaces the shared preferences, so the last name opened is the one that
        // getString, putString and the device id use afterwards.
        sPrefs = prefs;
        return prefs;
    }

    public static synchronized String getString(String key, String defValue) {
        // Before getSharedPreferences has run, reads yield the default rather than failing.
        if (sPrefs == null) {
            return defValue;
        }
        return sPrefs.getString(key, defValue);
    }

    public static synchronized void putString(String key, String value) {
        if (sPrefs != null) {
            // apply updates memory at once and writes to disk later, so getString sees the value
            // immediately; before setup, the write is dropped.
            sPrefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Null until a device id has been saved.
     */
    public static String loadDeviceId() {
        return getString(DEVICE_ID_KEY, null);
    }

    public static void saveDeviceId(String deviceId) {
        putString(DEVICE_ID_KEY, deviceId);
    }

    /**
     * "fail" when the property cannot be read; "" when it is not set.
     */
    public static String getSystemProperty(String name) {
        try {
            return SystemPropertyReader.getSystemProperty(name);
        } catch (Throwable e) {
            // Catching Throwable keeps any failure of the lookup from reaching callers, which get
            // the fixed "fail" text instead.
            ELog.warn(e);
            return "fail";
        }
    }

    public static String toBase64String(byte[] data) {
        if (data == null) {
            return null;
        }
        // NO_WRAP keeps the output on one line, with no newline every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String toBase64String(String str) {
        if (str == null) {
            return null;
        }
        return toBase64String(str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Null when the text is not Base64.
     */
    public static String fromBase64String(String str) {
        if (str == null) {
            return null;
        }
        try {
            // DEFAULT decoding accepts wrapped and unwrapped input, so text from toBase64String
            // round-trips; invalid input raises IllegalArgumentException.
            return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            ELog.warn(e);
            return null;
        }
    }

    public static String parseThrowable(Throwable throwable) {
        if (throwable == null) {
            // The literal text "null" lets callers append the result without a null check.
            return "null";
        }
        StringWriter writer = new StringWriter();
        // printStackTrace includes causes and suppressed exceptions, so the text matches what the
        // runtime prints.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Local midnight of today, in milliseconds.
     */
    public static long getTodayTimes() {
        // Uses the default time zone, so the result moves with the device setting.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getTime(long timeMillis) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(Constant.SIMPLE_DATE_FORMAT, Locale.US).format(new Date(timeMillis));
    }

    /**
     * Big-endian; 0 for fewer than 8 bytes.
     */
    public static long byte2Long(byte[] data) {
        // Only the first 8 bytes are used; any extra bytes are ignored.
        if (data == null || data.length < 8) {
            return 0;
        }
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // The & 0xFF stops sign extension, since byte 0x80 would otherwise OR in 0xFFFFFF80.
            // For example, {0,0,0,0,0,0,1,2} gives 1<<8 | 2 = 258.
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    public static byte[] long2Bytes(long value) {
        byte[] data = new byte[8];
        // Fills from the last byte, so the result is big-endian as byte2Long reads it; for
        // example, 258 gives {0,0,0,0,0,0,1,2}.
        for (int i = 7; i >= 0; i--) {
            data[i] = (byte) value;
            value >>= 8;
        }
        return data;
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that InterruptedException cleared, so callers can still
            // see the interruption; the sleep may end early.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Null when the thread could not be started.
     */
    public static Thread startNewThread(Runnable task, String name) {
        try {
            Thread thread = new Thread(task, name);
            thread.start();
            return thread;
        } catch (Throwable e) {
            // Thread creation can throw, for example OutOfMemoryError when no native thread can be
            // made, so callers must handle null.
            ELog.error("[Utils] Failed to start thread %s: %s", name, e.getMessage());
            return null;
        }
    }

    public static File[] listDir(String dirPath) {
        if (isEmpty(dirPath)) {
            return null;
        }
        File dir = new File(dirPath);
        // Returns null for an empty path, a missing path or a plain file; listFiles can also
        // return null on an I/O error.
        return dir.isDirectory() ? dir.listFiles() : null;
    }

    /**
     * Takes the named lock file in the library's directory. A lock older than expiredMillis is
     * left over from a pass that did not finish and is taken over.
     */
    public static synchronized boolean tryLockSecurityFile(Context context, String name, long expiredMillis) {
        try {
            // getDir creates the private directory if needed.
            File lock = new File(context.getDir("crashSight", Context.MODE_PRIVATE), name + LOCK_SUFFIX);
            if (lock.exists()) {
                // Age comes from the file's modification time. With expiredMillis 60000, a lock
                // touched 30 s ago is held, and one touched 90 s ago is taken over.
                if (System.currentTimeMillis() - lock.lastModified() < expiredMillis) {
                    ELog.info("[Utils] Lock %s is held", name);
                    return false;
                }
                ELog.info("[Utils] Lock %s expired, take it over", name);
                lock.delete();
            }
            // createNewFile is atomic and returns false if the file already exists, so when
            // callers race past the check only one gets the lock.
            return lock.createNewFile();
        } catch (Throwable e) {
            ELog.warn(e);
            return false;
        }
    }

    public static synchronized boolean unLockSecurityFile(Context context, String name) {
        try {
            File lock = new File(context.getDir("crashSight", Context.MODE_PRIVATE), name + LOCK_SUFFIX);
            // A lock that is already missing counts as released.
            return !lock.exists() || lock.delete();
        } catch (Throwable e) {
            ELog.warn(e);
            return false;
        }
    }

    /**
     * The parcel bytes of the object; null on failure.
     */
    public static byte[] marshall(Parcelable parcelable) {
        // Parcels come from a pool and must be recycled, which finally does on every path.
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } catch (Throwable e) {
            ELog.warn(e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Rebuilds an object from marshall's bytes; null on failure.
     */
    public static <T> T unmarshall(byte[] data, Parcelable.Creator<T> creator) {
        if (data == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the position at the end of the data; without rewinding, the
            // creator would read past it.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (Throwable e) {
            ELog.warn(e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * A size, -1 for null, then key and value of each entry; readStrMapFromParcel reads it back.
     */
    public static void writeStrMap2Parcel(Parcel dest, Map<String, String> map) {
        if (map == null) {
            // Writing -1 marks null, so the reader can tell it from an empty map, which writes 0.
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static Map<String, String> readStrMapFromParcel(Parcel in) {
        int size = in.readInt();
        // Any negative size gives null; the reads must mirror writeStrMap2Parcel's order exactly,
        // key then value.
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            // The key is read before the value; if a key repeats, the later value wins.
            map.put(key, in.readString());
        }
        return map;
    }

    public static void writePlugInMap2Parcel(Parcel dest, Map<String, PlugInBean> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, PlugInBean> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            // Values are written inline after their key, so readPlugInMapFromParcel must read them
            // with PlugInBean.CREATOR in the same order.
            entry.getValue().writeToParcel(dest, 0);
        }
    }

    public static Map<String, PlugInBean> readPlugInMapFromParcel(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, PlugInBean> map = new HashMap<String, PlugInBean>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            map.put(key, PlugInBean.CREATOR.createFromParcel(in));
        }
        return map;
    }

    /**
     * length bytes of the file from offset, fewer at its end; null, with the reason in upTime,
     * when it cannot be read.
     */
    public static byte[] readFileData2(File file, long offset, long length, CrashAttachUpTime upTime) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            // Clamped to what is left. A 100-byte file read at offset 90 for 50 bytes gives 10
            // bytes; at offset 120 the count is -20 and the read fails.
            long count = Math.min(length, raf.length() - offset);
            if (count < 0) {
                upTime.saveCodeMsg(11, "[attach] read beyond end of " + file.getAbsolutePath());
                return null;
            }
            byte[] data = new byte[(int) count];
            raf.seek(offset);
            // readFully throws if the file is shorter than expected when read; the catch records
            // that as a failure.
            raf.readFully(data);
            return data;
        } catch (Throwable e) {
            upTime.saveCodeMsg(11, "[attach] failed to read " + file.getAbsolutePath() + ": " + e.getMessage());
            return null;
        } finally {
            // A failure to close is only logged, since the data has already been read.
            if (raf != null) {
                try {
                    raf.close();
                } catch (Throwable e) {
                    ELog.warn(e);
                }
            }
        }
    }

    /**
     * Zips srcFile as the one entry of zipFile; on failure the reason goes to the bean's upTime.
     */
    public static boolean zipAttachFile(File srcFile, File zipFile, int bufferSize, CrashAttachBean attachBean) {
        File parent = zipFile.getParentFile();
        // The result of mkdirs is not checked; if it fails, the error shows up when the output
        // stream opens.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        ZipOutputStream out = null;
        try {
            in = new FileInputStream(srcFile);
            out = new ZipOutputStream(new FileOutputStream(zipFile));
            // The entry is named by the source file's base name only, with no directory path.
            out.putNextEntry(new ZipEntry(srcFile.getName()));
            byte[] buffer = new byte[bufferSize];
            int len;
            // Copies in chunks of bufferSize until read returns -1 at end of file.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.closeEntry();
            return true;
        } catch (Throwable e) {
            attachBean.upTime.saveCodeMsg(Constant.CRASH_ATTACH_ZIP_ERROR, "[attach] failed to zip " + srcFile.getAbsolutePath() + ": " + e.getMessage());
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    // Closing the ZipOutputStream finishes the archive by writing its central
                    // directory.
                    out.close();
                }
            } catch (Throwable e) {
                ELog.warn(e);
            }
        }
    }
}
