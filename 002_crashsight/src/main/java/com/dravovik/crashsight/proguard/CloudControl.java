/*
 * Holds the cloud-delivered strategy settings as static Setting objects and applies a
 * key-to-string strategy map to them. applyStrategy first runs each setting through a typed parser
 * (boolean, int, string, semicolon-separated string list or integer list), each of which falls
 * back to the setting's default when the map is null or empty or the key is absent. It then
 * mirrors the raw map into ComInfoManager and pushes selected parsed values into other components:
 * the scene stack capacity, debug mode, stored preferences, log buffer sizes, the native log
 * switch and the attachment upload limits. Because the settings are static, code reading them sees
 * the values left by the most recent applyStrategy call, and before any call each holds its
 * default.
 */
package com.dravovik.crashsight.proguard;

import com.dravovik.crashsight.crashreport.CrashReport;
import com.dravovik.crashsight.crashreport.CrashSightLog;
import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachmentManager;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.crash.CrashBufferConfig;

import java.util.Map;

import org.json.JSONObject;

/**
 * Eager singleton whose instance has no fields of its own; applyStrategy is an instance method,
 * but every setting it writes is a static field shared by all callers, so calling it through any
 * reference updates the same values.
 */
public final class CloudControl {
    private static CloudControl sInstance = new CloudControl();

    public static CloudControl getInstance() {
        return sInstance;
    }

    /**
     * Pairs a strategy key with a default and a current value; every applyStrategy call overwrites
     * the current value, so a key missing from a later map puts the default back rather than
     * keeping the earlier cloud value.
     */
    public static final class Setting<T> {
        private final String key;
        private final T defaultValue;
        private T value;

        public Setting(String str, T t) {
            // defaultValue and value start as the same reference, so for an array default such as
            // bufferMapsSoNames getValue returns that default array itself until a strategy
            // supplies a replacement.
            this.key = str;
            this.defaultValue = t;
            this.value = t;
        }

        public final String getKey() {
            return this.key;
        }

        public final T getDefaultValue() {
            return this.defaultValue;
        }

        public final T getValue() {
            return this.value;
        }

        public final void setValue(T t) {
            this.value = t;
        }
    }

    /**
     * Each key string is looked up verbatim in the strategy map; the second argument is both the
     * default and the starting value, and the field's type decides which apply helper
     * applyStrategy uses to parse it.
     */
    public static final Setting<Boolean> disableCrashSight = new Setting<Boolean>("KEY_CRASHSIGHT_DISABLE", Boolean.FALSE);
    public static final Setting<Boolean> flagB29 = new Setting<Boolean>("B29", Boolean.FALSE);
    public static final Setting<Boolean> sigkillEnable = new Setting<Boolean>("AOS_KEY_SIGKILL_ENABLE", Boolean.FALSE);
    public static final Setting<Boolean> flagB30 = new Setting<Boolean>("B30", Boolean.TRUE);
    public static final Setting<Boolean> flagB31 = new Setting<Boolean>("B31", Boolean.FALSE);
    public static final Setting<Boolean> flagB32 = new Setting<Boolean>("B32", Boolean.FALSE);
    public static final Setting<Boolean> smallestDumpEnable = new Setting<Boolean>("AOS_KEY_SMALLEST_DUMP_ENABLE", Boolean.FALSE);
    public static final Setting<Boolean> abortMsgEnable = new Setting<Boolean>("AOS_KEY_ABORT_MSG_ENABLE", Boolean.FALSE);
    public static final Setting<Boolean> lrTraceEnable = new Setting<Boolean>("AOS_KEY_LRTRACE_ENABLE", Boolean.FALSE);
    public static final Setting<Boolean> moduleNameOmit = new Setting<Boolean>("AOS_KEY_MODULE_NAME_OMIT", Boolean.FALSE);
    public static final Setting<Integer> routineIntervalSec = new Setting<Integer>("AOS_KEY_ROUTINE_INTERVAL_IN_SEC", 2);
    public static final Setting<Integer> trimMemoryLevelIntervalSec = new Setting<Integer>("AOS_KEY_TRIM_MEMORY_LEVEL_INTERVAL_IN_SEC", 2);
    public static final Setting<Boolean> handleAnrSigQuitEnable = new Setting<Boolean>("AOS_KEY_HANDLE_ANR_SIG_QUIT_ENABLE", Boolean.TRUE);
    public static final Setting<Integer> dumpMemoryInfoMaxCount = new Setting<Integer>("AOS_KEY_DUMP_MEMORY_INFO_MAX_COUNT", 30);
    public static final Setting<Integer> anrDumpNative = new Setting<Integer>("AOS_KEY_ANR_DUMP_NATIVE", 0);
    public static final Setting<Boolean> asyncReportException = new Setting<Boolean>("AOS_KEY_ENABLE_ASYNC_REPORT_EXCEPTION", Boolean.TRUE);
    public static final Setting<Integer> callbackType = new Setting<Integer>("AOS_KEY_CALLBACK_TYPE", 63);
    public static final Setting<Boolean> generateCrashMinidump = new Setting<Boolean>("AOS_KEY_GENERATE_CRASH_MINIDUMP", Boolean.FALSE);
    public static final Setting<Integer> maxMinidumpFileSize = new Setting<Integer>("AOS_KEY_MAX_MINIDUMP_FILE_SIZE", 3145728);
    public static final Setting<Boolean> crashUploadAttachmentEnable = new Setting<Boolean>("AOS_KEY_ENABLE_CRASH_UPLOAD_ATTACHMENT", Boolean.TRUE);
    public static final Setting<Integer> crashUploadAttachmentRetryFileNum = new Setting<Integer>("AOS_KEY_CRASH_UPLOAD_ATTACHMENT_RETRY_FILE_NUM", 1);
    public static final Setting<Integer> crashUploadAttachmentTimeout = new Setting<Integer>("AOS_KEY_CRASH_UPLOAD_ATTACHMENT_TIMEOUT", 15000);
    public static final Setting<Integer> crashUploadAttachmentNetworkType = new Setting<Integer>("AOS_KEY_CRASH_UPLOAD_ATTACHMENT_NETWORK_TYPE", 0);
    public static final Setting<Integer> crashUploadAttachmentSize = new Setting<Integer>("AOS_KEY_CRASH_UPLOAD_ATTACHMENT_SIZE", 20);
    public static final Setting<Integer> crashUploadAttachmentOriginSize = new Setting<Integer>("AOS_KEY_CRASH_UPLOAD_ATTACHMENT_ORIGINE_SIZE", 20);
    public static final Setting<Integer> crashUploadAttachmentBlockSize = new Setting<Integer>("AOS_KEY_CRASH_UPLOAD_ATTACHMENT_BLOCK_SIZE", 1);
    public static final Setting<Boolean> crashUploadTruncateAttachment = new Setting<Boolean>("AOS_KEY_CRASH_UPLOAD_IS_TRUNCATE_ATTACHMENT", Boolean.FALSE);
    public static final Setting<String> singleCrashUploadAttachmentAppId = new Setting<String>("AOS_KEY_SINGLE_CRASH_UPLOAD_ATTACHMENT_APP_ID", null);
    public static final Setting<String> singleCrashUploadAttachmentAppVersion = new Setting<String>("AOS_KEY_SINGLE_CRASH_UPLOAD_ATTACHMENT_APP_VERSION", null);
    public static final Setting<String> singleCrashUploadAttachmentExpUid = new Setting<String>("AOS_KEY_SINGLE_CRASH_UPLOAD_ATTACHMENT_EXP_UID", null);
    public static final Setting<String> singleCrashUploadAttachmentPath = new Setting<String>("AOS_KEY_SINGLE_CRASH_UPLOAD_ATTACHMENT_PATH", null);
    public static final Setting<Boolean> singleCrashUploadAttachmentForce = new Setting<Boolean>("AOS_KEY_SINGLE_CRASH_UPLOAD_ATTACHMENT_FORCE", Boolean.FALSE);
    public static final Setting<Boolean> logStaticsEnable = new Setting<Boolean>("AOS_KEY_ENABLE_LOG_STATICS", Boolean.TRUE);
    public static final Setting<Integer> logStaticsInterval = new Setting<Integer>("AOS_KEY_LOG_STATICS_INTERVAL", 0);
    public static final Setting<Boolean> userErrorReportEnable = new Setting<Boolean>("AOS_KEY_USER_ERROR_REPORT_ENABLE", Boolean.TRUE);
    public static final Setting<Boolean> mergeImprove = new Setting<Boolean>("AOS_KEY_MERGE_IMPROVE", Boolean.TRUE);
    /**
     * Private and read only in applyStrategy, where it becomes the SceneConfigManager stack
     * capacity, 1000 unless the strategy sets another number.
     */
    private static Setting<Integer> uploadErrorMaxWaitNum = new Setting<Integer>("AOS_KEY_UPLOAD_ERROR_MAX_WAIT_NUM", 1000);
    public static final Setting<Integer> uploadErrorDropThreshold = new Setting<Integer>("AOS_KEY_UPLOAD_ERROR_DROP_THRESHOLD", 0);
    public static final Setting<Integer> uploadErrorStackHashMapSize = new Setting<Integer>("AOS_KEY_UPLOAD_ERROR_STACK_HASH_MAP_SIZE", 200);
    public static final Setting<String[]> uploadErrorDisableTypes = new Setting<String[]>("AOS_KEY_UPLOAD_ERROR_DISABLE_TYPE", null);
    private static Setting<Boolean> uploadErrorKeepUploadedMergeRecord = new Setting<Boolean>("AOS_KEY_UPLOAD_ERROR_KEEP_UPLOADED_MERGE_RECORD", Boolean.FALSE);
    public static final Setting<Integer> uploadErrorMapFlushInterval = new Setting<Integer>("AOS_KEY_UPLOAD_ERROR_MAP_FLUSH_INTERVAL", 5);
    public static final Setting<Integer> uploadErrorHashFlushTimes = new Setting<Integer>("AOS_KEY_UPLOAD_ERROR_HASH_FLUSH_TIMES", 20);
    public static final Setting<Integer> uploadErrorHashFlushInterval = new Setting<Integer>("AOS_KEY_UPLOAD_ERROR_HASH_FLUSH_INTERVAL", 2);
    public static final Setting<String> crashFilter = new Setting<String>("AOS_KEY_CRASH_FILTER", null);
    public static final Setting<String> crashRegularFilter = new Setting<String>("AOS_KEY_CRASH_REGULAR_FILTER", null);
    public static final Setting<Integer> callbackMaxTime = new Setting<Integer>("AOS_KEY_CALLBACK_MAX_TIME", -1);
    public static final Setting<Boolean> disableLogcat = new Setting<Boolean>("AOS_KEY_DISABLE_LOGCAT", Boolean.FALSE);
    /**
     * Private and read only by the debug switch near the end of applyStrategy.
     */
    private static Setting<Boolean> forceDebug = new Setting<Boolean>("AOS_KEY_FORCE_DEBUG", Boolean.FALSE);
    public static final Setting<Boolean> errorUploadFrequencyControlEnable = new Setting<Boolean>("AOS_KEY_ENABLE_ERROR_UPLOAD_FREQUENCY_CONTROL", Boolean.FALSE);
    public static final Setting<Integer> errorUploadFrequency = new Setting<Integer>("AOS_KEY_ERROR_UPLOAD_FREQUENCY", 10);
    public static final Setting<Boolean> uploadFd = new Setting<Boolean>("AOS_KEY_UPLOAD_FD", Boolean.FALSE);
    public static final Setting<Boolean> uploadStackSize = new Setting<Boolean>("AOS_KEY_UPLOAD_STACK_SIZE", Boolean.FALSE);
    public static final Setting<Integer> logcatBufferSize = new Setting<Integer>("AOS_KEY_LOGCAT_BUFFER_SIZE", 0);
    public static final Setting<Boolean> errorUploadAttachmentEnable = new Setting<Boolean>("AOS_KEY_IS_ENABLE_ERROR_UPLOAD_ATTACHMENT", Boolean.FALSE);
    public static final Setting<Integer> errorUploadAttachmentInterval = new Setting<Integer>("AOS_KEY_ERROR_UPLOAD_ATTACHMENT_INTERVAL", 60);
    public static final Setting<Integer> maxCustomErrorTypes = new Setting<Integer>("AOS_KEY_MAX_CUSTOM_ERROR_TYPES", 10);
    public static final Setting<Integer> backgroundAnrDumpType = new Setting<Integer>("AOS_KEY_BACKGROUND_ANR_DUMP_TYPE", -1);
    public static final Setting<Boolean> gwpAsanEnable = new Setting<Boolean>("AOS_KEY_ENABLE_GWP_ASAN", Boolean.FALSE);
    public static final Setting<Boolean> mteEnable = new Setting<Boolean>("AOS_KEY_ENABLE_MTE", Boolean.FALSE);
    public static final Setting<Boolean> javaStackEnable = new Setting<Boolean>("AOS_KEY_ENABLE_JAVA_STACK", Boolean.TRUE);
    public static final Setting<Boolean> uploadMemoryNearRegisterEnable = new Setting<Boolean>("AOS_KEY_ENABLE_UPLOAD_MEMORY_NEAR_REGISTER", Boolean.FALSE);
    /**
     * Private tri-state read after parsing to decide which NOT_USE_TCP_ preference, if any, is
     * written.
     */
    private static Setting<Integer> useTcp = new Setting<Integer>("AOS_KEY_USE_TCP", 0);
    public static final Setting<Boolean> anrTraceGetUuid = new Setting<Boolean>("AOS_KEY_ANR_TRACE_GET_UUID", Boolean.TRUE);
    public static final Setting<Integer> fdMonitorInterval = new Setting<Integer>("AOS_KEY_FD_MONITOR_INTERVAL", 0);
    public static final Setting<Integer> fdMonitorLimit = new Setting<Integer>("AOS_KEY_FD_MONITOR_LIMIT", 0);
    public static final Setting<Integer> fdMonitorDumpType = new Setting<Integer>("AOS_KEY_FD_MONITOR_DUMP_TYPE", -1);
    /**
     * A strategy value replaces this whole list rather than adding to it; for example
     * "libfoo.so;libbar.so" leaves just those two entries.
     */
    public static final Setting<String[]> bufferMapsSoNames = new Setting<String[]>("AOS_KEY_BUFFER_MAPS_SO_NAMES", new String[]{"libUE4.so", "libUnreal.so", "libil2cpp.so", "libunity.so"});
    /**
     * Private tri-state read after parsing to decide which ERROR_STACK_ADD_UUID_ preference, if
     * any, is written.
     */
    private static Setting<Integer> errorUploadUuid = new Setting<Integer>("AOS_KEY_ENABLE_ERROR_UPLOAD_UUID", 0);
    public static final Setting<Boolean> userInfoLiteEnable = new Setting<Boolean>("AOS_KEY_ENABLE_USERINFO_LITE", Boolean.TRUE);
    public static final Setting<Boolean> oomUploadAttachmentEnable = new Setting<Boolean>("AOS_KEY_IS_ENABLE_OOM_UPLOAD_ATTACHMENT", Boolean.FALSE);
    public static final Setting<Boolean> oomLoggerEnable = new Setting<Boolean>("AOS_KEY_OOM_LOGGER_ENABLE", Boolean.FALSE);
    public static final Setting<String[]> customUploadSystemProperties = new Setting<String[]>("AOS_KEY_CUSTOM_UPLOAD_SYSTEM_PROPERTIES", null);
    public static final Setting<Boolean> uploadIl2cppUuid = new Setting<Boolean>("AOS_KEY_UPLOAD_IL2CPP_UUID", Boolean.FALSE);
    public static final Setting<Boolean> unwindFullStacktraceEnable = new Setting<Boolean>("AOS_KEY_ENABLE_UNWIND_FULL_STACKTRACE", Boolean.TRUE);
    public static final Setting<Boolean> screenshotEnable = new Setting<Boolean>("AOS_KEY_SCREENSHOT_ENABLE", Boolean.FALSE);
    public static final Setting<Boolean> getPthreadKeyCountEnable = new Setting<Boolean>("AOS_KEY_ENABLE_GET_PTHREAD_KEY_COUNT", Boolean.FALSE);
    public static final Setting<Boolean> engineAnrEnable = new Setting<Boolean>("AOS_KEY_ENABLE_ENGINE_ANR", Boolean.TRUE);
    public static final Setting<Integer> anrProcessStateWaitTime = new Setting<Integer>("AOS_KEY_ANR_PROCESS_STATE_WAIT_TIME", 20);
    public static final Setting<Integer> anrProcessStateBackgroundWaitTime = new Setting<Integer>("AOS_KEY_ANR_PROCESS_STATE_BACKGROUND_WAIT_TIME", 5);
    public static final Setting<Boolean> unityAnrReasonCheckEnable = new Setting<Boolean>("AOS_KEY_ENABLE_UNITY_ANR_REASON_CHECK", Boolean.FALSE);
    public static final Setting<Boolean> anrMainThreadImproveEnable = new Setting<Boolean>("AOS_KEY_ENABLE_ANR_MAIN_THREAD_IMPROVE", Boolean.TRUE);
    public static final Setting<Integer> anrExitInfoTimeDelta = new Setting<Integer>("AOS_KEY_ANR_EXIT_INFO_TIME_DELTA", 60);
    /**
     * The default -1 keeps applyStrategy from calling CrashSightLog.setCache unless the strategy
     * supplies 0 or more.
     */
    private static Setting<Integer> customLogBufferSize = new Setting<Integer>("AOS_KEY_CUSTOM_LOG_BUFFER_SIZE", -1);
    /**
     * Passed to NativeLogSwitch on every applyStrategy call, so when the key is absent the default
     * true is sent again.
     */
    private static Setting<Boolean> logInNativeEnable = new Setting<Boolean>("AOS_KEY_ENABLE_LOG_IN_NATIVE", Boolean.TRUE);
    public static final Setting<Boolean> crashUnwindFullStacktraceEnable = new Setting<Boolean>("AOS_KEY_ENABLE_CRASH_UNWIND_FULL_STACKTRACE", Boolean.FALSE);
    public static final Setting<Integer> errorUploadSwitches = new Setting<Integer>("AOS_KEY_ERROR_UPLOAD_SWITCHES", 0);
    public static final Setting<String[]> screenshotErrorNames = new Setting<String[]>("AOS_KEY_SCREENSHOT_ERROR_NAMES", null);
    public static final Setting<Integer> unwindFullStacktraceImprovementsSwitches = new Setting<Integer>("AOS_KEY_UNWIND_FULL_STACKTRACE_IMPROVEMENTS_SWITCHES", 30);
    public static final Setting<Boolean> unwindReadableCheckEnable = new Setting<Boolean>("AOS_KEY_ENABLE_UNWIND_READABLE_CHECK", Boolean.FALSE);
    public static final Setting<Boolean> apkAnalyzeEnable = new Setting<Boolean>("AOS_KEY_ENABLE_APK_ANALYZE", Boolean.TRUE);
    public static final Setting<Boolean> nonexecutableMapsRecordEnable = new Setting<Boolean>("AOS_KEY_ENABLE_NONEXECUTABLE_MAPS_RECORD", Boolean.TRUE);
    public static final Setting<Boolean> stacktraceLocalParseEnable = new Setting<Boolean>("AOS_KEY_ENABLE_STACKTRACE_LOCAL_PARSE", Boolean.FALSE);
    public static final Setting<Boolean> backgroundErrorCallbackEnable = new Setting<Boolean>("AOS_KEY_ENABLE_BACKGROUND_ERROR_CALLBACK", Boolean.TRUE);
    /**
     * Parsed by the inline block at the end of applyStrategy rather than by a helper, because it
     * needs an Integer array; the default is an empty array.
     */
    public static final Setting<Integer[]> noMergingErrorTypes = new Setting<Integer[]>("AOS_KEY_NO_MERGING_ERROR_TYPES", new Integer[0]);

    /**
     * Only the exact string "1" yields true; any other present value, such as "true", "0" or " 1",
     * yields false, while an absent key yields the default. For example, handleAnrSigQuitEnable
     * defaults to true, but a map holding its key with "yes" sets it false.
     */
    private static void applyBoolean(Map<String, String> map, Setting<Boolean> setting) {
        // A null or empty map, or a null key, resets the value to the default; this is how an
        // empty strategy undoes earlier cloud values for every setting.
        if (map == null || map.size() == 0 || setting.getKey() == null) {
            setting.setValue(setting.getDefaultValue());
            return;
        }
        String str = map.get(setting.getKey());
        Boolean bool = (str != null) ? str.equals("1") : setting.getDefaultValue();
        setting.setValue(bool);
    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric or out-of-range value. That
     * is caught and logged here, and the setting falls back to its default.
     */
    private static void applyInt(Map<String, String> map, Setting<Integer> setting) {
        if (map == null || map.size() == 0 || setting.getKey() == null) {
            setting.setValue(setting.getDefaultValue());
            return;
        }
        // The string is not trimmed, so " 5" fails to parse and falls back, while "30", "-1" and
        // "+5" parse to 30, -1 and 5.
        String str = map.get(setting.getKey());
        try {
            setting.setValue((str != null) ? Integer.valueOf(Integer.parseInt(str)) : setting.getDefaultValue());
        } catch (NumberFormatException e) {
            ELog.warn(e);
            setting.setValue(setting.getDefaultValue());
        }
    }

    /**
     * Stores the raw string unchanged; an absent key gives the default, which is null for every
     * String setting declared in this class.
     */
    private static void applyString(Map<String, String> map, Setting<String> setting) {
        if (map == null || map.size() == 0 || setting.getKey() == null) {
            setting.setValue(setting.getDefaultValue());
            return;
        }
        String str = map.get(setting.getKey());
        setting.setValue((str != null) ? str : setting.getDefaultValue());
    }

    /**
     * Splits on ";" without trimming the entries. String.split drops trailing empty entries, so
     * "a;b;" gives two elements, while a value with no ";" becomes a one-element array.
     */
    private static void applyStringArray(Map<String, String> map, Setting<String[]> setting) {
        if (map == null || map.size() == 0 || setting.getKey() == null) {
            setting.setValue(setting.getDefaultValue());
            return;
        }
        String str = map.get(setting.getKey());
        if (str != null) {
            setting.setValue(str.split(";"));
        } else {
            setting.setValue(setting.getDefaultValue());
        }
    }

    /**
     * Applies every declared setting first and only then runs the side effects, which read the
     * freshly parsed values; moving a side effect above the parsing would make it use the previous
     * strategy. With a null or empty map every setting returns to its default, and the side
     * effects then set the stack capacity to 1000, send true to NativeLogSwitch and push 20, 0 and
     * 1 to the attachment manager, while the preference writes, setCache and the logcat buffer
     * change are skipped.
     */
    public final void applyStrategy(Map<String, String> map) {
        // The helper calls do not depend on one another; the only ordering that matters is that
        // all of them run before the side effects further down.
        applyBoolean(map, disableCrashSight);
        applyBoolean(map, flagB29);
        applyBoolean(map, sigkillEnable);
        applyBoolean(map, flagB30);
        applyBoolean(map, flagB31);
        applyBoolean(map, flagB32);
        applyBoolean(map, smallestDumpEnable);
        applyBoolean(map, abortMsgEnable);
        applyBoolean(map, lrTraceEnable);
        applyInt(map, routineIntervalSec);
        applyInt(map, trimMemoryLevelIntervalSec);
        applyInt(map, dumpMemoryInfoMaxCount);
        applyBoolean(map, moduleNameOmit);
        applyBoolean(map, handleAnrSigQuitEnable);
        applyInt(map, anrDumpNative);
        applyBoolean(map, asyncReportException);
        applyInt(map, callbackType);
        applyBoolean(map, crashUploadAttachmentEnable);
        applyInt(map, crashUploadAttachmentRetryFileNum);
        applyInt(map, crashUploadAttachmentTimeout);
        applyInt(map, crashUploadAttachmentNetworkType);
        applyInt(map, crashUploadAttachmentSize);
        applyInt(map, crashUploadAttachmentOriginSize);
        applyInt(map, crashUploadAttachmentBlockSize);
        applyBoolean(map, crashUploadTruncateAttachment);
        applyString(map, singleCrashUploadAttachmentAppId);
        applyString(map, singleCrashUploadAttachmentAppVersion);
        applyString(map, singleCrashUploadAttachmentExpUid);
        applyString(map, singleCrashUploadAttachmentPath);
        applyBoolean(map, singleCrashUploadAttachmentForce);
        applyBoolean(map, logStaticsEnable);
        applyInt(map, logStaticsInterval);
        applyBoolean(map, userErrorReportEnable);
        applyBoolean(map, mergeImprove);
        applyInt(map, uploadErrorMaxWaitNum);
        applyInt(map, uploadErrorDropThreshold);
        applyInt(map, uploadErrorStackHashMapSize);
        applyStringArray(map, uploadErrorDisableTypes);
        applyBoolean(map, uploadErrorKeepUploadedMergeRecord);
        applyInt(map, uploadErrorMapFlushInterval);
        applyInt(map, uploadErrorHashFlushTimes);
        applyInt(map, uploadErrorHashFlushInterval);
        applyString(map, crashFilter);
        applyString(map, crashRegularFilter);
        applyInt(map, callbackMaxTime);
        applyBoolean(map, disableLogcat);
        applyBoolean(map, forceDebug);
        applyBoolean(map, errorUploadFrequencyControlEnable);
        applyInt(map, errorUploadFrequency);
        applyInt(map, maxCustomErrorTypes);
        applyBoolean(map, uploadFd);
        applyBoolean(map, uploadStackSize);
        applyInt(map, logcatBufferSize);
        applyBoolean(map, errorUploadAttachmentEnable);
        applyInt(map, errorUploadAttachmentInterval);
        applyInt(map, backgroundAnrDumpType);
        applyBoolean(map, gwpAsanEnable);
        applyBoolean(map, mteEnable);
        applyBoolean(map, javaStackEnable);
        applyBoolean(map, generateCrashMinidump);
        applyInt(map, maxMinidumpFileSize);
        applyBoolean(map, uploadMemoryNearRegisterEnable);
        applyInt(map, useTcp);
        applyBoolean(map, anrTraceGetUuid);
        applyInt(map, fdMonitorInterval);
        applyInt(map, fdMonitorLimit);
        applyInt(map, fdMonitorDumpType);
        applyStringArray(map, bufferMapsSoNames);
        applyInt(map, errorUploadUuid);
        applyBoolean(map, userInfoLiteEnable);
        applyBoolean(map, oomUploadAttachmentEnable);
        applyBoolean(map, oomLoggerEnable);
        applyStringArray(map, customUploadSystemProperties);
        applyBoolean(map, uploadIl2cppUuid);
        applyBoolean(map, unwindFullStacktraceEnable);
        applyBoolean(map, screenshotEnable);
        applyBoolean(map, getPthreadKeyCountEnable);
        applyBoolean(map, engineAnrEnable);
        applyInt(map, anrProcessStateWaitTime);
        applyInt(map, anrProcessStateBackgroundWaitTime);
        applyBoolean(map, unityAnrReasonCheckEnable);
        applyBoolean(map, anrMainThreadImproveEnable);
        applyInt(map, anrExitInfoTimeDelta);
        applyInt(map, customLogBufferSize);
        applyBoolean(map, logInNativeEnable);
        applyBoolean(map, crashUnwindFullStacktraceEnable);
        applyInt(map, errorUploadSwitches);
        applyStringArray(map, screenshotErrorNames);
        applyInt(map, unwindFullStacktraceImprovementsSwitches);
        applyBoolean(map, unwindReadableCheckEnable);
        applyBoolean(map, apkAnalyzeEnable);
        applyBoolean(map, nonexecutableMapsRecordEnable);
        applyBoolean(map, stacktraceLocalParseEnable);
        applyBoolean(map, backgroundErrorCallbackEnable);
        // For example "3;7" becomes [3, 7]; a value with trailing ";" such as "3;7;" also gives
        // two entries, because split drops the trailing empty part.
        Setting<Integer[]> setting = noMergingErrorTypes;
        if (map == null || map.isEmpty() || setting.getKey() == null) {
            setting.setValue(setting.getDefaultValue());
        } else {
            String strategyValue = map.get(setting.getKey());
            if (strategyValue == null) {
                setting.setValue(setting.getDefaultValue());
            } else {
                // a malformed list leaves the previous value untouched
                try {
                    String[] types = strategyValue.split(";");
                    // The array is sized from the split result so each parsed entry has a slot at
                    // the same index.
                    Integer[] intArrayTypes = new Integer[types.length];
                    for (int i = 0; i < types.length; i++) {
                        intArrayTypes[i] = Integer.parseInt(types[i]);
                    }
                    setting.setValue(intArrayTypes);
                } catch (Throwable t) {
                    ELog.warn(t);
                }
            }
        }
        
        // The raw map is mirrored only when the map is non-null and ComInfoManager already
        // exists. An empty map still stores "{}".
        if (map != null) {
            ComInfoManager crashRuntimeInfo = ComInfoManager.getInstance();
            if (crashRuntimeInfo != null) {
                JSONObject jSONObject = new JSONObject();
                // Each key is copied with its string value; a key that put rejects is logged and
                // skipped, and the JSON still holds the others.
                for (String next : map.keySet()) {
                    try {
                        jSONObject.put(next, map.get(next));
                    } catch (Throwable th) {
                        ELog.error("strategy json add failed:" + next);
                    }
                }
                // strategyStr is replaced as a whole on each call, so keys from an earlier
                // strategy that are absent now do not survive in it.
                crashRuntimeInfo.strategyStr = jSONObject.toString();
                ELog.info("strategyStr = " + crashRuntimeInfo.strategyStr);
            }
        }
        // Runs on every call, so the capacity always follows the value just parsed, including the
        // 1000 default when the key is missing.
        SceneConfigManager.getInstance().setStackCapacity(uploadErrorMaxWaitNum.getValue());
        // This only ever turns debug on; a later strategy with "0" or without the key does not
        // switch it off in this method.
        if (forceDebug.getValue()) {
            CrashReport.setDebug(true);
            ELog.error("Cloud control opens debug mode!");
        }
        // Value 2 saves "enable" and value 1 saves "disable" under the NOT_USE_TCP_ key. Note that
        // this is the reverse of the errorUploadUuid mapping below. Any other value, including the
        // default 0, saves nothing, so the value saved last stays in effect.
        if (useTcp.getValue() == 2) {
            DbManager instance = DbManager.getInstance();
            if (instance != null) {
                StringBuilder sb = new StringBuilder("NOT_USE_TCP_");
                // The key carries the app id, so for an app id of "demo" the preference is stored
                // under "NOT_USE_TCP_demo" and each app keeps its own entry.
                sb.append(ComInfoManager.getInstance().getAppId());
                // The stored value is the bytes of "enable" or "disable" from getBytes, written
                // with the same first argument 1004 as the ERROR_STACK_ADD_UUID_ writes below.
                instance.savePref(1004, sb.toString(), "enable".getBytes(), null, true);
            }
        } else if (useTcp.getValue() == 1) {
            DbManager instance1 = DbManager.getInstance();
            if (instance1 != null) {
                StringBuilder sb2 = new StringBuilder("NOT_USE_TCP_");
                sb2.append(ComInfoManager.getInstance().getAppId());
                instance1.savePref(1004, sb2.toString(), "disable".getBytes(), null, true);
            }
        }
        // Value 1 saves "enable" and value 2 saves "disable". Any other value, including the
        // default 0, saves nothing.
        if (errorUploadUuid.getValue() == 1) {
            DbManager instance2 = DbManager.getInstance();
            if (instance2 != null) {
                StringBuilder sb3 = new StringBuilder("ERROR_STACK_ADD_UUID_");
                // As with the TCP key, the app id is appended, so each app gets its own
                // ERROR_STACK_ADD_UUID_ entry.
                sb3.append(ComInfoManager.getInstance().getAppId());
                instance2.savePref(1004, sb3.toString(), "enable".getBytes(), null, true);
            }
        } else if (errorUploadUuid.getValue() == 2) {
            DbManager instance3 = DbManager.getInstance();
            if (instance3 != null) {
                StringBuilder sb4 = new StringBuilder("ERROR_STACK_ADD_UUID_");
                sb4.append(ComInfoManager.getInstance().getAppId());
                instance3.savePref(1004, sb4.toString(), "disable".getBytes(), null, true);
            }
        }
        // Shifting left by 10 multiplies by 1024, so a strategy value of 64 sets bufferSize to
        // 65536; zero or negative values leave the current buffer size as it was, which is why the
        // default 0 changes nothing.
        if (logcatBufferSize.getValue() > 0) {
            CrashBufferConfig.bufferSize = logcatBufferSize.getValue() << 10;
        }
        // Zero passes this check and reaches setCache; only the default -1 and other negative
        // values skip it.
        if (customLogBufferSize.getValue() >= 0) {
            CrashSightLog.setCache(customLogBufferSize.getValue());
        }
        // Called with no condition, so the native log switch is reset on every strategy, to true
        // when the key is absent.
        NativeLogSwitch.setEnabled(logInNativeEnable.getValue());
        // The attachment upload reads its limits from CrashAttachmentManager, whose setters take
        // the sizes in MB as the strategy gives them.
        CrashAttachmentManager attachmentManager = CrashAttachmentManager.getInstance();
        // When getInstance returns null the three limits are not pushed, and this method does not
        // try again later.
        if (attachmentManager != null) {
            // Only the size, network type and block size reach the manager here; the other crash
            // attachment settings such as the retry count, timeout and truncate flag are left in
            // their static fields.
            attachmentManager.setCloudControlZipAttachSize(crashUploadAttachmentSize.getValue());
            attachmentManager.setCloudControlNetworkType(crashUploadAttachmentNetworkType.getValue());
            attachmentManager.setCloudControlBlockSize(crashUploadAttachmentBlockSize.getValue());
        }
    }
}
