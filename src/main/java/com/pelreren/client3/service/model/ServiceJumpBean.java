/*
 * Carries the values needed to open one service entry: display name, function URL, code, a verify
 * flag, a minimum Android version string, and optionally a function code and appId. Both
 * constructors set the same core fields. appId is only ever filled through its setter, and callers
 * assign the public context and fromPush fields directly.
 */
package com.pelreren.client3.service.model;

import android.content.Context;

import java.io.Serializable;

public class ServiceJumpBean implements Serializable{
    private String appId;
    private String name;
    private String functionUrl;
    private String code;
    private String needVerify;
    private String androidMinVersion;
    private String functionCode;
    /**
     * Public and also returned by getContext, but there is no setter, so a replacement is assigned
     * to the field itself.
     */
    public Context context;
    public boolean fromPush;

    /**
     * Leaves functionCode and appId null; use the seven-argument form or the setters when they are
     * needed.
     */
    public ServiceJumpBean(Context context, String name, String functionUrl, String code, String needVerify, String androidMinVersion) {
        this.context = context;
        this.name = name;
        this.functionUrl = functionUrl;
        this.code = code;
        this.needVerify = needVerify;
        this.androidMinVersion = androidMinVersion;
    }

    /**
     * Same as the six-argument constructor, with functionCode also set.
     */
    public ServiceJumpBean(Context context, String name, String functionUrl, String code, String needVerify, String androidMinVersion,String functionCode) {
        this.context = context;
        this.name = name;
        this.functionUrl = functionUrl;
        this.code = code;
        this.needVerify = needVerify;
        this.androidMinVersion = androidMinVersion;
        this.functionCode = functionCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFunctionUrl() {
        return functionUrl;
    }

    public void setFunctionUrl(String functionUrl) {
        this.functionUrl = functionUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(String needVerify) {
        this.needVerify = needVerify;
    }

    public String getAndroidMinVersion() {
        return androidMinVersion;
    }

    public void setAndroidMinVersion(String androidMinVersion) {
        this.androidMinVersion = androidMinVersion;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }
}
