/*
 * Serializes any object to a JSON string through GsonUtil's shared instance.
 */
package com.pelreren.lib3.util;

/**
 * 对象转 json 字符串
 */
public class JsonUtil {

    public static String toJson(Object obj) {
        return GsonUtil.objToString(obj);
    }
}
