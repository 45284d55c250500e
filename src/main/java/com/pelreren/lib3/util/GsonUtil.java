/*
 * Wraps one shared Gson instance with default settings, converting objects to JSON and JSON back
 * to objects, either by Class or by a generic Type.
 */
package com.pelreren.lib3.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 转换工具
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static String objToString(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T jsonToObj(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T jsonToObjByType(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
