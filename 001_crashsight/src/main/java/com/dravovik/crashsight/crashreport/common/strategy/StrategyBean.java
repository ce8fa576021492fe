/*
 * Holds a set of reporting settings (feature switches, upload addresses, timing limits and a
 * string map) and moves them through Android's Parcel. writeToParcel writes each field in a fixed
 * order, and the Parcel constructor reads them back in exactly that order. CREATOR connects that
 * constructor to the Parcelable machinery. Both constructors also set the shared static encPubKey,
 * so every new instance overwrites it for all others.
 */
package com.dravovik.crashsight.crashreport.common.strategy;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.util.Map;

public class StrategyBean implements Parcelable {
    public static String defaultUrl = "";
    public static String defaultCrashUrl = "";

    public static final String CREDIBLE_CLOUD_NORTHAMERICA_HTTPS_URL = "";
    public static final String CREDIBLE_CLOUD_OVERSEA_HTTPS_URL = "";
    public static String encPubKey;

    /**
     * _id is never written to the parcel, so a bean rebuilt from a parcel always has -1 here.
     */
    public long _id = -1;
    public long createTime = -1;
    public boolean enableCrashReport = true;
    public boolean enableUserInfo = true;
    public boolean enableQuery = true;
    public boolean enableAnr = false;
    public boolean enableBlock = false;
    public boolean enableCocos = true;
    public boolean enableH5 = true;
    public boolean enableSession = true;
    public boolean enableSessionTimer = true;
    public long strategyLastUpdateTime = 0;
    /**
     * 30 * 1000L evaluates to 30000; the L suffix keeps the product a long.
     */
    public long sessionOverTime = 30 * 1000L;
    /**
     * url and crashUrl copy the static defaults at construction time, so later changes to
     * defaultUrl or defaultCrashUrl do not reach beans that already exist.
     */
    public String url = defaultUrl;
    public String crashUrl = defaultCrashUrl;
    public String encKey;
    public Map<String, String> valueMap;

    public int uploadUserInfoMaxNum = 10;
    /**
     * 5 * 60 * 1000L evaluates to 300000.
     */
    public long userInfoTimerInterval = 5 * 60 * 1000L;
    public long blockThresholdMillis = -1;

    /**
     * Stamps createTime with the current wall-clock milliseconds, replacing the -1 initializer.
     */
    public StrategyBean() {
        this.createTime = System.currentTimeMillis();
        encPubKey = "S(@L@L@)";
        this.encKey = "*^@K#K@!";
    }

    public StrategyBean(Parcel in) {
        // If any read throws, the exception is printed and swallowed, so every field not yet read
        // keeps its initializer default; for example, a failure while reading the map leaves
        // enableAnr false and sessionOverTime 30000.
        try {
            encPubKey = "S(@L@L@)";
            this.createTime = in.readLong();
            // Only a byte of exactly 1 reads as true; any other value gives false.
            this.enableCrashReport = in.readByte() == 1;
            this.enableUserInfo = in.readByte() == 1;
            this.enableQuery = in.readByte() == 1;
            this.url = in.readString();
            this.crashUrl = in.readString();
            this.encKey = in.readString();
            this.valueMap = Utils.readStrMapFromParcel(in);
            this.enableAnr = in.readByte() == 1;
            this.enableBlock = in.readByte() == 1;
            this.enableSession = in.readByte() == 1;
            this.enableSessionTimer = in.readByte() == 1;
            this.sessionOverTime = in.readLong();
            this.enableCocos = in.readByte() == 1;
            this.enableH5 = in.readByte() == 1;
            this.strategyLastUpdateTime = in.readLong();
            this.uploadUserInfoMaxNum = in.readInt();
            this.userInfoTimerInterval = in.readLong();
            this.blockThresholdMillis = in.readLong();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor field for field; adding, removing or
     * reordering one write without the matching read shifts every later value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeByte(this.enableCrashReport ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableUserInfo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableQuery ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.crashUrl);
        dest.writeString(this.encKey);
        Utils.writeStrMap2Parcel(dest, this.valueMap);
        dest.writeByte(this.enableAnr ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableBlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSession ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSessionTimer ? (byte) 1 : (byte) 0);
        dest.writeLong(this.sessionOverTime);
        dest.writeByte(this.enableCocos ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableH5 ? (byte) 1 : (byte) 0);
        dest.writeLong(this.strategyLastUpdateTime);
        dest.writeInt(this.uploadUserInfoMaxNum);
        dest.writeLong(this.userInfoTimerInterval);
        dest.writeLong(this.blockThresholdMillis);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the requested size with null entries.
     */
    public static final Creator<StrategyBean> CREATOR = new Creator<StrategyBean>() {
        public final StrategyBean[] newArray(int size) {
            return new StrategyBean[size];
        }

        public final StrategyBean createFromParcel(Parcel parcel) {
            return new StrategyBean(parcel);
        }
    };
}
