/*
 * Wraps one shared Gson instance for object-to-JSON, JSON-to-object and object-to-object
 * conversion.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 转换工具
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String objToString(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T jsonToObj(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * type must carry the element type, e.g. new TypeToken<List<Foo>>(){}.getType(); otherwise
     * Gson fills the list with maps.
     */
    public static <T> List<T> jsonToList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * 字段同名的两个实体之间转换
     */
    public static <T> T modelA2B(Object a, Class<T> clazz) {
        // Round-trips through JSON: fields match by serialized name, and fields clazz lacks are
        // dropped.
        return gson.fromJson(gson.toJson(a), clazz);
    }
}
