/*
 * Describes one business entry of a plugin as a Parcelable: its id, target mode, parameter, entry
 * name and id, target and a local flag. PluginConfigModel nests these, parceling both a list of
 * them and a single one. copy builds a fresh instance from the current values.
 */
package com.base.baselib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PluginBusinessModel implements Parcelable {

    public static final int YES = 1;
    public static final int NO = 0;
    private int businessId;
    private int targetMode;
    private String param;
    private String enterName;
    /**
     * Stored as given rather than derived from param, unlike LoadedPluginInfo's getHasParam, so a
     * caller must keep it in step with param.
     */
    private int hasParam;
    /**
     * 进入的tab
     */
    private int enterId;

    /**
     * 进入的参数，
     */
    private String target;

    private boolean isLocal;

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getEnterName() {
        return enterName;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public int getHasParam() {
        return hasParam;
    }

    public void setHasParam(int hasParam) {
        this.hasParam = hasParam;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getTargetMode() {
        return targetMode;
    }

    public void setTargetMode(int targetMode) {
        this.targetMode = targetMode;
    }

    /**
     * Returns a new object, so later setters on the copy leave this one unchanged; the string
     * fields point to the same immutable String objects.
     */
    public PluginBusinessModel copy(){
        PluginBusinessModel model=new PluginBusinessModel();
        model.setEnterId(enterId);
        model.setHasParam(hasParam);
        model.setParam(param);
        model.setBusinessId(businessId);
        model.setTarget(target);
        model.setEnterName(enterName);
        model.setTargetMode(targetMode);
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor, and the boolean travels as a byte: 1 for
        // true, 0 for false.
        dest.writeInt(this.businessId);
        dest.writeInt(this.targetMode);
        dest.writeString(this.param);
        dest.writeString(this.enterName);
        dest.writeInt(this.hasParam);
        dest.writeInt(this.enterId);
        dest.writeString(this.target);
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
    }

    public PluginBusinessModel() {
    }

    /**
     * Reads in writeToParcel's order: two ints, two strings, two ints, one string, then the byte.
     */
    protected PluginBusinessModel(Parcel in) {
        this.businessId = in.readInt();
        this.targetMode = in.readInt();
        this.param = in.readString();
        this.enterName = in.readString();
        this.hasParam = in.readInt();
        this.enterId = in.readInt();
        this.target = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written above round-trips exactly.
        this.isLocal = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PluginBusinessModel> CREATOR = new Parcelable.Creator<PluginBusinessModel>() {
        @Override
        public PluginBusinessModel createFromParcel(Parcel source) {
            return new PluginBusinessModel(source);
        }

        @Override
        public PluginBusinessModel[] newArray(int size) {
            return new PluginBusinessModel[size];
        }
    };
}
