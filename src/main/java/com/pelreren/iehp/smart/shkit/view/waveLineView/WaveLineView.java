/*
 * Draws a horizontal sine-wave stroke across the view, and its height follows a volume from 0 to
 * 100. startAnim posts mFrame, which advances mPhase and redraws about every 16 ms until stopAnim
 * clears mRunning and removes the callback. onDraw reads mVolume, mPhase and mRunning to rebuild
 * the path each frame, and a stopped view draws a flat line at mid-height.
 */
package com.pelreren.iehp.smart.shkit.view.waveLineView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 语音输入时的声波动画，振幅随音量变化
 */
public class WaveLineView extends View {

    private static final long FRAME_INTERVAL = 16;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mVolume;
    private float mPhase;
    private boolean mRunning;
    /**
     * Reposts itself only while mRunning is true, so stopAnim ends the chain even if a frame is
     * already running.
     */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            mPhase += 0.15f;
            invalidate();
            if (mRunning) {
                postDelayed(this, FRAME_INTERVAL);
            }
        }
    };

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFF2EB0FF);
    }

    /**
     * 音量 0-100
     */
    public void setVolume(int volume) {
        mVolume = Math.max(0, Math.min(100, volume));
    }

    public void startAnim() {
        // The guard stops a second call from starting a second frame chain, which would make the
        // wave move twice as fast.
        if (!mRunning) {
            mRunning = true;
            post(mFrame);
        }
    }

    public void stopAnim() {
        mRunning = false;
        removeCallbacks(mFrame);
        invalidate();
    }

    public void onResume() {
    }

    public void onPause() {
        stopAnim();
    }

    public void release() {
        stopAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        // Example: with height 100 and volume 50, mid is 50 and amplitude is 50 × (0.1 + 0.45) =
        // 27.5. Volume 0 still gives 5 while running.
        float amplitude = mRunning ? mid * (0.1f + 0.9f * mVolume / 100f) : 0;
        mPath.reset();
        mPath.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            // Math.max avoids dividing by zero when the width is 0.
            float t = x / (float) Math.max(1, getWidth());
            // Tapers the wave to zero at both edges, with the peak at mid-width.
            float attenuation = (float) Math.sin(Math.PI * t);
            // 2·2π·t puts two full cycles across the width, and mPhase shifts them sideways each
            // frame.
            float y = mid + amplitude * attenuation * (float) Math.sin(2 * Math.PI * 2 * t + mPhase);
            mPath.lineTo(x, y);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
