/*
 * Scrolling behaviour for a CoordinatorLayout that keeps the view_list child placed under its
 * dependency, as the base ScrollingViewBehavior does, and fades the circle_title view as that
 * dependency moves.
 */
package com.pelreren.client3.newcommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelreren.lib3.util.LogUtil;
import com.selletor.client.R;
import com.google.android.material.appbar.AppBarLayout;

public class CommunityBehavior extends AppBarLayout.ScrollingViewBehavior {

    private int height;
    private int startOffset;
    private float deltaY;

    public CommunityBehavior() {
    }

    public CommunityBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        height = parent.findViewById(R.id.circle_title).getBottom();
        // Only the child with id view_list gets this behaviour's dependency, and for it every view
        // passed in is accepted as a dependency.
        return child.getId() == R.id.view_list;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        //改变透明度
        float alpha =
                (float) (dependency.getBottom() - parent.findViewById(R.id.vg_comment).getHeight() -
                        parent.findViewById(R.id.circle_Ltitle).getHeight()) / parent.findViewById(R.id.circle_title).getHeight();
        LogUtil.e("******"+alpha);
        // Example: a dependency bottom of 300, vg_comment height 100, circle_Ltitle height 50 and
        // circle_title height 150 give (300-100-50)/150 = 1, fully opaque; 75 pixels higher gives
        // 0.5.
        parent.findViewById(R.id.circle_title).setAlpha(alpha);
        return super.onDependentViewChanged(parent, child, dependency);
    }

}
