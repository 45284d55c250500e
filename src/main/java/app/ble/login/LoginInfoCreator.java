/*
 * A Parcelable.Creator that rebuilds GhomeLoginForSdkInfo objects from a Parcel through its Parcel
 * constructor and creates typed arrays of the requested size.
 */
package app.ble.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.service.ghomeloginsdklibrary.GhomeLoginForSdkInfo;

public final class LoginInfoCreator implements Parcelable.Creator<GhomeLoginForSdkInfo> {

            @Override
            public GhomeLoginForSdkInfo createFromParcel(Parcel source) {
                return new GhomeLoginForSdkInfo(source);
            }

            @Override
            public GhomeLoginForSdkInfo[] newArray(int size) {
                return new GhomeLoginForSdkInfo[size];
            }
        }
