/*
 * Stores and reads values in one shared SharedPreferences file named by CONFIG_FILE, with static
 * helpers for strings, booleans, longs and ints. Serializable objects, lists and maps are turned
 * into strings by put and get using Java serialization and Base64, so they live alongside plain
 * string keys. Every write builds an Editor and hands it to SharedPreferencesCompat.apply, which
 * calls apply found by reflection and falls back to commit.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public class SPUtil {
    /**
     * Cached after the first getSp call, so the Context passed to later calls is not used to open
     * the file again.
     */
    private static SharedPreferences sp;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String CONFIG_FILE = "config_file";

    /**
     * Lazily opens the preferences file on first use; there is no synchronization, so two threads
     * racing here may each open it.
     */
    private static SharedPreferences getSp(Context ctx) {
        if (null == sp) {
            sp = ctx.getSharedPreferences(CONFIG_FILE, Context.MODE_MULTI_PROCESS);
        }
        return sp;
    }

    /**
     * put string to sp
     */
    public static void putString(Context ctx, String key, String value) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.putString(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * A missing key yields the empty string, which get relies on to detect "no stored object".
     */
    public static String getString(Context ctx, String key) {
        return getSp(ctx).getString(key, "");
    }

    public static String getString(Context ctx, String key, String dftValue) {
        return getSp(ctx).getString(key, dftValue);
    }

    /**
     * put boolean to sp
     */
    public static void putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.putBoolean(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean getBoolean(Context ctx, String key, boolean dftValue) {
        return getSp(ctx).getBoolean(key, dftValue);
    }

    /**
     * put long to sp
     */
    public static void putLong(Context ctx, String key, long value) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.putLong(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static long getLong(Context ctx, String key, long dftVal) {
        return getSp(ctx).getLong(key, dftVal);
    }

    /**
     * put int into sp
     */
    public static void putInt(Context ctx, String key, int value) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.putInt(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static int getInt(Context ctx, String key, int dftVal) {
        return getSp(ctx).getInt(key, dftVal);
    }

    /**
     * Save Object
     */
    public static <T extends Serializable> void putObject(Context ctx, String key, T value) {
        // Any serialization failure, such as a non-serializable field inside value, is printed and
        // swallowed, leaving the previous stored value unchanged.
        try {
            put(ctx, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Object
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getObject(Context ctx, String key) {
        // Returns null when the key is absent, empty or cannot be deserialized; the cast to T is
        // unchecked, so a wrong type only fails where the caller uses the result.
        T value = null;
        try {
            value = (T) get(ctx, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Save List
     */
    public static void putList(Context ctx, String key, List<? extends Serializable> value) {
        // A list that is not itself Serializable makes writeObject throw, which is caught here and
        // nothing is stored.
        try {
            put(ctx, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get List
     */
    @SuppressWarnings("unchecked")
    public static <E extends Serializable> List<E> getList(Context ctx, String key) {
        List<E> value = null;
        try {
            value = (List<E>) get(ctx, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Save Map
     */
    public static <K extends Serializable, V extends Serializable> void putMap(Context ctx, String key, Map<K, V> value) {
        try {
            put(ctx, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Map
     */
    @SuppressWarnings("unchecked")
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(Context ctx, String key) {
        Map<K, V> value = null;
        try {
            value = (Map<K, V>) get(ctx, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Writes value with ObjectOutputStream, passes the bytes to Base64.encode and stores the
     * resulting text through putString, so the same key can be overwritten by a plain string.
     */
    private static void put(Context ctx, String key, Object value) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(value);

        // The bytes are read before the streams are closed.
        String objectVal = Base64.encode(baos.toByteArray());

        baos.close();
        oos.close();
        putString(ctx, key, objectVal);
    }

    private static Object get(Context ctx, String key) throws IOException,
            ClassNotFoundException {
        // Reuses the string lookup; a key written by putString rather than put will fail in decode
        // or readObject and throw to the caller.
        String objectVal = getString(ctx, key);

        if (TextUtils.isEmpty(objectVal)) {
            return null;
        }

        // Converts the stored string to bytes and back through UTF8 before passing it to
        // Base64.decode.
        byte[] buffer = Base64.decode(new String(objectVal.getBytes(), UTF8));
        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Object value = ois.readObject();
        bais.close();
        ois.close();
        return value;
    }

    /**
     * remove preference
     */
    public static void remove(Context ctx, String key) {
        // Removing an absent key leaves the file unchanged.
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public void clear(Context ctx) {
        // Empties every key in the shared file, including those written by putObject, putList and
        // putMap.
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否已经存在
     */
    public boolean contains(Context ctx, String key) {
        return getSp(ctx).contains(key);
    }

    /**
     * 反射查找apply的方法
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once when the nested class is first loaded; null means every later write uses
         * commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // getMethod finds only public methods, so a missing apply ends in
                // NoSuchMethodException and the null return below.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            // Reflection failures are ignored on purpose so control reaches commit and the edit is
            // still saved.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // commit writes synchronously and its boolean result is discarded.
            editor.commit();
        }
    }

}
