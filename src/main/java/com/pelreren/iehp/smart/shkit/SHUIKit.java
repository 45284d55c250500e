/*
 * Static entry points that forward every call to the single SHUIKitImpl instance, so callers never
 * hold that object themselves.
 */
package com.pelreren.iehp.smart.shkit;

import android.content.Context;

/**
 * <p>使用说明：
 * <p>在Application onCreate方法中，调用如下方法初始化：
 * <pre>
 *    SHUIKit.init(context, new UIKitOptions());
 * </pre>
 */
public class SHUIKit {

    /**
     * 最基本能力的初始化。
     *
     * @param context Application Context
     */
    public static void init(Context context) {
        SHUIKitImpl.getInstance().init(context);
    }

    public static void init(Context context, UIKitOptions options) {
        SHUIKitImpl.getInstance().init(context, options);
    }

    /**
     * Passes the string straight to the implementation; nothing is checked here.
     */
    public static void setSpeechUtility(String speechUtility) {
        SHUIKitImpl.getInstance().setSpeechUtility(speechUtility);
    }

    public static void setKookongSDK(String kookongSDK) {
        SHUIKitImpl.getInstance().setKookongSDK(kookongSDK);
    }

}
