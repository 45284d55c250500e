/*
 * Holds four string fields for sharing a mini-program (appid, path, title, image URL), readable
 * only through getters; the class has no setters or constructor.
 */
package com.pelreren.client3.service.model;

/**
 * H5 分享微信小程序（shareWechatMiniprogram）传来的数据
 */
public class ShareWxMpBean {
    private String appid;
    private String path;
    private String title;
    private String imgUrl;

    public String getAppid() {
        return appid;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
