/*
 * Serializable holder of three strings with getters only; with no setters or constructor, only
 * field-level deserialization such as Gson can fill them.
 */
package com.pelreren.iehp.smart.shlib.service.camera.bean;

import java.io.Serializable;

public class CameraGetTokenDataBean implements Serializable {
    private String appSecret;
    private String appKey;
    private String accessToken;

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
