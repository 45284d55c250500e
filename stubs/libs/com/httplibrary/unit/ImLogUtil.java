/* Stand-in for the IM library's ImLogUtil: writes to the Android log (not the real library). */
package com.httplibrary.unit;

import android.util.Log;

public class ImLogUtil {

    private static final String TAG = "IM";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
