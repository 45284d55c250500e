/*
 * Returns the Settings.Secure ANDROID_ID for the given Context, substituting an empty string when
 * the system returns null.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 客户端设备号（ANDROID_ID）
 */
public class DeviceId {

    public static String getDeviceSN(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
