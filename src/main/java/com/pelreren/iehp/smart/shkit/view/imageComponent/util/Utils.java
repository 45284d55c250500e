/*
 * Converts dp to pixels through TypedValue and truncates: at density 1.5, 5 dp gives 7.5, returned
 * as 7.
 */
package com.pelreren.iehp.smart.shkit.view.imageComponent.util;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }
}
