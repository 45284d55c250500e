/*
 * Converts the app bar's vertical position into a fraction between expanded and collapsed and
 * posts it on the default EventBus as a RateEventMsg each time CoordinatorLayout reports that the
 * dependency moved. The app bar, the scrolling child and the app bar height are cached on the
 * first call and reused afterwards.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.eventbus.RateEventMsg;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.EventBus;

public class ScrollBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;
    private RecyclerView recyclerView;
    private float rate=-1;
    private float layoutH,appbarY,childY;

    public ScrollBehavior() {
    }

    public ScrollBehavior(Context content, AttributeSet attributeSet) {
        super(content, attributeSet);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        if (recyclerView == null) {
            recyclerView = (RecyclerView) child;
        }
        // The height is read only while it is still 0, so later changes to the app bar height are
        // not picked up.
        if (layoutH==0){
            layoutH=appBarLayout.getHeight();

            LogUtil.e("layoutH:"+layoutH);
        }
        appbarY = appBarLayout.getY();
        // Example: a height of 200 and y of -50 give 1 - 50/200 = 0.75; fully expanded (y 0) gives
        // 1, and fully collapsed (y -200) gives 0.
        rate = 1 - Math.abs(appbarY) / layoutH;

        if (rate!=-1){
            EventBus.getDefault().post(new RateEventMsg(rate));
        }
        // Returning true tells CoordinatorLayout that the child view changed.
        return true;
    }


}
