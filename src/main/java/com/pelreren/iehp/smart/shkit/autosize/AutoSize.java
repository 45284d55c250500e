/*
 * Rewrites density, densityDpi and scaledDensity in a Resources' display metrics so that a chosen
 * dp size spans the whole screen width or height, and can put back the values recorded at init.
 * Every public entry point does nothing until AutoSizeConfig.init has replaced the -1 initial
 * density. Each change is applied to both the activity's resources and the application's
 * resources.
 */
package com.pelreren.iehp.smart.shkit.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * <p>描述：按设计稿尺寸改写density，使dp在各屏幕上占同样比例</p>
 */
public final class AutoSize {

    private AutoSize() {
    }

    public static boolean checkInit() {
        // The initial density starts at -1 and init overwrites it with the system value, so -1
        // means init has not run yet.
        return AutoSizeConfig.getInstance().getInitDensity() != -1;
    }

    public static void checkAndInit(Application application) {
        if (!checkInit()) {
            AutoSizeConfig.getInstance().init(application);
        }
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (!checkInit()) {
            return;
        }
        convert(activity.getResources(), sizeInDp, isBaseOnWidth);
        Application application = AutoSizeConfig.getInstance().getApplication();
        if (application != null) {
            convert(application.getResources(), sizeInDp, isBaseOnWidth);
        }
    }

    public static void cancelAdapt(Activity activity) {
        if (!checkInit()) {
            return;
        }
        restore(activity.getResources());
        Application application = AutoSizeConfig.getInstance().getApplication();
        if (application != null) {
            restore(application.getResources());
        }
    }

    static void convert(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        // A non-positive design size or an unknown screen size leaves the metrics untouched, which
        // also avoids dividing by zero.
        if (sizeInDp <= 0 || screenSize <= 0) {
            return;
        }
        // Example: a 1080 px wide screen with a 375 dp design gives density 2.88, so 375 dp fill
        // the width exactly, and densityDpi becomes (int)(2.88 * 160) = 460.
        float targetDensity = screenSize * 1.0f / sizeInDp;
        float targetScaledDensity;
        // Font scaling goes in this order: when fonts are excluded, sp equals dp; otherwise a
        // positive private scale wins over the system font scale.
        if (config.isExcludeFontScale()) {
            targetScaledDensity = targetDensity;
        } else if (config.getPrivateFontScale() > 0) {
            targetScaledDensity = targetDensity * config.getPrivateFontScale();
        } else {
            targetScaledDensity = targetDensity * config.getFontScale();
        }
        setDensity(resources.getDisplayMetrics(), targetDensity, (int) (targetDensity * 160), targetScaledDensity);
    }

    static void restore(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // Restores the system values that init recorded before any conversion took place.
        setDensity(resources.getDisplayMetrics(), config.getInitDensity(), config.getInitDensityDpi(), config.getInitScaledDensity());
    }

    private static void setDensity(DisplayMetrics displayMetrics, float density, int densityDpi, float scaledDensity) {
        displayMetrics.density = density;
        displayMetrics.densityDpi = densityDpi;
        displayMetrics.scaledDensity = scaledDensity;
    }
}
