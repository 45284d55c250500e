/*
 * Carries a loaded plugin's version pair, part, entry id and name, optional parameter and target
 * as a Parcelable so it can be passed between components. Fields are filled through setters,
 * written by writeToParcel and rebuilt by the Parcel constructor in the same order. The Creator
 * gives the framework access to that constructor.
 */
package com.base;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadedPluginInfo implements Parcelable {

    public static final int PLUGIN_SAVE_FAILED_LOADED = -1;
    public static final int PLUGIN_SAVE_SUC = 1;

    private int mainVersion;
    private int subVersion;
    private String param;
    private int enterId;
    /**
     * 如果进入要打开fragment，打开的fragment名字
     */
    private String target;
    private String enterName;
    private String part;

    public String getEnterName() {
        return enterName;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getMainVersion() {
        return mainVersion;
    }

    public void setMainVersion(int mainVersion) {
        this.mainVersion = mainVersion;
    }

    public int getSubVersion() {
        return subVersion;
    }

    public void setSubVersion(int subVersion) {
        this.subVersion = subVersion;
    }

    /**
     * Derived rather than stored: 1 when param is a non-empty string, 0 when it is null or "". For
     * example, param "a=1" gives 1.
     */
    public int getHasParam() {
        return param != null && !param.equals("") ? 1 : 0;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // Joins six fields with single spaces, leaving target out, and null strings print as
        // "null", e.g. "2 5 loader null 3 home".
        return
                mainVersion + " " +
                subVersion + " " +
                part + " " +
                param + " " +
                enterId + " " +
                enterName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, with ints and strings interleaved, must match the read order in
        // the Parcel constructor exactly, because Parcel values carry no names.
        dest.writeInt(this.mainVersion);
        dest.writeInt(this.subVersion);
        dest.writeString(this.param);
        dest.writeInt(this.enterId);
        dest.writeString(this.target);
        dest.writeString(this.enterName);
        dest.writeString(this.part);
    }

    public LoadedPluginInfo() {
    }

    /**
     * Reads fields back in writeToParcel's order; reordering either side shifts every later value
     * into the wrong field.
     */
    protected LoadedPluginInfo(Parcel in) {
        this.mainVersion = in.readInt();
        this.subVersion = in.readInt();
        this.param = in.readString();
        this.enterId = in.readInt();
        this.target = in.readString();
        this.enterName = in.readString();
        this.part = in.readString();
    }

    public static final Parcelable.Creator<LoadedPluginInfo> CREATOR = new Parcelable.Creator<LoadedPluginInfo>() {
        @Override
        public LoadedPluginInfo createFromParcel(Parcel source) {
            return new LoadedPluginInfo(source);
        }

        @Override
        public LoadedPluginInfo[] newArray(int size) {
            return new LoadedPluginInfo[size];
        }
    };
}
