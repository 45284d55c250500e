/*
 * Writes error logs under one fixed tag; String.valueOf prints a null message as "null".
 */
package com.garrozo.iehp.pelreren.iehp.util;

import android.util.Log;

/**
 * 网关 websocket 日志
 */
public class WsLogUtil {
    private static final String TAG = "WsManager";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
