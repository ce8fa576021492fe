/*
 * Samples process memory figures into one shared MemStat, copies them into slots of a caller-owned
 * ring of MemStat objects, and serializes that ring to a JSON array with short key codes.
 * getInstantMemStatInKiB refreshes the shared sample at most once per second. It takes PSS from an
 * external class found by reflection, or otherwise from native smaps reading through the
 * NativeInterface that setNativeInterface must supply first. addMemStat copies the latest shared
 * sample rather than taking a fresh one, so callers sample before adding.
 */
package com.dravovik.crashsight.crashreport.common.utils;

import android.content.Context;

import com.dravovik.crashsight.crashreport.NativeInterface;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.CsRuntimeInterfaceForGpm;
import com.dravovik.crashsight.crashreport.common.info.DeviceInfo;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemStatMgr
{

    /**
     * One memory snapshot. The manager keeps a shared instance as the live sample, and callers
     * keep others as ring-buffer slots.
     */
    public static class MemStat
    {
        String  deviceId            = "";
        String  model               = "";
        String  osVersion           = "";
        String  cpuType             = "";
        String  cpuName             = "";
        String  userId              = "";
        String  userSceneTag        = "";
        long    launchTime          = 0;
        long    currentTimestamp    = 0;
        long sCachedPssInBytes;
        long sCachedVssInBytes;
        long sCachedFreeMemInBytes;
        int sOsTrimLevel;
        int sOomScore;
        /**
         * Read once when the class loads and shared by every snapshot; it stays 0 if the read
         * throws.
         */
        static long mTotalRamInBytes;

        static
        {
            try
            {
                mTotalRamInBytes = DeviceInfo.getRamTotalSize();
            }
            catch (Exception e)
            {
                mTotalRamInBytes = 0;
            }
        }

        public MemStat()
        {
            // Creating any snapshot clears the throttle timestamp, so the next
            // getInstantMemStatInKiB call resamples even inside the one-second window.
            MemStatMgr.lastOSPssMethodTime = 0;
            sCachedPssInBytes = 0;
            sCachedVssInBytes = 0;
            sCachedFreeMemInBytes = 0;
            sOsTrimLevel = 0;
        }

        @Override
        public String toString()
        {
            return String.format(Locale.ENGLISH, "level=%d, totalRam=%d B, pss=%d B, vss=%d B, availRam=%d B", sOsTrimLevel, mTotalRamInBytes, sCachedPssInBytes, sCachedVssInBytes, sCachedFreeMemInBytes);
        }
    }

    /**
     * Allows a single reflection lookup: the first call tests 1 > 0 and leaves 0, after which the
     * lookup is skipped and the native fallback becomes eligible.
     */
    private static int maxApmTryTimes           = 1;
    private static Method externGetCurrentPssMethod = null;
    private static Class<?> clazz = null;
    private static long lastOSPssMethodTime = 0;
    private static final long MAX_OS_PSS_INTERVAL_TIME = 1 * 1000;
    private static NativeInterface sNativeInterface = null;
    /**
     * Guards the one-time native init. gpmProcessInfGetPerfData does nothing until the fallback
     * path in getInstantMemStatInKiB has run that init.
     */
    private static boolean isGpmProcessInfoInitialized = false;
    private static int gpmProcessInfoIntervals = 10;
    private static boolean isReadOomScore = false;

    public static void setNativeInterface(NativeInterface nativeInterface) {
        sNativeInterface = nativeInterface;
    }

    /**
     * Writes straight into the shared sample, so the level appears in the next addMemStat copy
     * without waiting for a resample.
     */
    public static void setOsTrimLevel(int onTrimMemoryLevel) {
        sMemStat.sOsTrimLevel = onTrimMemoryLevel;
    }

    public synchronized static void gpmProcessInfGetPerfData() {
        if (isGpmProcessInfoInitialized) {
            sNativeInterface.gpmProcessInfoGetPerfDataFromNative();
        }
    }

    public synchronized static void setIsReadOomScore(boolean isRead) {
        isReadOomScore = isRead;
    }

    public synchronized static void setGpmProcessInfoIntervals(int intervals) {
        gpmProcessInfoIntervals = intervals;
    }

    public synchronized static MemStat getInstantMemStatInKiB(Context context) {
        // Throttle example: with a sample taken at 5000 ms, a call at 5800 or at exactly 6000
        // returns the cached object unchanged, while a call at 6001 resamples because 5000 + 1000
        // < 6001.
        if (MemStatMgr.lastOSPssMethodTime == 0
                || MemStatMgr.lastOSPssMethodTime + MAX_OS_PSS_INTERVAL_TIME < System.currentTimeMillis()) {
            boolean isGetFromApm = false;
            // The timestamp is set before sampling, so a failed sample still blocks retries for
            // the next second.
            MemStatMgr.lastOSPssMethodTime = System.currentTimeMillis();
            if ((MemStatMgr.externGetCurrentPssMethod != null) && MemStatMgr.clazz != null){
                ;                                 //Class has been found
            }
            else if(maxApmTryTimes-- > 0) {
                try {
                    MemStatMgr.clazz = Class.forName("com.tencent.hawk.bridge.Routine");   //weak ref in apm project
                    MemStatMgr.externGetCurrentPssMethod = MemStatMgr.clazz.getMethod("getCurrentPss");
                } catch (Exception e) {
                    ELog.debug("reflection apm pss api error:" + e.toString());
                    isGetFromApm = false;
                }
            }
            if(MemStatMgr.externGetCurrentPssMethod != null) {
                try {
                    // Called as a static method. A null result or an exception leaves isGetFromApm
                    // false and sends this call to the native path.
                    Object pss = MemStatMgr.externGetCurrentPssMethod.invoke(null);
                    if(pss != null) {
                        isGetFromApm = true;
                        // Shifting left by 10 multiplies by 1024, so a reading of 2048 is stored
                        // as 2097152.
                        sMemStat.sCachedPssInBytes = Long.parseLong(pss.toString()) << 10;
                    }
                } catch (Exception e) {
                    ELog.debug("reflection apm pss api error:" + e.toString());
                    isGetFromApm = false;
                }
            }
            if(isGetFromApm && MemStatMgr.sMemStat.sCachedPssInBytes > 0){
                ELog.debug("get pss from apm success: " + MemStatMgr.sMemStat.sCachedPssInBytes);
            }
            // fall back to native smaps reading when apm is unavailable
            if(MemStatMgr.maxApmTryTimes <= 0 && !isGetFromApm) {
                // maxApmTryTimes is already 0 after the first lookup, so a missing or failing
                // reflected method switches to native reading within that same call.
                // sNativeInterface must be set by this point.
                if (!isGpmProcessInfoInitialized) {
                    // Runs once, using the interval value current at that moment; later
                    // setGpmProcessInfoIntervals calls do not reach it.
                    sNativeInterface.gpmProcessInfoInitFromNative(gpmProcessInfoIntervals);
                    isGpmProcessInfoInitialized = true;
                }
                sMemStat.sCachedPssInBytes = sNativeInterface.gpmProcessInfoGetSmapsMemFromNative() << 10;
                if (isReadOomScore) {
                    sMemStat.sOomScore = sNativeInterface.readOomScoreFromNative();
                }
            }

            // VSS and available RAM are refreshed on every resample, whichever PSS source was
            // used.
            sMemStat.sCachedVssInBytes = DeviceInfo.getVssSize();
            sMemStat.sCachedFreeMemInBytes = DeviceInfo.getRamAvailSize();
        }
        // Returns the shared instance itself, so the caller sees later updates, and any changes
        // the caller makes reach addMemStat.
        return sMemStat;
    }

    /**
     * Shared live sample. getInstantMemStatInKiB and setOsTrimLevel write it, and addMemStat
     * copies from it.
     */
    private static MemStat sMemStat = new MemStat();


    /**
     * Device, user and launch fields are read from ComInfoManager at serialization time, not from
     * the values addMemStat stored in the snapshot. Only M09 and M13 to M18 come from the snapshot
     * itself. If a put throws, the object built so far is returned.
     */
    private static JSONObject toJsonObject(MemStat memStat)
    {
        JSONObject jsonMemStat = new JSONObject();
        try
        {
            ComInfoManager comInfoManager = ComInfoManager.getInstance();
            if(comInfoManager != null) {
                jsonMemStat.put("M00", comInfoManager.appVersion);
                jsonMemStat.put("M01", comInfoManager.getDeviceId());
                jsonMemStat.put("M04", comInfoManager.getCpuType());
                jsonMemStat.put("M05", comInfoManager.getCpuName());
                jsonMemStat.put("M06", comInfoManager.getUserId());
                jsonMemStat.put("M07", comInfoManager.getUserSceneTagStr());
                jsonMemStat.put("M08", comInfoManager.getAppLaunchTime());
            }

            jsonMemStat.put("M09", memStat.currentTimestamp);
            jsonMemStat.put("M13", memStat.sOsTrimLevel);
            jsonMemStat.put("M14", MemStat.mTotalRamInBytes);
            jsonMemStat.put("M15", memStat.sCachedPssInBytes);
            jsonMemStat.put("M16", memStat.sCachedVssInBytes);
            jsonMemStat.put("M17", memStat.sCachedFreeMemInBytes);
            jsonMemStat.put("M18", memStat.sOomScore);

            CsRuntimeInterfaceForGpm csRuntimeInterfaceForGpm = CsRuntimeInterfaceForGpm.getInstance();
            if(csRuntimeInterfaceForGpm != null) {
                jsonMemStat.put("M10", csRuntimeInterfaceForGpm.getMatchUuid());
                jsonMemStat.put("M11", csRuntimeInterfaceForGpm.getSessionUuid());
                jsonMemStat.put("M12", csRuntimeInterfaceForGpm.getTraceUuid());
            }
        }
        catch(Exception e)
        {
            ELog.error("MemStatMgr toJson error");
            ELog.error(e);
        }

        return jsonMemStat;
    }

    /**
     * Returns "" when anything fails, including a null list, because the loop's exception is
     * caught. An empty list gives "[]".
     */
    public static String toJson(List<MemStat> memInfoList)
    {
        JSONArray jsonMemInfoList = new JSONArray();

        String strMemInfoList = "";

        try
        {
            for (MemStat memStat : memInfoList)
            {
                JSONObject jsonMemStat = toJsonObject(memStat);
                jsonMemInfoList.put(jsonMemStat);
            }
            strMemInfoList =  jsonMemInfoList.toString();
        }
        catch(Exception e)
        {
            ELog.error("memInfoList toJson error");
            ELog.error(e);
        }
        return strMemInfoList;
    }

    public static void addMemStat(List<MemStat> memStatList, long curCount)
    {
        ComInfoManager comInfoManager = ComInfoManager.getInstance();
        // The slot is chosen by curCount modulo size: with 10 slots, curCount 23 overwrites slot
        // 3. The list must be non-empty, because a zero size makes the modulo throw
        // ArithmeticException.
        MemStat memStat = memStatList.get((int)(curCount % memStatList.size()));
        // A null slot is skipped silently, and nothing is recorded for this count.
        if (memStat == null)
            return;

        if(comInfoManager != null) {
            memStat.deviceId = comInfoManager.getDeviceId();
            memStat.cpuType = comInfoManager.getCpuType();
            memStat.cpuName = comInfoManager.getCpuName();
            memStat.userId = comInfoManager.getUserId();
            memStat.userSceneTag = comInfoManager.getUserSceneTagStr();
            memStat.launchTime = comInfoManager.getAppLaunchTime();
        }

        memStat.currentTimestamp = System.currentTimeMillis();
        memStat.sCachedPssInBytes = sMemStat.sCachedPssInBytes;
        memStat.sCachedVssInBytes = sMemStat.sCachedVssInBytes;
        memStat.sCachedFreeMemInBytes = sMemStat.sCachedFreeMemInBytes;
        memStat.sOsTrimLevel = sMemStat.sOsTrimLevel;
        memStat.sOomScore = sMemStat.sOomScore;
    }
}
