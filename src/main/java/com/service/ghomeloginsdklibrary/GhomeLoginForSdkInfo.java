/*
 * Parcelable login result holding an access token, a success flag string and a failure code, all
 * three kept as strings. The Parcel constructor reads the fields back in the same order
 * writeToParcel writes them. The CREATOR that rebuilds instances from a Parcel is supplied by
 * LoginInfoCreator.
 */
package com.service.ghomeloginsdklibrary;

import app.ble.login.LoginInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class GhomeLoginForSdkInfo implements Parcelable {
    public String accessToken;
    public String isSuccess; //-- 1:成功
    public String failcode; //如果失败 返回错误码

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getFailcode() {
        return failcode;
    }

    public void setFailcode(String failcode) {
        this.failcode = failcode;
    }
    /**
     * Read order must match writeToParcel (token, flag, code); swapping either side silently puts
     * values into the wrong fields.
     */
    public GhomeLoginForSdkInfo( Parcel in){
        this.accessToken=in.readString();
        this.isSuccess=in.readString();
        this.failcode=in.readString();
    }

    /**
     * Android looks up this static field by name when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<GhomeLoginForSdkInfo> CREATOR = new LoginInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accessToken);
        parcel.writeString(isSuccess);
        parcel.writeString(failcode);

    }
}
