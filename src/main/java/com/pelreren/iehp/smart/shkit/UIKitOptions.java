/*
 * Public mutable flags for debug mode, logging and optional third-party SDK or service setup.
 * Every field starts as false, so each feature stays off unless a caller sets its flag to true.
 */
package com.pelreren.iehp.smart.shkit;

public class UIKitOptions {
    /**
     * 是否为DEBUG模式
     */
    public boolean isDebug = false;
    /**
     * 是否显示log日志
     */
    public boolean showLog = false;
    /**
     * 是否初始化SmartRefreshLayout
     */
    public boolean initSmartRefreshLayout = false;
    /**
     * 是否初始化ez sdk
     */
    public boolean initEZOpenSDK = false;
    /**
     * 是否初始化腾讯Bugly
     */
    public boolean initTencentBugly = false;
    /**
     * 是否开启推送服务
     */
    public boolean enablePushService = false;
    /**
     * 是否开启smart banker
     */
    @Deprecated
    public boolean enableSbk = false;
    /**
     * 是否初始化酷控
     */
    public boolean initKookongSDK = false;
    /**
     * 是否初始化讯飞语音
     */
    public boolean initIflytekSDK = false;
    /**
     * 是否初始化友盟统计
     */
    public boolean initUMengSDK = false;
}
