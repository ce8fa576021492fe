/*
 * Records timing and result data for one crash-attachment upload and keeps it in persistent prefs
 * between runs. The save* methods set a result code, a message, a size or a phase's start or end
 * time to the current clock, then call save. save stamps endTime and writes the whole object,
 * marshalled through its Parcelable form, under a key built from expUid. The Parcel constructor
 * and writeToParcel must read and write the same seventeen fields in the same order, because
 * CREATOR rebuilds stored bytes through that constructor. toPb turns each start/end pair into a
 * duration for upload.
 */
package com.dravovik.crashsight.crashreport.common.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

public class CrashAttachUpTime implements Parcelable {

    /**
     * Prefix of the pref key. loadAttachUpTimes in CrashAttachmentManager picks out stored entries
     * by this prefix, because the same module store also holds other records.
     */
    public static final String KEY_PREFIX = "attach_up_time_";

    public int type;
    /**
     * Reset to 0 by saveCopyEnd and saveZipEnd. The error setters put a Constant error code here,
     * and it stays until a later call overwrites it.
     */
    public int retCode;
    public String retMsg = "";
    public long attachSize;
    public long zipAttachSize;
    public String networkType = "";
    public long startTime = 0;
    /**
     * Set to the current time by every save, so endTime - startTime measures from startTime to the
     * latest save.
     */
    public long endTime = 0;
    // 复制用时
    public long copyStartTime = 0;
    public long copyEndTime = 0;
    // 压缩用时
    public long zipStartTime = 0;
    public long zipEndTime = 0;
    // 上传用时
    public long uploadStartTime = 0;
    public long uploadEndTime = 0;
    // 删除文件用时
    public long deleteStartTime = 0;
    public long deleteEndTime = 0;
    /**
     * Combined with KEY_PREFIX to form the storage key, so two objects with the same expUid
     * overwrite each other's stored entry.
     */
    public String expUid = "";

    public CrashAttachUpTime() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one without the other
     * mixes up the values read back from stored bytes.
     */
    public CrashAttachUpTime(Parcel parcel) {
        type = parcel.readInt();
        retCode = parcel.readInt();
        retMsg = parcel.readString();
        attachSize = parcel.readLong();
        zipAttachSize = parcel.readLong();
        networkType = parcel.readString();
        startTime = parcel.readLong();
        endTime = parcel.readLong();
        copyStartTime = parcel.readLong();
        copyEndTime = parcel.readLong();
        zipStartTime = parcel.readLong();
        zipEndTime = parcel.readLong();
        uploadStartTime = parcel.readLong();
        uploadEndTime = parcel.readLong();
        deleteStartTime = parcel.readLong();
        deleteEndTime = parcel.readLong();
        expUid = parcel.readString();
    }

    public void saveCodeMsg(int _retCode, String _retMsg) {
        ELog.debug("[attach] saveCodeMsg ...");

        retCode = _retCode;
        retMsg = _retMsg;

        save();
    }

    /**
     * 保存原始文件尺寸
     *
     * @param _attachSize 附件尺寸
     */
    public void saveAttachSize(long _attachSize) {
        ELog.debug("[attach] saveAttachSize ...");

        attachSize = _attachSize;

        save();
    }

    public void saveAttachSizeError(long _attachSize, String _retMsg) {
        ELog.debug("[attach] saveAttachSizeError ...");

        attachSize = _attachSize;
        retCode = Constant.CRASH_ATTACH_FILE_SIZE_ERROR;
        retMsg = _retMsg;

        save();
    }

    /**
     * Marks the copy phase as failed before it runs and stamps its start. saveCopyEnd later resets
     * retCode to 0 and stamps the end, so a copy that never finishes leaves the error code in
     * storage.
     */
    public void saveCopyStartError() {
        ELog.debug("[attach] saveCopyStartError ...");

        retCode = Constant.CRASH_ATTACH_COPY_ERROR;
        copyStartTime = System.currentTimeMillis();

        save();
    }

    public void saveCopyError(String _retMsg) {
        ELog.debug("[attach] saveCopyError ...");

        retCode = Constant.CRASH_ATTACH_COPY_ERROR;
        retMsg = _retMsg;

        save();
    }

    public void saveCopyEnd() {
        ELog.debug("[attach] saveCopyEnd ...");

        retCode = 0;
        copyEndTime = System.currentTimeMillis();

        save();
    }

    /**
     * Same pattern as saveCopyStartError, for the zip phase: the error code stands until
     * saveZipEnd clears it.
     */
    public void saveZipStartError() {
        ELog.debug("[attach] saveZipStartError ...");

        retCode = Constant.CRASH_ATTACH_ZIP_ERROR;
        zipStartTime = System.currentTimeMillis();

        save();
    }

    public void saveZipEnd() {
        ELog.debug("[attach] saveZipEnd ...");

        retCode = 0;
        zipEndTime = System.currentTimeMillis();

        save();
    }

    public void saveUploadStart() {
        ELog.debug("[attach] saveUploadStart ...");

        uploadStartTime = System.currentTimeMillis();

        save();
    }

    public void saveUploadEnd() {
        ELog.debug("[attach] saveUploadEnd ...");

        uploadEndTime = System.currentTimeMillis();

        save();
    }

    public void saveRetCode(int _retCode) {
        ELog.debug("[attach] saveRetCode ...");

        retCode = _retCode;

        save();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(retCode);
        dest.writeString(retMsg);
        dest.writeLong(attachSize);
        dest.writeLong(zipAttachSize);
        dest.writeString(networkType);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(copyStartTime);
        dest.writeLong(copyEndTime);
        dest.writeLong(zipStartTime);
        dest.writeLong(zipEndTime);
        dest.writeLong(uploadStartTime);
        dest.writeLong(uploadEndTime);
        dest.writeLong(deleteStartTime);
        dest.writeLong(deleteEndTime);
        dest.writeString(expUid);
    }

    public static final Creator<CrashAttachUpTime> CREATOR = new Creator<CrashAttachUpTime>() {
        public CrashAttachUpTime createFromParcel(Parcel in) {
            return new CrashAttachUpTime(in);
        }

        public CrashAttachUpTime[] newArray(int size) {
            return new CrashAttachUpTime[size];
        }
    };

    /**
     * 转PB对象，准备上传
     *
     * @return PB对象
     */
    public SightPkg.AttachUpTime toPb() {
        SightPkg.AttachUpTime.Builder builder = SightPkg.AttachUpTime.newBuilder();

        builder.setType(type);
        builder.setRetCode(retCode);
        // retMsg and networkType go through Utils.isEmpty and are sent as an empty string when it
        // reports them empty. expUid is passed unchanged.
        builder.setRetMsg(Utils.isEmpty(retMsg) ? "" : retMsg);
        builder.setAttachSize(attachSize);
        builder.setZipAttachSize(zipAttachSize);
        builder.setNetworkType(Utils.isEmpty(networkType) ? "" : networkType);
        // Each duration is an end minus a start. For example, copyStartTime 1000 and copyEndTime
        // 1250 give a copy time of 250 ms, and a phase with both times left at 0 gives 0.
        builder.setTotalTime(endTime - startTime);
        builder.setCopyTime(copyEndTime - copyStartTime);
        builder.setZipTime(zipEndTime - zipStartTime);
        builder.setUploadTime(uploadEndTime - uploadStartTime);
        builder.setDeleteTime(deleteEndTime - deleteStartTime);
        builder.setExpUid(expUid);

        return builder.build();
    }

    /**
     * Stamps endTime even when no DbManager exists yet. In that case the in-memory fields change,
     * but nothing is stored or printed.
     */
    public void save() {
        endTime = System.currentTimeMillis();

        DbManager dbManager = DbManager.getInstance();
        if (dbManager == null) {
            return;
        }

        String key = KEY_PREFIX + expUid;
        // Writes under MODULE_ID, the store that CrashAttachmentManager later reads back and
        // clears. A failed write is only logged and is not reported to the caller.
        boolean success = dbManager.savePref(CrashAttachmentManager.MODULE_ID, key, Utils.marshall(this), null, true);
        if (success) {
            ELog.debug("[attach] save attach up time success, key=[%s]", key);
        } else {
            ELog.warn("[attach] save attach up time failed, key=[%s]", key);
        }

        print();
    }

    /**
     * Deletes the stored entry for this expUid. Like save, it does nothing while
     * DbManager.getInstance returns null.
     */
    public void remove() {
        DbManager dbManager = DbManager.getInstance();
        if (dbManager == null) {
            return;
        }

        String key = KEY_PREFIX + expUid;
        if (dbManager.removePrefs(CrashAttachmentManager.MODULE_ID, key, null, true)) {
            ELog.debug("[attach] remove attach up time success, key=[%s]", key);
        } else {
            ELog.warn("[attach] remove attach up time failed, key=[%s]", key);
        }
    }

    /**
     * Returns at once when logging is off, so the arguments are not boxed and formatted when
     * nothing would be shown. Upload is the only phase whose raw start and end times are printed;
     * the other phases are printed as durations.
     */
    public void print() {
        if (!ELog.isEnable) {
            return;
        }

        ELog.debug(
                "[attach] CrashAttachUpTime\n" +
                        "type=[%d]\n" +
                        "retCode=[%d]\n" +
                        "retMsg=[%s]\n" +
                        "attachSize=[%d]\n" +
                        "zipAttachSize=[%d]\n" +
                        "networkType=[%s]\n" +
                        "startTime=[%d]ms\n" +
                        "endTime=[%d]ms\n" +
                        "time=[%d]ms\n" +
                        "copyTime=[%d]ms\n" +
                        "zipTime=[%d]ms\n" +
                        "uploadStartTime=[%d]ms\n" +
                        "uploadEndTime=[%d]ms\n" +
                        "uploadTime=[%d]ms\n" +
                        "deleteTime=[%d]ms\n" +
                        "expUid=[%s]\n",
                type,
                retCode,
                retMsg,
                attachSize,
                zipAttachSize,
                networkType,
                startTime,
                endTime,
                endTime - startTime,
                copyEndTime - copyStartTime,
                zipEndTime - zipStartTime,
                uploadStartTime,
                uploadEndTime,
                uploadEndTime - uploadStartTime,
                deleteEndTime - deleteStartTime,
                expUid);
    }
}
