/*
 * Static helpers that read and write single keys in the private "Privacy" SharedPreferences file.
 * Every write uses commit, so it reaches disk before the call returns and blocks the calling
 * thread. Missing keys give 0 for int and long, the caller's default for boolean, and an empty
 * string rather than null for String. Of all the accessors, only getString can fall back to a
 * context stored earlier through init.
 */
package com.pelreren.client3.index.model;

import android.content.Context;

public class SPUtils {

    /**
     * The instance is needed only to call init; every accessor is static and ignores it.
     */
    private static SPUtils instance;

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public SPUtils(){
    }

    private static final String NAME = "Privacy";

    /**
     * Static, so the context passed to init on any instance serves as the fallback for every later
     * getString call.
     */
    private static Context myContext = null;
    public void init(Context context) {
        myContext = context;
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(
                key, 0);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    /**
     * A null context is replaced by the stored one, but only when init has already been called.
     */
    public static String getString(Context context, String key) {

        Context mContext = context;
        //context为空时使用init保存的context
        if(mContext == null && myContext != null)
            mContext = myContext;

        return mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getLong(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }

    /**
     * Removes one key only; clearAll below empties the whole "Privacy" file.
     */
    public static void clear(Context context, String key) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .remove(key).commit();
    }

    public static void clearAll(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .clear().commit();
    }
}
