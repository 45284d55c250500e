/*
 * Shows a score out of 5 as a gray full ring with a green arc over it and the number in the
 * center. The arc starts at the top and sweeps clockwise. setValue clamps the value and redraws,
 * and onDraw reads only the stored value.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形评分进度：满分 5 分，中间显示分值
 */
public class CircleProgress extends View {

    private static final float MAX_VALUE = 5f;
    private float value;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(6 * density);
        bgPaint.setColor(Color.parseColor("#E0E0E0"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#2E7D32"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setValue(float value) {
        // Clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        this.value = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = arcPaint.getStrokeWidth();
        // Inset by the full stroke width on every side; both rings use the same 6dp width.
        RectF oval = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // -90 degrees is twelve o'clock; a value of 3.5 sweeps 360*3.5/5 = 252 degrees.
        canvas.drawArc(oval, -90, 360 * value / MAX_VALUE, false, arcPaint);
        // ascent is negative, so subtracting the average of ascent and descent moves the baseline
        // down and centers the glyphs vertically. The text is String.valueOf(value), for example
        // "3.5" or "5.0".
        canvas.drawText(String.valueOf(value), getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
