/*
 * Reaches TabLayout's private slidingTabIndicator field by reflection to get the LinearLayout
 * holding the tab views, then gives every tab an equal width and the given left and right margins.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabUtil {

    /**
     * TabLayout 选中指示器长度
     * @param tabs TabLayout
     * @param leftDip 单位dp
     * @param rightDip 单位dp
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {

        // 获取tabs中的类字节码
        Class<?> tabsClass = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the exact runtime class, so on a TabLayout subclass,
            // or where the field does not exist, the method prints the stack trace and returns
            // with no change.
            tabStrip = tabsClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);

        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        // Dp values are converted with the system display metrics and truncated; for example, 10dp
        // at density 2.75 gives 27.5, stored as 27px.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);

            // Width 0 with weight 1 shares the strip equally among the tabs, and -1 is
            // MATCH_PARENT height; the padding is cleared first so only the margins set the
            // spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
            params.weight = 1;
            params.leftMargin = left;
            params.rightMargin = right;

            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
