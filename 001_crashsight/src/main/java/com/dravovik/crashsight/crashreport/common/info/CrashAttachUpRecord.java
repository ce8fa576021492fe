/*
 * Holds the persisted progress of one attachment upload: the numbered step to run next, multipart
 * state (upload id, part number, byte position, completion body), and file paths and sizes. Each
 * record is stored in DbManager preferences under KEY_PREFIX plus expUid. The record is
 * Parcelable, and both save methods store Utils.marshall(this), so the Parcel read and write
 * orders must stay aligned. saveNextUploadOperation picks single or multipart upload from the zip
 * size. Both remove methods delete the stored entry and both cache files, and remove(attach) also
 * times the deletion on the bean's upTime.
 */
package com.dravovik.crashsight.crashreport.common.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.io.File;

public class CrashAttachUpRecord implements Parcelable {

    public static int initId = 1;

    public static final String KEY_PREFIX = "attach_up_record_";
    /**
     * Step codes held in nextOperation; CrashAttachBean's resume constructor requires the zip to
     * exist for every value except TO_ZIP.
     */
    public static final int TO_COPY = 0;
    public static final int TO_ZIP = 1;
    public static final int TO_UPLOAD = 2;
    public static final int TO_UPLOAD_ID = 3;
    public static final int TO_MULTIPART_UPLOAD = 4;
    public static final int TO_COMPLETE_MULTIPART_UPLOAD = 5;

    public int id;
    public String appId;
    public String shortVersion;
    public String expUid;
    public int retryTimes;

    public int nextOperation = TO_COPY;
    public long timestamp = System.currentTimeMillis();
    public String uploadId = "";
    /**
     * Multipart progress begins at part 1 and byte offset 0; save(uploadId, partNumber, pos, body)
     * replaces all four together.
     */
    public int partNumber = 1;
    public long pos = 0;
    public String csFilePath = "";
    public String csZipFilePath = "";
    public long attachSize;
    public long zipAttachSize;
    /**
     * Holds only the opening tag until save(uploadId, partNumber, pos, body) replaces the whole
     * string.
     */
    public String completeMultipartBody = "<CompleteMultipartUpload>\n";

    public CrashAttachUpRecord() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both, or stored records read back shifted.
     */
    protected CrashAttachUpRecord(Parcel in) {
        id = in.readInt();
        nextOperation = in.readInt();
        timestamp = in.readLong();
        uploadId = in.readString();
        partNumber = in.readInt();
        pos = in.readLong();
        csFilePath = in.readString();
        csZipFilePath = in.readString();
        attachSize = in.readLong();
        zipAttachSize = in.readLong();
        completeMultipartBody = in.readString();
        expUid = in.readString();
        appId = in.readString();
        shortVersion = in.readString();
        retryTimes = in.readInt();
    }

    public static final Creator<CrashAttachUpRecord> CREATOR = new Creator<CrashAttachUpRecord>() {
        @Override
        public CrashAttachUpRecord createFromParcel(Parcel in) {
            return new CrashAttachUpRecord(in);
        }

        @Override
        public CrashAttachUpRecord[] newArray(int size) {
            return new CrashAttachUpRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(nextOperation);
        dest.writeLong(timestamp);
        dest.writeString(uploadId);
        dest.writeInt(partNumber);
        dest.writeLong(pos);
        dest.writeString(csFilePath);
        dest.writeString(csZipFilePath);
        dest.writeLong(attachSize);
        dest.writeLong(zipAttachSize);
        dest.writeString(completeMultipartBody);
        dest.writeString(expUid);
        dest.writeString(appId);
        dest.writeString(shortVersion);
        dest.writeInt(retryTimes);
    }

    public void saveNextUploadOperation() {
        // Example: with a block size of 1048576 and a zip of exactly 1048576 bytes, the step
        // becomes TO_UPLOAD; one byte more selects TO_UPLOAD_ID. The block size is fetched at call
        // time.
        if (zipAttachSize <= CrashAttachmentManager.getInstance().getCloudControlBlockSize()) {
            nextOperation = TO_UPLOAD;
        } else {
            nextOperation = TO_UPLOAD_ID;
        }
        save();
    }

    public void save() {
        DbManager dbManager = DbManager.getInstance();
        // Without a DbManager nothing is stored and print is skipped; the method returns silently.
        if (dbManager == null) return;
        // The key depends only on expUid, so records with the same expUid share one stored entry.
        String key = KEY_PREFIX + expUid;
        if (dbManager.savePref(CrashAttachmentManager.MODULE_ID, key, Utils.marshall(this), null, true)) {
            ELog.debug("[attach] save attach up record success, key=[%s]", key);
        } else {
            ELog.warn("[attach] save attach up record  failed, key=[%s]", key);
        }
        print();
    }

    /**
     * Updates the four multipart fields in memory before checking DbManager, so they change even
     * when nothing can be stored.
     */
    public void save(String uploadId, int partNumber, long pos, String completeMultipartBody) {
        this.uploadId = uploadId;
        this.partNumber = partNumber;
        this.pos = pos;
        this.completeMultipartBody = completeMultipartBody;
        DbManager dbManager = DbManager.getInstance();
        if (dbManager == null) return;
        String key = KEY_PREFIX + expUid;
        if (dbManager.savePref(CrashAttachmentManager.MODULE_ID, key, Utils.marshall(this), null, true)) {
            ELog.debug("[attach] save attach up record success, key=[%s]", key);
        } else {
            ELog.warn("[attach] save attach up record  failed, key=[%s]", key);
        }
        print();
    }

    /**
     * Deletes the stored entry first, then both files. A file that does not exist is logged as
     * deleted, and a missing DbManager returns before any file is touched.
     */
    public void remove() {
        DbManager dbManager = DbManager.getInstance();
        if (dbManager == null) return;
        String key = KEY_PREFIX + expUid;
        if (dbManager.removePrefs(CrashAttachmentManager.MODULE_ID, key, null, true)) {
            ELog.debug("[attach] success remove attach up record, key=[%s]", key);
        } else {
            ELog.warn("[attach] failed remove attach up record, key=[%s]", key);
        }

        File csFile = new File(csFilePath);
        File zipFile = new File(csZipFilePath);
        if (csFile.exists() && !csFile.delete()) {
            ELog.debug("[attach][remove] failed delete file: " + csFilePath);
        } else {
            ELog.debug("[attach][remove] success delete file: " + csFilePath);
        }

        if (zipFile.exists() && !zipFile.delete()) {
            ELog.debug("[attach][remove] failed delete file: " + csZipFilePath);
        } else {
            ELog.debug("[attach][remove] success delete file: " + csZipFilePath);
        }
    }

    /**
     * Does the same removal as remove(), but times the file deletions on attach.upTime and records
     * CRASH_ATTACH_DELETE_ERROR there when a delete fails. If both deletes fail, the zip message
     * is saved after the source-file message.
     */
    public void remove(CrashAttachBean attach) {
        DbManager dbManager = DbManager.getInstance();
        if (dbManager == null) return;
        String key = KEY_PREFIX + expUid;
        if (dbManager.removePrefs(CrashAttachmentManager.MODULE_ID, key, null, true)) {
            ELog.debug("[attach] success remove attach up record, key=[%s]", key);
        } else {
            ELog.warn("[attach] failed remove attach up record, key=[%s]", key);
        }

        attach.upTime.deleteStartTime = System.currentTimeMillis();

        File csFile = new File(csFilePath);
        File zipFile = new File(csZipFilePath);
        if (csFile.exists() && !csFile.delete()) {
            attach.upTime.saveCodeMsg(Constant.CRASH_ATTACH_DELETE_ERROR, "[attach][remove] failed delete file: " + csFilePath);
            ELog.debug(attach.upTime.retMsg);
        } else {
            ELog.debug("[attach][remove] success delete file: " + csFilePath);
        }

        if (zipFile.exists() && !zipFile.delete()) {
            attach.upTime.saveCodeMsg(Constant.CRASH_ATTACH_DELETE_ERROR, "[attach][remove] failed delete file: " + csZipFilePath);
            ELog.debug(attach.upTime.retMsg);
        } else {
            ELog.debug("[attach][remove] success delete file: " + csZipFilePath);
        }

        attach.upTime.deleteEndTime = System.currentTimeMillis();
        // Persists the timing and any error code; a missing DbManager returns earlier and skips
        // this.
        attach.upTime.save();
    }

    /**
     * Prints every persisted field, in the same order as the Parcel layout, and does nothing when
     * logging is disabled.
     */
    public void print() {
        if (!ELog.isEnable) return;
        ELog.debug("[attach] CrashAttachPartUpRecord\n" +
                "id=[%s]\n" +
                "nextOperation=[%d]\n" +
                "timestamp=[%d]\n" +
                "uploadId=[%s]\n" +
                "partNumber=[%d]\n" +
                "pos=[%d]\n" +
                "csFilePath=[%s]\n" +
                "csZipFilePath=[%s]\n" +
                "attachSize=[%d]\n" +
                "zipAttachSize=[%d]\n" +
                "completeMultipartBody=[%s]\n" +
                "expUid=[%s]\n" +
                "appId=[%s]\n" +
                "shortVersion=[%s]\n" +
                "retryTimes=[%d]\n",
                id,
                nextOperation,
                timestamp,
                uploadId,
                partNumber,
                pos,
                csFilePath,
                csZipFilePath,
                attachSize,
                zipAttachSize,
                completeMultipartBody,
                expUid,
                appId,
                shortVersion,
                retryTimes
        );
    }
}
