/*
 * Writes error and info lines under one tag, checking ConstantUrl.showLog on every call so
 * toggling it takes effect at once.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import android.util.Log;

import com.pelreren.iehp.smart.shlib.constants.ConstantUrl;

/**
 * SDK 日志，SHSDK.setShowLog(true) 后才输出
 */
public class LogUtil {
    private static final String TAG = "SHSDK";

    public static void e(String msg) {
        if (ConstantUrl.showLog) {
            // String.valueOf makes a null message log as "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (ConstantUrl.showLog) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
