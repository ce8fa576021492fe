/*
 * Records the outcome and phase timings of handling one crash attachment (copy, zip, upload,
 * delete) together with a timestamped text log, and persists that record. Each appendLog call adds
 * a line and then calls save, which stamps endTime, flattens the whole object through
 * writeToParcel into bytes and stores them in DataStore under a key built from expUid. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must be changed
 * together. Because expUid forms the storage key, records saved while it is still empty all share
 * one key.
 */
package com.dravovik.crashsight.crashreport.common.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravovik.crashsight.proguard.DataStore;
import com.dravovik.crashsight.proguard.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashAttachUpTime implements Parcelable {

    public int type;
    public int retCode;
    public String retMsg = "";
    public long attachSize;
    public long zipAttachSize;
    public String networkType = "";
    public long startTime = 0L;
    public long endTime = 0L;
    public long copyStartTime = 0L;
    public long copyEndTime = 0L;
    public long zipStartTime = 0L;
    public long zipEndTime = 0L;
    public long uploadStartTime = 0L;
    public long uploadEndTime = 0L;
    public long deleteStartTime = 0L;
    public long deleteEndTime = 0L;
    public String expUid = "";
    public int nextOperation = 0;
    public StringBuilder log = new StringBuilder();
    /**
     * Not written to the parcel, so an instance rebuilt from a parcel starts over with a full-date
     * line on its next appendLog.
     */
    private boolean firstLine = true;

    public CrashAttachUpTime() {

    }

    /**
     * Read order must match writeToParcel field for field; the stored log text is appended to the
     * fresh empty builder.
     */
    public CrashAttachUpTime(Parcel source) {
        type = source.readInt();
        retCode = source.readInt();
        retMsg = source.readString();
        attachSize = source.readLong();
        zipAttachSize = source.readLong();
        networkType = source.readString();
        startTime = source.readLong();
        endTime = source.readLong();
        copyStartTime = source.readLong();
        copyEndTime = source.readLong();
        zipStartTime = source.readLong();
        zipEndTime = source.readLong();
        uploadStartTime = source.readLong();
        uploadEndTime = source.readLong();
        deleteStartTime = source.readLong();
        deleteEndTime = source.readLong();
        expUid = source.readString();
        nextOperation = source.readInt();
        log.append(source.readString());
    }

    public final void appendLog(String tag) {
        Logger.info("[attach] appendLog: " + tag);
        long realTime = System.currentTimeMillis();
        Date date = new Date(realTime);
        String time;
        // The first entry carries the full date, later ones only seconds and millis
        if (firstLine) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss:SSS]", Locale.getDefault());
            time = simpleDateFormat.format(date);
            log.append(time).append(tag).append("\n");
            firstLine = false;
        } else {
            // A later entry logged at 5 s 123 ms past the minute reads "[05:123]tag".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("[ss:SSS]", Locale.getDefault());
            time = simpleDateFormat.format(date);
            log.append(time).append(tag).append("\n");
        }
        // Every entry persists the whole record immediately, so the stored copy always includes
        // the newest log line.
        save();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeInt(retCode);
        out.writeString(retMsg);
        out.writeLong(attachSize);
        out.writeLong(zipAttachSize);
        out.writeString(networkType);
        out.writeLong(startTime);
        out.writeLong(endTime);
        out.writeLong(copyStartTime);
        out.writeLong(copyEndTime);
        out.writeLong(zipStartTime);
        out.writeLong(zipEndTime);
        out.writeLong(uploadStartTime);
        out.writeLong(uploadEndTime);
        out.writeLong(deleteStartTime);
        out.writeLong(deleteEndTime);
        out.writeString(expUid);
        out.writeInt(nextOperation);
        out.writeString(log.toString());
    }

    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor.
     */
    public static final Creator<CrashAttachUpTime> CREATOR = new Creator<CrashAttachUpTime>() {

        @Override
        public CrashAttachUpTime createFromParcel(Parcel source) {
            return new CrashAttachUpTime(source);
        }

        @Override
        public CrashAttachUpTime[] newArray(int size) {
            return new CrashAttachUpTime[size];
        }
    };

    public final void save() {
        // Updated on every save, so endTime minus startTime reflects time up to the latest save;
        // with startTime still 0 that difference is the raw clock value.
        endTime = System.currentTimeMillis();
        DataStore ds = DataStore.getInstance();
        // Without a DataStore instance nothing is stored and printLog is skipped as well.
        if (ds == null) {
            return;
        }

        String key = "attach_up_time_" + expUid;

        // The parcel is only a serializer here; marshall copies its contents into a byte array
        // before recycle returns it to the pool.
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        boolean ret = ds.saveData(1004, key, bytes, null, true);

        if (ret) {
            Logger.info("[attach] save attach up time success, key=[%s]", key);
        } else {
            Logger.warn("[attach] save attach up time failed, key=[%s]", key);
        }

        printLog();
    }

    public final void printLog() {
        // Formatting this long message is skipped entirely unless debug logging is enabled.
        if (!Logger.debugEnabled) {
            return;
        }
        // Each phase duration is its end minus its start, e.g. zipStartTime 1000 and zipEndTime
        // 1250 print zipTime=[250]ms; upload also prints its raw start and end.
        Logger.info("[attach] CrashAttachUpTime\ntype=[%d]\nretCode=[%d]\nretMsg=[%s]\nattachSize=[%d]\nzipAttachSize=[%d]\nnetworkType=[%s]\nstartTime=[%d]ms\nendTime=[%d]ms\ntime=[%d]ms\ncopyTime=[%d]ms\nzipTime=[%d]ms\nuploadStartTime=[%d]ms\nuploadEndTime=[%d]ms\nuploadTime=[%d]ms\ndeleteTime=[%d]ms\nexpUid=[%s]\nnextOperation=[%d]\nlog=[%s]\n",
                type, retCode, retMsg, attachSize, zipAttachSize, networkType, startTime, endTime, (endTime - startTime), (copyEndTime - copyStartTime), (zipEndTime - zipStartTime), uploadStartTime, uploadEndTime, (uploadEndTime - uploadStartTime), (deleteEndTime - deleteStartTime), expUid, nextOperation, log.toString());
    }
}
