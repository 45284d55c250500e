/* Stand-in for the Kookong SDK's DataStoreUtil: text values kept in the app's preferences once the SDK has a context, in memory before (not the real SDK). */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hzy.tvmao.KookongSDK;

import java.util.HashMap;
import java.util.Map;

public class DataStoreUtil {

    private static final DataStoreUtil INSTANCE = new DataStoreUtil();

    private final Map<String, String> memory = new HashMap<>();

    public static DataStoreUtil i() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = KookongSDK.getContext();
        return context == null ? null : context.getSharedPreferences("kookong_data_store", Context.MODE_PRIVATE);
    }

    public synchronized String getString(String key, String defValue) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            return prefs.getString(key, defValue);
        }
        String value = memory.get(key);
        return value == null ? defValue : value;
    }

    public synchronized void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }
}
