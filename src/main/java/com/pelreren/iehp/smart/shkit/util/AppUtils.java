/*
 * Reads the installed package's version name, returning an empty string both when the package
 * lookup fails and when versionName is null.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 当前安装包的版本名，读取失败返回空串
     */
    public static String getPackageVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
