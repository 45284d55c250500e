/*
 * Draws a hue wheel and turns each touch into a fully bright color: hue comes from the touch angle
 * around the center, and saturation from its distance relative to the wheel radius. onDraw paints
 * a sweep gradient whose stops run around the hue circle in the order the touch math expects, so
 * the reported color matches the color under the finger. A touch that starts outside the wheel is
 * rejected. Once a touch is accepted, every later event reports a color: the release through
 * onColorChanged, and every other action through onMoveColor.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 色环取色：按角度取色相，按半径取饱和度；拖动中回调onMoveColor，松手回调onColorChanged
 */
public class ColorPickerView extends View {

    /**
     * Stops run from red through magenta, blue, cyan, green and yellow back to red, ending where
     * they start so the sweep has no seam.
     */
    private static final int[] COLORS = {0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener mListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListenner(OnColorChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A sweep gradient starts at the positive x axis and advances clockwise on screen, the
        // same direction in which the hue formula in onTouchEvent decreases from 360.
        Shader shader = new SweepGradient(cx, cy, COLORS, null);
        mPaint.setShader(shader);
        // The radius is half the smaller side, so the wheel fits a view that is not square.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        // Rejecting only the down event drops the whole gesture; a drag that later leaves the
        // wheel keeps reporting, with saturation capped at 1.
        if (event.getAction() == MotionEvent.ACTION_DOWN && distance > radius) {
            return false;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // Example: a touch straight below center gives atan2 = 90 degrees and hue 270; straight
        // above gives -90, which is shifted to 270, giving hue 90.
        float hue = (360 - (angle < 0 ? angle + 360 : angle)) % 360;
        float saturation = (float) Math.min(1, distance / radius);
        int color = Color.HSVToColor(new float[]{hue, saturation, 1f});
        if (mListener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mListener.onColorChanged(color);
            } else {
                mListener.onMoveColor(color);
            }
        }
        return true;
    }

    public interface OnColorChangedListener {
        /**
         * 松手时选定的颜色
         */
        void onColorChanged(int mRGB);

        /**
         * 拖动中的颜色
         */
        void onMoveColor(int mRGB);
    }
}
