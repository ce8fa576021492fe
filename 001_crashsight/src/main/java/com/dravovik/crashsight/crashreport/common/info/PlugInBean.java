/*
 * A plugin or library entry that can travel as a Parcel: writeToParcel writes the three strings,
 * and CREATOR rebuilds them through the Parcel constructor.
 */
package com.dravovik.crashsight.crashreport.common.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plugin or native library loaded by the app, as a crash report lists it.
 */
public class PlugInBean implements Parcelable {
    /**
     * The fields start as "" but can be null after being read from a parcel that held null.
     */
    public String name = "";
    public String version = "";
    public String uuid = "";

    public PlugInBean() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    public PlugInBean(Parcel in) {
        name = in.readString();
        version = in.readString();
        uuid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(version);
        dest.writeString(uuid);
    }

    /**
     * Parcelable needs this public static CREATOR field to rebuild instances.
     */
    public static final Creator<PlugInBean> CREATOR = new Creator<PlugInBean>() {
        public PlugInBean createFromParcel(Parcel in) {
            return new PlugInBean(in);
        }

        public PlugInBean[] newArray(int size) {
            return new PlugInBean[size];
        }
    };
}
