/*
 * Process-wide singleton holding the attachment upload settings (size limits, zip limit, send
 * mode, cache directory, attachment path) and the current StsToken that CrashAttachBean
 * constructors read. Every instance method is synchronized on the instance, and getInstance and
 * init are synchronized on the class. init must run before the cache-directory methods, since
 * cacheDir stays empty until then. Persisted state lives in DataStore under id 1004, with key
 * prefixes for upload timings, upload records and single-upload uids. The load methods turn those
 * entries into report messages or resumable records and trim old files and entries a few at a
 * time, so each call does bounded deletion work.
 */
package com.dravovik.crashsight.crashreport.common.info;

import com.dravovik.crashsight.proguard.DataStore;
import com.dravovik.crashsight.proguard.Logger;
import com.dravovik.crashsight.proguard.StsToken;
import com.dravovik.crashsight.proguard.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 附件上报管理器
 */
public final class CrashAttachManager {
    /**
     * Created lazily by getInstance or init. Both are synchronized on the class, so only one
     * instance is ever made.
     */
    private static CrashAttachManager instance = null;
    /**
     * Limits are in bytes. setSingleFileLimit keeps totalLimit at twice this value, matching these
     * defaults.
     */
    private int singleFileLimit = 10485760; // 10M
    private int totalLimit = 20971520; // 20M
    /**
     * Only stored and read back in this class. Nothing here interprets its value.
     */
    private int sendMode = 0;
    private int zipLimit = 1048576; // 1M
    private String cacheDir = ""; // 内部缓存路径
    private String attachmentPath = ""; // 附件路径

    private StsToken token = null;

    public static synchronized CrashAttachManager getInstance() {
        if (instance == null) {
            instance = new CrashAttachManager();
        }
        return instance;
    }

    /**
     * Creates the instance if needed and may be called again to repoint cacheDir. It does not
     * create the directory on disk.
     */
    public static synchronized void init(AppConfig config) {
        if (instance == null) {
            instance = new CrashAttachManager();
        }
        // Example: storageDir "/s" gives cacheDir "/s/attachCached".
        instance.cacheDir = config.storageDir + "/attachCached";
    }

    public final synchronized String getCacheDir() {
        return cacheDir;
    }

    /*
     * map 转 token
     */
    public final synchronized void updateToken(Map<String, String> map) {
        // Every exception is caught and logged, so a malformed map never reaches the caller.
        try {
            if (map == null || map.isEmpty()) {
                Logger.info("[attach] update token failed: map is empty");
                return;
            }
            String bucket = map.get("bucket");
            String region = map.get("region");
            String domain = map.get("domain");
            String tmpSecretId = map.get("tmpSecretId");
            String tmpSecretKey = map.get("tmpSecretKey");
            String sessionToken = map.get("sessionToken");
            // All six string fields must be non-blank. Otherwise the method returns and any
            // previously held token stays in place.
            if (bucket == null || bucket.trim().length() == 0
                || region == null || region.trim().length() == 0
                || domain == null || domain.trim().length() == 0
                || tmpSecretId == null || tmpSecretId.trim().length() == 0
                || tmpSecretKey == null || tmpSecretKey.trim().length() == 0
                || sessionToken == null || sessionToken.trim().length() == 0) {
                Logger.info("[attach]token field is empty");
                return;
            }
            // The new token replaces the old one before the optional numbers are parsed. A number
            // that fails to parse leaves the new token with the six strings, the numbers set
            // before the failure, and defaults for the rest.
            token = new StsToken();
            token.bucket = map.get("bucket");
            token.region = map.get("region");
            token.domain = map.get("domain");
            token.tmpSecretId = map.get("tmpSecretId");
            token.tmpSecretKey = map.get("tmpSecretKey");
            token.sessionToken = map.get("sessionToken");
            map.get("expiration");

            String vendor = map.get("vendor");
            if (vendor != null && vendor.trim().length() > 0) {
                // vendor, startTime and expiredTime are each parsed only when present and
                // non-blank; a missing one keeps the StsToken default.
                token.vendor = Integer.parseInt(map.get("vendor"));
            }

            String startTime = map.get("startTime");
            if (startTime != null && startTime.trim().length() > 0) {
                token.startTime = Long.parseLong(map.get("startTime"));
            }
            String expiredTime = map.get("expiredTime");
            if (expiredTime != null && expiredTime.trim().length() > 0) {
                token.expiredTime = Long.parseLong(map.get("expiredTime"));
            }
            String serverTime = map.get("serverTime");
            if (serverTime != null && serverTime.trim().length() > 0) {
                token.serverTime = Long.parseLong(map.get("serverTime"));
                // serverTime is treated as seconds. The offset is server time minus local time in
                // milliseconds: serverTime 1000 with a local clock at 999500 ms gives a timeOffset
                // of 500.
                token.timeOffset = token.serverTime * 1000 - System.currentTimeMillis();
            }

        } catch (Throwable e) {
            Logger.error("[attach]update token failed");
            Logger.logThrowable(e);
        }
    }

    public final synchronized void setAttachmentPath(String filePath) {
        // Logs only when a non-blank path is replaced. The new value is always stored, even if it
        // is null or empty.
        if (attachmentPath != null && attachmentPath.trim().length() > 0) {
            Logger.info("[attach] attachmentPath has been overwrite with:" + filePath);
        }
        attachmentPath = filePath;
    }

    public final synchronized String getAttachmentPath() {
        return attachmentPath;
    }

    public final synchronized int getSingleFileLimit() {
        return singleFileLimit;
    }

    /*
     * mb
     */
    public final synchronized void setSingleFileLimit(int singleFileLimit) {
        // Converts megabytes to bytes with two 10-bit shifts: 10 gives 10485760 and a totalLimit
        // of 20971520. Inputs of 2048 or more exceed the int range and wrap.
        this.singleFileLimit = (singleFileLimit << 10) << 10;
        this.totalLimit = 2 * this.singleFileLimit;
    }

    public final synchronized int getTotalLimit() {
        return totalLimit;
    }

    public final synchronized int getSendMode() {
        return sendMode;
    }

    public final synchronized void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public final synchronized int getZipLimit() {
        return zipLimit;
    }

    /*
     * mb
     */
    public final synchronized void setZipLimit(int zipLimit) {
        // Same megabyte-to-byte conversion as setSingleFileLimit, but totalLimit is left
        // unchanged.
        this.zipLimit = (zipLimit << 10) << 10;
    }

    public final synchronized StsToken getToken() {
        return token;
    }

    // cs_时间戳_uid_appid_key.zip
    public final synchronized String[] listRecentFileNames(int limit) {
        // Returns null when cacheDir is unset, unreadable or not a directory, when it holds no
        // files, or on any exception, such as a negative limit when sizing the array.
        try {
            if (this.cacheDir == null || this.cacheDir.isEmpty()) {
                return null;
            }
            File dir = new File(this.cacheDir);
            if (!dir.canRead() || !dir.isDirectory()) {
                return null;
            }
            List<String> filenameList = new ArrayList<>();
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file: files) {
                    filenameList.add(file.getName());
                }
            }
            if (filenameList.size() <= 0) {
                return null;
            }

            // Names are sorted in reverse string order. With the shared cs_ layout and timestamps
            // of equal digit count, the newest files come first.
            Collections.sort(filenameList, new Comparator<Object>() {
                @Override
                public final int compare(Object obj0, Object obj1) {
                    String filename0 = (String) obj0;
                    String filename1 = (String) obj1;
                    return filename1.compareTo(filename0);
                }
            });

            // Keeps the first min(size, limit) names. A limit of 0 returns an empty array rather
            // than null.
            String[] latestFilenames = new String[Math.min(filenameList.size(), limit)];
            for (int i = 0; i < latestFilenames.length; i++) {
                latestFilenames[i] = filenameList.get(i);
            }

            // delete old: 最多5次
            for (int i = filenameList.size() - 1, retry = 5;  i >= latestFilenames.length && retry > 0; i--, retry--) {
                String oldFilePath = this.cacheDir + "/" + filenameList.get(i);
                File oldFile = new File(oldFilePath);
                if (oldFile.delete()) {
                    Logger.info("[attach] delete old record:" + filenameList.get(i));
                }
            }
            return latestFilenames;
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return null;
    }

    public final synchronized File zipCsFile(File csFile, CrashAttachBean bean) {
        // Returns the file to upload, or null if zipping fails. The compressed size is written to
        // both upTime and upRecord of the bean.
        String csFilePath = csFile.getAbsolutePath();
        String csZipFilePath = bean.csZipFilePath;
        Logger.info("[attach][zipCsFile]" +
            "\ncsFilePath[%s]" +
            "\ncsZipFilePath[%s]"
            , csFilePath, csZipFilePath);
        File csCacheFile = new File(csZipFilePath);
        // When the given file already is the bean's zip path, compared without regard to case, it
        // is used as it is, with no zipping and no deletion. A bean built from a cached file
        // points csZipFilePath at that file, so passing the same file takes this path.
        if (!csFilePath.equalsIgnoreCase(csZipFilePath)) {
            // zip
            if (!Utils.zipFile(csFile, csCacheFile, 131072, bean)) {
                return null;
            }
            // delete
            if (!csFile.delete()) {
                bean.upTime.appendLog("failed delete file " + csFilePath);
                Logger.warn("[attach][zipCsFile] failed delete file [%s]", csFilePath);
            }
        }
        // 更新附件实体参数
        bean.upTime.zipAttachSize = csCacheFile.length();
        bean.upRecord.zipAttachSize = csCacheFile.length();

        return csCacheFile;
    }

    public final synchronized List<SightPkg.AttachUpTime> loadUpTimes() {
        // Returns one report entry per stored upload timing. It is empty rather than null when the
        // store has nothing or reading fails.
        List<SightPkg.AttachUpTime> pbUpTimes = new ArrayList<>();
        try {
            DataStore dataStore = DataStore.getInstance();
            Map<String, byte[]> smap = dataStore.query(1004, null, true);
            if (smap == null) {
                return pbUpTimes;
            }
            for (String key : smap.keySet()) {
                // Entries with other prefixes in the same store id are left untouched.
                if (key.startsWith("attach_up_time_")) {
                    byte[] bytes = smap.get(key);
                    // parse
                    if (bytes != null) {
                        CrashAttachUpTime parseTime = Utils.unmarshall(bytes, CrashAttachUpTime.CREATOR);
                        if (parseTime != null) {
                            // format
                            CrashAttachUpTime upTime = parseTime;
                            SightPkg.AttachUpTime.Builder attachUpTime = SightPkg.AttachUpTime.newBuilder();
                            attachUpTime.setType(upTime.type);
                            attachUpTime.setRetCode(upTime.retCode);
                            // A non-blank retMsg is joined to the accumulated log with a newline.
                            // A blank retMsg sends the log alone.
                            attachUpTime.setRetMsg(upTime.retMsg == null || upTime.retMsg.trim().length() == 0
                                ? upTime.log.toString() : upTime.retMsg + "\n" + upTime.log.toString());
                            attachUpTime.setAttachSize(upTime.attachSize);
                            attachUpTime.setZipAttachSize(upTime.zipAttachSize);
                            attachUpTime.setNetworkType(upTime.networkType == null || upTime.networkType.trim().length() == 0
                                ? "" : upTime.networkType);
                            // Each phase duration is its end time minus its start time, taken from
                            // the stored timing.
                            attachUpTime.setTotalTime(upTime.endTime - upTime.startTime);
                            attachUpTime.setCopyTime(upTime.copyEndTime - upTime.copyStartTime);
                            attachUpTime.setZipTime(upTime.zipEndTime - upTime.zipStartTime);
                            attachUpTime.setUploadTime(upTime.uploadEndTime - upTime.uploadStartTime);
                            attachUpTime.setDeleteTime(upTime.deleteEndTime - upTime.deleteStartTime);
                            // Rebuilds the dashed form: "0123456789abcdef0123456789abcdef" becomes
                            // "01234567-89ab-cdef-0123-456789abcdef". A uid shorter than 20
                            // characters throws, and the catch then returns the entries built so
                            // far.
                            attachUpTime.setExpUid(upTime.expUid.substring(0, 8) + "-" +
                                upTime.expUid.substring(8, 12) + "-" +
                                upTime.expUid.substring(12, 16) + "-" +
                                upTime.expUid.substring(16, 20) + "-" +
                                upTime.expUid.substring(20));
                            attachUpTime.putValueMap("step", upTime.nextOperation + "");

                            pbUpTimes.add(attachUpTime.build());
                            Logger.info("[attach] loaded up time, key=[%s]", key);
                            upTime.printLog();
                        }
                    }
                    // clean
                    dataStore.delete(1004, key, null, true);
                }
            }
        } catch (Throwable e) {
            // Errors are swallowed. The caller gets whatever entries were built before the
            // failure.
            Logger.logThrowable(e);
            // ignore
        }
        return pbUpTimes;
    }

    public final synchronized List<CrashAttachUpRecord> loadUpRecords(int maxKeepSize) {
        // Returns records to retry, newest first and capped at maxKeepSize. Returns null if
        // DataStore is unavailable or anything throws, and an empty list if no records are stored.
        try {
            DataStore dataStore = DataStore.getInstance();
            if (dataStore == null) {
                return null;
            }
            List<CrashAttachUpRecord> cacheUpRecords = new ArrayList<>();
            // Both the raw and the zipped path of each loaded record are kept, so the cleanup
            // below spares every file that a record still points to.
            Set<String> upRecordCsPaths = new HashSet<>();
            {
                Map<String, byte[]> smap = dataStore.query(1004, null, true);
                if (smap != null) {
                    for (String key : smap.keySet()) {
                        if (key.startsWith("attach_up_record_")) {
                            byte[] bytes = smap.get(key);
                            // parse
                            if (bytes != null) {
                                CrashAttachUpRecord parseRecord = Utils.unmarshall(bytes, CrashAttachUpRecord.CREATOR);
                                if (parseRecord != null) {
                                    Logger.info("[attach] loaded attach up record, key=[%s]", key);
                                    parseRecord.printLog();

                                    cacheUpRecords.add(parseRecord);
                                    upRecordCsPaths.add(parseRecord.csFilePath);
                                    upRecordCsPaths.add(parseRecord.csZipFilePath);
                                }
                            }
                        }
                    }
                }
            }
            Logger.info("[attach] load up records [%d]", cacheUpRecords.size());
            // 脏文件清理
            {
                // delete dirty file
                File dir = new File(cacheDir);
                // Deletes files not named by any record, at most five per call, counting failed
                // deletes. Paths are compared using getAbsolutePath, so a record must hold
                // absolute paths for its files to be spared.
                File[] files = dir.canRead() && dir.isDirectory() ? dir.listFiles() : null;
                for (int i = 0, r = 5 /* delete rs*/; files != null && i < files.length; i++) {
                    File file = files[i];
                    if (file == null || upRecordCsPaths.contains(file.getAbsolutePath())) {
                        continue;
                    }
                    if (r <= 0) {
                        break;
                    }
                    if (file.delete()) {
                        Logger.info("[attach] success delete dirty file [%s]", file.getAbsolutePath());
                    } else {
                        Logger.info("[attach] failed delete dirty file [%s]", file.getAbsolutePath());
                    }
                    r--;
                }
            }
            if (cacheUpRecords.isEmpty()) {
                return cacheUpRecords;
            }
            // descending_create_time
            Collections.sort(cacheUpRecords, new Comparator<Object>() {
                @Override
                public final int compare(Object obj0, Object obj1) {
                    CrashAttachUpRecord upRecord0 = (CrashAttachUpRecord) obj0;
                    CrashAttachUpRecord upRecord1 = (CrashAttachUpRecord) obj1;
                    long delta = upRecord1.createTime - upRecord0.createTime;
                    if (delta > 0) {
                        return 1;
                    } else if (delta < 0) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });

            // 删除以下几种异常续传（重试次数大于最大值）、（过期）、（单文件大小）、（文件总共大小）
            List<CrashAttachUpRecord> retryUpRecords = new ArrayList<>();
            List<CrashAttachUpRecord> deleteUpRecords = new ArrayList<>();
            for (int i = 0; i < cacheUpRecords.size(); i++) {
                CrashAttachUpRecord record = cacheUpRecords.get(i);
                // A record is dropped once it has been retried 5 times, is older than 604800000 ms
                // (seven days), exceeds totalLimit before zipping, or exceeds the single-file
                // limit after zipping.
                if (record.retryCount >= 5
                    || System.currentTimeMillis() - record.createTime > 604800000L
                    || record.attachSize > totalLimit
                    || record.zipAttachSize > getSingleFileLimit()) {
                    deleteUpRecords.add(record);
                    // delete
                } else {
                    // retry++
                    record.retryCount ++;
                    record.save();
                    if (retryUpRecords.size() < maxKeepSize) {
                        // record to up job
                        retryUpRecords.add(record);
                    }
                }
            }

            // delete old records
            for (int i = deleteUpRecords.size() - 1, retry = 5; i >= 0 && retry > 0; i--, retry--) {
                CrashAttachUpRecord record = deleteUpRecords.get(i);
                record.delete();
            }

            return retryUpRecords;
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return null;
    }


    /**
     * The uid serves both as the key suffix and as the stored value, encoded with the platform
     * default charset. Saving the same uid again writes under the same key.
     */
    public final synchronized void saveSingleUpRecord(String expUid) {
        DataStore dataStore = DataStore.getInstance();
        if (dataStore == null) {
            return;
        }
        // save
        String key = "attach_single_up_record_" + expUid;
        if (dataStore.save(1004, key, expUid.getBytes(), null, true)) {
            Logger.info("[attach][single] save attach up record success, key=[%s]", key);
        } else {
            Logger.warn("[attach][single] save attach up record  failed, key=[%s]", key);
        }
    }

    public final synchronized Set<String> loadSingleUpRecords() {
        DataStore dataStore = DataStore.getInstance();
        if (dataStore == null) {
            return null;
        }
        Set<String> singleUpRecordExpUids = new HashSet<>();
        Map<String, byte[]> smap = dataStore.query(1004, null, true);
        if (smap != null) {
            for (String key : smap.keySet()) {
                if (key.startsWith("attach_single_up_record_")) {
                    byte[] bytes = smap.get(key);
                    // parse
                    if (bytes != null) {
                        // The uid is taken from the stored bytes, not the key, and decoded with
                        // the platform default charset.
                        String expUid = new String(bytes);
                        Logger.info("[attach][single] loaded attach up record, key=[%s] expUid=[%s]", key, expUid);
                        singleUpRecordExpUids.add(expUid);
                    }
                }
            }
        }
        Logger.info("[attach][single] load up records [%d]", singleUpRecordExpUids.size());
        // clean
        if (smap != null && smap.size() > 20) {
            int retry = 5;
            for (String key : smap.keySet()) {
                if (!key.startsWith("attach_single_up_record_")) {
                    continue;
                }
                dataStore.delete(1004, key, null, false);
                Logger.info("[attach][single] delete old record [%s]", key);
                // retry starts at 5 and is checked after each delete, so up to six single-upload
                // keys are removed per call. The uids collected above, including deleted ones, are
                // still returned.
                if (--retry < 0) {
                    break;
                }
            }
        }

        return singleUpRecordExpUids;
    }

}
