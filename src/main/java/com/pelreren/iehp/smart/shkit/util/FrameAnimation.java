/*
 * Plays a list of drawable resources as a frame animation on an ImageView through a main-thread
 * Handler. The constructor posts the first frame, each frame schedules the next after the fixed
 * delay, and release cancels everything pending. When the animation is built on the main thread, a
 * listener set right after construction still gets the start event, because the first frame runs
 * on a later pass of the main loop.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 逐帧动画：按间隔依次把图片设到ImageView上
 */
public class FrameAnimation {

    private final ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration;
    private final boolean mIsRepeat;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AnimationListener mAnimationListener;
    private int mCurrentFrame;
    private boolean mReleased;

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        mImageView = imageView;
        mFrameRes = frameRes;
        mDuration = duration;
        mIsRepeat = isRepeat;
        mHandler.post(this::nextFrame);
    }

    private void nextFrame() {
        if (mReleased || mFrameRes == null || mFrameRes.length == 0) {
            return;
        }
        if (mCurrentFrame == 0 && mAnimationListener != null) {
            mAnimationListener.onAnimationStart();
        }
        mImageView.setImageResource(mFrameRes[mCurrentFrame]);
        mCurrentFrame++;
        // With 3 frames, indices 0, 1 and 2 are shown and the counter then reaches 3. Repeating
        // resets it to 0 and fires onAnimationRepeat; otherwise onAnimationEnd fires and no
        // further frame is scheduled.
        if (mCurrentFrame >= mFrameRes.length) {
            if (mIsRepeat) {
                mCurrentFrame = 0;
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationRepeat();
                }
            } else {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
                return;
            }
        }
        mHandler.postDelayed(this::nextFrame, mDuration);
    }

    public void setAnimationListener(AnimationListener listener) {
        mAnimationListener = listener;
    }

    public void release() {
        mReleased = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();
    }
}
