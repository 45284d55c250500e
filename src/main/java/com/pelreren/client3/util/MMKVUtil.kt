/*
 * Gives static access to one MMKV instance, and each method passes its key and value straight
 * through. defaultMMKV must be assigned before the first call, or a lateinit access exception is
 * thrown. Getters return their default when the key is missing.
 */
package com.pelreren.client3.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MMKVUtil {
    lateinit var defaultMMKV: MMKV

    @JvmStatic
    fun getString(key: String, defaultValue :  String? = null) : String? {
        return defaultMMKV.getString(key, defaultValue)
    }

    @JvmStatic
    fun setString(key : String, defaultValue : String?) {
        defaultMMKV.putString(key, defaultValue)
    }

    @JvmStatic
    fun getBoolean(key : String, defaultValue : Boolean = false) : Boolean {
        return defaultMMKV.getBoolean(key, defaultValue)
    }

    @JvmStatic
    fun setBoolean(key : String, defaultValue : Boolean) {
        defaultMMKV.putBoolean(key, defaultValue)
    }

    @JvmStatic
    fun getInt(key : String, defaultValue : Int = 0) : Int {
        return defaultMMKV.getInt(key, defaultValue)
    }

    @JvmStatic
    fun setInt(key : String, defaultValue : Int) {
        defaultMMKV.putInt(key, defaultValue)
    }

    @JvmStatic
    fun<T : Parcelable> decodeParcelable(key: String, tClass : Class<T>) : T? {
        return defaultMMKV.decodeParcelable(key, tClass)
    }

    @JvmStatic
    fun encodeParcel(key: String, parcelable: Parcelable) {
        defaultMMKV.encode(key, parcelable)
    }

    @JvmStatic
    fun containsKey(key: String) = defaultMMKV.containsKey(key)
}
