/*
 * Thin wrappers over android.util.Log: the one-argument forms log any object under the fixed TAG,
 * and the two-argument forms take the caller's tag.
 */
package com.pelreren.lib3.util;

import android.util.Log;

/**
 * 日志工具，统一标签
 */
public class LogUtil {

    private static final String TAG = "pelreren";

    public static void v(Object msg) {
        // String.valueOf logs null as the text "null" and calls toString() on any other object.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
