/*
 * Static settings: a mutable image server base address, a storage key name and module names for
 * uploads.
 */
package com.pelreren.lib3.config;

/**
 * 系统配置：图片服务器地址、上传模块名、本地存储键
 */
public class SystemConfig {

    //图片服务器地址
    public static String IMG_SERVER = "https://img.example/";

    //设备id的存储键
    public static final String DEVICE_ID = "device_id";

    //上传图片的模块
    public static final String WORKORDER = "workorder";
    /**
     * Each module name is a compile-time string constant, inlined into callers.
     */
    public static final String TOPIC = "topic";
    public static final String STEELPIC = "steelpic";
    public static final String COMPLAIN = "complain";
    public static final String USER = "user";
    public static final String FACE = "face";
}
