/*
 * Holds one login reply for the calling app: an access token, a success flag that the activity
 * sets to "1" or "0", and a failure code. The activity sends it as Gson JSON, but it can also be
 * passed as a Parcelable.
 */
package com.pelreren.client3.user.login.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginForSdkInfo implements Parcelable {

    private String accessToken;
    private String isSuccess;
    private String failcode;

    /**
     * Reads fields in the same order writeToParcel writes them: token, success flag, then
     * failcode. Changing one order without the other mixes up the fields.
     */
    protected LoginForSdkInfo(Parcel in) {
        accessToken = in.readString();
        isSuccess = in.readString();
        failcode = in.readString();
    }

    public LoginForSdkInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(isSuccess);
        dest.writeString(failcode);
    }

    @Override
    public int describeContents() {
        return 0;
    }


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

    /**
     * Rebuilds instances from a parcel through the protected constructor, as Parcelable requires.
     */
    public static final Creator<LoginForSdkInfo> CREATOR = new Creator<LoginForSdkInfo>() {
        @Override
        public LoginForSdkInfo createFromParcel(Parcel in) {
            return new LoginForSdkInfo(in);
        }

        @Override
        public LoginForSdkInfo[] newArray(int size) {
            return new LoginForSdkInfo[size];
        }
    };

    public String getFailcode() {
        return failcode;
    }

    public void setFailcode(String failcode) {
        this.failcode = failcode;
    }

}
