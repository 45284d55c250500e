/*
 * Fills the four corners outside a rounded rectangle with a cover color. Laid over an image, this
 * makes the image look rounded against a background of that color.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 盖在图片上的圆角遮罩：四角用遮罩色填充，显出圆角
 */
public class CircularCoverView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Corner radius, fixed at 8dp.
     */
    private final float radius;

    public CircularCoverView(Context context) {
        this(context, null);
    }

    public CircularCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
        // White unless setCoverColor changes it; the corners blend in only where this color
        // matches what lies behind the view.
        paint.setColor(Color.WHITE);
    }

    public void setCoverColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path hole = new Path();
        hole.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Subtracting the rounded rectangle from the full rectangle leaves only the four corner
        // slivers to fill.
        path.op(hole, Path.Op.DIFFERENCE);
        canvas.drawPath(path, paint);
    }
}
