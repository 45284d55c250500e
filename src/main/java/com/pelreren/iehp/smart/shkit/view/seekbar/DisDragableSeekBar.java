/*
 * A seek bar with fixed stops that moves only when the finger lifts. ACTION_DOWN and ACTION_MOVE
 * are consumed and ignored, so the thumb cannot be dragged. On ACTION_UP, the x position is mapped
 * to the nearest of two or three evenly spaced stops. The stored listener is called for start and
 * stop around the setProgress call. This makes a tap look like a short tracking gesture to that
 * listener.
 */
package com.pelreren.iehp.smart.shkit.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 不能拖动、只能点选档位的拖动条：点击位置按档位数吸附到最近的档
 */
public class DisDragableSeekBar extends AppCompatSeekBar {

    public enum SeekBarMode {
        TWO_SWITCH(2), THREE_SWITCH(3);

        /**
         * The number of stops. The gaps between them number one fewer.
         */
        final int count;

        SeekBarMode(int count) {
            this.count = count;
        }
    }

    private SeekBarMode mSeekBarMode = SeekBarMode.THREE_SWITCH;
    private OnSeekBarChangeListener mListener;

    public DisDragableSeekBar(Context context) {
        super(context);
    }

    public DisDragableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisDragableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSeekBarMode(SeekBarMode mode) {
        mSeekBarMode = mode;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mListener = l;
        // A copy is kept here so onTouchEvent can call the start and stop callbacks itself, and
        // the superclass still gets the listener.
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            // The ratio is taken across the width inside the padding and clamped to 0–1. A zero
            // width gives 0.
            float ratio = width <= 0 ? 0 : (event.getX() - getPaddingLeft()) / width;
            ratio = Math.max(0, Math.min(1, ratio));
            int steps = mSeekBarMode.count - 1;
            // Rounds to the nearest stop. With THREE_SWITCH (2 gaps), a tap at 70% gives
            // round(1.4) = 1, the middle stop. With TWO_SWITCH, the same tap gives round(0.7) = 1,
            // the end.
            int step = Math.round(ratio * steps);
            if (mListener != null) {
                mListener.onStartTrackingTouch(this);
            }
            // Integer division spaces the stops. With max 100 and 2 gaps, stop 1 gives 50. With
            // max 5, it gives 2.
            setProgress(getMax() * step / steps);
            if (mListener != null) {
                mListener.onStopTrackingTouch(this);
            }
        }
        return true;
    }
}
