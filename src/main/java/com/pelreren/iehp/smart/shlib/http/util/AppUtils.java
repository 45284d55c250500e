/*
 * Builds request header maps from a static client type, changeable through setClientType, and the
 * app's package versionName.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求头：客户端类型（SHSDK.init 时设置）和应用版本
 */
public class AppUtils {
    /**
     * Stays "0" until setClientType is called, and is shared by every later getHTTPHeaders call.
     */
    private static String clientType = "0";

    public static void setClientType(String type) {
        clientType = type;
    }

    public static Map<String, String> getHTTPHeaders(Context context, boolean isShowToast) {
        // A new map per call, so a caller may add entries without touching another request's
        // headers.
        Map<String, String> headers = new HashMap<>();
        headers.put("clientType", clientType);
        headers.put("appVersion", getVersionName(context));
        return headers;
    }

    private static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing package or a null versionName both give an empty string, so appVersion is
            // always a non-null header value.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
