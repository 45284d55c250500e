/*
 * Sorts the device into one of four system tags by searching the lowercased manufacturer name,
 * taking the first match in a fixed order and falling back to SYS_OTHER.
 */
package com.pelreren.lib3.util;

import android.os.Build;

/**
 * 判断手机系统（ROM）
 */
public class AndroidRomUtil {

    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    public static String getSystem() {
        // A null manufacturer becomes an empty string, so contains() does not throw and the result
        // falls through to SYS_OTHER.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("huawei")) {
            return SYS_EMUI;
        } else if (manufacturer.contains("xiaomi")) {
            return SYS_MIUI;
        } else if (manufacturer.contains("meizu") || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"))) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }
}
