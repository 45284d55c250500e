/*
 * Sets the unread count on the app's launcher icon, choosing a delivery route from
 * Build.MANUFACTURER. setBadge looks up the launcher component of this package and then does one
 * of three things: calls the Huawei launcher content provider on Huawei and Honor devices, sends
 * the vivo broadcast, or sends a generic badge broadcast for every other maker. getManufactureType
 * maps the manufacturer to the TYPE_ constants, and isEmui and isHonor are the case-insensitive
 * checks tried first.
 */
package com.pelreren.client3.main.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.lib3.util.LogUtil;

/**
 * 桌面图标角标（未读消息数），按手机厂商处理
 */
public class BadgeHelper {

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_HUAWEI = 1;
    public static final int TYPE_XIAOMI = 2;
    public static final int TYPE_OPPO = 3;
    public static final int TYPE_VIVO = 4;
    public static final int TYPE_HONOR = 5;

    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHonor() {
        return "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static int getManufactureType() {
        // A null manufacturer becomes the empty string, which matches no case and yields
        // TYPE_OTHER. For example, "Xiaomi" lowercases to "xiaomi" and yields TYPE_XIAOMI.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (manufacturer) {
            case "huawei":
                return TYPE_HUAWEI;
            case "xiaomi":
                return TYPE_XIAOMI;
            case "oppo":
                return TYPE_OPPO;
            case "vivo":
                return TYPE_VIVO;
            case "honor":
                return TYPE_HONOR;
            default:
                return TYPE_OTHER;
        }
    }

    /**
     * 设置角标，count 为 0 时清除
     */
    public static void setBadge(int count) {
        Context context = SelletorApplication.Instance();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity there is no class name to hand to the launcher, so nothing is
        // sent.
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        ComponentName component = launch.getComponent();
        try {
            // Huawei and Honor are tested before the type switch, so they never reach the vivo or
            // generic branch.
            if (isEmui() || isHonor()) {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", component.getClassName());
                extra.putInt("badgenumber", count);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
            } else if (getManufactureType() == TYPE_VIVO) {
                Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
                intent.putExtra("packageName", context.getPackageName());
                intent.putExtra("className", component.getClassName());
                intent.putExtra("notificationNum", count);
                context.sendBroadcast(intent);
            } else {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", component.getClassName());
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            // Any failure, for example the provider being absent on the device, is only logged.
            // Callers get no return value that tells them whether the badge changed.
            LogUtil.e("set badge error: " + e);
        }
    }
}
