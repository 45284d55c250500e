/*
 * Request parameter base whose constructor fills a nested header with the current time, session
 * and user ids, device info and an MD5 token over them; a second constructor swaps in a supplied
 * token and openId.
 */
package com.pelreren.lib3.model;

import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.MD5Util;

/**
 * 请求实体的公共头信息，构造时生成
 */
public class BaseParamtersModel {

    private HttpHeader head;
    private String openId;

    public BaseParamtersModel() {
        head = new HttpHeader();
        head.timestamp = System.currentTimeMillis();
        // HttpUtil values are copied at construction, so later changes don't reach an existing
        // model.
        head.sessionId = HttpUtil.SESSION_ID;
        head.userId = HttpUtil.USER_ID;
        // Token is the MD5 of sessionId, DES_KEY, userId and timestamp concatenated, e.g. "s1",
        // key, "u9", 1000 hashes "s1" + key + "u91000"; null ids appear as "null".
        head.token = MD5Util.getMD5Str(head.sessionId + HttpUtil.DES_KEY + head.userId + head.timestamp);
        head.deviceInfo = HttpUtil.DEVICE_INFO;
    }

    public BaseParamtersModel(String openId, String token) {
        this();
        this.openId = openId;
        // Overrides the computed token with the supplied one.
        head.token = token;
    }

    static class HttpHeader {
        private String sessionId;
        private long timestamp;
        private String token = "";
        private String userId;
        private String deviceInfo;
    }
}
