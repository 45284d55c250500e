/*
 * Stores and reads strings and booleans in one private SharedPreferences file shared by every
 * caller. Writes use apply(), so memory is updated at once and the file is written in the
 * background.
 */
package com.pelreren.lib3.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具，统一文件名
 */
public class SPUtil {

    private static final String FILE_NAME = "lib_share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string, so an unset key looks the same as a stored
        // empty one.
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return sp(context).getBoolean(key, false);
    }
}
