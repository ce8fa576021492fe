/*
 * Saves a memory snapshot to a file named after the current launch time whenever the OS asks the
 * app to trim memory, so a later launch can read back the newest snapshot left by an earlier one.
 * initInstance must run first, because getInstance only returns the stored singleton and yields
 * null before that. registerOnTrimMemory connects the trim callback to writeMemoryInfoToFile,
 * which overwrites memory_<launchTime>.txt. readMemoryInfoFromFile and deleteMemoryRecords scan
 * the same directory and ignore the current launch's file.
 */
package com.dravovik.crashsight.crashreport.crash.oom;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.DeviceInfo;
import com.dravovik.crashsight.crashreport.common.utils.CLog;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.MemStatMgr;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class OomHandler {

    @SuppressLint("StaticFieldLeak")
    private static OomHandler instance = null;

    private final Context context;
    private MemoryInfo mMemInfo = null;
    private String dirPath = null;
    private final String memoryPath;
    private long lastRecordTimeStamp = 0;
    private long mAppLaunchTime = 0;

    private MemStatMgr.MemStat stat;

    /**
     * If getDir throws, the directory path is built by hand from the package name. Because the
     * launch time is part of the file name, each launch writes to its own record file.
     */
    @SuppressLint("SdCardPath")
    private OomHandler(Context context) {
        this.context = context;
        mMemInfo = new MemoryInfo(context);
        try {
            dirPath = context.getDir("crashSight", Context.MODE_PRIVATE).getAbsolutePath();
        } catch (Throwable x) {
            String boundId = ComInfoManager.getCommonInfo(context).mPackageName;
            dirPath = "/data/data/" + boundId + "/app_crashSight";
        }
        mAppLaunchTime = ComInfoManager.getCommonInfo(context).getAppLaunchTime();
        memoryPath = dirPath + "/memory_" + mAppLaunchTime + ".txt";
    }

    /**
     * Only the first call's context is kept. Later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized OomHandler initInstance(Context context) {
        if (instance == null) {
            instance = new OomHandler(context);
        }
        return instance;
    }

    public static synchronized OomHandler getInstance() {
        return instance;
    }

    public void registerOnTrimMemory() {
        if (context == null) {
            return;
        }
        // ComponentCallbacks2 can only be registered from API 14 onward, so older devices record
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            context.registerComponentCallbacks(new ComponentCallbacks2() {
                @Override
                public final void onConfigurationChanged(Configuration newConfig) {
                }

                @Override
                public final void onLowMemory() {
                    CLog.info("onLowMemory");
                }

                @Override
                public final void onTrimMemory(int level) {
                    // The level always goes to MemStatMgr first. The snapshot is written for every
                    // level except TRIM_MEMORY_UI_HIDDEN, which only means the UI went to the
                    // background.
                    MemStatMgr.setOsTrimLevel(level);
                    if (TRIM_MEMORY_UI_HIDDEN != level) {
                        CLog.info("onTrimMemory %d", level);
                        writeMemoryInfoToFile(context);
                    }

                }
            });
        }
    }

    static final class MemoryInfo {

        private Context context;
        private int level;
        private long totalRam;
        private long pss;
        private long vss;
        private long availRam;

        public MemoryInfo(Context ctx) {
            context = ctx;
            try {
                // Shifting right by 10 divides by 1024 and drops the remainder, so 3,221,225,472
                // becomes 3,145,728. If the size lookup fails, zero is stored.
                totalRam = DeviceInfo.getRamTotalSize() >> 10;
            } catch (Exception e) {
                totalRam = 0;
            }
            pss = 0;
            vss = 0;
            availRam = 0;
            level = 0;
        }

        @Override
        public final String toString() {
            return String.format(
                            Locale.ENGLISH,
                            "level=%d, totalRam=%d KB, pss=%d KB, vss=%d KB, availRam=%d KB",
                            0,
                            totalRam,
                            0L,
                            0L,
                            0L
                    );
        }

    }

    // 1 second
    private long lastOsPssMethodTime = 0;
    /**
     * Sets how long, in seconds, a fetched snapshot is reused before MemStatMgr is queried again.
     */
    private final int intervalInSec = 1;

    /**
     * Synchronized so the shared timestamp and cached stat stay consistent when callbacks overlap.
     */
    private synchronized boolean writeMemoryInfoToFile(Context context) {
        // 1s update
        if (lastOsPssMethodTime == 0 || lastOsPssMethodTime + intervalInSec * 1000 < System.currentTimeMillis()) {
            lastOsPssMethodTime = System.currentTimeMillis();
            stat = MemStatMgr.getInstantMemStatInKiB(context);
        }
        String msg = stat.toString();
        CLog.info(msg);
        return writeToFile(msg);
    }

    private boolean writeToFile(String content) {
        BufferedWriter writer = null;
        try {
            // FileOutputStream is opened without append, so the file holds only the latest
            // snapshot.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(memoryPath)));
            writer.write(content);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Any I/O failure is printed and reported as false instead of being thrown.
        return false;
    }


    public void deleteMemoryRecords() {
        if (dirPath == null) {
            return;
        }

        try {
            File dir = new File(dirPath);
            if (dir.canRead() && dir.isDirectory()) {
                File[] allFiles = dir.listFiles();
                if (allFiles != null) {
                    for (File file : allFiles) {
                        String name = file.getName();
                        // Any file whose name contains the current launch time's digits is kept,
                        // so the live record is never deleted.
                        if (name.contains(String.valueOf(mAppLaunchTime))) {
                            continue;
                        }
                        if (file.canRead() && file.canWrite()) {
                            // Only files that are both readable and writable and have the memory
                            // record name pattern are deleted. Other files in the directory are
                            // left alone.
                            if (name.matches("memory_\\d+.txt")) {
                                boolean delete = file.delete();
                                if (delete) {
                                    ELog.debug("Delete memory record file %s", file.getAbsoluteFile());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            ELog.warn(e);
        }
    }

    private String findMemoryRecords() {
        if (dirPath == null) {
            return null;
        }

        try {
            List<String> files = new ArrayList<String>();

            File dir = new File(dirPath);
            if (dir.canRead() && dir.isDirectory()) {
                File[] allFiles = dir.listFiles();
                if (allFiles != null) {
                    for (File file : allFiles) {
                        String name = file.getName();
                        // The current launch's own file is skipped, so only records from earlier
                        // launches are candidates.
                        if (name.contains(String.valueOf(mAppLaunchTime))) {
                            continue;
                        }
                        if (name.matches("memory_\\d+.txt")) {
                            files.add(file.getAbsolutePath());
                        }
                    }
                }
            }

            if (files.size() <= 0) {
                return null;
            }

            // The sort compares path strings, not numbers. For timestamps of equal length the last
            // entry is the newest, but memory_900.txt sorts after memory_1000.txt.
            Collections.sort(files);
            return files.get(files.size() - 1);
        } catch (Throwable e) {
            ELog.warn(e);
        }
        return null;
    }

    /**
     * Returns null when no earlier record exists or the read fails. Only the first line of the
     * chosen file is returned.
     */
    public String readMemoryInfoFromFile() {
        String memoryPath = findMemoryRecords();
        if (memoryPath == null) {
            return null;
        }
        String msg = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(memoryPath)));
            msg = reader.readLine();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return msg;
    }

}
