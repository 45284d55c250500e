/*
 * A half-circle slider drawn on a canvas. The grey track runs from the left end over the top to
 * the right end, and the blue arc over it covers mProgress / mMax of that half. A touch or drag
 * turns the finger's angle around the bottom-centre point into a progress value. updateProgress
 * clamps that value, stores it, notifies the listener and redraws. setProgress takes the same
 * path, but with fromUser set to false.
 */
package com.pelreren.iehp.smart.shkit.view.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 半圆形拖动条：从左（0）经上方到右（max），拖动圆弧调节进度
 */
public class SeekArc extends View {

    /**
     * Canvas angles run clockwise from the right. A start of 180 begins at the left, and a sweep
     * of 180 passes through the top (270) to the right.
     */
    private static final int START_ANGLE = 180;
    private static final int SWEEP_ANGLE = 180;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mMax = 100;
    private int mProgress;
    private OnSeekArcChangeListener mListener;

    public SeekArc(Context context) {
        this(context, null);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(4 * density);
        mArcPaint.setColor(0xFFDEDEDE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(4 * density);
        mProgressPaint.setColor(0xFF2EB0FF);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mArcPaint.getStrokeWidth();
        // The radius fits both half the width and the full height, less the stroke, so the
        // round-capped stroke stays inside the view. For example, with width 400, height 150 and
        // stroke 8, radius = min(200, 150) − 8 = 142, and the centre is at (200, 142).
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() - stroke;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        // The sweep is proportional to progress. With mMax = 100, a progress of 25 sweeps 45
        // degrees.
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * mProgress / (float) mMax, false, mProgressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                // A press moves the progress at once to the touched point, not only after a drag.
                updateOnTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the move and up events coming to
        // this view.
        return true;
    }

    private void updateOnTouch(MotionEvent event) {
        // The angle is measured around the middle of the bottom edge, with y flipped so that
        // upward is positive.
        float dx = event.getX() - getWidth() / 2f;
        float dy = getHeight() - event.getY();
        // A negative dy is clamped to zero, so touches below the edge give either 0 or 180
        // degrees. atan2 therefore always returns a value from 0 to 180 here.
        double angle = Math.toDegrees(Math.atan2(Math.max(dy, 0), dx));
        // 180 degrees (left) maps to 0 and 0 degrees (right) maps to mMax. For example, a touch
        // straight above the centre gives 90 degrees, which is round(90 / 180 × 100) = 50.
        int progress = (int) Math.round((180 - angle) / 180 * mMax);
        updateProgress(progress, true);
    }

    private void updateProgress(int progress, boolean fromUser) {
        // Clamps to the range 0 to mMax. The listener is called even when the value did not
        // change.
        progress = Math.max(0, Math.min(mMax, progress));
        mProgress = progress;
        if (mListener != null) {
            mListener.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        mListener = listener;
    }

    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }
}
