/*
 * Counts down a set number of seconds with a CountDownTimer, shrinking a ring clockwise from
 * twelve o'clock and showing the seconds left, rounded up. setCountdownTime sets the length and
 * refills the ring. startCountDown begins a new run in which each 100 ms tick stores the remaining
 * time and redraws; the finish sets it to zero and notifies the listener. The timer is cancelled
 * when the view leaves its window.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环倒计时，中间显示剩余秒数
 */
public class TimeCountDownView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private long mCountdownTime;
    /**
     * Milliseconds left, as drawn by onDraw; equal to the full length until a timer ticks.
     */
    private long mRemain;
    private CountDownTimer mTimer;
    private OnCountDownFinishListener mListener;

    public TimeCountDownView(Context context) {
        this(context, null);
    }

    public TimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(3 * density);
        mRingPaint.setColor(0xFF2FB2F7);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 倒计时时长，单位秒
     */
    public void setCountdownTime(long countdownTime) {
        mCountdownTime = countdownTime * 1000;
        mRemain = mCountdownTime;
        invalidate();
    }

    public void startCountDown() {
        // Cancelling any earlier timer first means two runs never update the view at once.
        stopCountDown();
        mTimer = new CountDownTimer(mCountdownTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRemain = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                mRemain = 0;
                invalidate();
                if (mListener != null) {
                    mListener.countDownFinished();
                }
            }
        };
        mTimer.start();
    }

    public void stopCountDown() {
        if (mTimer != null) {
            // Cancelling leaves mRemain where it stopped, so the ring keeps its last state.
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRingPaint.getStrokeWidth();
        // Inset by the stroke width so the ring stays inside the bounds.
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Example: 10 s total with 2.5 s left gives 360 * 2500 / 10000 = 90 degrees; a zero length
        // draws nothing instead of dividing by zero.
        float sweep = mCountdownTime <= 0 ? 0 : 360f * mRemain / mCountdownTime;
        canvas.drawArc(mRect, -90, sweep, false, mRingPaint);
        // Rounds up so the label reads 1s until the very end: 2500 ms gives 3s, 1 ms gives 1s and
        // 0 gives 0s.
        String text = (mRemain + 999) / 1000 + "s";
        // Subtracting the midpoint of ascent and descent centers the text vertically about the
        // view's middle.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, mTextPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
