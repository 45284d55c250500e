/*
 * Collects the app IDs and keys for the third-party SDKs and open platforms the module uses.
 * Because each is a static final String literal, Java inlines the value into every class that
 * reads it, so changing a value means recompiling those readers as well.
 */
package com.pelreren.iehp.smart.shkit.constant;

public class CommonResource {

    /**
     * 微信开放平台应用id
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 微信开放平台应用密钥
     */
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * 讯飞语音sdk  appId
     */
    public final static String IFLYTEK_KEY = "YOUR_IFLYTEK_KEY";

    /**
     * 萤石sdk key
     */
    public static final String EZOPEN_APP_KEY = "YOUR_EZOPEN_APP_KEY";

    /***
     * tencent bugly id key
     */
    public static final String TENCENT_BUGLY_KET = "YOUR_BUGLY_APP_ID";

    /**
     * KK app key
     */
    public static final String KK_APP_KEY = "YOUR_KK_APP_KEY";
}
