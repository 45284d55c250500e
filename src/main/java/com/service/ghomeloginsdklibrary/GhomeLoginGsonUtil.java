/*
 * Shares one Gson instance, created when the class loads, for JSON-to-object and object-to-JSON
 * conversion; both helpers return null only if that public field has been set to null.
 */
package com.service.ghomeloginsdklibrary;

import com.google.gson.Gson;

public class GhomeLoginGsonUtil {
    public static Gson gson;

    static {
        // The field starts null at class load, so this branch always creates the instance.
        if (gson == null) {
            gson = new Gson();
        }
    }

    // 将json串转为回调对象
    public static <T> T jsonToObj(String json, Class<T> classOffT) {
        T t = null;
        if(gson != null) {
            t = gson.fromJson(json, classOffT);
        }
        return t;
    }

    // 将bean对象传转为json串
    public static  String objToString(Object o) {
        String s =null;
        if(gson != null) {
            s = gson.toJson(o);
        }
        return s;
    }

}
