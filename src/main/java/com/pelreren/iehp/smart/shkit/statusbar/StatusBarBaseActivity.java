/*
 * Puts the activity window into a mode where content lays out under a see-through status bar,
 * reports the status bar height, and switches the status bar text and icons between dark and
 * light. setStatusBarTextDark picks one vendor route in a fixed order. The MIUI-before-M and Flyme
 * routes reach vendor members through reflection. They cache the Field and Method objects they
 * find in static fields shared by all instances, and clear them after any failure so that the next
 * call looks them up again.
 */
package com.pelreren.iehp.smart.shkit.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelreren.iehp.smart.shkit.base.BaseSwipeBackActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class StatusBarBaseActivity extends BaseSwipeBackActivity {
    /**
     * Cached for the whole process; 0 means not yet read. If the system dimension is missing, the
     * lookup repeats on every call and 0 is returned.
     */
    private static int statusBarHeight = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On Lollipop and up, the window draws its own transparent status bar background and lays
     * content out beneath it, so each page must leave room itself. On KitKat the translucent flag
     * gives the same overlap, and below KitKat nothing changes.
     */
    protected void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected int getStatusBarHeight(Context context) {
        if (statusBarHeight == 0) {
            // Looks the dimension up by name in the android package; an id of 0 means it was not
            // found.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }


    /**
     * 解决 Android 6.0 及以上 MIUI 的状态栏字体颜色问题
     */
    private static void compatHighMIUI(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        if (dark) {
            // The dark branch replaces the whole flag set, dropping LAYOUT_STABLE and any other
            // flags, while the light branch clears only the light-status-bar bit.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            int systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    private static Class<?> lowMiUiWindowlayoutParams;
    private static Field lowMiUiDartMode;
    private static Method lowMiUiExtraFlagField;

    /**
     * Reads the vendor flag constant and calls the window's setExtraFlags(value, mask) with that
     * flag as the mask, so only that bit changes: set when dark and cleared otherwise.
     */
    private static void compatLowMIUI(Activity activity, boolean dark) {
        Class clazz = activity.getWindow().getClass();
        try {
            if (lowMiUiWindowlayoutParams == null) {
                lowMiUiWindowlayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            }
            if (lowMiUiDartMode == null) {
                lowMiUiDartMode = lowMiUiWindowlayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            }
            // Reading a static field ignores the object passed in.
            int darkModeFlag = lowMiUiDartMode.getInt(lowMiUiWindowlayoutParams);
            if (lowMiUiExtraFlagField == null) {
                // The Method found on the first window's class is reused for later windows.
                lowMiUiExtraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            }
            lowMiUiExtraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
            lowMiUiExtraFlagField = null;
            lowMiUiWindowlayoutParams = null;
            lowMiUiDartMode = null;
        }
    }

    private static void processMIUI(Activity activity, boolean dark) {
        // API 23 and up uses the platform light-status-bar flag, and older builds use the MIUI
        // extra flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            compatHighMIUI(activity, dark);
        } else {
            compatLowMIUI(activity, dark);
        }
    }


    private static Field darkFlag;
    private static Field meizuFlags;

    /**
     * 通过反射调用方法，设置魅族手机状态栏中的字体颜色。
     */
    private static void processFlyme(Activity activity, boolean dark) {

        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();

                // The flag bit is a static field, while meizuFlags is an instance field of the
                // window attributes, so it is read from and written to lp.
                if (darkFlag == null) {
                    darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                }
                if (meizuFlags == null) {
                    meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                }

                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The attributes must be set back on the window for the changed bit to take
                // effect.
                window.setAttributes(lp);
            } catch (Exception e) {
                // On failure both caches reset and only a warning is logged.
                darkFlag = null;
                meizuFlags = null;
                Log.w("StatusBarUtils", "setStatusBarDarkIcon: failed");
            }
        }
    }

    /**
     * 设置 OPPO 手机状态栏字体颜色
     */
    private static void setOPPOStatusTextColor(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Unlike the MIUI and generic routes, this edits the current flags bit by bit and keeps
        // whatever else is set.
        int ui = window.getDecorView().getSystemUiVisibility();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (dark) {
                ui |= SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
            } else {
                ui &= ~SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
            }
        }
        window.getDecorView().setSystemUiVisibility(ui);
    }


    /**
     * 改变其它系统状态栏颜色
     */
    private static void setOtherStatusTextColor(Activity activity, boolean dark) {
        // Dark text needs API 23, so below that a dark request does nothing. Clearing replaces all
        // flags with the same layout pair that setStatusBar sets, or with none below Jelly Bean.
        if (dark) {//状态栏亮色且黑色字体
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {//清除黑色字体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }


    protected void setStatusBarTextDark(Activity activity, boolean dark) {
        // The order decides precedence: a device reported by isFlyme1 wins over MIUI. OPPO is
        // matched on Build.MANUFACTURER ignoring case, before the generic fallback.
        if (OsUtil.isFlyme1()) {
            processFlyme(activity, dark);
        } else if (OsUtil.isMIUI()) {
            processMIUI(activity, dark);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
            setOPPOStatusTextColor(activity, dark);
        } else {
            setOtherStatusTextColor(activity, dark);
        }

    }

    /**
     * Bit toggled by setOPPOStatusTextColor on Lollipop through Lollipop MR1.
     */
    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;
}
