/*
 * Draws a pill-shaped switch and flips it between on and off when tapped. A click handler
 * installed in the constructor updates the state, redraws, and then notifies the OnToggleChanged
 * listener when one is set. setToggleStatus only changes and redraws the state without notifying,
 * so the listener hears only about taps. Calling setOnClickListener on this view from outside
 * replaces the built-in toggling.
 */
package com.pelreren.client3.door.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击在开、关之间切换，并通知 OnToggleChanged
 */
public class TriStateToggleButton extends View {

    public enum ToggleStatus {
        off, mid, on
    }

    public interface OnToggleChanged {
        /**
         * Receives the new state three ways: the enum, whether it is on, and its ordinal, which is
         * 0 for off, 1 for mid and 2 for on.
         */
        void onToggle(ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue);
    }

    private ToggleStatus toggleStatus = ToggleStatus.off;
    private OnToggleChanged onToggleChanged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TriStateToggleButton(Context context) {
        this(context, null);
    }

    public TriStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // The test is true for both off and mid, so a tap from either of those states goes to
            // on, and a tap from on goes to off.
            setToggleStatus(toggleStatus != ToggleStatus.on);
            if (onToggleChanged != null) {
                onToggleChanged.onToggle(toggleStatus, toggleStatus == ToggleStatus.on, toggleStatus.ordinal());
            }
        });
    }

    /**
     * The boolean maps only to on or off. invalidate triggers onDraw so the knob moves.
     */
    public void setToggleStatus(boolean on) {
        toggleStatus = on ? ToggleStatus.on : ToggleStatus.off;
        invalidate();
    }

    public ToggleStatus getToggleStatus() {
        return toggleStatus;
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50x30 dp, adjusted by resolveSize to the parent's constraints. For example,
        // at density 2 an unconstrained view measures 100x60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner radius h/2 makes the track's ends semicircles. The knob's radius is h/2 minus 3
        // px. With width 100 and height 60, the knob centre sits at x=70 when on and x=30
        // otherwise, with radius 27.
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(toggleStatus == ToggleStatus.on ? 0xFF4DE6CB : 0xFFDDDDDD);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        float cx = toggleStatus == ToggleStatus.on ? getWidth() - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 3, paint);
    }
}
