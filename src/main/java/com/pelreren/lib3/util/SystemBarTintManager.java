/*
 * Colors the status bar and navigation bar of one Activity's window from color resources. Each bar
 * has an enable flag that must be set true before its tint call, or the call does nothing. Tinting
 * also requires API 21 or later.
 */
package com.pelreren.lib3.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.core.content.ContextCompat;

/**
 * 状态栏、导航栏着色
 */
public class SystemBarTintManager {

    private final Window window;
    private final Activity activity;
    private boolean statusBarTintEnabled;
    private boolean navigationBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
    }

    /**
     * @param res 颜色资源，0 为透明
     */
    public void setStatusBarTintResource(int res) {
        if (statusBarTintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Color 0 is fully transparent ARGB, so res 0 clears the tint without a resource
            // lookup.
            window.setStatusBarColor(res == 0 ? 0 : ContextCompat.getColor(activity, res));
        }
    }

    /**
     * @param res 颜色资源，0 为透明
     */
    public void setNavigationBarTintResource(int res) {
        if (navigationBarTintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(res == 0 ? 0 : ContextCompat.getColor(activity, res));
        }
    }
}
