/*
 * Static helpers that read the status bar height from the platform dimension resource and detect
 * vendor systems: MIUI by a system property read through reflection, and Flyme either by the build
 * display string or by a vendor field on WindowManager.LayoutParams.
 */
package com.pelreren.iehp.smart.shkit.statusbar;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 系统类型与状态栏高度
 */
public class OsUtil {

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the dimension is missing, and the method then returns 0
        // instead of throwing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 小米MIUI：系统属性ro.miui.ui.version.name不为空
     */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * 魅族Flyme：版本号里带Flyme
     */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * 魅族Flyme：窗口参数有Flyme的深色状态栏图标标志
     */
    public static boolean isFlyme1() {
        try {
            WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    private static String getSystemProperty(String key) {
        // SystemProperties is not a public SDK class, so it is reached by reflection; any failure
        // returns null, which isMIUI reads as not MIUI.
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
