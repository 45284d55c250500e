/* Stand-in for the IM library's GsonUtil: JSON through Gson (not the real library). */
package com.httplibrary.unit;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String objToString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T jsonToObj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
