/*
 * Draws the image clipped to a rectangle with rounded corners of adjustable radius.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片，圆角半径（px）由 setRaidus 设置，默认 10dp
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    private final Path path = new Path();
    /**
     * Corner radius in pixels; the constructor sets it to 10dp converted with the screen density.
     */
    private float radius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    /**
     * Takes pixels, not dp, so callers must convert first: 20 on a density-2 screen looks like
     * 10dp.
     */
    public void setRaidus(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this image's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
