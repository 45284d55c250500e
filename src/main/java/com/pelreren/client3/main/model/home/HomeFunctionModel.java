/*
 * Describes one function entry (name, code, id, URLs, icon URLs, minimum platform versions and
 * flags) as strings and passes it between components as a Parcelable. writeToParcel writes the
 * twelve strings in a set order in which serviceDetail, declared first, goes last after isPublic.
 * The Parcel constructor, reached through CREATOR, and readFromParcel read in that same order.
 * Flags like isPublic and needVerify are plain strings, not booleans, and nothing here interprets
 * them or compares the version strings. Since every field is a String, a misordered read still
 * runs and simply mixes up values.
 */
package com.pelreren.client3.main.model.home;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeFunctionModel implements Parcelable {


    /**
     * Parcelled twelfth, after isPublic, so a field placed before it in writeToParcel must be
     * placed before it in both readers too.
     */
    private String serviceDetail; //产品服务详情


    private String androidMinVersion;
    private String commendIconUrl;
    private String functionCode;
    private String functionId;
    private String functionName;
    private String functionUrl;
    private String iconUrl;
    private String iosMinVersion;
    private String jmsType;
    private String needVerify;

    /**
     * A String rather than a boolean; it travels as whatever text was set, including null.
     */
    private String isPublic;

    public String getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(String serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(String needVerify) {
        this.needVerify = needVerify;
    }

    public String getAndroidMinVersion() {
        return androidMinVersion;
    }

    public void setAndroidMinVersion(String androidMinVersion) {
        this.androidMinVersion = androidMinVersion;
    }

    public String getCommendIconUrl() {
        return commendIconUrl;
    }

    public void setCommendIconUrl(String commendIconUrl) {
        this.commendIconUrl = commendIconUrl;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionUrl() {
        return functionUrl;
    }

    public void setFunctionUrl(String functionUrl) {
        this.functionUrl = functionUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIosMinVersion() {
        return iosMinVersion;
    }

    public void setIosMinVersion(String iosMinVersion) {
        this.iosMinVersion = iosMinVersion;
    }

    public String getJmsType() {
        return jmsType;
    }

    public void setJmsType(String jmsType) {
        this.jmsType = jmsType;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidMinVersion);
        dest.writeString(this.commendIconUrl);
        dest.writeString(this.functionCode);
        dest.writeString(this.functionId);
        dest.writeString(this.functionName);
        dest.writeString(this.functionUrl);
        dest.writeString(this.iconUrl);
        dest.writeString(this.iosMinVersion);
        dest.writeString(this.jmsType);
        dest.writeString(this.needVerify);
        dest.writeString(this.isPublic);
        // serviceDetail is the last value in the parcel.
        dest.writeString(this.serviceDetail);
    }

    /**
     * Refills an existing instance; it repeats the constructor's reads line for line and must stay
     * identical to them.
     */
    public void readFromParcel(Parcel source) {
        this.androidMinVersion = source.readString();
        this.commendIconUrl = source.readString();
        this.functionCode = source.readString();
        this.functionId = source.readString();
        this.functionName = source.readString();
        this.functionUrl = source.readString();
        this.iconUrl = source.readString();
        this.iosMinVersion = source.readString();
        this.jmsType = source.readString();
        this.needVerify = source.readString();
        this.isPublic = source.readString();
        this.serviceDetail = source.readString();
    }

    public HomeFunctionModel() {
    }

    /**
     * Protected so Parcel-built instances come through CREATOR; e.g. the ninth string read becomes
     * jmsType, matching the ninth write.
     */
    protected HomeFunctionModel(Parcel in) {
        this.androidMinVersion = in.readString();
        this.commendIconUrl = in.readString();
        this.functionCode = in.readString();
        this.functionId = in.readString();
        this.functionName = in.readString();
        this.functionUrl = in.readString();
        this.iconUrl = in.readString();
        this.iosMinVersion = in.readString();
        this.jmsType = in.readString();
        this.needVerify = in.readString();
        this.isPublic = in.readString();
        this.serviceDetail = in.readString();
    }

    /**
     * Must stay public static final with this name so Android can rebuild instances from a Parcel.
     */
    public static final Creator<HomeFunctionModel> CREATOR = new Creator<HomeFunctionModel>() {
        @Override
        public HomeFunctionModel createFromParcel(Parcel source) {
            return new HomeFunctionModel(source);
        }

        @Override
        public HomeFunctionModel[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel's array reads.
            return new HomeFunctionModel[size];
        }
    };
}
