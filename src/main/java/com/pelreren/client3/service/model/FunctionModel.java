/*
 * Plain mutable holder for a mini-program target: appid, page path and openType, each with a
 * getter and setter. openType is an int, so a missing value reads as 0.
 */
package com.pelreren.client3.service.model;

/**
 * 小程序功能地址（wx:// 或 zfb:// 之后的 JSON）：小程序 appid、页面路径、打开类型
 */
public class FunctionModel {
    private String appid;
    private String path;
    private int openType;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
