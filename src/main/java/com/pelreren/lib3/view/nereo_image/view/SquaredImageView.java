/*
 * An image view whose measured height is always set equal to its measured width, which gives
 * square cells in grids.
 */
package com.pelreren.lib3.view.nereo_image.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 高度等于宽度的 ImageView
 */
public class SquaredImageView extends AppCompatImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's height spec is ignored, so a width of 300 px gives a 300 × 300 view
        // whatever height was offered.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
