/*
 * FrameLayout that is always square: its height is forced to equal whatever width the normal
 * measure produced.
 */
package com.pelreren.client3.newcommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {
    public MyFrameLayout(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    public MyFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the original specs, so they are sized for the parent's height
        // limit rather than for the square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取到宽的测量值
        int width = getMeasuredWidth();
        //把宽度的测量值设置到高度上
        setMeasuredDimension(width, width);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Also writes the width into the layout params height, so a 1080-pixel width makes the
        // params height 1080; setLayoutParams then requests another layout.
        layoutParams.height=width;
        setLayoutParams(layoutParams);
    }
}
