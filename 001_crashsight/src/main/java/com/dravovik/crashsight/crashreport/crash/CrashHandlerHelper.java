/*
 * Crash records live in DbManager under moduleId, keyed by recordUId, as marshalled
 * CrashDetailBean bytes. saveCrash writes them, and loadCrashDetailList reads them back while
 * pruning old or exhausted ones. doUploadCrash checks the strategy and the upload interval, may
 * merge same-stack crashes, builds the package through getCrashUploadBytes and toExceptionUpload,
 * and posts it. Its listener settles the store: on success the sent crashes are removed, and on
 * failure each one is saved again with a raised uploadCount.
 */
package com.dravovik.crashsight.crashreport.crash;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.db.LocalRecordBean;
import com.dravovik.crashsight.crashreport.common.info.PlugInBean;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.upload.ProtocolHelper;
import com.dravovik.crashsight.crashreport.common.upload.UploadListener;
import com.dravovik.crashsight.crashreport.common.upload.UploadManager;
import com.dravovik.crashsight.crashreport.common.utils.AttachmentUtil;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;
import com.dravovik.crashsight.proguard.c;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared by the Java, native and ANR handlers: stores each crash (its CrashDetailBean in the
 * database under the crash module and its record id, and a local record of the crashed process
 * that the next launch reads), turns stored crashes into the ExceptionUploadPackage of an upload
 * request and sends them through UploadManager.
 */
public class CrashHandlerHelper {
    /**
     * Type of the local record that tells the next launch this process crashed
     * (CrashManager.isLastProcessCrashed), apart from UploadManager's record types.
     */
    public static final int RECORD_TYPE_CRASHED = 6;

    /**
     * The key space in DbManager for every crash this helper stores, loads and removes. A helper
     * built with another id sees none of these crashes.
     */
    private final int moduleId;
    private final Context mContext;
    private final UploadManager uploadManager;
    private final DbManager dbManager;
    private final StrategyManager strategyManager;
    public RqdCrashListener rqdListener;

    public CrashHandlerHelper(int moduleId, Context context, UploadManager uploadManager, DbManager dbManager,
                              StrategyManager strategyManager, c.a crashSightListener, RqdCrashListener rqdListener) {
        this.moduleId = moduleId;
        mContext = context;
        this.uploadManager = uploadManager;
        this.dbManager = dbManager;
        this.strategyManager = strategyManager;
        this.rqdListener = rqdListener;
    }

    /**
     * Stores the crash; a crash that ends the process also leaves the local record of its process.
     */
    public void saveCrash(CrashDetailBean detail) {
        // A null record is ignored: nothing is stored and no local record is written.
        if (detail == null) {
            return;
        }
        // The hash is taken over type name plus stack text, for example
        // "java.lang.NullPointerException\n" followed by the frames, giving 32 hex digits.
        // mergeCrashes groups by type and this hash, so crashes with identical name and stack fall
        // together. It is set on the bean before storing, so the stored copy carries it.
        if (Utils.isEmpty(detail.stackHash)) {
            detail.stackHash = AttachmentUtil.toMd5String(detail.exceptionType + "\n" + detail.exceptionStack);
        }
        // The failure branch of doUploadCrash calls storeCrash again under the same recordUId to
        // carry a raised uploadCount.
        storeCrash(detail);
        // Caught exceptions leave the process running, so only the other types leave a
        // RECORD_TYPE_CRASHED record.
        if (detail.type != CrashDetailBean.TYPE_JAVA_CAUGHT) {
            LocalRecordBean record = new LocalRecordBean();
            record.type = RECORD_TYPE_CRASHED;
            record.recordTime = detail.exceptionTime;
            record.recordProcess = detail.processName;
            record.recordThread = detail.threadName;
            // The local record points back at the stored crash through its recordUId bytes; a null
            // recordUId gives an empty array.
            record.datas = AttachmentUtil.getUtf8Byte(detail.recordUId);
            dbManager.saveLocalRecord(record);
        }
        ELog.info("[crash] saved %s: %s", detail.recordUId, detail.exceptionType);
    }

    private boolean storeCrash(CrashDetailBean detail) {
        return dbManager.savePref(moduleId, detail.recordUId, Utils.marshall(detail), null, true);
    }

    private void removeCrashes(List<CrashDetailBean> list) {
        for (CrashDetailBean detail : list) {
            dbManager.removePrefs(moduleId, detail.recordUId, null, true);
        }
    }

    /**
     * The stored crashes, oldest first. Crashes older than CrashManager.MAX_CRASH_AVAIL_RERIOD and
     * those tried MAX_RECORD_UPLOAD_COUNT times are dropped from the store here.
     */
    public List<CrashDetailBean> loadCrashDetailList() {
        // Each value is the byte array that storeCrash wrote. A null result is passed on as null
        // rather than an empty list, so callers must handle both.
        Map<String, Object> stored = dbManager.loadPrefs(moduleId, null, true);
        if (stored == null) {
            return null;
        }
        List<CrashDetailBean> list = new ArrayList<CrashDetailBean>();
        List<CrashDetailBean> expired = new ArrayList<CrashDetailBean>();
        long now = System.currentTimeMillis();
        for (Object value : stored.values()) {
            // An entry that cannot be unmarshalled is skipped but stays in the store.
            CrashDetailBean detail = Utils.unmarshall((byte[]) value, CrashDetailBean.CREATOR);
            if (detail == null) {
                continue;
            }
            // Either limit drops the crash. With an upload limit of 3, a crash whose upload
            // already failed three times has uploadCount 3 and is removed here instead of being
            // sent again.
            if (now - detail.exceptionTime > CrashManager.MAX_CRASH_AVAIL_RERIOD
                    || detail.uploadCount >= CrashManager.MAX_RECORD_UPLOAD_COUNT) {
                expired.add(detail);
            } else {
                list.add(detail);
            }
        }
        if (!expired.isEmpty()) {
            ELog.info("[crash] drop %d expired crashes", expired.size());
            removeCrashes(expired);
        }
        // Ordering comes from CrashDetailBean's own compareTo.
        Collections.sort(list);
        return list;
    }

    /**
     * Sends the crashes in one request.
     *
     * @param timeout    how long a synchronous upload may take; 0 waits for its end
     * @param isSync     waits for the upload (a crashing process must not die before it)
     * @param isCrashing the crash ends the process now
     * @param force      sends even inside UploadManager's upload interval
     */
    public void doUploadCrash(final List<CrashDetailBean> list, long timeout, boolean isSync, boolean isCrashing, boolean force) {
        // Nothing is sent or changed in any of these early returns, so the crashes stay stored for
        // a later call.
        if (list == null || list.isEmpty() || uploadManager == null) {
            return;
        }
        StrategyBean strategy = strategyManager.getStrategy();
        if (!strategy.enableCrashReport) {
            ELog.warn("[crash] crash report is disabled by the strategy");
            return;
        }
        // The Java handler passes force for a crash that ends the process, so that crash is sent
        // even inside the interval.
        if (!force && !uploadManager.checkShouldUpload(UploadManager.UPLOADDATE_CRASHINFO)) {
            // Held back: the crashes stay stored for a later pass.
            return;
        }
        // toUpload may hold merged copies. The listener below works on the original list, so
        // success removes every original crash and failure raises each original's count; the
        // merged copies are never stored.
        final List<CrashDetailBean> toUpload = CrashManager.MERGE_ENABLE ? mergeCrashes(list) : list;
        // False keeps the crashes in the store until the listener knows how the upload ended.
        byte[] datas = getCrashUploadBytes(toUpload, false);
        if (datas == null) {
            return;
        }
        SightPkg.RequestPkg req = ProtocolHelper.createRequestPkg(mContext, Constant.CMD_REQUEST_UPLOAD_CRASH, datas);
        // crashUrl wins when set. The default crash URL becomes the backup only when it differs
        // from the chosen URL, so the same address is not tried twice.
        String url = Utils.isEmpty(strategy.crashUrl) ? strategy.url : strategy.crashUrl;
        String backupUrl = url.equals(StrategyBean.defaultCrashUrl) ? null : StrategyBean.defaultCrashUrl;
        UploadListener listener = new UploadListener() {
            @Override
            public void onUploadStart(int cmdId) {
            }

            @Override
            public void onUploadEnd(int cmdId, Object response, long requestSize, long responseSize, boolean isSuccess, String errMsg) {
                if (isSuccess) {
                    // checkShouldUpload measures the upload interval from this time.
                    uploadManager.setLastUpTime(UploadManager.UPLOADDATE_CRASHINFO, System.currentTimeMillis());
                    removeCrashes(list);
                    ELog.info("[crash] uploaded %d crashes", toUpload.size());
                } else {
                    // Kept for the next pass, which gives up after MAX_RECORD_UPLOAD_COUNT tries.
                    for (CrashDetailBean detail : list) {
                        // The count is raised on the caller's bean objects themselves, then saved,
                        // so loadCrashDetailList sees the new count on the next pass.
                        detail.uploadCount++;
                        storeCrash(detail);
                    }
                }
            }
        };
        ELog.info("[crash] upload %d crashes to %s (crashing: %b)", toUpload.size(), url, isCrashing);
        // The synchronous path waits up to timeout. The asynchronous path passes isCrashing to
        // UploadManager instead.
        if (isSync) {
            uploadManager.postSyncUploadTask(moduleId, req, url, backupUrl, listener, timeout, false);
        } else {
            uploadManager.postAsyncUploadTask(moduleId, req, url, backupUrl, listener, isCrashing);
        }
    }

    /**
     * Crashes with the same stack, MIN_CRASH_DO_MERGE or more within MAX_MERGE_PERIOD of the newest,
     * go as that newest one, marked merged with their count and times. The list itself is left as
     * it is.
     */
    private List<CrashDetailBean> mergeCrashes(List<CrashDetailBean> list) {
        // LinkedHashMap keeps the groups in first-seen order. The key joins type and hash, so
        // equal stacks of different crash types are never merged.
        Map<String, List<CrashDetailBean>> byStack = new LinkedHashMap<String, List<CrashDetailBean>>();
        for (CrashDetailBean detail : list) {
            String key = detail.type + ":" + detail.stackHash;
            List<CrashDetailBean> same = byStack.get(key);
            if (same == null) {
                same = new ArrayList<CrashDetailBean>();
                byStack.put(key, same);
            }
            same.add(detail);
        }
        List<CrashDetailBean> result = new ArrayList<CrashDetailBean>();
        for (List<CrashDetailBean> same : byStack.values()) {
            // After sorting, the newest crash is the last one and the merge window is measured
            // back from it.
            Collections.sort(same);
            CrashDetailBean newest = same.get(same.size() - 1);
            List<CrashDetailBean> merged = new ArrayList<CrashDetailBean>();
            for (CrashDetailBean detail : same) {
                // Example: with a period of 50 and crashes at 60, 80 and 100, the distances from
                // 100 are 40, 20 and 0, so all three fall in the window. A crash at 10 (distance
                // 90) would instead go out on its own.
                if (newest.exceptionTime - detail.exceptionTime <= CrashManager.MAX_MERGE_PERIOD) {
                    merged.add(detail);
                } else {
                    result.add(detail);
                }
            }
            // A window holding fewer than MIN_CRASH_DO_MERGE crashes sends them unmerged.
            if (merged.size() < CrashManager.MIN_CRASH_DO_MERGE) {
                result.addAll(merged);
                continue;
            }
            // Round-tripping through marshall builds a new bean from bytes, so marking the carrier
            // leaves the newest bean in the list and the store untouched.
            CrashDetailBean carrier = Utils.unmarshall(Utils.marshall(newest), CrashDetailBean.CREATOR);
            StringBuilder times = new StringBuilder();
            int count = 0;
            for (CrashDetailBean detail : merged) {
                // An unmerged crash counts as one; an already merged one counts as its own total.
                // Example: mergedCount values 0, 0 and 3 give 1 + 1 + 3 = 5.
                count += Math.max(1, detail.mergedCount);
                // Times are joined by newlines. A bean that was already merged contributes its
                // whole list of times rather than its own exceptionTime.
                times.append(times.length() == 0 ? "" : "\n").append(detail.mergedTimes != null ? detail.mergedTimes : String.valueOf(detail.exceptionTime));
            }
            carrier.isMerged = true;
            carrier.mergedCount = count;
            carrier.mergedTimes = times.toString();
            result.add(carrier);
        }
        // Groups and leftovers were appended group by group, so the result is sorted again by
        // time.
        Collections.sort(result);
        return result;
    }

    /**
     * The ExceptionUploadPackage of the crashes; with markUploaded they are handed over and leave
     * the store.
     */
    public byte[] getCrashUploadBytes(List<CrashDetailBean> list, boolean markUploaded) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        SightPkg.ExceptionUploadPackage.Builder pkg = SightPkg.ExceptionUploadPackage.newBuilder();
        for (CrashDetailBean detail : list) {
            pkg.addList(toExceptionUpload(detail));
        }
        // The crashes are removed from the store before any upload has been attempted. isUploaded
        // is set only on these in-memory beans, since the stored entries are deleted rather than
        // rewritten.
        if (markUploaded) {
            for (CrashDetailBean detail : list) {
                detail.isUploaded = true;
            }
            removeCrashes(list);
        }
        return pkg.build().toByteArray();
    }

    private static SightPkg.ExceptionUpload toExceptionUpload(CrashDetailBean detail) {
        // Protobuf builders throw on null strings, so every text field goes through notNull. A
        // single crash reports count 1; a merged carrier reports its mergedCount.
        SightPkg.ExceptionUpload.Builder exp = SightPkg.ExceptionUpload.newBuilder()
                .setType(typeCode(detail.type, detail.isMerged))
                .setCrashTime(detail.exceptionTime)
                .setExpName(notNull(detail.exceptionType))
                .setExpMessage(notNull(detail.exceptionMsg))
                .setExpAddr(notNull(detail.exceptionAddr))
                .setCrashThread(notNull(detail.threadName))
                .setCallStack(notNull(detail.exceptionStack))
                .setExpuid(notNull(detail.recordUId))
                .setCrashCount(detail.isMerged ? detail.mergedCount : 1)
                .setUserid(notNull(detail.userId))
                .setDeviceId(notNull(detail.deviceId))
                .setAppInfo(SightPkg.AppInfo.newBuilder().setName(notNull(detail.processName))
                        .setVer(notNull(detail.crashProductVersion)));
        // Null maps and byte arrays in the record are left out of the message rather than sent
        // empty.
        if (detail.allThreadStacks != null) {
            exp.putAllAllStacks(detail.allThreadStacks);
        }
        // Native libraries go to libInfos and plugins go to plugins, each entry as name, version
        // and uuid.
        addPlugIns(detail.soList, exp, true);
        addPlugIns(detail.pluginList, exp, false);
        if (detail.userLog != null) {
            exp.addAttaches(SightPkg.Attachment.newBuilder().setType(Constant.TYPE_ATTACH_TXT)
                    .setFileName("userlog.txt").setData(ByteString.copyFrom(detail.userLog)));
        }
        if (detail.userExtraByteDatas != null) {
            exp.addAttaches(SightPkg.Attachment.newBuilder().setType(Constant.TYPE_ATTACH_TXT)
                    .setFileName("userExtraByteData").setData(ByteString.copyFrom(detail.userExtraByteDatas)));
        }
        // Sizes and flags are sent as decimal or boolean strings. The in-background flag is the
        // inverse of isFrontProcess.
        Map<String, String> values = new HashMap<String, String>();
        values.put(Constant.RQD_PROPERTY_MEMSIZE, String.valueOf(detail.totalRam));
        values.put(Constant.RQD_PROPERTY_DISKSIZE, String.valueOf(detail.totalRom));
        values.put(Constant.RQD_PROPERTY_FREEMEM, String.valueOf(detail.availRam));
        values.put(Constant.RQD_PROPERTY_FREESTORE, String.valueOf(detail.availRom));
        values.put(Constant.RQD_PROPERTY_FREESD, String.valueOf(detail.availSdcard));
        values.put(Constant.RQD_PROPERTY_TOTALSD, String.valueOf(detail.totalSdcard));
        values.put(Constant.RQD_PROPERTY_ROM, notNull(detail.romId));
        values.put(Constant.RQD_PROPERTY_PRODVER, notNull(detail.crashProductVersion));
        values.put(Constant.RQD_PROPERTY_PROCESS_NAME, notNull(detail.processName));
        values.put(Constant.RQD_PROPERTY_STARTTIME, String.valueOf(detail.launchTime));
        values.put(Constant.RQD_PROPERTY_APP_INBACK, String.valueOf(!detail.isFrontProcess));
        values.put(Constant.RQD_PROPERTY_SENDTYPE, notNull(detail.sendingType));
        values.put(Constant.RQD_PROPERTY_SENDPROCESS, notNull(detail.sendingProcessName));
        values.put(Constant.RQD_PROPERTY_FROMFILE, String.valueOf(detail.isFromRecord));
        exp.putAllValueMap(values);
        // userDatas go in first. The app's and the server's key-values follow with their own
        // prefixes, and the scene tags come last, so on an equal key a later put replaces an
        // earlier one.
        Map<String, String> userMap = new HashMap<String, String>();
        if (detail.userDatas != null) {
            userMap.putAll(detail.userDatas);
        }
        if (detail.userKeyValue != null) {
            for (Map.Entry<String, String> entry : detail.userKeyValue.entrySet()) {
                userMap.put(Constant.USER_KEY_VALUE_PREFIX + entry.getKey(), entry.getValue());
            }
        }
        if (detail.serverKeyValue != null) {
            for (Map.Entry<String, String> entry : detail.serverKeyValue.entrySet()) {
                userMap.put(Constant.SERVER_KEY_VALUE_PREFIX + entry.getKey(), entry.getValue());
            }
        }
        // A tag of 0 or below means no tag and is left out.
        if (detail.userSceneTag > 0) {
            userMap.put(Constant.USER_TAG_NAME, String.valueOf(detail.userSceneTag));
        }
        if (detail.serverSceneTag > 0) {
            userMap.put(Constant.SERVER_TAG_NAME, String.valueOf(detail.serverSceneTag));
        }
        exp.putAllUserMap(userMap);
        return exp.build();
    }

    private static void addPlugIns(Map<String, PlugInBean> plugIns, SightPkg.ExceptionUpload.Builder exp, boolean libs) {
        if (plugIns == null) {
            return;
        }
        for (PlugInBean plugIn : plugIns.values()) {
            SightPkg.AppInfo info = SightPkg.AppInfo.newBuilder().setName(notNull(plugIn.name))
                    .setVer(notNull(plugIn.version)).setUUID(notNull(plugIn.uuid)).build();
            if (libs) {
                exp.addLibInfos(info);
            } else {
                exp.addPlugins(info);
            }
        }
    }

    /**
     * The crash type code of Constant: "1xx" for one crash, "2xx" for merged ones.
     */
    private static String typeCode(int type, boolean merged) {
        // TYPE_JAVA_CRASH and any type not listed here take the generic TYPE_NORMAL or TYPE_MERGE
        // code.
        switch (type) {
            case CrashDetailBean.TYPE_NATIVE_CRASH:
                return merged ? Constant.TYPE_MERGE_NATIVE : Constant.TYPE_NORMAL_NATIVE;
            case CrashDetailBean.TYPE_JAVA_CAUGHT:
                return merged ? Constant.TYPE_MERGE_CATCH : Constant.TYPE_NORMAL_CATCH;
            case CrashDetailBean.TYPE_ANR_CRASH:
                return merged ? Constant.TYPE_MERGE_ANR : Constant.TYPE_NORMAL_ANR;
            case CrashDetailBean.TYPE_U3D_CRASH:
                return merged ? Constant.TYPE_MERGE_U3D : Constant.TYPE_NORMAL_U3D;
            case CrashDetailBean.TYPE_COCOS2DX_JS_CRASH:
                return merged ? Constant.TYPE_MERGE_COCOS2DX_JS : Constant.TYPE_NORMAL_COCOS2DX_JS;
            case CrashDetailBean.TYPE_COCOS2DX_LUA_CRASH:
                return merged ? Constant.TYPE_MERGE_COCOS2DX_LUA : Constant.TYPE_NORMAL_COCOS2DX_LUA;
            case CrashDetailBean.TYPE_BLOCK_CRASH:
                return merged ? Constant.TYPE_MERGE_ANDROID_DELAY : Constant.TYPE_NORMAL_ANDROID_DELAY;
            case CrashDetailBean.TYPE_OOM_CRASH:
                return merged ? Constant.TYPE_MERGE_OOM : Constant.TYPE_NORMAL_OOM;
            default:
                return merged ? Constant.TYPE_MERGE : Constant.TYPE_NORMAL;
        }
    }

    private static String notNull(String str) {
        return str == null ? "" : str;
    }
}
