/*
 * Reads and sets the brightness of the current activity window only, on a 0 to 1 scale, without
 * changing the system brightness setting.
 */
package com.pelreren.lib3.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 当前窗口亮度（0~1）
 */
public class BrightnessTools {

    public static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamps the input into range, so 1.4 becomes 1 and -0.2 becomes 0.
        lp.screenBrightness = Math.max(0f, Math.min(1f, brightness));
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 未设置窗口亮度时取系统亮度（0~255 换算为 0~1）
     */
    public static float getScreenBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        // A negative window value means the window sets no brightness of its own, so the system
        // setting is read instead.
        if (value >= 0) {
            return value;
        }
        int system = android.provider.Settings.System.getInt(activity.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS, 125);
        return system / 255f;
    }
}
