/*
 * Holds one process-wide store of app, device, user and session facts that crash reports draw on.
 * getCommonInfo builds the single instance: the constructor reads package info and manifest
 * meta-data, checks for a first install, opens the shared preferences and resolves the root
 * directory, and then prepareUuid settles the device and version UUIDs. getInstance returns null
 * until that first call. Device facts are fetched lazily through DeviceInfo and cached in fields,
 * while the user, server and extra-request key/value maps and the SDK info map are each guarded by
 * their own lock object. Readers of the previous session (exit info, user key/values, user log)
 * and setBufferedMaps go through nativeInterface or NativeBridge, which are set up outside this
 * class.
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
import com.dravovik.crashsight.crashreport.NativeInterface;
import com.dravovik.crashsight.crashreport.common.utils.CLog;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;
import com.dravovik.crashsight.crashreport.crash.CrashManager;
import com.dravovik.crashsight.crashreport.crash.jni.NativeBridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class ComInfoManager {
    private final Context  context;
    /**
     * Written only inside the synchronized getCommonInfo; setUserId and getLastSessionUserId read
     * it to tell whether the instance exists yet.
     */
    private static ComInfoManager sComInfo = null;
    private String sessionId;
    private String customizedSessionId;
    private String userSceneTagStr = "";
    private int serverSceneTag = -1;

    /**
     * Static and guarded by USER_ID_LOCK in getUserId and setUserId; the value "unknown" is the
     * marker that saveUserId refuses to persist and that loadLastUserId treats as no user set.
     */
    public static String userId = "unknown";

    /**
     * Filled by loadLastUserId with the id stored under the current appId by an earlier launch; it
     * stays empty when nothing was stored.
     */
    public static String lastUserId = ""; // for user changed

    /**
     * Taken once in the constructor, so it marks when this singleton was created, not when the
     * process started.
     */
    public final long launchTime;
    public long serverTimeGap = 0L;
    public long localTimeGap = 0;
    // for device.
    private long totalRom = -1;
    /**
     * These size caches, like totalRom above, start at -1, and their getters query DeviceInfo
     * again while the value is zero or negative, so a failed read is retried on the next call
     * instead of being cached.
     */
    private long totalRam = -1;
    /**
     * Unlike the sizes above, pss and vss are never measured here; they stay -1 until setPss or
     * setVss is called.
     */
    private long pss = -1;
    private long vss = -1;
    private long totalSdcard = -1;
    private String cpuType = null;
    private String cpuName = null;
    private Map<String, PlugInBean> plugins = null;
    public String deviceModel = null;
    private String countryName = null;
    private String appId = null;
    public String appChannel = null;
    /**
     * Null means the check has not run yet; getIsRooted fills it on first use and setIsRooted can
     * override it.
     */
    private Boolean isRooted = null;
    private String romId = null;
    private String psRom = null;
    private String psRomFingerPrint = null;
    public String nativeSoVersion = null;
    private String deviceId = "";

    public String cloudInstance = null;
    public String cloudDeviceId = null;
    /**
     * Filled by prepareUuid: cachedUuid only when an earlier id was found, currentVersionUuid when
     * the id is new or the app version code changed, and redisKeyUuid on every run.
     */
    private String cachedUuid = "";
    private String currentVersionUuid = "";
    private String redisKeyUuid = "";
    public String appVersion = null;
    /**
     * Starts true and changes only through setAppForeground, which also pushes the value to the
     * native layer and OomInfoManager.
     */
    private boolean isAppForeground = true;
    public String currentPageName = "unknown";
    public long resumeTime = 0L;
    public long pauseTime = 0L;
    public long lastSessionTime = 0L;    // 上一个 session 跳转时间
    public long intervalOfColdLaunch = 0L;    //距离上一次冷启动的时间
    public boolean isDebug = false;
    public String manifestVersionName = null;
    public String manifestVersionCode = null;
    public String crashSightArea = "";
    public static String serverEnv = "";
    public static String engineVersion = "";
    public static String engineBuildConfig = "";
    public static String engineLanguage = "";
    public static String engineLocale = "";
    public static String gpuVersion = "";
    public static String gpuVendor = "";
    public static String gpuRenderer = "";
    /**
     * Static, so the scan in setBufferedMaps runs at most once per process after it has produced a
     * non-empty result.
     */
    public static String bufferedMaps = "";

    /**
     * When false, loadLastUserId never adopts the stored id and instead saves whatever id is
     * current.
     */
    public static boolean useSavedUserId = true;

    public boolean isDevelopmentDevice = false;
    public boolean isFirstInstallation = false;
    /**
     * Nullable so that null can mean not yet checked; isVmDevice and hasHookFrame compute and
     * cache them on first call.
     */
    public Boolean isVmDevice = null;
    public Boolean hasHookFrame = null;
    public String vmBrand = null;

    /**
     * Null until setCustomUploadSystemProperties publishes a filled map; after that, the map is
     * never replaced.
     */
    private Map<String, String> customUploadSystemProperties = null;
    private String cpuInfoFeatures = null;

    public boolean isUploadProcess = true; // 默认为主进程
    final public String sdkId = "com.dravovik.crashsight";
    public String sdkVersion = "4.3.8.1057";
    /**
     * Final and set to Constant.PLATFORM_ANDROID in the constructor.
     */
    final public byte platformId;
    public static final int DB_PREF_APP_INFO_ID = 556;
    public static final String DB_PREF_APP_CHANNEL = "app_channel";
    public String matchUuid = "", traceUuid = "";
    public HashMap<String, String> csSdkInfos = new HashMap<String, String>();
    /**
     * Taken when sessionId is created or read and when customizedSessionId is read; monitors are
     * reentrant, so getSessionId may call recreateSessionId while holding it.
     */
    private final Object sessionIdLock = new Object();
    private final Object csSdkInfoLock = new Object();
    private final Object userKeyValueLock = new Object();
    private final Object serverKeyValueLock = new Object();
    private final Object userTagLock = new Object();
    /**
     * Static because the userId it guards is static and is shared by every caller.
     */
    private static final Object USER_ID_LOCK = new Object();
    private final Object uploadKeyValueLock = new Object();
    private final Object customUploadSystemPropertiesLock = new Object();
    private final Map<String, String> userKeyValue = new HashMap<String, String>();
    /**
     * Also receives key "E8" from setDeviceId, which writes to it directly rather than through
     * putExtraRequestData.
     */
    private final Map<String, String> extraRequestData = new HashMap<String, String>();
    /**
     * Also receives APP_ID from parseManifestMetaDatas and setAppId, and CS_SDK_INFO from
     * processSdkVersions.
     */
    private final Map<String, String> serverKeyValue = new HashMap<String, String>(); // for production analyses such as appVersions, appSdkVersions, etc
    public final String processName;
    public final String brand;
    /**
     * Built once by getLastApplicationExitInfo and then returned as is; it is reset to null only
     * when building fails.
     */
    private JSONObject lastApplicationExitInfo = null;

    private String debugInfo = null;
    public String sessionUuid = "";
    public String mPackageName = "";
    public String appName = "";
    public String osVersion = "";
    public List<String> pageTracingList = new ArrayList<String>();
    public List<String> disableCrashSightChannels = null;
    public NativeInterface nativeInterface = null;
    public String applicationBits = null;
    public boolean isRqd = false;
    private Map<String, PlugInBean> nativeSoFiles = null;
    /**
     * Merged into nativeSoFiles by getNativeSoFiles when present.
     */
    private Map<String, PlugInBean> extraNativeSoFiles = null;
    public int buildNo;
    /**
     * Opened in the constructor with the SdkConfig prefix, so every SDK instance with a different
     * prefix gets its own file.
     */
    public SharedPreferences prefs;
    public static final String CS_SHARED_PREFERENCES = "CS_COMMON_VALUES";
    public static final String CS_CACHED_UUID = "cs_cached_uuid_key";
    public static final String CS_LAST_APP_VERSION_CODE = "cs_last_app_version_code";
    public String mRootBaseDir = "";
    public static boolean enableGetPackageInfo = true;
    /**
     * Read and written only through the synchronized accessors, which lock on this instance;
     * getBase64DeviceModel depends on it.
     */
    private boolean firstUpload = true;
    private boolean isNetworkUploadExtInfo = false;
    public String strategyStr = "";
    public Map<String,String> vmInfo = null;
    public String mHardwareInfo = null;
    public Map<String,String> cloudGameInfo = null;
    public Boolean vmHardwareInfoExsist = null;


    /**
     * The order matters: package info is parsed before manifest meta-data so that a CS_APP_VERSION
     * entry overrides the computed appVersion, and mPackageName is set before initRootBaseDir,
     * whose fallback path uses it.
     */
    private ComInfoManager(Context context) {
        launchTime = System.currentTimeMillis();
        // Only the application context is kept in the field; the helper calls below still receive
        // the context that was passed in.
        this.context = Utils.getApplicationContext(context);
        platformId = Constant.PLATFORM_ANDROID;
        parsePackageInfo(context);
        mPackageName = AppInfo.getPackageName(context);
        processName = AppInfo.getProcessName(context, android.os.Process.myPid());
        brand = DeviceInfo.getBrand();
        appName = AppInfo.getAppName(context);
        osVersion = "Android " + DeviceInfo.getVersion() + ",level " + DeviceInfo.getApiLevelInt();
        parseManifestMetaDatas(context);
        // 通过数据库文件是否存在判断是否首次安装
        try {
            // The SDK database file is taken as the marker of an earlier run: if it is missing,
            // this launch counts as a first installation; an error during the check leaves the
            // flag false.
            File file = context.getDatabasePath(SdkConfig.getPrefix() + "crashSight_db");
            if (!file.exists()) {
                isFirstInstallation = true;
                ELog.debug("App is first time to be installed on the device.");
            }
        } catch (Throwable tb) {
            ELog.error(tb);
        }
        // Values written through this file, such as the cached uuid and last version code, persist
        // across launches.
        prefs = Utils.getSharedPreferences(SdkConfig.getPrefix() + CS_SHARED_PREFERENCES, context);
        // Runs after mPackageName is set, because the fallback path is built from it.
        mRootBaseDir = initRootBaseDir();
        ELog.debug("com info create end");
    }

    private String initRootBaseDir() {
        String initRootBaseDir = "";
        try {
            // Context.getDir adds the "app_" prefix and creates the directory if needed, so the
            // normal result and the hand-built fallback point at the same app_crashSight folder.
            initRootBaseDir = context.getDir("crashSight", Context.MODE_PRIVATE).getAbsolutePath();
        } catch (Throwable e) {
            initRootBaseDir = "/data/data/" + mPackageName + "/app_crashSight";
        }
        return initRootBaseDir;
    }

    public String getRootBaseDir() {
        return mRootBaseDir;
    }

    /**
     * Synchronized on the instance, so concurrent callers share one build; below API 30 the result
     * can hold only the native ADB flag, and it may be an empty JSON object.
     */
    public synchronized JSONObject getLastApplicationExitInfo() {
        if (lastApplicationExitInfo != null) {
            return lastApplicationExitInfo;
        }
        try {
            // The object is cached before it is filled. If a put below throws, the catch clears
            // the cache and returns null, so a later call queries again.
            lastApplicationExitInfo = new JSONObject();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                //maxNum 指定返回结果集的大小上限
                ELog.debug("[OOM] packageName:" + mPackageName);
                // A pid of 0 asks for records of any pid of this package, and the last argument
                // caps the list at 10 entries.
                List<ApplicationExitInfo> exitInfos = am.getHistoricalProcessExitReasons(mPackageName, 0, 10);
                if (exitInfos != null && exitInfos.size() > 0) {
                    for (ApplicationExitInfo info : exitInfos) {
                        // Only the first entry in the list whose process name equals this
                        // process's name is copied; the break below skips the rest.
                        if (info != null && info.getProcessName().equals(processName)) {
                            //退出归因
                            lastApplicationExitInfo.put("M20", info.getReason());
                            //退出状态
                            lastApplicationExitInfo.put("M18", info.getStatus());
                            //上次退出进程使用的PSS内存
                            lastApplicationExitInfo.put("M21",
                                    info.getPss() << 10);
                            //上次退出进程使用的RSS内存
                            lastApplicationExitInfo.put("M22",
                                    info.getRss() << 10);
                            //上次被杀死进程的系统时间
                            lastApplicationExitInfo.put("M23",
                                    info.getTimestamp());
                            //上次被杀死进程的PID
                            lastApplicationExitInfo.put("M37",
                                    info.getPid());
                            //上次被杀死进程名字
                            lastApplicationExitInfo.put("M38",
                                    info.getProcessName());
                            //退出描述信息
                            lastApplicationExitInfo.put("M39",
                                    info.getDescription());
                            //上次被杀死进程重要性
                            lastApplicationExitInfo.put("M40",
                                    info.getImportance());
                            //进程退出时用户自定义的数据
                            lastApplicationExitInfo.put("M41",
                                    Utils.toBase64String(info.getProcessStateSummary()) + "");
                            // get stacktrace
                            InputStream is = info.getTraceInputStream();
                            // The trace stream is present only for some exit reasons; each line is
                            // kept with its newline restored before it is stored under M32.
                            if (is != null) {
                                try {
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                    StringBuilder builder = new StringBuilder();
                                    String line = null;
                                    while ((line = reader.readLine()) != null) {
                                        builder.append(line).append('\n');
                                    }
                                    lastApplicationExitInfo.put("M32", builder.toString());
                                } catch (Throwable ee) {
                                    ELog.error(ee);
                                } finally {
                                    // The stream is closed even when reading fails partway, and
                                    // any text read so far is dropped because the put never runs.
                                    if (is != null) {
                                        try {
                                            is.close();
                                        } catch (Throwable ee) {
                                            ELog.error(ee);
                                        }
                                    }
                                }
                            }
                            // get last exit expuid
                            CrashManager cm = CrashManager.getInstance();
                            // The crash-report id is added only when CrashManager says the
                            // previous process ended in a crash or an ANR.
                            if (cm.isLastProcessCrashed() || cm.isLastProcessAnr()) {
                                lastApplicationExitInfo.put("M33", cm.getLastExitExpuid());
                            }
                            // Stops after the first matching record, so older records for the same
                            // process are ignored.
                            break;
                        }
                    }
                }
            }
            String adbStatus = null;
            // Runs on every API level, so the ADB flag is filled even when no exit record was
            // found.
            if (nativeInterface != null) {
                adbStatus = nativeInterface.readAppState();
                if (adbStatus != null && adbStatus.length() > 0) {
                    // The native state must be JSON holding the key isAdbConnected; if it does
                    // not, getBoolean throws and the catch below discards the whole result.
                    JSONObject status = new JSONObject(adbStatus);
                    lastApplicationExitInfo.put("M31", status.getBoolean("isAdbConnected"));
                }
            }
            return lastApplicationExitInfo;
            } catch (Throwable ex) {
                // Clearing the cache here means the next call starts a fresh query rather than
                // returning a half-filled object.
                ELog.error(ex);
                lastApplicationExitInfo = null;
            }
            return null;
        }

        /**
         * Rebuilds the previous session's user key/values from the native store; nativeInterface
         * must already be set. Returns null when the stored text is empty.
         */
        public Map<String, String> getLastUserKeyValue() {
            String userKeyValueStr = nativeInterface.readUserKv();
            if (Utils.isEmpty(userKeyValueStr)) {
                return null;
            }
            Map<String, String> userKeyValue = new HashMap<String, String>();
            String[] keyValues = userKeyValueStr.split("\n");
            for (String keyValue : keyValues) {
                // Only lines with exactly one "=" survive: for "k1=v1\nk2=\nk3=a=b", "k2=" splits
                // to one part and "k3=a=b" to three, so the map holds just k1 -> v1.
                String[] parts = keyValue.split("=");
                if (parts.length == 2) {
                    userKeyValue.put(parts[0], parts[1]);
                }
            }
            return userKeyValue;
        }

        /**
         * Returns the previous session's user log from the native store, mapping empty text to
         * null; nativeInterface must already be set.
         */
        public String getLastUserLog() {
            String userLog = nativeInterface.readUserLog();
            if (Utils.isEmpty(userLog)) {
                return null;
            }
            return userLog;
        }

        /**
         * With no package info, appVersion becomes "unknown" and the manifest version fields stay
         * null, which prepareUuid later compares against.
         */
        private void parsePackageInfo(Context context) {
            PackageInfo packageInfo = AppInfo.getPackageInfo(context);
            if (null == packageInfo) {
                appVersion = "unknown";
                return;
            }
            try {
                manifestVersionName = packageInfo.versionName;
                manifestVersionCode = Integer.toString(packageInfo.versionCode);
                appVersion = manifestVersionName + "." + manifestVersionCode;
            } catch (Throwable e) {
                ELog.error(e);
            }
        }

        private void parseManifestMetaDatas(Context context) {
            Map<String, Object> metaDataMap = AppInfo.getManifestMetaDatas(context);
            if (metaDataMap == null) {
                return;
            }
            try {
                disableCrashSightChannels = AppInfo.getDisableCrashSightChannels(metaDataMap);
                // Each value is cast to String; a value of another type throws, and the catch ends
                // parsing, so keys later in this list stay unset.
                String s = (String) metaDataMap.get("CS_APPID");
                if (s != null) {
                    appId = s;
                    // Also stored in the server key/value map, which skips it if the id is empty.
                    putServerKeyValue("APP_ID", appId);
                }
                s = (String) metaDataMap.get("CS_APP_VERSION");
                if (s != null) {
                    appVersion = s;
                }
                s = (String) metaDataMap.get("CS_APP_CHANNEL");
                if (s != null) {
                    appChannel = s;
                }
                s = (String) metaDataMap.get("CS_ENABLE_DEBUG");
                if (s != null) {
                    // Any value other than a case-insensitive "true" sets debug off.
                    isDebug = s.equalsIgnoreCase("true");
                }
                s = (String) metaDataMap.get("CS_APP_BUILD_NO");
                if (!TextUtils.isEmpty(s)) {
                    // A non-numeric value throws NumberFormatException here, and the catch then
                    // skips the CS_AREA key that follows.
                    buildNo = Integer.parseInt(s);
                }
                s = (String) metaDataMap.get("CS_AREA");
                if (s != null) {
                    crashSightArea = s;
                }
            } catch (Throwable e) {
                ELog.error(e);
            }
        }

        public boolean isAppForeground() {
            return isAppForeground;
        }

        /**
         * The flag is also pushed to the native layer (when nativeInterface is set) and to
         * OomInfoManager, so both see the same foreground state.
         */
        public void setAppForeground(boolean isForeground) {
            isAppForeground = isForeground;
            if (nativeInterface != null) {
                nativeInterface.setNativeIsAppForeground(isAppForeground);
            }
            OomInfoManager manager = OomInfoManager.getInstance();
            if (manager != null) {
                manager.setAppForegroundLast(isAppForeground);
            }
        }

        // 保证多线程调用使用的化，已经执行完成
        public static synchronized ComInfoManager getCommonInfo(Context context) {
            // The class lock makes sure only one instance is built and that prepareUuid has
            // finished before any caller gets it; an exception from prepareUuid is only logged,
            // and the instance is still kept.
            if (null == sComInfo) {
                sComInfo = new ComInfoManager(context);
                try {
                    sComInfo.prepareUuid();
                } catch (Exception e) {
                    CLog.error("prepare uuid exception: " + e);
                }
            }
            return sComInfo;
        }

        /**
         * Returns null until getCommonInfo has run once.
         */
        public static synchronized ComInfoManager getInstance() {
            return sComInfo;
        }

        public synchronized boolean isFirstUpload() {
            return firstUpload;
        }

        public synchronized void setFirstUpload(boolean firstUpload) {
            this.firstUpload = firstUpload;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        /**
         * Each call replaces the session id with a new random UUID.
         */
        public void recreateSessionId() {
            synchronized (sessionIdLock) {
                sessionId = UUID.randomUUID().toString();
            }
        }

        /**
         * Creates a session id lazily on first read, so callers never get null.
         */
        public String getSessionId() {
            synchronized (sessionIdLock) {
                if (sessionId == null) {
                    recreateSessionId();
                }
                return sessionId;
            }
        }

        /**
         * Maps an unset custom session id to an empty string.
         */
        public String getCustomizedSessionId() {
            synchronized (sessionIdLock) {
                String temp = customizedSessionId;
                if (customizedSessionId == null) {
                    temp = "";
                }
                return temp;
            }
        }

        public String getAppId() {
            return appId;
        }

        /**
         * Also records the new id under APP_ID in the server map; saveUserId and loadLastUserId
         * use appId as their preferences key.
         */
        public void setAppId(String newappId) {
            appId = newappId;
            putServerKeyValue("APP_ID", appId);
        }

        public String getUserId() {
            synchronized (USER_ID_LOCK) {
                return userId;
            }
        }

        /**
         * A null id is stored as "10000"; the save to preferences happens outside the lock and
         * only once the singleton exists.
         */
        public static void setUserId(String newUserId) {
            synchronized (USER_ID_LOCK) {
                if (newUserId == null) {
                    newUserId = "10000";
                }
                userId = newUserId + ""; // parse to string.
            }
            if (sComInfo != null) {
                sComInfo.saveUserId();
            }
        }

        public String getDeviceId() {
            return deviceId;
        }

        /**
         * Reads the system property once and caches it; a read that reports "fail" is cached as an
         * empty string so it is not retried.
         */
        public String getCloudInstance() {
            if (cloudInstance == null) {
                String instance = Utils.getSystemProperty("persist.gamematrix.instance");
                if ("fail".equals(instance)) {
                    ELog.error("persist.gamematrix.instance get failed");
                    cloudInstance = "";
                } else {
                    cloudInstance = instance;
                }
            }
            return cloudInstance;
        }

        public String getCloudDeviceId() {
            if (cloudDeviceId == null) {
                String deviceId = Utils.getSystemProperty("debug.gamematrix.deviceid");
                if ("fail".equals(deviceId)) {
                    ELog.error("debug.gamematrix.deviceid get failed");
                    cloudDeviceId = "";
                } else {
                    cloudDeviceId = deviceId;
                }
            }
            return cloudDeviceId;
        }

        public String getCachedUuid() {
            return cachedUuid;
        }

        public String getCurrentVersionUuid() {
            return currentVersionUuid;
        }

        public String getRedisKeyUuid() {
            return redisKeyUuid;
        }

        /**
         * Falls back to redisKeyUuid until setDeviceId supplies a non-empty id; prepareUuid never
         * sets deviceId itself.
         */
        public String getBackendDeviceId() {
            if (null == deviceId || deviceId.length() <= 0) {
                return redisKeyUuid;
            }
            return deviceId;
        }

        /**
         * Returns the real model only while firstUpload is true; after setFirstUpload(false) every
         * call returns "unknown".
         */
        public String getBase64DeviceModel() {
            ELog.debug("getBase64DeviceModel " + isFirstUpload());
            if (isFirstUpload()) {
                return getDeviceModel();
            }
            return "unknown";
        }

        /**
         * Picks the device id in three steps: the id saved by Utils, then the older cached-uuid
         * preference (copied into the saved store), then a new random UUID. It also derives a
         * per-version UUID from the stored last version code.
         */
        public void prepareUuid() {
            String tempDeviceId = null;
            // 1. use saved device id
            tempDeviceId = Utils.loadDeviceId();
            if (tempDeviceId == null) {
                // 2. use cached uuid
                tempDeviceId = Utils.getString(CS_CACHED_UUID, null);
                if (tempDeviceId != null) {
                    Utils.saveDeviceId(tempDeviceId);
                }
            }
            // 最后兜底获取生成新的uuid
            if (tempDeviceId == null) {
                // First run: the new id is saved, the current version code is recorded, and
                // currentVersionUuid equals the device id, while cachedUuid stays empty.
                tempDeviceId = UUID.randomUUID().toString();
                Utils.saveDeviceId(tempDeviceId);
                Utils.putString(CS_LAST_APP_VERSION_CODE, manifestVersionCode);
                currentVersionUuid = tempDeviceId;

                CLog.info("sdk uuid first install lastAppVersionCode: , " + "currentAppVersionCode: " + manifestVersionCode);
            } else {
                // An earlier id exists, so it is reported as cachedUuid; currentVersionUuid is
                // filled below only if the version changed.
                cachedUuid = tempDeviceId;

                // The default "-1" means no version was recorded yet, so an existing id without a
                // stored version counts as an upgrade.
                String lastAppVersionCode = Utils.getString(CS_LAST_APP_VERSION_CODE, "-1");
                // For example, with stored "56" and manifest "57", the codes differ: "57" is saved
                // and a new random currentVersionUuid is made, while redisKeyUuid keeps the old
                // id.
                if (lastAppVersionCode != null && lastAppVersionCode.equalsIgnoreCase(manifestVersionCode)) {
                    ELog.info("sdk uuid same version lastAppVersionCode: " +
                            lastAppVersionCode + ", currentAppVersionCode: " + manifestVersionCode);

                } else {
                    ELog.info("sdk uuid upgrade version lastAppVersionCode: " +
                            lastAppVersionCode + ", currentAppVersionCode: " + manifestVersionCode);

                    Utils.putString(CS_LAST_APP_VERSION_CODE, manifestVersionCode);
                    currentVersionUuid = UUID.randomUUID().toString();
                }
            }

            // Set in every branch, so it always holds the device id chosen above.
            redisKeyUuid = tempDeviceId;

            CLog.info("sdk uuid deviceId: " + deviceId +
                    "\ncachedUuid: " + cachedUuid +
                    "\ncurrentVersionUuid: " + currentVersionUuid +
                    "\nredisKeyUuid: " + redisKeyUuid
            );
        }

        /**
         * Also puts the id under E8 in the extra request data so it travels with uploads; this
         * write does not go through the empty-value check of putExtraRequestData.
         */
        public void setDeviceId(String newDeviceId) {
            deviceId = newDeviceId;
            synchronized (uploadKeyValueLock) {
                extraRequestData.put("E8", newDeviceId);
            }

            CLog.info("sdk uuid setDeviceId: " + deviceId +
                    ", cachedUuid: " + cachedUuid +
                    ", currentVersionUuid: " + currentVersionUuid +
                    ", redisKeyUuid: " + redisKeyUuid
            );
        }

        public String getDeviceModel() {
            if (deviceModel == null) {
                deviceModel = DeviceInfo.getDeviceModel();
            }
            return deviceModel;
        }

        public void setDeviceModel(String newdeviceModel) {
            deviceModel = newdeviceModel;
        }

        /**
         * Zero or negative results are not cached, so each call queries again until a positive
         * size comes back.
         */
        public long getTotalRom() {
            if (totalRom <= 0) {
                totalRom = DeviceInfo.getRomTotalSize();
            }
            return totalRom;
        }

        public long getTotalRam() {
            if (totalRam <= 0) {
                totalRam = DeviceInfo.getRamTotalSize();
            }
            return totalRam;
        }

        public long getTotalSdcard() {
            if (totalSdcard <= 0) {
                totalSdcard = DeviceInfo.getTotalSdCard();
            }
            return totalSdcard;
        }

        /**
         * Cached after the first non-null result from DeviceInfo.getCpuAbiNew.
         */
        public String getCpuType() {
            if (cpuType == null) {
                cpuType = DeviceInfo.getCpuAbiNew(context, true);
            }
            return cpuType;
        }

        public String getCpuName() {
            if (cpuName == null) {
                cpuName = DeviceInfo.getCpuName();
            }
            return cpuName;
        }

        /**
         * Loads SDK name/version pairs from a prefixed preferences file into csSdkInfos, then
         * tries one more version by reflection; processSdkVersions must run afterwards for them to
         * reach the server map.
         */
        public void getSdkVersions() {
            // cs 引入的sdkVersion
            try {
                SharedPreferences pref = context.getSharedPreferences(
                        SdkConfig.getPrefix() + "CrashSightSdkInfos", Context.MODE_PRIVATE
                );
                Map<String, ?> infos = pref.getAll();
                if (!infos.isEmpty()) {
                    for (Map.Entry<String, ?> entry : infos.entrySet()) { // for each
                        try {
                            // Each entry has its own try, so one entry whose value is null or
                            // whose toString fails is skipped without losing the others.
                            setCsSdkInfo(entry.getKey(), entry.getValue().toString());
                        } catch (Throwable e) {
                            ELog.warn(e);
                        }
                    }
                }
            } catch (Throwable e) {
                ELog.warn(e);
            }
            // 通过反射获取sdkVersion
            getGcloudSdkVersionByReflect("com.intlgame.api.tool.INTLTools", "getSDKVersion", "INTLSDK");
        }

        /**
         * Holds csSdkInfoLock while putServerKeyValue takes serverKeyValueLock, so these two locks
         * are taken in that order.
         */
        public void processSdkVersions() {
            // for server production analyses
            synchronized (csSdkInfoLock) {
            if (!csSdkInfos.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, String> entry : csSdkInfos.entrySet()) {
                    // For example, entries A=1.0 and B=2.1 give "[A,1.0] [B,2.1] " with a trailing
                    // space; the order follows HashMap iteration.
                    builder.append("[").append(entry.getKey()).append(",").append(entry.getValue()).append("] ");
                }
                ELog.debug("CS_SDK_INFO = %s", builder.toString());
                putServerKeyValue("CS_SDK_INFO", builder.toString());
            } else {
                ELog.debug("CS_SDK_INFO is empty");
            }
            }
        }

        /**
         * Null names or values are ignored; a repeated name overwrites the older version.
         */
        public void setCsSdkInfo(String sdkType, String sdkInfo) {
            if (sdkType == null || sdkInfo == null) {
                return;
            }
            synchronized (csSdkInfoLock) {
                csSdkInfos.put(sdkType, sdkInfo);
            }
        }

        /**
         * Needs the class to be loadable, to have a no-argument constructor, and to declare a
         * no-argument method returning a String; any failure, including a missing class, is only
         * logged as a warning.
         */
        public void getGcloudSdkVersionByReflect(String clazzName, String methodName, String sdkKey) {
            if (clazzName == null || methodName == null || sdkKey == null) {
                return;
            }
            try {
                Class<?> sdkClazz = Class.forName(clazzName);
                // An instance is created because the method is invoked on an object; a null result
                // is then dropped by setCsSdkInfo.
                Object sdkInfo = sdkClazz.newInstance();
                Method sdkGetVer = sdkClazz.getDeclaredMethod(methodName);
                sdkGetVer.setAccessible(true);
                String sdkVersion = (String)sdkGetVer.invoke(sdkInfo);
                setCsSdkInfo(sdkKey, sdkVersion);
            } catch (Throwable e) {
                ELog.warn(e.getMessage());
            }
        }

        /**
         * Returns a new map with the same entries so callers can iterate without the lock; an
         * empty or unset map gives null rather than an empty copy.
         */
        public synchronized Map<String, PlugInBean> getPluginsCopy() {
            if (plugins != null && plugins.size() > 0) {
                Map<String, PlugInBean> inbean = new HashMap<String, PlugInBean>(plugins.size());
                inbean.putAll(plugins);
                return inbean;
            }
            return null;
        }

        public String getCountryName() {
            if (countryName == null) {
                countryName = DeviceInfo.getCountry();
            }
            return countryName;
        }

        /**
         * A null argument is stored as the text "null" because of the string concatenation.
         */
        public void setCountryName(String newCountryName) {
            countryName = newCountryName + "";
        }

        public Boolean getIsRooted() {
            if (isRooted == null) {
                isRooted = DeviceInfo.isDeviceRooted();
            }
            return isRooted;
        }

        public void setIsRooted(Boolean newRooted) {
            isRooted = newRooted;
        }

        /**
         * The concatenation turns a null fingerprint into "null", which is then cached like any
         * other value.
         */
        public String getRomId() {
            if (romId == null) {
                romId = DeviceInfo.getRomFingerPrint() + "";
                ELog.info("ROM ID: %s", romId);
            }
            return romId;
        }

        public String getPsRom() {
            if (psRom == null) {
                psRom = DeviceInfo.getRomLikePerfSight() + "";
            }
            return psRom;
        }

        public String getPsRomFingerPrint() {
            if (psRomFingerPrint == null) {
                psRomFingerPrint = DeviceInfo.getRomFingerPrintLikePerfSight() + "";
            }
            return psRomFingerPrint;
        }

        /**
         * A copy made under the lock, so later puts do not affect the caller; an empty map gives
         * null.
         */
        public Map<String, String> getCopyOfUserKeyValue() {
            synchronized (userKeyValueLock) {
                if (userKeyValue.size() <= 0) {
                    return null;
                }
                return new HashMap<>(userKeyValue);
            }
        }

        public Map<String, String> getCopyOfExtraRequestKeyValue() {
            synchronized (uploadKeyValueLock) {
                if (extraRequestData.size() <= 0) {
                    return null;
                }
                return new HashMap<>(extraRequestData);
            }
        }

        /**
         * Returns the removed value, or null when the key is empty or absent.
         */
        public String removeUserKey(String key) {
            String removedKey = null;
            if (Utils.isEmpty(key)) {
                ELog.warn("key should not be empty %s", key + "");
                return removedKey;
            }
            synchronized (userKeyValueLock) {
                if (!Utils.isEmpty(key)) {
                    removedKey = userKeyValue.remove(key);
                }
            }
            return removedKey;
        }

        public void clearUserKeyValue() {
            synchronized (userKeyValueLock) {
                userKeyValue.clear();
            }
        }

        public String getUserDataValue(String key) {
            String userDataValue = null;
            if (Utils.isEmpty(key)) {
                ELog.warn("key should not be empty %s", key + "");
                return userDataValue;
            }
            synchronized (userKeyValueLock) {
                if (!Utils.isEmpty(key)) {
                    userDataValue = userKeyValue.get(key);
                }
            }
            return userDataValue;
        }

        /**
         * Empty keys or values are logged and dropped, so a key cannot be cleared by putting an
         * empty value; use removeUserKey instead.
         */
        public void putUserKeyValue(String key, String value) {
            if (Utils.isEmpty(key) || Utils.isEmpty(value)) {
                ELog.warn("key&value should not be empty %s %s", key + "", value + "");
                return;
            }
            synchronized (userKeyValueLock) {
                userKeyValue.put(key, value);
            }
        }

        public int getUserKeyValueSize() {
            synchronized (userKeyValueLock) {
                return userKeyValue.size();
            }
        }

        public Set<String> getAllUserKey() {
            synchronized (userKeyValueLock) {
                return new HashSet<String>(userKeyValue.keySet());
            }
        }

        public void putExtraRequestData(String key, String value) {
            if (Utils.isEmpty(key) || Utils.isEmpty(value)) {
                ELog.warn("key&value should not be empty %s %s", key + "", value + "");
                return;
            }
            synchronized (uploadKeyValueLock) {
                extraRequestData.put(key, value);
            }
        }

        public void putServerKeyValue(String key, String value) {
            if (Utils.isEmpty(key) || Utils.isEmpty(value)) {
                ELog.warn("server key&value should not be empty %s %s", key + "", value + "");
                return;
            }
            synchronized (serverKeyValueLock) {
                serverKeyValue.put(key, value);
            }
        }

        public Map<String, String> getCopyOfServerKeyValue() {
            synchronized (serverKeyValueLock) {
                if (serverKeyValue.size() <= 0) {
                    return null;
                }
                return new HashMap<>(serverKeyValue);
            }
        }

        /**
         * Logs and replaces only when the tag actually changes; a null current tag always counts
         * as a change.
         */
        public void setUserSceneTagStr(String str) {
            synchronized (userTagLock) {
                if (userSceneTagStr == null || !userSceneTagStr.equals(str)) {
                    String tmp = userSceneTagStr;
                    userSceneTagStr = str;
                    ELog.info("user scene tag %s changed to tag %s", tmp, userSceneTagStr);
                }
            }
        }

        public String getUserSceneTagStr() {
            synchronized (userTagLock) {
                return userSceneTagStr;
            }
        }

        public void setServerSceneTag(int tag) {
            if (serverSceneTag != tag) {
                int tmpTag = serverSceneTag;
                serverSceneTag = tag;
                ELog.info("server scene tag %d changed to tag %d", tmpTag, serverSceneTag);
            }
        }

        public int getServerSceneTag() {
            return serverSceneTag;
        }

        public boolean isLowMemory() {
            return AppInfo.isLowMemory(context);
        }

        /**
         * The returned map is the nativeSoFiles field itself, so putAll also adds the extra
         * entries to that field.
         */
        public synchronized Map<String, PlugInBean> getNativeSoFiles() {
            Map<String, PlugInBean> nativeSoFilesRet = nativeSoFiles;
            if (extraNativeSoFiles != null) {
                nativeSoFilesRet.putAll(extraNativeSoFiles);
            }
            return nativeSoFilesRet;
        }

        public int getApiLevelInt() {
            return DeviceInfo.getApiLevelInt();
        }

        public String getDebugInfo() {
            if (debugInfo == null) {
                debugInfo = DeviceInfo.getDebugInfo();
            }
            return debugInfo;
        }

        /**
         * Computed once and cached; later calls return the stored answer without checking again.
         */
        public boolean isVmDevice() {
            if (isVmDevice == null) {
                isVmDevice = DeviceInfo.isVmDevice(context);
                ELog.info("Is it a virtual machine? " + isVmDevice);
            }
            return isVmDevice;
        }

        public Map<String, String> getVmInfo() {
            if (vmInfo == null) {
                vmInfo = DeviceInfo.getVmInfo();
            }
            return vmInfo;
        }

        public String getHardwareInfo() {
            if (mHardwareInfo == null) {
                mHardwareInfo = DeviceInfo.getHardwareInfo();
            }
            return mHardwareInfo;
        }

        public Map<String,String> getCloudGameInfo() {
            if (cloudGameInfo == null) {
                cloudGameInfo = DeviceInfo.getCloudGameInfo();
            }
            return cloudGameInfo;
        }

        public boolean hasHookFrame() {
            if (hasHookFrame == null) {
                hasHookFrame = DeviceInfo.hasHookFrame(context);
                ELog.info("Does it has hook frame? " + hasHookFrame);
            }
            return hasHookFrame;
        }

        public long getPss() {
            return pss;
        }

        public void setPss(long pss) {
            this.pss = pss;
        }

        public long getVss() {
            return vss;
        }

        public void setVss(long vss) {
            this.vss = vss;
        }

        /**
         * Writes sessionId, the value getSessionId returns, not the sessionUuid field.
         */
        public void setSessionUuid(String uuid) {
            this.sessionId = uuid;
        }

        public void setCustomizedSessionId(String uuid) {
            this.customizedSessionId = uuid;
        }

        public void setTraceUuid(String uuid) {
            this.traceUuid = uuid;
        }

        public void setMatchUuid(String uuid) {
            this.matchUuid = uuid;
        }

        public long getAppLaunchTime() {
            return launchTime;
        }

        public boolean isNetworkUploadExtInfo() {
            return isNetworkUploadExtInfo;
        }

        public void setNetworkUploadExtInfo(boolean networkUploadExtInfo) {
            isNetworkUploadExtInfo = networkUploadExtInfo;
        }

        /**
         * Persists the user id under the current appId key; the "unknown" marker is never written.
         */
        public void saveUserId() {
            if (!userId.equals("unknown")) {
                SharedPreferences pref = context.getSharedPreferences(SdkConfig.getPrefix() + "lastUserId", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(appId, userId);
                editor.apply();
            }
        }

        /**
         * Reads the previous session's id into lastUserId and adopts it only when reuse is allowed
         * and no user id has been set yet; otherwise it stores the current id for the next launch.
         */
        public void loadLastUserId() {
            SharedPreferences pref = context.getSharedPreferences(SdkConfig.getPrefix() + "lastUserId", Context.MODE_PRIVATE);
            lastUserId = pref.getString(appId, "");
            // setUserId here also calls saveUserId, so the adopted id is written back under the
            // same key.
            if (useSavedUserId && getUserId().equals("unknown") && !lastUserId.isEmpty()) {
                setUserId(lastUserId);
            } else {
                saveUserId();
            }
        }

        /**
         * Logs an error when called before getCommonInfo but still returns lastUserId, which is
         * then empty.
         */
        public static String getLastSessionUserId() {
            if (sComInfo == null) {
                CLog.error("Please init CrashSight first!");
            }
            return lastUserId;
        }

        /**
         * TextUtils.equals handles null, so a process name that cannot be read makes this return
         * false.
         */
        public boolean isMainProcess() {
            return TextUtils.equals(context.getPackageName(), getCurrentProcessName());
        }

        private String getCurrentProcessName() {
            // API 28 and above expose the name directly; older versions go through
            // ActivityThread.currentProcessName by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            }
            try {
                final Class<?> activityThreadClass =
                        Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
                final Method method =
                        activityThreadClass.getDeclaredMethod("currentProcessName", new Class<?>[0]);
                method.setAccessible(true);
                final Object invoke = method.invoke(null, new Object[0]);
                if (invoke instanceof String) {
                    return (String) invoke;
                }
            } catch (Throwable e) {
                ELog.warn(e.getMessage());
            }
            return null;
        }

        /**
         * Collects executable /proc/self/maps lines that mention any of the given ELF names,
         * passes each mapped path to NativeBridge, and stores the text in memory and in
         * preferences under appId.
         */
        public void setBufferedMaps(String[] elfs) {
            // Once a non-empty result exists, later calls do nothing; empty results from the early
            // returns below leave the scan open to a retry.
            if (!bufferedMaps.isEmpty()) return;
            if (elfs == null || elfs.length == 0) {
                bufferedMaps = "";
                return;
            }
            StringBuilder buffer = new StringBuilder();
            File mapsFile = new File("/proc/self/maps");
            if (!mapsFile.exists() || !mapsFile.canRead()) {
                bufferedMaps = "";
                return;
            }
            BufferedReader bs = null;
            try {
                bs = new BufferedReader(new FileReader(mapsFile));
                int lineNumber = 0;
                String line = null;
                while ((line = bs.readLine()) != null) {
                    // Lines containing "(" are skipped before any other test.
                    if (line.contains("(")) continue; // skip lines containing "("
                    // The permission match is a substring test on the whole line, so a mapping
                    // counts if rwx, r-x or --x appears anywhere in it.
                    if (line.contains("rwx") || line.contains("r-x") || line.contains("--x")) {
                        for (String elf : elfs) {
                            if (line.contains(elf)) {
                                buffer.append("  ").append(line).append("\n");
                                NativeBridge instance = NativeBridge.getInstance();
                                if (instance != null) {
                                    // The path is the text after the last space, e.g.
                                    // "/system/lib64/libx.so" for a line ending in that path; a
                                    // line that matches several names is appended and passed once
                                    // per name.
                                    instance.bufferElfInfo(line.substring(line.lastIndexOf(" ") + 1));
                                }
                            }
                        }
                    }
                    lineNumber++;
                    // The counter grows after each line, so reading stops after 5001 lines even
                    // when few of them matched.
                    if (lineNumber > 5000) {
                        ELog.error("[setBufferedMaps]More than 5000 lines, stop parsing!");
                        break;
                    }
                }
            } catch (Throwable e) {
                ELog.error(e.getMessage());
            } finally {
                if (bs != null) {
                    try {
                        bs.close();
                    } catch (Throwable e) {
                        ELog.error(e.getMessage());
                    }
                }
            }
            // Any lines gathered before an exception are still kept and saved.
            bufferedMaps = buffer.toString();
            SharedPreferences pref = context.getSharedPreferences(SdkConfig.getPrefix() + "lastBufferedMaps", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Saved under appId so a later launch can read the maps captured for this app.
            editor.putString(appId, bufferedMaps);
            editor.apply();
        }

        /**
         * The Boolean from DeviceInfo is unboxed for the log check, so it must not be null.
         */
        public Boolean isUsingVpn() {
            Boolean isUsingVpn = DeviceInfo.isUsingVpn(context);
            if (isUsingVpn) {
                ELog.info("VPN");
            } else {
                ELog.info("not VPN");
            }
            return isUsingVpn;
        }

        public String getVmBrand() {
            if (vmBrand == null) {
                vmBrand = DeviceInfo.getVmBrand();
                ELog.info("vmBrand: " + vmBrand);
            }
            return vmBrand;
        }

        public Map<String, String> getCustomUploadSystemProperties() {
            synchronized (customUploadSystemPropertiesLock) {
                if(customUploadSystemProperties == null){
                    return null;
                }
                return new HashMap<>(customUploadSystemProperties);
            }
        }

        /**
         * Fills the map only once: each input is a Base64-encoded property name that is decoded,
         * read through NativeBridge, and stored with the name and value re-encoded in Base64.
         */
        public void setCustomUploadSystemProperties(String[] propertiesBase64Array) {
            // Returns early once a map has been published, so later arrays are ignored.
            if (customUploadSystemProperties != null) {
                return;
            }
            if (propertiesBase64Array == null || propertiesBase64Array.length == 0) {
                return;
            }
            NativeBridge instance = NativeBridge.getInstance();
            if (instance == null) {
                return;
            }
            Map<String, String> customUploadSystemPropertiesTmp = new HashMap<>();
            for (String propertyName : propertiesBase64Array) {
                try {
                    // A name that cannot be decoded or a property that returns null is skipped,
                    // and an exception affects only that one name.
                    String propertyNameStr = Utils.fromBase64String(propertyName);
                    if (propertyNameStr != null) {
                        String propertyValueStr = instance.getSystemProperty(propertyNameStr);
                        if (propertyValueStr != null) {
                            // Keys carry the "base64_" prefix before the encoded name, e.g. a
                            // decoded name "ro.x" becomes "base64_" plus the Base64 of "ro.x".
                            String encodePropertyName = "base64_" + Utils.toBase64String(propertyNameStr);
                            String encodePropertyValue = Utils.toBase64String(propertyValueStr);
                            customUploadSystemPropertiesTmp.put(encodePropertyName, encodePropertyValue);
                        }
                    }
                } catch (Exception e){
                    ELog.error(e);
                }

            }
            // The map is built fully before it is published under the lock, so
            // getCustomUploadSystemProperties never sees a partly filled map.
            synchronized (customUploadSystemPropertiesLock) {
                customUploadSystemProperties = customUploadSystemPropertiesTmp;
            }
        }

        /**
         * Checks once whether the hardware info file exists and is readable, then caches the
         * answer for later calls.
         */
        public boolean getHardwareInfoExsist() {
            if (vmHardwareInfoExsist == null) {
                File file = new File("/data/share1/hardware_info.txt");
                if(file != null && file.exists()&& file.canRead()){
                    vmHardwareInfoExsist = true;
                } else {
                    vmHardwareInfoExsist = false;
                }
                ELog.info("vmHardwareInfoExsist: " + vmHardwareInfoExsist);
            }
            return vmHardwareInfoExsist;
        }

        /**
         * Collects every /proc/cpuinfo line starting with "Features", each ending with a newline;
         * a device listing features per core yields several lines.
         */
        public String getCpuInfoFeatures() {
            if (cpuInfoFeatures == null) {
                // Set to empty before reading, so a failed read is cached as "" and is not tried
                // again.
                cpuInfoFeatures = "";
                BufferedReader bs = null;
                try {
                    bs = new BufferedReader(new FileReader("/proc/cpuinfo"));
                    String line = null;
                    while ((line = bs.readLine()) != null) {
                        if (line.startsWith("Features")) {
                            cpuInfoFeatures += line + "\n";
                        }
                    }
                } catch (Throwable e) {
                    ELog.error(e);
                } finally {
                    if (bs != null) {
                        try {
                            bs.close();
                        } catch (Throwable e) {
                            ELog.error(e);
                        }
                    }
                }
            }
            return cpuInfoFeatures;
        }

    }
