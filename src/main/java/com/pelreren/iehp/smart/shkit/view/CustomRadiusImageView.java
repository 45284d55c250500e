/*
 * Clips the image to a rounded rectangle whose four corner radii are set separately, rebuilding
 * the clip path on every draw from the current size; setIsRect turns clipping off.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片，四个角可分别设置
 */
public class CustomRadiusImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Eight values in Path.addRoundRect order: x and y radius pairs for top-left, top-right,
     * bottom-right and bottom-left. All are zero until a setter runs.
     */
    private final float[] mRadii = new float[8];
    private boolean mIsRect;

    public CustomRadiusImageView(Context context) {
        super(context);
    }

    public CustomRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRaidus(int radius) {
        for (int i = 0; i < 8; i++) {
            mRadii[i] = radius;
        }
        invalidate();
    }

    public void setTopRaidus(int leftTop, int rightTop) {
        mRadii[0] = mRadii[1] = leftTop;
        mRadii[2] = mRadii[3] = rightTop;
        invalidate();
    }

    public void setBottomRaidus(int leftBottom, int rightBottom) {
        // Bottom-left is the last pair (6, 7) and bottom-right the third (4, 5), following the
        // clockwise corner order.
        mRadii[6] = mRadii[7] = leftBottom;
        mRadii[4] = mRadii[5] = rightBottom;
        invalidate();
    }

    /**
     * 直角（不裁剪）
     */
    public void setIsRect(boolean isRect) {
        mIsRect = isRect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mIsRect) {
            mPath.reset();
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
            // The clip is applied before super.onDraw so the drawable itself is cut; all-zero
            // radii clip to the plain bounds.
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
