/*
 * Runs the same convert and restore as AutoSize, but on a Resources object directly, for callers
 * without an activity. Both do nothing before init, and only the given resources change, not the
 * application's.
 */
package com.pelreren.iehp.smart.shkit.autosize;

import android.content.res.Resources;

/**
 * <p>描述：直接对Resources做适配，供getResources()等没有Activity的地方调用</p>
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (AutoSize.checkInit()) {
            AutoSize.convert(resources, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
        }
    }

    public static void cancelAdapt(Resources resources) {
        if (AutoSize.checkInit()) {
            AutoSize.restore(resources);
        }
    }
}
