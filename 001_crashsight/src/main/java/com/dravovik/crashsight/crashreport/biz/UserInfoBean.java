/*
 * Holds one user or session record for the crash reporter and lets Android pass it between
 * processes as a Parcelable. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them. CREATOR sends unparcelling through that constructor. Both string maps
 * go through the Utils map helpers in each direction. _id is never parcelled, so it comes back as
 * 0 after a round trip.
 */
package com.dravovik.crashsight.crashreport.biz;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.util.Map;

public class UserInfoBean implements Parcelable {
    /**
     * Values stored in type to tell which event produced the record.
     */
    public static final int TYPE_LAUNCHED = 1;
    public static final int TYPE_USER_SETTED = 2;
    public static final int TYPE_NEXTDAY = 3;
    public static final int TYPE_LAUNCHED_HOT = 4; // 热启动
    public static final int TYPE_APPID_SETTED = 5;

    public long _id;
    public int type;
    public String processName;
    public long recordTime;
    public long uploadTime;
    public long resumeTime;
    public long pauseTime;
    public long lastSessionTime;
    public String lastSessionId;
    public long intervalOfColdLaunch = 0;
    public boolean isFrontProcess = false;
    public String currentActivityName = "unknown";
    public int coldStart;

    public String userName;
    // 用户自定义场景ID
    public int userSceneTag = -1;
    // 后台配置场景ID
    public int serverSceneTag = -1;
    // 用户自定义Key-Value
    public Map<String, String> userKeyValue = null;
    // version name
    public String verName;

    // Read from Parcel
    public UserInfoBean(Parcel source) {
        // Each read must match writeToParcel field for field and type for type, because Parcel
        // keeps no field names; one misplaced read shifts every value after it.
        this.type = source.readInt();
        this.processName = source.readString();
        this.userName = source.readString();
        this.recordTime = source.readLong();
        this.uploadTime = source.readLong();
        this.resumeTime = source.readLong();
        this.pauseTime = source.readLong();
        this.lastSessionTime = source.readLong();
        this.lastSessionId = source.readString();
        this.intervalOfColdLaunch = source.readLong();
        // The flag travels as one byte: 1 means true, and any other value reads as false.
        this.isFrontProcess = source.readByte() == 1;
        this.currentActivityName = source.readString();
        this.userSceneTag = source.readInt();
        this.serverSceneTag = source.readInt();
        // userKeyValue is read before serverKeyValue in both directions, even though
        // serverKeyValue is declared at the bottom of the class.
        this.userKeyValue = Utils.readStrMapFromParcel(source);
        this.serverKeyValue = Utils.readStrMapFromParcel(source);
        this.verName = source.readString();
        this.coldStart = source.readInt();
    }

    /**
     * Keeps the field defaults: scene tags -1, activity name "unknown", maps null and interval 0.
     */
    public UserInfoBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(processName);
        dest.writeString(userName);
        dest.writeLong(recordTime);
        dest.writeLong(uploadTime);
        dest.writeLong(resumeTime);
        dest.writeLong(pauseTime);
        dest.writeLong(lastSessionTime);
        dest.writeString(lastSessionId);
        dest.writeLong(intervalOfColdLaunch);
        // Encodes the flag as 1 or 0 to match the byte check in the Parcel constructor.
        dest.writeByte((byte) (isFrontProcess ? 1 : 0));
        dest.writeString(currentActivityName);
        dest.writeInt(userSceneTag);
        dest.writeInt(serverSceneTag);
        Utils.writeStrMap2Parcel(dest, userKeyValue);
        Utils.writeStrMap2Parcel(dest, serverKeyValue);
        dest.writeString(verName);
        dest.writeInt(coldStart);
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {

        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }

    };

    /**
     * Numbered 10 to 14, apart from the type values 1 to 5.
     */
    public static final int RECORD_ERROR_DB_ACCESS = 10;
    public static final int RECORD_ERROR_DROPPED = 11;
    public static final int RECORD_ERROR_REQUEST_FAIL = 12;
    public static final int RECORD_BCRECV_CALL_START = 13;
    public static final int RECORD_BCRECV_CALL_END = 14;

    /**
     * Written and read right after userKeyValue, and null until set.
     */
    public Map<String, String> serverKeyValue = null;
}
