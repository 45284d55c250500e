/*
 * Draws the text as a normal TextView, then, when the stroke width is positive, outlines the whole
 * view with a rectangle in the current text color.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带边框的文字，边框颜色同文字颜色
 */
public class BorderTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Border width in pixels; 0 (the default) or a negative value draws no border.
     */
    private int strokeWidth;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokeWidth > 0) {
            paint.setStrokeWidth(strokeWidth);
            // The color is read on every draw, so the border follows text color changes such as
            // pressed or disabled states.
            paint.setColor(getCurrentTextColor());
            // A stroke is centered on its path, so the rectangle is inset by half the width to
            // keep the stroke inside the view: width 4 gives a rectangle from 2 to width-2, whose
            // outer edge touches the view's edges.
            float half = strokeWidth / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        }
    }
}
