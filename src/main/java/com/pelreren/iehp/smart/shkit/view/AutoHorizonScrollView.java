/*
 * HorizontalScrollView that builds its children's XML layout attributes into
 * FrameLayout.LayoutParams. Since HorizontalScrollView is itself a FrameLayout, its layout code
 * accepts this type. onMeasure only hands off to the normal measurement.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

/**
 * 使用 FrameLayout 的 LayoutParams 的 HorizontalScrollView。
 */
public class AutoHorizonScrollView extends HorizontalScrollView {
    public AutoHorizonScrollView(Context context) {
        super(context);
    }

    public AutoHorizonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHorizonScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The covariant return type lets callers use the result as FrameLayout.LayoutParams without a
     * cast.
     */
    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(),attrs);
    }

    /**
     * Adds nothing to measurement; sizes come straight from HorizontalScrollView.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
