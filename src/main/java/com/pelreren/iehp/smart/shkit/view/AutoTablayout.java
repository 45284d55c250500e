/*
 * TabLayout whose children's XML layout attributes are built into FrameLayout.LayoutParams.
 * TabLayout extends HorizontalScrollView, which is a FrameLayout, so this type fits its layout
 * code. onMeasure only defers to the normal TabLayout measurement.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

public class AutoTablayout extends TabLayout {
    public AutoTablayout(Context context) {
        super(context);
    }

    public AutoTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
       return new FrameLayout.LayoutParams(getContext(),attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
