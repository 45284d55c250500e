/*
 * Parses a JSON object into a HashMap through GsonUtil and returns an empty map when parsing gives
 * null, as it does for empty input.
 */
package com.pelreren.lib3.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * json 字符串转 Map
 */
public class JsonToMap {

    public static Map<String, Object> toMap(String json) {
        // The anonymous TypeToken subclass keeps the generic map type at runtime for Gson.
        Map<String, Object> map = GsonUtil.jsonToObjByType(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map == null ? new HashMap<String, Object>() : map;
    }
}
