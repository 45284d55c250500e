/*
 * Returns the device model and Android release string from android.os.Build.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import android.os.Build;

/**
 * 手机型号和系统版本
 */
public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
