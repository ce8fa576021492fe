/*
 * Describes one crash attachment upload: the object path and URL on the token's domain, copied
 * temporary credentials, customer-key strings computed from the exception uid, and the companion
 * CrashAttachUpTime and CrashAttachUpRecord. Three constructors cover three sources. The first
 * takes a fresh attachment from a uuid and a source file path. The second takes a cached zip found
 * by its file name. The third resumes from a persisted CrashAttachUpRecord. After their own input
 * checks they copy credentials from the CosTokenBean held by CrashAttachmentManager. They report
 * most failures by clearing isValid, and fields not reached before the failure keep their
 * defaults.
 */
package com.dravovik.crashsight.crashreport.common.info;

import com.dravovik.crashsight.crashreport.common.utils.AttachmentUtil;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.io.File;
import java.util.Locale;

public class CrashAttachBean {

    /**
     * Length of the expUid prefix that forms the first segment of uriPath.
     */
    public static final int SHORT_EXP_UID_LEN = 16;
    /**
     * Number of leading characters kept from AttachmentUtil.toMd5String of the app version to form
     * shortVersion.
     */
    public static final int SHORT_VERSION_LEN = 8;
    /**
     * Counter shared by all beans, starting from 1; a constructor takes its current value as id
     * and then increments it.
     */
    public static int initId = 1;
    /**
     * NEW marks a bean built from a fresh crash; CACHED marks one rebuilt from a cached zip name
     * or a stored up record.
     */
    public static final int NEW = 0;
    public static final int CACHED = 1;

    public int id;
    public int type = NEW;
    public String bucket = null;
    public String region = null;
    public String domain = null;
    /**
     * Copied from the token when the bean is built, so later changes to the token object do not
     * reach an existing bean.
     */
    public String tmpSecretId = null;
    public String tmpSecretKey = null;
    public String sessionToken = null;
    /**
     * Stays -1 when construction stops before the token is copied.
     */
    public long tokenStartTime = -1;
    public long tokenExpiredTime = -1;

    public String appId = "";
    public String shortVersion = "";
    public String csFilePath = "";
    public String csZipFilePath = "";
    public String expUid = "";

    public String uriPath = "";
    public String customerKey = null;
    public String customerKeyMd5 = null;
    public String uploadUrl = "";
    /**
     * Cleared by any constructor step that cannot complete; fields set before the failure keep
     * their values.
     */
    public boolean isValid = true;
    /**
     * The resume constructor replaces this with the caller's record object, so progress saved
     * through upRecord updates that same object.
     */
    public CrashAttachUpTime upTime = new CrashAttachUpTime();
    public CrashAttachUpRecord upRecord = new CrashAttachUpRecord();

    public CrashAttachBean(String uuid, String attachmentPath) {
        try {
            id = initId++;

            ComInfoManager info = ComInfoManager.getInstance();
            appId = info.getAppId();
            shortVersion = createShortVersion(info.appVersion);
            // A null uuid throws inside create32ExpUid and ends in the catch below, so the empty
            // check further down only ever sees non-null values.
            expUid = create32ExpUid(uuid);
            // Must follow the three assignments above, because the cache file names embed expUid,
            // appId and shortVersion.
            setCsFilePath(attachmentPath);

            // 初始化上传时间
            upTime.expUid = expUid;
            upTime.type = type;
            upTime.startTime = System.currentTimeMillis();

            // 初始化上传记录
            upRecord.appId = appId;
            upRecord.shortVersion = shortVersion;
            upRecord.expUid = expUid;
            // The record starts at TO_COPY and reuses upTime's start time and the paths just set
            // by setCsFilePath.
            upRecord.nextOperation = CrashAttachUpRecord.TO_COPY;
            upRecord.timestamp = upTime.startTime;
            upRecord.csFilePath = csFilePath;
            upRecord.csZipFilePath = csZipFilePath;

            CrashAttachmentManager attachmentManager = CrashAttachmentManager.getInstance();
            CosTokenBean token = attachmentManager.getTokenBean();
            // These checks run after upTime and upRecord are filled, so an invalid bean still
            // carries a populated record.
            if (token == null) {
                isValid = false;
                ELog.warn("[attach] CrashAttachBean failed: token is null");
                return;
            }
            if (!token.isValid()) {
                isValid = false;
                ELog.warn("[attach] CrashAttachBean failed: token invalid");
                return;
            }
            if (Utils.isEmpty(uuid)) {
                isValid = false;
                ELog.warn("[attach] CrashAttachBean failed: recordUid is empty");
                return;
            }
            bucket = token.bucket;
            region = token.region;
            domain = token.domain;
            tmpSecretId = token.tmpSecretId;
            tmpSecretKey = token.tmpSecretKey;
            sessionToken = token.sessionToken;
            tokenStartTime = token.startTime;
            tokenExpiredTime = token.expiredTime;

            // Example: an expUid beginning "abcdef0123456789", appId "app1" and shortVersion
            // "1a2b3c4d" give "/abcdef0123456789/app1/1a2b3c4d.zip". If expUid is shorter than 16
            // characters, substring throws and the catch marks the bean invalid.
            uriPath = "/" + createShortExpUid(expUid) + "/" + appId + "/" + shortVersion + ".zip";
            uploadUrl = "https://" + domain + uriPath;
            customerKey = AttachmentUtil.toBase64String(expUid);
            customerKeyMd5 = AttachmentUtil.toMd5ByteToBase64String(expUid);
        } catch (Throwable e) {
            if (!ELog.warn(e)) {
                e.printStackTrace();
            }
            isValid = false;
        }
    }

    /**
     * Rebuilds a CACHED bean from a zip already in the cache directory, reading uid, app id and
     * version back out of its name.
     */
    public CrashAttachBean(String cachedFilename) {
        if (Utils.isEmpty(cachedFilename)) {
            ELog.info("[attach] cachedFilename is empty");
            return;
        }

        CrashAttachmentManager attachmentManager = CrashAttachmentManager.getInstance();
        CosTokenBean token = attachmentManager.getTokenBean();
        if (token == null) {
            isValid = false;
            ELog.warn("[attach] CrashAttachBean failed: token is null");
            return;
        }
        if (!token.isValid()) {
            isValid = false;
            ELog.warn("[attach] CrashAttachBean failed: token invalid");
            return;
        }
        if (Utils.isEmpty(cachedFilename)) {
            isValid = false;
            ELog.warn("[attach] CrashAttachBean failed: cachedFilename is empty");
            return;
        }
        ELog.debug("[attach] upload cached attach file:" + cachedFilename);
        // Unlike the other two constructors, this one assigns id and type only after the token
        // checks pass.
        id = initId++;
        type = CACHED;
        upTime.type = type;
        upTime.startTime = System.currentTimeMillis();

        bucket = token.bucket;
        region = token.region;
        domain = token.domain;
        tmpSecretId = token.tmpSecretId;
        tmpSecretKey = token.tmpSecretKey;
        sessionToken = token.sessionToken;
        tokenStartTime = token.startTime;
        tokenExpiredTime = token.expiredTime;

        String cachedFilePath = attachmentManager.getCachedDir() + "/" + cachedFilename;
        File cachedFile = new File(cachedFilePath);
        // Reaching this check means the credentials are already copied, even though the bean is
        // then marked invalid.
        if (!cachedFile.exists() || !cachedFile.canRead()) {
            ELog.warn("[attach]cached path not exists,or can not read:" + cachedFilePath);
            isValid = false;
            return;
        }
        csZipFilePath = cachedFilePath;
        upTime.zipAttachSize = cachedFile.length();
        // 解析filename
        String[] items = cachedFilename.split("_");
        if (items.length != 5) {
            ELog.warn("[attach]cachedFilename invalid:" + cachedFilename);
            isValid = false;
            return;
        }
        expUid = items[2];
        expUid = Utils.subString(expUid, 32);
        appId = items[3];
        // Drops everything from the first ".", so "1a2b3c4d.zip" becomes "1a2b3c4d". uriPath below
        // keeps the full items[4], extension included.
        shortVersion = items[4].split("\\.")[0];
        // Unlike createShortExpUid, this lowercases the 16-character prefix, and upTime receives
        // this short form rather than the full expUid.
        String shortExpUid = expUid.substring(0, SHORT_EXP_UID_LEN).toLowerCase(Locale.ROOT);
        uriPath = "/" + shortExpUid + "/" + appId + "/" + items[4];
        uploadUrl = "https://" + domain + uriPath;
        customerKey = AttachmentUtil.toBase64String(expUid);
        customerKeyMd5 = AttachmentUtil.toMd5ByteToBase64String(expUid);

        upTime.expUid = shortExpUid;
    }

    /**
     * Resumes from a stored record. File problems delete the record and its files through
     * record.remove(), while token problems return and leave the record stored.
     */
    public CrashAttachBean(CrashAttachUpRecord record) {
        id = initId++;
        type = CACHED;
        if (Utils.isEmpty(record.csZipFilePath)) {
            isValid = false;
            ELog.warn("[attach] upRecord.csZipFilePath is empty");
            // 删除该记录
            record.remove();
            return;
        }
        File zipFile = new File(record.csZipFilePath);
        // At TO_ZIP the zip need not exist yet; at every other step, a missing or unreadable zip
        // deletes the record.
        if (record.nextOperation != CrashAttachUpRecord.TO_ZIP && (!zipFile.exists() || !zipFile.canRead())) {
            isValid = false;
            ELog.warn("[attach] nextOperation[%d] !zipFile.exists() || !zipFile.canRead()", record.nextOperation);
            // 删除该记录
            record.remove();
            return;
        }

        CrashAttachmentManager attachmentManager = CrashAttachmentManager.getInstance();
        CosTokenBean token = attachmentManager.getTokenBean();
        if (token == null) {
            isValid = false;
            ELog.warn("[attach] CrashAttachBean failed: token is null");
            return;
        }
        if (!token.isValid()) {
            isValid = false;
            ELog.warn("[attach] CrashAttachBean failed: token invalid");
            return;
        }
        ELog.debug("[attach] init attach bean with up record");
        record.print();

        bucket = token.bucket;
        region = token.region;
        domain = token.domain;
        tmpSecretId = token.tmpSecretId;
        tmpSecretKey = token.tmpSecretKey;
        sessionToken = token.sessionToken;
        tokenStartTime = token.startTime;
        tokenExpiredTime = token.expiredTime;

        upRecord = record;

        appId = record.appId;
        shortVersion = record.shortVersion;
        expUid = record.expUid;
        csFilePath = record.csFilePath;
        csZipFilePath = record.csZipFilePath;

        upTime.type = type;
        upTime.startTime = System.currentTimeMillis();
        upTime.attachSize = record.attachSize;
        upTime.zipAttachSize = record.zipAttachSize;
        upTime.expUid = record.expUid;

        uriPath = "/" + createShortExpUid(expUid) + "/" + appId + "/" + shortVersion + ".zip";
        uploadUrl = "https://" + domain + uriPath;
        customerKey = AttachmentUtil.toBase64String(expUid);
        customerKeyMd5 = AttachmentUtil.toMd5ByteToBase64String(expUid);
    }

    /**
     * Takes the first SHORT_VERSION_LEN characters of the digest string and lowercases them. A
     * shorter result makes substring throw, which the first constructor's catch handles.
     */
    private String createShortVersion(String appVersion) {
        return AttachmentUtil.toMd5String(appVersion).substring(0, SHORT_VERSION_LEN).toLowerCase(Locale.ROOT);
    }

    /**
     * Removes every "-" before Utils.subString(…, 32) and lowercasing; a 36-character hyphenated
     * UUID is left with 32 characters.
     */
    private String create32ExpUid(String recordUid) {
        recordUid = recordUid.replace("-", "");
        return Utils.subString(recordUid, 32).toLowerCase(Locale.ROOT);
    }

    /**
     * Keeps the prefix's case as given. expUid from create32ExpUid is already lowercase.
     */
    private String createShortExpUid(String expUid) {
        return expUid.substring(0, SHORT_EXP_UID_LEN);
    }

    // [filename]/"cs_"+timestamp+"_"+<expUid>+"_"+<appId>_<shortVersion>
    private void setCsFilePath(String attachmentFilePath) {
        // The extension is taken only when the last "." lies after position 0 and after the last
        // separator. "/data/a.log" gives "log". "/data/dir.v2/file" gives "", and csFilePath then
        // ends in a bare ".".
        int last = attachmentFilePath.lastIndexOf(".");
        String fileExtension = "";
        if (last > 0 && last > attachmentFilePath.lastIndexOf(File.separator)) {
            fileExtension = attachmentFilePath.substring(last + 1);
            ELog.debug("[attach] attachment file extension:[%s]", fileExtension);
        }
        // The timestamp is in whole seconds. The directory and name are joined with "/" regardless
        // of File.separator.
        String filename = CrashAttachmentManager.getInstance().getCachedDir() + "/" + "cs_" + System.currentTimeMillis() / 1000 + "_" + expUid + "_" + appId + "_" + shortVersion;
        csFilePath = filename + "." + fileExtension;
        csZipFilePath = filename + ".zip";
    }

    /**
     * Skips all formatting when logging is disabled; the secret key and session token appear only
     * as "***" or null.
     */
    public void print() {
        if (!ELog.isEnable) return;
        ELog.info("[attach] CosTokenBean\n" +
                "id:[%d]\n" +
                "type:[%d]\n" +
                "bucket:[%s]\n" +
                "region:[%s]\n" +
                "domain:[%s]\n" +
                "tmpSecretId:[%s]\n" +
                "tmpSecretKey:[%s]\n" +
                "sessionToken:[%s]\n" +
                "appId:[%s]\n" +
                "appVersion:[%s]\n" +
                "csCachedAttachmentPath:[%s]\n" +
                "expUid:[%s]\n" +
                "uriPath:[%s]\n" +
                "customerKey:[%s]\n" +
                "customerKeyMd5:[%s]\n" +
                "expUid:[%s]\n",
                id,
                type,
                bucket,
                region,
                domain,
                tmpSecretId,
                tmpSecretKey == null ? null : "***",
                sessionToken == null ? null : "***",
                appId,
                shortVersion,
                csZipFilePath,
                expUid,
                uriPath,
                customerKey,
                customerKeyMd5,
                expUid);
    }
}
