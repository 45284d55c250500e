/*
 * Frame layout that lets its single content view be dragged right from the left edge through
 * ViewDragHelper. Drag callbacks record the content's left offset and the fraction scrolled.
 * onLayout places the content at that offset, drawChild darkens the uncovered strip with a scrim
 * that fades as the drag grows, and computeScroll drives the settling animation. On release the
 * view settles fully out or back to zero, and reaching full width finishes the attached activity
 * without a transition.
 */
package com.pelreren.iehp.smart.shkit.base.swipe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 从左边缘向右拖动页面，超过阈值松手即关闭Activity
 */
public class MySwipeBackLayout extends FrameLayout {

    /**
     * A release past 30% of the width slides the page out and finishes it.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    private static final int FULL_ALPHA = 255;
    /**
     * Scrim colour; drawChild scales its alpha byte by the scrim opacity.
     */
    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;

    private Activity mActivity;
    private View mContentView;
    private final ViewDragHelper mDragHelper;
    private boolean mEnable = true;
    private float mScrollPercent;
    private float mScrimOpacity;
    /**
     * Kept between layouts so that a layout pass during a drag does not snap the content back to
     * 0.
     */
    private int mContentLeft;

    public MySwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        // Only touches that start at the left edge can begin a drag.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void attachToActivity(Activity activity) {
        mActivity = activity;
    }

    public void setContentView(View view) {
        // Only one content child is ever kept.
        removeAllViews();
        mContentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void scrollToFinishActivity() {
        if (mContentView == null) {
            finish();
            return;
        }
        // Slides to the full width; onViewPositionChanged then sees 100% and finishes the
        // activity.
        mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0);
        invalidate();
    }

    private void finish() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            // Animations are set to zero so the page does not play a second closing transition
            // after sliding out.
            mActivity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        try {
            // If the helper throws on a bad pointer index, the event is left to the children
            // instead.
            return mDragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Consumes every event while enabled so the helper sees the whole gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mContentView != null) {
            // Lays out the content at the dragged offset rather than at 0.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (child == mContentView && mScrimOpacity > 0 && mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            // Alpha byte times opacity: 0x99 is 153, so at 40% scrolled (opacity 0.6) alpha is
            // (int)(153 * 0.6) = 91.
            int alpha = (int) (((DEFAULT_SCRIM_COLOR & 0xff000000) >>> 24) * mScrimOpacity);
            // Clipping to the strip left of the content darkens only the uncovered area.
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(alpha << 24 | (DEFAULT_SCRIM_COLOR & 0xffffff));
        }
        return ret;
    }

    @Override
    public void computeScroll() {
        // Opacity falls as the drag grows: nothing scrolled gives the full scrim, full width gives
        // none.
        mScrimOpacity = 1 - mScrollPercent;
        if (mDragHelper.continueSettling(true)) {
            // Keeps redrawing each frame until the settle finishes.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // A drag starts only when the gesture is enabled, the touched view is the content, and
            // the pointer came in from the left edge.
            return mEnable && child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper claim horizontal drags, and the value also feeds
            // into its settle-duration calculation.
            return FULL_ALPHA;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the content between 0 and its own width, so it cannot move left of its rest
            // position.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // Example: left 324 on a 1080 px wide view gives 0.3.
            mScrollPercent = Math.abs((float) left / mContentView.getWidth());
            invalidate();
            // Reached when the view settles fully out, which ends the page.
            if (mScrollPercent >= 1) {
                finish();
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any rightward fling, or a release beyond 30%, settles to full width; anything else
            // returns to 0, including exactly 30%.
            int left = xvel > 0 || mScrollPercent > SCROLL_THRESHOLD ? releasedChild.getWidth() : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
