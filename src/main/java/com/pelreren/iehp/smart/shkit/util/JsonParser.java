/*
 * Pulls text out of speech-recognition and translation JSON responses. On malformed input each
 * method prints the error and returns what it has: partial text, or an empty string.
 */
package com.pelreren.iehp.smart.shkit.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析语音听写/翻译返回的json
 */
public class JsonParser {

    /**
     * 听写结果：把ws[].cw[0].w拼成一句
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate word of each segment is used, so ws
                // [{cw:[{w:"he"}]},{cw:[{w:"llo"}]}] gives "hello".
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * 翻译结果：trans_result中key（src原文/dst译文）的值
     */
    public static String parseTransResult(String json, String key) {
        try {
            return new JSONObject(json).getJSONObject("trans_result").optString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
