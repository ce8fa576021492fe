/*
 * Builds one attachment-upload job from one of four sources: the current app config plus a user
 * file, an explicit appId and key, the name of a cached zip file, or a persisted
 * CrashAttachUpRecord. Each constructor reads the current StsToken from CrashAttachManager and
 * copies its fields into the bean. It derives expUid, the remote uriPath and fullUrl, and a
 * secretKey and iv from expUid. It also fills upTime for statistics and upRecord for resuming. A
 * rejected token or bad input sets valid to false, so callers check valid before uploading.
 */
package com.dravovik.crashsight.crashreport.common.info;

import com.dravovik.crashsight.SdkInfo;
import com.dravovik.crashsight.proguard.CryptoUtil;
import com.dravovik.crashsight.proguard.Logger;
import com.dravovik.crashsight.proguard.StsToken;
import com.dravovik.crashsight.proguard.Utils;

import java.io.File;
import java.util.Locale;

/**
 * 附件信息临时实体
 */
public final class CrashAttachBean {
    /**
     * Shared by all instances. Each constructor that reaches its increment takes the current value
     * as serialNo, so numbers start at 1 and rise in creation order.
     */
    private static int serialCounter = 1;
    public int serialNo; // 序列号
    /**
     * Stays 0 in the app-config constructor, becomes 2 in the explicit-key constructor, and
     * becomes 1 in the cached-file and resume constructors. Every constructor copies it into
     * upTime.type.
     */
    public int attachType = 0; // 创建类型
    public String bucket = null;
    public String region = null;
    public String domain = null;
    public String tmpSecretId = null;
    public String tmpSecretKey = null;
    public String sessionToken = null;
    /**
     * The token fields below keep these defaults unless a token passes every check. They are then
     * copied from it as they are.
     */
    public long startTime = -1L;
    public long expiredTime = -1L;
    public long timeOffset = 0;
    public String appId = ""; // 业务appId
    public String shortKey = ""; // 业务短key
    public String userSetFilePath = ""; // 用户设置的文件路径
    public String csFilePath = ""; // 待上传文件路径
    public String csZipFilePath = ""; // 待上传压缩文件路径
    public String expUid = ""; // 业务上传的uid
    public String uriPath = ""; // 自定路径
    public String secretKey = null; // 加密key
    public String iv = null; // 加密偏移量
    public String fullUrl = ""; // 拼接后的完整访问路径
    /**
     * Starts true and is only ever set to false. A bean whose constructor returned early keeps
     * whatever fields were filled before the failing check.
     */
    public boolean valid = true; // 是否有效
    public int vendor = 0; // sts厂商

    public CrashAttachUpTime upTime = new CrashAttachUpTime(); // 上传统计信息
    public CrashAttachUpRecord upRecord = new CrashAttachUpRecord(); // 上传记录

    /*
     * 使用当前应用信息创建
     */
    public CrashAttachBean(String recordUid, String filePath) {
        // Everything runs inside one try, so any Throwable, for example from CryptoUtil or a
        // substring, leaves the bean invalid with the message in upTime's log instead of reaching
        // the caller.
        try {
            serialNo = serialCounter ++;
            // basic
            AppConfig config = AppConfig.getInstance();
            appId = config.getAppId();
            // First 8 characters of CryptoUtil.digestHex(appKey), lowercased. The explicit-key
            // constructor applies the same derivation to its key argument, so both produce keys of
            // the same form.
            shortKey = CryptoUtil.digestHex(config.appKey).substring(0, 8).toLowerCase(Locale.ROOT);
            expUid = toExpUid(recordUid);
            // paths
            userSetFilePath = filePath;
            // Must run after appId, shortKey and expUid are set, because buildFilePaths embeds all
            // three in the cache file names.
            buildFilePaths(userSetFilePath);
            upTime.expUid = expUid;
            upTime.appendLog("userSetFilePath is " + userSetFilePath);
            // up time
            upTime.type = attachType;
            upTime.startTime = System.currentTimeMillis();
            // up record
            upRecord.appId = appId;
            upRecord.shortKey = shortKey;
            upRecord.expUid = expUid;
            upRecord.nextOperation = 0;
            upTime.nextOperation = 0;
            upRecord.createTime = upTime.startTime;
            // The record gets its paths before any token check, so even an invalid bean carries
            // the computed cache paths.
            upRecord.csFilePath = csFilePath;
            upRecord.csZipFilePath = csZipFilePath;

            CrashAttachManager manager = CrashAttachManager.getInstance();
            StsToken token = manager.getToken();
            if(token == null) {
                valid = false;
                upTime.appendLog("token is null");
                Logger.warn("[attach] CrashAttachBean failed: token is null");
                return;
            }
            if (!token.isValid()) {
                valid = false;
                upTime.appendLog("token invalid");
                Logger.warn("[attach] CrashAttachBean failed: token invalid");
                return;
            }
            // toExpUid has already run on recordUid above, so a null uid throws there and lands in
            // the catch. This check only catches blank strings.
            if(recordUid == null || recordUid.trim().length() == 0) {
                valid = false;
                upTime.appendLog("recordUid is empty");
                Logger.warn("[attach] CrashAttachBean failed: recordUid is empty");
                return;
            }
            // init
            bucket = token.bucket;
            region = token.region;
            domain = token.domain;
            tmpSecretId = token.tmpSecretId;
            tmpSecretKey = token.tmpSecretKey;
            sessionToken = token.sessionToken;
            startTime = token.startTime;
            expiredTime = token.expiredTime;
            vendor = token.vendor;
            timeOffset = token.timeOffset;

            // Example: expUid "0123456789abcdef0123456789abcdef", appId "app1" and shortKey
            // "a1b2c3d4" give "/0123456789abcdef/app1/a1b2c3d4.zip". Only the first 16 characters
            // of expUid are used.
            uriPath = "/" + expUid.substring(0, 16) + "/" + appId + "/" + shortKey + ".zip";
            upTime.appendLog("uriPath: " + uriPath);
            fullUrl = "https://" + domain + uriPath;

            // Key and iv depend on expUid alone. The cached-file and resume constructors can
            // therefore recompute the same pair from the parsed or stored uid.
            secretKey = CryptoUtil.deriveKey(expUid);
            iv = CryptoUtil.deriveIv(expUid);
        } catch (Throwable e) {
            Logger.logThrowable(e);
            upTime.appendLog(e.getMessage());
            valid = false;
        }
    }

    /*
     * 指定 appId 与 key 创建
     */
    public CrashAttachBean(String appId, String shortKey, String recordUid, String userSetFilePath) {
        try {
            serialNo = serialCounter ++;
            // Same flow as the app-config constructor, but the caller supplies appId and the raw
            // key. Token and uid failures here are only logged, not appended to upTime's log.
            attachType = 2;
            this.appId = appId;
            this.shortKey = CryptoUtil.digestHex(shortKey).substring(0, 8).toLowerCase(Locale.ROOT);
            this.expUid = toExpUid(recordUid);
            // paths
            this.userSetFilePath = userSetFilePath;
            buildFilePaths(userSetFilePath);
            upTime.expUid = this.expUid;
            // up time
            upTime.type = attachType;
            upTime.startTime = System.currentTimeMillis();
            // up record
            upRecord.appId = appId;
            upRecord.shortKey = this.shortKey;
            upRecord.expUid = this.expUid;
            upRecord.nextOperation = 0;
            upTime.nextOperation = 0;
            upRecord.createTime = upTime.startTime;
            upRecord.csFilePath = csFilePath;
            upRecord.csZipFilePath = csZipFilePath;

            CrashAttachManager manager = CrashAttachManager.getInstance();
            StsToken token = manager.getToken();
            if(token == null) {
                valid = false;
                Logger.warn("[attach] CrashAttachBean failed: token is null");
                return;
            }
            if (!token.isValid()) {
                valid = false;
                Logger.warn("[attach] CrashAttachBean failed: token invalid");
                return;
            }
            if(recordUid == null || recordUid.trim().length() == 0) {
                valid = false;
                Logger.warn("[attach] CrashAttachBean failed: recordUid is empty");
                return;
            }
            // init
            bucket = token.bucket;
            region = token.region;
            domain = token.domain;
            tmpSecretId = token.tmpSecretId;
            tmpSecretKey = token.tmpSecretKey;
            sessionToken = token.sessionToken;
            startTime = token.startTime;
            expiredTime = token.expiredTime;
            vendor = token.vendor;
            timeOffset = token.timeOffset;

            uriPath = "/" + this.expUid.substring(0, 16) + "/" + appId + "/" + this.shortKey + ".zip";
            upTime.appendLog("uriPath: " + uriPath);
            fullUrl = "https://" + domain + uriPath;

            secretKey = CryptoUtil.deriveKey(this.expUid);
            iv = CryptoUtil.deriveIv(this.expUid);
        } catch (Throwable e) {
            Logger.logThrowable(e);
            valid = false;
        }
    }

    /*
     * 待上传缓存
     */
    public CrashAttachBean(String cachedFilename) {
        if(cachedFilename == null || cachedFilename.trim().length() == 0) {
            Logger.debug("[attach] cachedFilename is empty");
            return;
        }
        CrashAttachManager manager = CrashAttachManager.getInstance();
        StsToken token = manager.getToken();
        if(token == null) {
            valid = false;
            Logger.warn("[attach] CrashAttachBean failed: token is null");
            return;
        }
        if (!token.isValid()) {
            valid = false;
            Logger.warn("[attach] CrashAttachBean failed: token invalid");
            return;
        }
        if(cachedFilename == null || cachedFilename.trim().length() == 0) {
            valid = false;
            Logger.warn("[attach] CrashAttachBean failed: cachedFilename is empty");
            return;
        }

        Logger.info("[attach] upload cached attach file:" + cachedFilename);
        // serialNo is taken only after the token and name checks pass. The resume constructor
        // instead takes it before any check.
        serialNo = serialCounter ++;
        attachType = 1;

        // up time
        upTime.type = attachType;
        upTime.startTime = System.currentTimeMillis();

        // init
        bucket = token.bucket;
        region = token.region;
        domain = token.domain;
        tmpSecretId = token.tmpSecretId;
        tmpSecretKey = token.tmpSecretKey;
        sessionToken = token.sessionToken;
        startTime = token.startTime;
        expiredTime = token.expiredTime;
        vendor = token.vendor;
        timeOffset = token.timeOffset;

        // The directory comes from CrashAttachManager.init. The file must exist and be readable
        // before its size is recorded.
        String csCachePath = manager.getCacheDir() + "/" + cachedFilename;
        File file = new File(csCachePath);
        if (!file.exists() || !file.canRead()) {
            Logger.warn("[attach]cached path not exists,or can not read:" + csCachePath);
            valid = false;
            return;
        }
        // A cached file is already the zip, so csZipFilePath points at it and csFilePath stays
        // empty.
        csZipFilePath = csCachePath;
        upTime.zipAttachSize = file.length();
        // Example: "cs_{ts}_abcd_app1_a1b2c3d4.zip" splits into exactly 5 parts: "cs", the
        // timestamp, the uid, the appId and "a1b2c3d4.zip". An appId or uid containing '_' yields
        // more parts and the bean is marked invalid.
        String[] filenameStreams = cachedFilename.split("_");
        if (filenameStreams.length != 5) {
            Logger.warn("[attach]cachedFilename invalid:" + cachedFilename);
            valid = false;
            return;
        }
        // "cs_{timestamp}_{uid}_{appid}_{key}.zip";
        expUid = filenameStreams[2];
        // uid 补全
        expUid = Utils.padTo(expUid, 32);

        appId = filenameStreams[3];
        // shortKey drops the extension, while uriPath below uses filenameStreams[4] whole, so the
        // remote name keeps its ".zip".
        shortKey = filenameStreams[4].split("\\.")[0];
        // Only this 16-character lowercased prefix goes into uriPath and upTime.expUid. The other
        // constructors store the full expUid in upTime.
        String key = expUid.substring(0, 16).toLowerCase(Locale.ROOT);
        uriPath = "/" + key + "/" + appId + "/" + filenameStreams[4];
        upTime.appendLog("uriPath: " + uriPath);
        fullUrl = "https://" + domain + uriPath;

        secretKey = CryptoUtil.deriveKey(expUid);
        iv = CryptoUtil.deriveIv(expUid);
        upTime.expUid = key;
    }

    /*
     * 续传
     */
    public CrashAttachBean(CrashAttachUpRecord upRecord) {
        serialNo = serialCounter ++;
        attachType = 1;
        // A record without a zip path is removed with upRecord.delete(). The token failures below
        // return without deleting, so the record stays stored for a later attempt.
        if(upRecord.csZipFilePath == null || upRecord.csZipFilePath.trim().length() == 0) {
            valid = false;
            Logger.warn("[attach] upRecord.csZipFilePath is empty");
            upRecord.delete();
            return;
        }
        File zipFile = new File(upRecord.csZipFilePath);
        // When nextOperation is 1 the zip file need not exist. For any other step, a missing or
        // unreadable zip also deletes the record.
        if(upRecord.nextOperation != 1 && (!zipFile.exists() || !zipFile.canRead())) {
            valid = false;
            Logger.warn("[attach] nextOperation[%d] !zipFile.exists() || !zipFile.canRead()", upRecord.nextOperation);
            upRecord.delete();
            return;
        }

        CrashAttachManager manager = CrashAttachManager.getInstance();
        StsToken token = manager.getToken();
        if(token == null) {
            valid = false;
            Logger.warn("[attach] CrashAttachBean failed: token is null");
            return;
        }
        if (!token.isValid()) {
            valid = false;
            Logger.warn("[attach] CrashAttachBean failed: token invalid");
            return;
        }

        Logger.info("[attach] init attach bean with up record");
        upRecord.printLog();
        // init
        bucket = token.bucket;
        region = token.region;
        domain = token.domain;
        tmpSecretId = token.tmpSecretId;
        tmpSecretKey = token.tmpSecretKey;
        sessionToken = token.sessionToken;
        startTime = token.startTime;
        expiredTime = token.expiredTime;
        vendor = token.vendor;
        timeOffset = token.timeOffset;

        // The bean keeps the caller's record object itself, so changes made through this.upRecord
        // are visible to whoever holds it.
        this.upRecord = upRecord;
        appId = upRecord.appId;
        shortKey = upRecord.shortKey;
        expUid = upRecord.expUid;
        csFilePath = upRecord.csFilePath;
        csZipFilePath = upRecord.csZipFilePath;

        upTime.type = attachType;
        upTime.startTime = System.currentTimeMillis();
        upTime.attachSize = upRecord.attachSize;
        upTime.zipAttachSize = upRecord.zipAttachSize;
        upTime.expUid = upRecord.expUid;
        // Sizes and the step come from the record, so the statistics for a resumed upload describe
        // the original file and its progress.
        upTime.nextOperation = upRecord.nextOperation;

        uriPath = "/" + expUid.substring(0, 16) + "/" + appId + "/" + shortKey + ".zip";
        upTime.appendLog("uriPath: " + uriPath);
        fullUrl = "https://" + domain + uriPath;

        secretKey = CryptoUtil.deriveKey(expUid);
        iv = CryptoUtil.deriveIv(expUid);
    }

    /*
     * 传入上报uid
     */
    private static String toExpUid (String uid) {
        // Example: a 36-character UUID loses its four dashes and becomes 32 characters. padTo is
        // then asked for length 32, and the result is lowercased. A null uid throws here.
        uid = uid.replace("-", "");
        // 不足32补全
        uid = Utils.padTo(uid, 32);
        return uid.toLowerCase(Locale.ROOT);
    }

    /**
     * Both cache paths come from one prefix, so they differ only in their extension. Example:
     * cache dir "/c", SdkInfo prefix "p", time 1000 s, expUid "u", appId "a", shortKey "k" give
     * "/c/pcs_1000_u_a_k.txt" and "/c/pcs_1000_u_a_k.zip".
     */
    private void buildFilePaths (String filePath) {
        String fileExtension = "";
        // Only a dot after the first character and within the file name starts an extension; with none, the extension is
        // empty and csFilePath ends in ".". Example: "/data/log.txt" gives "txt".
        int index = filePath.lastIndexOf(".");
        if (index > 0 && index > filePath.lastIndexOf(File.separator)) {
            fileExtension = filePath.substring(index + 1);
            Logger.info("[attach] attachment file extension:[%s]", fileExtension);
        }
        // The timestamp is in whole seconds. Two beans with the same uid, appId and shortKey built
        // within one second therefore get identical paths.
        String prefix = CrashAttachManager.getInstance().getCacheDir() + "/" + SdkInfo.getFilePrefix()
            + "cs_" + (System.currentTimeMillis() / 1000) +
            "_" + expUid + "_" + appId + "_" + shortKey;
        csFilePath = prefix + "." + fileExtension;
        csZipFilePath = prefix + ".zip";
    }

}
