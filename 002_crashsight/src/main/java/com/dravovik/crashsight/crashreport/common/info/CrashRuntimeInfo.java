/*
 * Keeps one process-wide record of app, device and user runtime data for crash reports.
 * getInstance creates it once: the constructor reads version, process, device and first-install
 * data, then getInstance works out the install UUID and a per-version UUID from stored values.
 * Most device facts (RAM, disk, ROM, root, CPU) are fetched from DeviceInfo on the first getter
 * call and kept in fields. User, device-id and server key-value maps each have their own lock and
 * are handed out as copies. User id state is static and saved per app id in shared preferences.
 * collectOomInfo, bufferElfMaps, collectNativeProps and readCpuFeatures gather their data once and
 * reuse it.
 */
package com.dravovik.crashsight.crashreport.common.info;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dravovik.crashsight.SdkConfig;
import com.dravovik.crashsight.crashreport.CrashReportBridge;
import com.dravovik.crashsight.crashreport.crash.jni.NativeBridge;
import com.dravovik.crashsight.proguard.CommonUtils;
import com.dravovik.crashsight.proguard.ConsoleLog;
import com.dravovik.crashsight.proguard.SdkLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class CrashRuntimeInfo {

    private final Context appContext;
    /**
     * Set from System.currentTimeMillis in the constructor, so it marks when the singleton was
     * built rather than when the process started.
     */
    public final long launchTimeMillis;
    public final byte protocolVersion;
    public String packageName;
    public final String processName;
    public boolean enabled;
    /**
     * Created lazily by getSessionUuid and replaced by refreshSessionUuid, both under uuidLock.
     */
    private String sessionUuid;
    private String sessionTag;
    private String sdkPackage;
    public String sdkVersion;
    public final String deviceInfo;
    /**
     * Filled on the first getBase64DeviceModel call made while the SDK is enabled, from
     * DeviceInfo.getDeviceModel.
     */
    public String base64DeviceModel;
    public String androidLevelInfo;
    /**
     * Empty until setDeviceId is called; while it is empty getUniqueId falls back to redisKeyUuid.
     */
    private String deviceId;
    public String appLabel;
    public String channelId;
    /**
     * Holds the install UUID only when one was already stored at startup; stays empty on a first
     * install.
     */
    private String cachedUuid;
    /**
     * A fresh random UUID on first install or after the version code changes; stays empty when the
     * version is unchanged.
     */
    private String currentVersionUuid;
    /**
     * Set by getInstance to the install UUID in both the first-install and the returning-install
     * case.
     */
    private String redisKeyUuid;
    /**
     * Starts as the placeholder "unknown" from the static block; read and written under
     * userIdLock.
     */
    private static String currentUserId;
    private static String lastUserId;
    public long lastForegroundTime;
    public long lastBackgroundTime;
    /**
     * The -1 default marks "not read yet". The RAM and disk getters fetch again while the value is
     * zero or below.
     */
    private long totalRam;
    private long availableRam;
    private long availableStorage;
    private long totalStorage;
    private long totalDisk;
    private String cpuModel;
    private String kernelName;
    private Map<String, PlugInBean> plugInBeans;
    private String romName;
    public String versionString;
    public String buildVersion;
    private String appId;
    public String productVersion;
    /**
     * Null means the root check has not run; after the first isRooted call the result is reused.
     */
    private Boolean isRooted;
    private String romId;
    private String romVersion;
    private String romBuild;
    public String buildFingerprint;
    public String patchVersion;
    private Map<String, PlugInBean> extraPlugInBeans;
    private Map<String, PlugInBean> extraPlugInBeanMap;
    private List<String> sdkNameList;
    /**
     * Created only by getInstance under the class lock, so every caller shares one object.
     */
    private static CrashRuntimeInfo instance = null;
    private String sceneTag;
    private int serverSceneTag;
    /**
     * User-supplied pairs, guarded by userKvLock; readers get copies so they never see later
     * changes.
     */
    private final Map<String, String> userKvMap;
    /**
     * Guarded by deviceIdLock; setDeviceId is the only writer in this class.
     */
    private final Map<String, String> deviceIdMap;
    /**
     * Guarded by serverKvLock; setAppId and flushSdkInfo write into it through putServerKv.
     */
    private final Map<String, String> serverKvMap;
    private boolean isAppForeground;
    public String baseVersionName;
    private static String deviceBrandInfo;
    private static String deviceModelInfo;
    private static String deviceProductInfo;
    private static String deviceManufacturer;
    private static String deviceOsVersion;
    private static String deviceSerial;
    private static String deviceAbi;
    private static String deviceBoard;
    public long cachedTimeA;
    public long cachedTimeB;
    public long cachedTimeC;
    public long cachedTimeD;
    public boolean isAnrLogged;
    public String versionCodeString;
    public String customVersion;
    public String appState;
    public boolean isDebug;
    public boolean isFirstInstall;
    /**
     * Null until isVirtualMachine first runs; hasHookFrame below follows the same lazy pattern.
     */
    private Boolean isVirtual;
    private Boolean hasHookFrame;
    public String crashSightName;
    public Boolean vpnEnabled;
    public HashMap<String, String> sdkInfoMap;
    private String extraInfo;
    public List<String> extraList;
    private boolean isTrackingEnabled;
    public CrashReportBridge crashReportBridge;
    public SharedPreferences sharedPreferences;
    private String stackCache;
    private String threadCache;
    private String logCache;
    public static boolean enableNative = true;
    private boolean isSdkEnabled;
    private boolean isReported;
    /**
     * An empty string means nothing is buffered yet. bufferElfMaps returns early once it is
     * non-empty.
     */
    private static String bufferedMaps;
    public static boolean autoRestoreUser;
    /**
     * Null until collectNativeProps finishes; it is replaced as a whole under nativePropsLock,
     * never edited in place.
     */
    private Map<String, String> nativeProps;
    private String cpuFeatures;
    public String cacheDirPath;
    public String sdkCachePath;
    public Map<String, String> customTags;
    public String sceneName;
    public Map<String, String> userDataMap;
    /**
     * Cached result of collectOomInfo; reset to null when building it fails, so the next call
     * tries again.
     */
    private JSONObject oomInfoJson;
    /**
     * Each lock object guards one field or map, so unrelated updates never wait on each other.
     */
    private final Object uuidLock;
    private final Object sdkInfoLock;
    private final Object userKvLock;
    private final Object serverKvLock;
    private final Object sceneLock;
    private static final Object userIdLock;
    private final Object deviceIdLock;
    private final Object nativePropsLock;

    private CrashRuntimeInfo(Context context) {
        this.enabled = true;
        this.sdkPackage = "com.dravovik.crashsight";
        this.sdkVersion = "4.3.8.1063";
        this.base64DeviceModel = null;
        this.deviceId = "";
        this.appLabel = null;
        this.channelId = null;
        this.cachedUuid = "";
        this.currentVersionUuid = "";
        this.redisKeyUuid = "";
        this.lastForegroundTime = 0;
        this.lastBackgroundTime = 0;
        this.totalRam = -1;
        this.availableRam = -1;
        this.availableStorage = -1;
        this.totalStorage = -1;
        this.totalDisk = -1;
        this.cpuModel = null;
        this.kernelName = null;
        this.plugInBeans = null;
        this.romName = null;
        this.versionString = null;
        this.appId = null;
        this.productVersion = null;
        this.isRooted = null;
        this.romId = null;
        this.romVersion = null;
        this.romBuild = null;
        this.buildFingerprint = null;
        this.patchVersion = null;
        this.extraPlugInBeans = null;
        this.extraPlugInBeanMap = null;
        this.sdkNameList = null;
        this.sceneTag = "";
        this.serverSceneTag = -1;
        this.userKvMap = new HashMap<String, String>();
        this.deviceIdMap = new HashMap<String, String>();
        this.serverKvMap = new HashMap<String, String>();
        this.isAppForeground = true;
        this.baseVersionName = null;
        this.cachedTimeA = 0;
        this.cachedTimeB = 0;
        this.cachedTimeC = 0;
        this.cachedTimeD = 0;
        this.isAnrLogged = false;
        this.versionCodeString = null;
        this.customVersion = "";
        this.appState = "unknown";
        this.isDebug = false;
        this.isFirstInstall = false;
        this.isVirtual = null;
        this.hasHookFrame = null;
        this.crashSightName = null;
        this.vpnEnabled = null;
        this.sdkInfoMap = new HashMap<String, String>();
        this.extraInfo = null;
        this.extraList = new ArrayList<String>();
        this.isTrackingEnabled = false;
        this.crashReportBridge = null;
        this.stackCache = "";
        this.threadCache = "";
        this.logCache = "";
        this.isSdkEnabled = true;
        this.isReported = false;
        this.cacheDirPath = "";
        this.sdkCachePath = "";
        this.customTags = null;
        this.sceneName = null;
        this.userDataMap = null;
        this.nativeProps = null;
        this.cpuFeatures = null;
        this.oomInfoJson = null;
        this.uuidLock = new Object();
        this.sdkInfoLock = new Object();
        this.userKvLock = new Object();
        this.serverKvLock = new Object();
        this.sceneLock = new Object();
        this.deviceIdLock = new Object();
        this.nativePropsLock = new Object();
        // Launch time, context and protocol version come first; the version lookup below may fail
        // and leave later fields at their defaults.
        this.launchTimeMillis = System.currentTimeMillis();
        this.appContext = CommonUtils.getAppContext(context);
        this.protocolVersion = 1;
        // With no package info, versionString becomes "unknown" and versionCodeString stays null.
        // getInstance then stores and compares that null.
        final PackageInfo packageInfo = AppInfo.getPackageInfo(context);
        if (packageInfo == null) {
            this.versionString = "unknown";
        }
        else {
            try {
                this.baseVersionName = packageInfo.versionName;
                this.versionCodeString = Integer.toString(packageInfo.versionCode);
                // Joins name and code with a dot; for example versionName "1.2" and versionCode 34
                // give "1.2.34".
                this.versionString = this.baseVersionName + "." + this.versionCodeString;
            }
            catch (Throwable t) {
                SdkLog.debug(t);
            }
        }
        this.packageName = AppInfo.getPackageName(context);
        // The process name comes from this process's pid, so a secondary process of the same app
        // gets its own name here.
        this.processName = AppInfo.getProcessName(android.os.Process.myPid());
        this.deviceInfo = DeviceInfo.getDeviceInfo();
        this.buildVersion = AppInfo.getBuildVersion();
        // The text is built from two DeviceInfo values; for example OS version "11" and API level
        // 30 give "Android 11,level 30".
        this.androidLevelInfo = "Android " + DeviceInfo.getOsVersion() + ",level " + DeviceInfo.getApiLevel();
        AppInfo.loadInfo();
        try {
            // isFirstInstall becomes true whenever the prefixed crashSight_db database file is
            // absent at construction time.
            if (!context.getDatabasePath(SdkConfig.getPrefix() + "crashSight_db").exists()) {
                this.isFirstInstall = true;
                SdkLog.verbose("App is first time to be installed on the device.");
            }
        }
        catch (Throwable t2) {
            SdkLog.debug(t2);
        }
        final String string = SdkConfig.getPrefix() + "CS_COMMON_VALUES";
        SharedPreferences sharedPreferences;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences(string, 0);
        }
        else {
            sharedPreferences = null;
        }
        this.sharedPreferences = sharedPreferences;
        // resolveCacheDir uses appContext and packageName, so it must run after both are assigned
        // above.
        this.sdkCachePath = this.resolveCacheDir();
        SdkLog.verbose("com info create end");
    }
    
    /**
     * Uses Context.getDir, which creates the directory if needed. If that throws, it builds the
     * usual private path by hand, for example /data/data/com.example.app/app_crashSight.
     */
    private String resolveCacheDir() {
        try {
            return this.appContext.getDir("crashSight", 0).getAbsolutePath();
        }
        catch (Throwable t) {
            return "/data/data/" + this.packageName + "/app_crashSight";
        }
    }
    
    /**
     * Builds the exit-record object once and returns the same object on later calls. Exit history
     * is only read on API 30+. On any exception it returns null and drops the cached object, so a
     * later call reads again.
     */
    public final synchronized JSONObject collectOomInfo() {
        if (this.oomInfoJson != null) {
            return this.oomInfoJson;
        }
        try {
            this.oomInfoJson = new JSONObject();
            // getHistoricalProcessExitReasons exists only from API 30. Below that, the object can
            // still get the M31 flag further down.
            if (Build.VERSION.SDK_INT >= 30) {
                final ActivityManager activityManager = (ActivityManager)this.appContext.getSystemService("activity");
                SdkLog.verbose("[OOM] packageName:" + this.packageName);
                // Pid 0 asks for records from any pid of this package, capped at 10. The platform
                // returns them most recent first, so the first match is the latest exit.
                final List historicalProcessExitReasons = activityManager.getHistoricalProcessExitReasons(this.packageName, 0, 10);
                if (historicalProcessExitReasons != null && historicalProcessExitReasons.size() > 0) {
                    final Iterator<ApplicationExitInfo> iterator = historicalProcessExitReasons.iterator();
                    while (iterator.hasNext()) {
                        final ApplicationExitInfo applicationExitInfo = iterator.next();
                        if (applicationExitInfo != null) {
                            // Skips exits of the app's other processes, so only records of the
                            // process running this code are used.
                            if (applicationExitInfo.getProcessName().equals(this.processName)) {
                                this.oomInfoJson.put("M20", applicationExitInfo.getReason());
                                this.oomInfoJson.put("M18", applicationExitInfo.getStatus());
                                // getPss and getRss report kilobytes; shifting left by 10 turns
                                // them into bytes, for example 2048 KB becomes 2097152.
                                this.oomInfoJson.put("M21", applicationExitInfo.getPss() << 10);
                                this.oomInfoJson.put("M22", applicationExitInfo.getRss() << 10);
                                this.oomInfoJson.put("M23", applicationExitInfo.getTimestamp());
                                this.oomInfoJson.put("M37", applicationExitInfo.getPid());
                                this.oomInfoJson.put("M38", applicationExitInfo.getProcessName());
                                this.oomInfoJson.put("M39", applicationExitInfo.getDescription());
                                this.oomInfoJson.put("M40", applicationExitInfo.getImportance());
                                // Appending an empty string turns a null result into the text
                                // "null" instead of storing a JSON null.
                                this.oomInfoJson.put("M41", CommonUtils.bytesToString(applicationExitInfo.getProcessStateSummary()) + "");
                                final InputStream traceInputStream = applicationExitInfo.getTraceInputStream();
                                if (traceInputStream != null) {
                                    try {
                                        // readLine drops line breaks, so the stored trace text is
                                        // all lines joined with no separators.
                                        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(traceInputStream));
                                        final StringBuilder sb = new StringBuilder();
                                        while (true) {
                                            final String line = bufferedReader.readLine();
                                            if (line == null) {
                                                break;
                                            }
                                            sb.append(line);
                                        }
                                        this.oomInfoJson.put("M32", sb.toString());
                                    }
                                    catch (Throwable t) {
                                        SdkLog.debug(t);
                                    }
                                    finally {
                                        if (traceInputStream != null) {
                                            try {
                                                traceInputStream.close();
                                            }
                                            catch (Throwable t2) {
                                                SdkLog.debug(t2);
                                            }
                                        }
                                    }
                                }
                                final com.dravovik.crashsight.crashreport.crash.CrashManager crashManager = com.dravovik.crashsight.crashreport.crash.CrashManager.getInstance();
                                // The CrashManager record is attached only when a Java or native
                                // crash was recorded.
                                if (crashManager.isCrashRecorded() || crashManager.isNativeCrashRecorded()) {
                                    this.oomInfoJson.put("M33", crashManager.getRecordInfo());
                                }
                                // only the newest exit record of this process is reported
                                break;
                            }
                        }
                    }
                }
            }
            if (this.crashReportBridge != null) {
                final String appState = this.crashReportBridge.readAppState();
                if (appState != null && appState.length() > 0) {
                    // getBoolean throws when the key is missing. That falls into the outer catch,
                    // so the whole cached object is dropped and null is returned.
                    this.oomInfoJson.put("M31", new JSONObject(appState).getBoolean("isAdbConnected"));
                }
            }
            return this.oomInfoJson;
        }
        catch (Throwable t3) {
            SdkLog.debug(t3);
            this.oomInfoJson = null;
            return null;
        }
    }
    
    /**
     * Needs crashReportBridge to be set. The bridge text is read as "key=value" lines; "a=b" is
     * kept, while "a=b=c" splits into three parts and "a=" into one, so both are dropped. Returns
     * null for empty input.
     */
    public final Map<String, String> readUserKv() {
        final String userKv = this.crashReportBridge.readUserKv();
        if (CommonUtils.isEmpty(userKv)) {
            return null;
        }
        final Map<String, String> map = new HashMap<String, String>();
        for (final String s : userKv.split("\n")) {
            final String[] split2 = s.split("=");
            if (split2.length == 2) {
                map.put(split2[0], split2[1]);
            }
        }
        return map;
    }
    
    public final boolean isAppForeground() {
        return this.isAppForeground;
    }
    
    /**
     * Updates the field, the native side and ForegroundMonitor in that order so all three agree;
     * the bridge and monitor are skipped when absent.
     */
    public final void setAppForeground(final boolean isAppForeground) {
        this.isAppForeground = isAppForeground;
        if (this.crashReportBridge != null) {
            this.crashReportBridge.setNativeIsAppForeground(isAppForeground);
        }
        final ForegroundMonitor monitor = ForegroundMonitor.getInstance();
        if (monitor != null) {
            monitor.setForeground(this.isAppForeground);
        }
    }
    
    /**
     * Synchronized on the class so only one thread runs the constructor. The UUID setup below runs
     * only on that first call.
     */
    public static synchronized CrashRuntimeInfo getInstance(final Context context) {
        if (CrashRuntimeInfo.instance == null) {
            CrashRuntimeInfo.instance = new CrashRuntimeInfo(context);
            try {
                final CrashRuntimeInfo instance = CrashRuntimeInfo.instance;
                String uuid;
                // Looks first in CommonUtils' UUID store, then in the shared string
                // "cs_cached_uuid_key". A value found only in the second place is copied into the
                // first.
                if ((uuid = CommonUtils.readUuid()) == null && (uuid = CommonUtils.getSharedString("cs_cached_uuid_key", null)) != null) {
                    CommonUtils.saveUuid(uuid);
                }
                // No UUID anywhere means a first install: a new UUID is saved, the version code is
                // recorded, and the same UUID becomes currentVersionUuid.
                if (uuid == null) {
                    uuid = UUID.randomUUID().toString();
                    CommonUtils.saveUuid(uuid);
                    CommonUtils.putSharedString("cs_last_app_version_code", instance.versionCodeString);
                    instance.currentVersionUuid = uuid;
                    ConsoleLog.info("sdk uuid first install lastAppVersionCode: , currentAppVersionCode: " + instance.versionCodeString);
                }
                else {
                    instance.cachedUuid = uuid;
                    // The default "-1" makes a missing record count as a version change. For
                    // example, a stored "33" with current "34" stores "34" and makes a new
                    // currentVersionUuid; a match leaves it empty.
                    final String lastVersionCode = CommonUtils.getSharedString("cs_last_app_version_code", "-1");
                    if (lastVersionCode == null || !lastVersionCode.equalsIgnoreCase(instance.versionCodeString)) {
                        SdkLog.info("sdk uuid upgrade version lastAppVersionCode: " + lastVersionCode + ", currentAppVersionCode: " + instance.versionCodeString);
                        CommonUtils.putSharedString("cs_last_app_version_code", instance.versionCodeString);
                        instance.currentVersionUuid = UUID.randomUUID().toString();
                    }
                    else {
                        SdkLog.info("sdk uuid same version lastAppVersionCode: " + lastVersionCode + ", currentAppVersionCode: " + instance.versionCodeString);
                    }
                }
                instance.redisKeyUuid = uuid;
                ConsoleLog.info("sdk uuid deviceId: " + instance.deviceId + "\ncachedUuid: " + instance.cachedUuid + "\ncurrentVersionUuid: " + instance.currentVersionUuid + "\nredisKeyUuid: " + instance.redisKeyUuid);
            }
            catch (Exception ex) {
                ConsoleLog.warn("prepare uuid exception: " + ex);
            }
        }
        return CrashRuntimeInfo.instance;
    }
    
    /**
     * Never creates the object; returns null until getInstance has run.
     */
    public static synchronized CrashRuntimeInfo getExistingInstance() {
        return CrashRuntimeInfo.instance;
    }
    
    public final synchronized boolean isSdkEnabled() {
        return this.isSdkEnabled;
    }
    
    public final void refreshSessionUuid() {
        synchronized (this.uuidLock) {
            this.sessionUuid = UUID.randomUUID().toString();
        }
    }
    
    /**
     * refreshSessionUuid takes uuidLock again while it is already held; Java monitors are
     * re-entrant, so this does not block.
     */
    public final String getSessionUuid() {
        synchronized (this.uuidLock) {
            if (this.sessionUuid == null) {
                this.refreshSessionUuid();
            }
            return this.sessionUuid;
        }
    }
    
    /**
     * A session tag that was never set reads as an empty string, never null.
     */
    public final String getSessionTag() {
        synchronized (this.uuidLock) {
            if (this.sessionTag == null) {
                return "";
            }
            return this.sessionTag;
        }
    }
    
    public final String getAppId() {
        return this.appId;
    }
    
    /**
     * Also copies the id into the server map under APP_ID; putServerKv ignores null or empty
     * values, so such an id lands only in the field.
     */
    public final void setAppId(final String appId) {
        this.appId = appId;
        this.putServerKv("APP_ID", appId);
    }
    
    public static String getCurrentUserId() {
        synchronized (CrashRuntimeInfo.userIdLock) {
            return CrashRuntimeInfo.currentUserId;
        }
    }
    
    /**
     * Null becomes "10000" and the value is saved through the instance. Saving happens outside the
     * lock and only once getInstance has created the instance.
     */
    public static void setCurrentUserId(String s) {
        synchronized (CrashRuntimeInfo.userIdLock) {
            if (s == null) {
                s = "10000";
            }
            CrashRuntimeInfo.currentUserId = s + "";
        }
        if (CrashRuntimeInfo.instance != null) {
            CrashRuntimeInfo.instance.saveLastUserId();
        }
    }
    
    public final String getDeviceId() {
        return this.deviceId;
    }
    
    public final String getCachedUuid() {
        return this.cachedUuid;
    }
    
    public final String getCurrentVersionUuid() {
        return this.currentVersionUuid;
    }
    
    public final String getRedisKeyUuid() {
        return this.redisKeyUuid;
    }
    
    /**
     * A non-empty device id wins; otherwise the install UUID is returned, which is empty if
     * getInstance's UUID setup failed.
     */
    public final String getUniqueId() {
        if (this.deviceId != null && this.deviceId.length() > 0) {
            return this.deviceId;
        }
        return this.redisKeyUuid;
    }
    
    /**
     * While the SDK is disabled it returns "unknown" without caching, so a later call after
     * enabling still fetches the real model.
     */
    public final String getBase64DeviceModel() {
        SdkLog.verbose("getBase64DeviceModel " + this.isSdkEnabled());
        if (this.isSdkEnabled()) {
            if (this.base64DeviceModel == null) {
                this.base64DeviceModel = DeviceInfo.getDeviceModel();
            }
            return this.base64DeviceModel;
        }
        return "unknown";
    }
    
    /**
     * The field is written outside deviceIdLock. The map copy under "E8" is what
     * getDeviceIdSnapshot hands out.
     */
    public final void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
        synchronized (this.deviceIdLock) {
            this.deviceIdMap.put("E8", deviceId);
        }
        ConsoleLog.info("sdk uuid setDeviceId: " + deviceId + ", cachedUuid: " + this.cachedUuid + ", currentVersionUuid: " + this.currentVersionUuid + ", redisKeyUuid: " + this.redisKeyUuid);
    }
    
    /**
     * A stored value of zero or below (the -1 default, or a failed read) is fetched again on every
     * call until a positive value comes back.
     */
    public final long getTotalRam() {
        if (this.totalRam <= 0L) {
            this.totalRam = DeviceInfo.getTotalRam();
        }
        return this.totalRam;
    }
    
    public final long getAvailableRam() {
        if (this.availableRam <= 0L) {
            this.availableRam = DeviceInfo.getAvailableRam();
        }
        return this.availableRam;
    }
    
    public final long getTotalDisk() {
        if (this.totalDisk <= 0L) {
            this.totalDisk = DeviceInfo.getTotalDisk();
        }
        return this.totalDisk;
    }
    
    /**
     * Cached only once DeviceInfo returns non-null; a null result is fetched again next time.
     */
    public final String getCpuModel() {
        if (this.cpuModel == null) {
            this.cpuModel = DeviceInfo.getCpuModel(true);
        }
        return this.cpuModel;
    }
    
    public final String getKernelName() {
        if (this.kernelName == null) {
            this.kernelName = DeviceInfo.getKernelName();
        }
        return this.kernelName;
    }
    
    public final void loadSdkInfos() {
        try {
            // Copies every entry of the prefixed CrashSightSdkInfos preferences into sdkInfoMap
            // using toString. A bad entry is logged and skipped without stopping the rest.
            final SharedPreferences sharedPreferences = this.appContext.getSharedPreferences(SdkConfig.getPrefix() + "CrashSightSdkInfos", 0);
            final Map<String, ?> all = sharedPreferences.getAll();
            if (!all.isEmpty()) {
                for (final Map.Entry<String, ?> entry : all.entrySet()) {
                    try {
                        this.putSdkInfo(entry.getKey(), entry.getValue().toString());
                    }
                    catch (Throwable t) {
                        SdkLog.info(t);
                    }
                }
            }
        }
        catch (Throwable t2) {
            SdkLog.info(t2);
        }
        // The class name comes from DeviceInfo.decode. If decoding gives null, the reflection step
        // is skipped.
        final String className = DeviceInfo.decode("636F6D2E696E746C67616D652E6170692E746F6F6C2E494E544C546F6F6C73");
        final String s = "INTLSDK";
        final String s2 = "getSDKVersion";
        if (className == null) {
            return;
        }
        try {
            // Loads the class, creates it with its no-argument constructor and calls
            // getSDKVersion. The result goes under "INTLSDK"; any failure, such as the class being
            // absent, is only logged.
            final Class<?> toolsClass = Class.forName(className);
            final Object toolsInstance = toolsClass.newInstance();
            final Method method = toolsClass.getDeclaredMethod(s2);
            method.setAccessible(true);
            this.putSdkInfo(s, (String)method.invoke(toolsInstance));
        }
        catch (Throwable t3) {
            SdkLog.warn(t3.getMessage());
        }
    }
    
    /**
     * Builds one string of "[key,value] " pieces; for example {A=1} gives "[A,1] ". It is stored
     * under CS_SDK_INFO. An empty map stores nothing and leaves any earlier value.
     */
    public final void flushSdkInfo() {
        if (!this.sdkInfoMap.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (final Map.Entry<String, String> entry : this.sdkInfoMap.entrySet()) {
                sb.append("[");
                sb.append(entry.getKey());
                sb.append(",");
                sb.append(entry.getValue());
                sb.append("] ");
            }
            SdkLog.verbose("CS_SDK_INFO = %s", sb.toString());
            this.putServerKv("CS_SDK_INFO", sb.toString());
        }
        else {
            SdkLog.verbose("CS_SDK_INFO is empty");
        }
    }
    
    /**
     * A null key or value is ignored. A repeated key replaces the earlier value.
     */
    public final void putSdkInfo(final String s, final String s2) {
        if (s == null || s2 == null) {
            return;
        }
        synchronized (this.sdkInfoLock) {
            this.sdkInfoMap.put(s, s2);
        }
    }
    
    public final synchronized Map<String, PlugInBean> getExtraPlugInBeans() {
        return null;
    }
    
    public final String getRomName() {
        if (this.romName == null) {
            this.romName = DeviceInfo.getRomName();
        }
        return this.romName;
    }
    
    public final Boolean isRooted() {
        if (this.isRooted == null) {
            this.isRooted = DeviceInfo.isRooted();
        }
        return this.isRooted;
    }
    
    /**
     * Appending an empty string turns a null result into "null", so the field is non-null after
     * the first call and is never fetched again; getRomVersion and getRomBuild work the same way.
     */
    public final String getRomId() {
        if (this.romId == null) {
            this.romId = DeviceInfo.getRomId() + "";
            SdkLog.info("ROM ID: %s", this.romId);
        }
        return this.romId;
    }
    
    public final String getRomVersion() {
        if (this.romVersion == null) {
            this.romVersion = DeviceInfo.getRomVersion() + "";
        }
        return this.romVersion;
    }
    
    public final String getRomBuild() {
        if (this.romBuild == null) {
            this.romBuild = DeviceInfo.getRomBuild() + "";
        }
        return this.romBuild;
    }
    
    /**
     * Returns null rather than an empty map when there are no pairs, so callers must check for
     * null.
     */
    public final Map<String, String> getUserKvSnapshot() {
        synchronized (this.userKvLock) {
            if (this.userKvMap.size() <= 0) {
                return null;
            }
            return new HashMap<String, String>(this.userKvMap);
        }
    }
    
    /**
     * Empty or null keys are rejected with a warning and return null, the same result as removing
     * a key that is absent.
     */
    public final String removeUserKv(final String s) {
        if (CommonUtils.isEmpty(s)) {
            SdkLog.warn("key should not be empty %s", s + "");
            return null;
        }
        synchronized (this.userKvLock) {
            return this.userKvMap.remove(s);
        }
    }
    
    public final void clearUserKv() {
        synchronized (this.userKvLock) {
            this.userKvMap.clear();
        }
    }
    
    public final String getUserKv(final String s) {
        if (CommonUtils.isEmpty(s)) {
            SdkLog.warn("key should not be empty %s", s + "");
            return null;
        }
        synchronized (this.userKvLock) {
            return this.userKvMap.get(s);
        }
    }
    
    /**
     * Both key and value must be non-empty. An existing key is overwritten; to delete a pair use
     * removeUserKv.
     */
    public final void putUserKv(final String s, final String s2) {
        if (CommonUtils.isEmpty(s) || CommonUtils.isEmpty(s2)) {
            SdkLog.warn("key&value should not be empty %s %s", s + "", s2 + "");
            return;
        }
        synchronized (this.userKvLock) {
            this.userKvMap.put(s, s2);
        }
    }
    
    public final int getUserKvCount() {
        synchronized (this.userKvLock) {
            return this.userKvMap.size();
        }
    }
    
    /**
     * Returns a copy of the keys, so the caller can iterate without holding userKvLock.
     */
    public final Set<String> getUserKvKeys() {
        synchronized (this.userKvLock) {
            return new HashSet<String>(this.userKvMap.keySet());
        }
    }
    
    public final Map<String, String> getDeviceIdSnapshot() {
        synchronized (this.deviceIdLock) {
            if (this.deviceIdMap.size() <= 0) {
                return null;
            }
            return new HashMap<String, String>(this.deviceIdMap);
        }
    }
    
    /**
     * Same empty checks as putUserKv; a rejected pair leaves any earlier value for that key in
     * place.
     */
    public final void putServerKv(final String s, final String s2) {
        if (CommonUtils.isEmpty(s) || CommonUtils.isEmpty(s2)) {
            SdkLog.warn("server key&value should not be empty %s %s", s + "", s2 + "");
            return;
        }
        synchronized (this.serverKvLock) {
            this.serverKvMap.put(s, s2);
        }
    }
    
    public final Map<String, String> getServerKvSnapshot() {
        synchronized (this.serverKvLock) {
            if (this.serverKvMap.size() <= 0) {
                return null;
            }
            return new HashMap<String, String>(this.serverKvMap);
        }
    }
    
    /**
     * Logs only when the tag really changes. A null tag is accepted and stored.
     */
    public final void setSceneTag(final String s) {
        synchronized (this.sceneLock) {
            final String sceneTag = this.sceneTag;
            if (sceneTag == null || !sceneTag.equals(s)) {
                this.sceneTag = s;
                SdkLog.info("user scene tag %s changed to tag %s", sceneTag, this.sceneTag);
            }
        }
    }
    
    public final String getSceneTag() {
        synchronized (this.sceneLock) {
            return this.sceneTag;
        }
    }
    
    /**
     * Unlike setSceneTag, this runs without a lock; it logs old and new values only when they
     * differ.
     */
    public final void setServerSceneTag(final int n) {
        final int serverSceneTag = this.serverSceneTag;
        if (serverSceneTag != n) {
            this.serverSceneTag = n;
            SdkLog.info("server scene tag %d changed to tag %d", serverSceneTag, this.serverSceneTag);
        }
    }
    
    public final int getServerSceneTag() {
        return this.serverSceneTag;
    }
    
    public final synchronized Map<String, PlugInBean> getExtraPlugInBeanMap() {
        return null;
    }
    
    /**
     * Checked once and cached as a Boolean, then unboxed for the return; hasHookFrame below works
     * the same way.
     */
    public final boolean isVirtualMachine() {
        if (this.isVirtual == null) {
            this.isVirtual = DeviceInfo.isVirtualMachine(this.appContext);
            SdkLog.info("Is it a virtual machine? " + this.isVirtual);
        }
        return this.isVirtual;
    }
    
    public final boolean hasHookFrame() {
        if (this.hasHookFrame == null) {
            this.hasHookFrame = DeviceInfo.hasHookFrame(this.appContext);
            SdkLog.info("Does it has hook frame? " + this.hasHookFrame);
        }
        return this.hasHookFrame;
    }
    
    public final long getAvailableStorage() {
        return this.availableStorage;
    }
    
    public final long getTotalStorage() {
        return this.totalStorage;
    }
    
    public final void setSessionTag(final String sessionTag) {
        this.sessionTag = sessionTag;
    }
    
    /**
     * The placeholder "unknown" is never saved, so it cannot overwrite a real stored id. The key
     * is the current appId, so ids are kept per app id.
     */
    private void saveLastUserId() {
        if (!CrashRuntimeInfo.currentUserId.equals("unknown")) {
            final SharedPreferences sharedPreferences = this.appContext.getSharedPreferences(SdkConfig.getPrefix() + "lastUserId", 0);
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(this.appId, CrashRuntimeInfo.currentUserId);
            edit.apply();
        }
    }
    
    /**
     * Reads the saved id for this appId into lastUserId. With autoRestoreUser on, the current id
     * still "unknown" and a saved id present, that id is adopted. For example, a saved "u42" makes
     * the current id "u42". Otherwise the current id is saved.
     */
    public final void restoreLastUserId() {
        CrashRuntimeInfo.lastUserId = this.appContext.getSharedPreferences(SdkConfig.getPrefix() + "lastUserId", 0).getString(this.appId, "");
        if (CrashRuntimeInfo.autoRestoreUser && getCurrentUserId().equals("unknown") && !CrashRuntimeInfo.lastUserId.isEmpty()) {
            setCurrentUserId(CrashRuntimeInfo.lastUserId);
        }
        else {
            this.saveLastUserId();
        }
    }
    
    /**
     * Logs a warning when the SDK is not initialised but still returns the static value, which
     * defaults to an empty string.
     */
    public static String getLastUserId() {
        if (CrashRuntimeInfo.instance == null) {
            ConsoleLog.warn("Please init CrashSight first!");
        }
        return CrashRuntimeInfo.lastUserId;
    }
    
    /**
     * The main process is named after the package. A null name from getProcessName gives false.
     */
    public final boolean isMainProcess() {
        return TextUtils.equals(this.appContext.getPackageName(), getProcessName());
    }
    
    /**
     * API 28 added Application.getProcessName. Older versions call
     * ActivityThread.currentProcessName by reflection and return null if that fails or gives a
     * non-string.
     */
    private static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            final Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", (Class<?>[])new Class[0]);
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (!(invoke instanceof String)) {
                return null;
            }
            return (String)invoke;
        }
        catch (Throwable t) {
            SdkLog.warn(t.getMessage());
            return null;
        }
    }
    
    /**
     * Runs once per process. A non-empty buffer returns at once, while an empty result leaves the
     * buffer empty, so a later call scans again.
     */
    public final void bufferElfMaps(final String[] array) {
        if (!CrashRuntimeInfo.bufferedMaps.isEmpty()) {
            return;
        }
        if (array == null || array.length == 0) {
            CrashRuntimeInfo.bufferedMaps = "";
            return;
        }
        final StringBuilder sb = new StringBuilder();
        final File file = new File("/proc/self/maps");
        if (!file.exists() || !file.canRead()) {
            CrashRuntimeInfo.bufferedMaps = "";
            return;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            int n = 0;
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Lines containing "(" are skipped. Only executable mappings ("rwx", "r-x" or
                // "--x") whose text contains one of the given names are kept.
                if (line.contains("(")) {
                    continue;
                }
                if (line.contains("rwx") || line.contains("r-x") || line.contains("--x")) {
                    for (final String s : array) {
                        // A line matching two of the names is appended, and sent to the native
                        // side, twice. The path passed on is the text after the last space.
                        if (line.contains(s)) {
                            sb.append("  ").append(line).append("\n");
                            final NativeBridge nativeBridge = NativeBridge.getInstance();
                            if (nativeBridge != null) {
                                nativeBridge.bufferElfInfo(line.substring(line.lastIndexOf(" ") + 1));
                            }
                        }
                    }
                }
                // Stops after 5000 lines so a very large maps file cannot stall the caller; lines
                // gathered so far are still saved.
                if (++n > 5000) {
                    SdkLog.error("[setBufferedMaps]More than 5000 lines, stop parsing!");
                    break;
                }
            }
        }
        catch (Throwable t) {
            SdkLog.error(t.getMessage());
        }
        finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (Throwable t2) {
                    SdkLog.error(t2.getMessage());
                }
            }
        }
        CrashRuntimeInfo.bufferedMaps = sb.toString();
        // The result is also saved under the current appId, so a later launch can read the maps of
        // this run.
        final SharedPreferences sharedPreferences = this.appContext.getSharedPreferences(SdkConfig.getPrefix() + "lastBufferedMaps", 0);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(this.appId, CrashRuntimeInfo.bufferedMaps);
        edit.apply();
    }
    
    public final Boolean isVpnActive() {
        if (DeviceInfo.isVpnActive(this.appContext)) {
            SdkLog.info("VPN");
            return true;
        }
        SdkLog.info("not VPN");
        return false;
    }
    
    public final Map<String, String> getNativeProps() {
        synchronized (this.nativePropsLock) {
            if (this.nativeProps == null) {
                return null;
            }
            return new HashMap<String, String>(this.nativeProps);
        }
    }
    
    /**
     * Runs once: it returns at once if props are already collected, if no names are given, or if
     * there is no native bridge. The map is published only after the loop.
     */
    public final void collectNativeProps(final String[] array) {
        if (this.nativeProps != null) {
            return;
        }
        if (array == null || array.length == 0) {
            return;
        }
        final NativeBridge instance = NativeBridge.getInstance();
        if (instance == null) {
            return;
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        for (int length = array.length, i = 0; i < length; ++i) {
            final String s = array[i];
            try {
                // Each entry is decoded into a property name. Entries that fail to decode, or
                // whose property is unset, are skipped without stopping the loop.
                final String propertyName = CommonUtils.decode(s);
                if (propertyName == null) {
                    continue;
                }
                final String systemProperty = instance.getSystemProperty(propertyName);
                if (systemProperty == null) {
                    continue;
                }
                // Both name and value are base64-encoded, and the key gets a "base64_" prefix, for
                // example "base64_" plus the encoded name.
                hashMap.put("base64_" + CommonUtils.base64Encode(propertyName), CommonUtils.base64Encode(systemProperty));
            }
            catch (Exception ex) {
                SdkLog.debug(ex);
            }
        }
        synchronized (this.nativePropsLock) {
            this.nativeProps = hashMap;
        }
    }
    
    /**
     * The field is set to "" before reading, so if /proc/cpuinfo cannot be read the empty result
     * is cached and never retried.
     */
    public final String readCpuFeatures() {
        if (this.cpuFeatures == null) {
            this.cpuFeatures = "";
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Every line starting with "Features" is kept with a trailing newline; a file
                    // that lists each core gives several such lines.
                    if (line.startsWith("Features")) {
                        this.cpuFeatures += line;
                        this.cpuFeatures += "\n";
                    }
                }
            }
            catch (Throwable t) {
                SdkLog.debug(t);
            }
            finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    }
                    catch (Throwable t3) {
                        SdkLog.debug(t3);
                    }
                }
            }
        }
        return this.cpuFeatures;
    }
    
    static {
        CrashRuntimeInfo.deviceBrandInfo = "";
        CrashRuntimeInfo.deviceModelInfo = "";
        CrashRuntimeInfo.deviceProductInfo = "";
        CrashRuntimeInfo.deviceManufacturer = "";
        CrashRuntimeInfo.deviceOsVersion = "";
        CrashRuntimeInfo.deviceSerial = "";
        CrashRuntimeInfo.deviceAbi = "";
        CrashRuntimeInfo.deviceBoard = "";
        // "unknown" is the placeholder that saveLastUserId refuses to save and restoreLastUserId
        // replaces.
        CrashRuntimeInfo.currentUserId = "unknown";
        CrashRuntimeInfo.lastUserId = "";
        CrashRuntimeInfo.bufferedMaps = "";
        // On by default, so restoreLastUserId adopts a saved user id unless the caller turns this
        // off first.
        CrashRuntimeInfo.autoRestoreUser = true;
        userIdLock = new Object();
    }
}
