/*
 * Wraps the JSON array of arguments a page sends with a native call. It reads values by key from
 * the first element or as text by position. Absent values and JSON null both come back as Java
 * null.
 */
package com.pelreren.client3.h5.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * H5 调用原生方法时传来的参数：一个 JSON 数组，按名取值时取数组中的第一个对象
 */
public class LDJSParams {

    private final JSONArray params;

    public LDJSParams(JSONArray params) {
        // Replacing null with an empty array means later lookups return null instead of throwing.
        this.params = params == null ? new JSONArray() : params;
    }

    /**
     * 取第一个参数对象中 key 对应的值（String、Integer、Boolean、JSONObject...），没有时为 null
     */
    public Object jsonParamForkey(String key) {
        // optJSONObject returns null when the array is empty or the first element is not an
        // object. Either way the lookup returns null.
        JSONObject object = params.optJSONObject(0);
        if (object == null) {
            return null;
        }
        Object value = object.opt(key);
        // JSONObject.NULL is mapped to Java null so callers need only one null check.
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * 第 index 个参数的文本，没有时为 null
     */
    public String get(int index) {
        // opt returns null for an index out of range. Objects and arrays come back as JSON text,
        // and a number such as 3 comes back as "3".
        Object value = params.opt(index);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
