/*
 * Lays out one content child shifted by a signed offset, with the header just above it and the
 * footer just below the bottom edge, so a drag reveals one or the other. Touches are intercepted
 * once a vertical drag passes the touch slop in a direction that the mode and the handler allow.
 * Each move changes the offset with resistance. On release, the offset either locks at the header
 * or footer height and starts the handler's callback, or animates back to zero. While loading,
 * touches are ignored until refreshComplete animates back to zero. Every offset change reports a
 * state to subclasses and requests a layout.
 */
package com.pelreren.lib3.view.ultraPullToRefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新 / 上拉加载的容器。布局里的子 View 是内容，头部、底部由子类放入。
 * 拉过头部（底部）高度后松手开始刷新（加载），refreshComplete() 后收回。
 */
public class PtrFrameLayout extends ViewGroup {

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PULLING = 1;
    protected static final int STATE_READY = 2;
    protected static final int STATE_LOADING = 3;

    /**
     * Finger movement is divided by this, so a 90-pixel drag moves the content 50 pixels.
     */
    private static final float RESISTANCE = 1.8f;

    private Mode mMode = Mode.BOTH;
    private PtrDefaultHandler2 mPtrHandler;
    private View mContent;
    private View mHeaderView;
    private View mFooterView;
    /** 内容的位移：正数下拉出头部，负数上拉出底部 */
    private int mOffset;
    /**
     * True from a release past the threshold until refreshComplete. Meanwhile it blocks touch
     * handling and state reports.
     */
    private boolean mLoading;
    private boolean mDragging;
    private float mLastY;
    /**
     * mDownY decides when a drag starts, and mLastY tracks the delta between moves.
     */
    private float mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setPtrHandler(PtrDefaultHandler2 ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    protected void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header);
    }

    protected void setFooterView(View footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        addView(footer);
    }

    /**
     * 刷新或加载结束，收回头部（底部）
     */
    public void refreshComplete() {
        mLoading = false;
        animateOffsetTo(0);
    }

    public boolean isRefreshing() {
        return mLoading;
    }

    /**
     * 头部（isHeader）或底部的状态变了，子类据此更新提示
     */
    protected void onStateChanged(boolean isHeader, int state) {
    }

    private View getContentView() {
        // The content is the first child that is neither header nor footer. It is found once and
        // cached, and children added later are not looked at.
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView) {
                // Header and footer are measured at their natural, unconstrained height, while the
                // content exactly fills the padded area.
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight() - getPaddingBottom();
        View content = getContentView();
        if (content != null) {
            content.layout(left, top + mOffset, left + content.getMeasuredWidth(), top + mOffset + content.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            // The header's bottom edge sits at the content's top, so at offset 0 the header lies
            // just above the visible area.
            int ht = top + mOffset - mHeaderView.getMeasuredHeight();
            mHeaderView.layout(left, ht, left + mHeaderView.getMeasuredWidth(), ht + mHeaderView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            // The footer starts at the padded bottom plus the offset, so a negative offset lifts
            // it into view.
            int ft = height + mOffset;
            mFooterView.layout(left, ft, left + mFooterView.getMeasuredWidth(), ft + mFooterView.getMeasuredHeight());
        }
    }

    private boolean canRefresh() {
        return (mMode == Mode.REFRESH || mMode == Mode.BOTH) && mPtrHandler != null
                && mPtrHandler.checkCanDoRefresh(this, getContentView(), mHeaderView);
    }

    private boolean canLoadMore() {
        return (mMode == Mode.LOAD_MORE || mMode == Mode.BOTH) && mPtrHandler != null
                && mPtrHandler.checkCanDoLoadMore(this, getContentView(), mFooterView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing is intercepted while loading or when there is no content, so touches stay with
        // the children.
        if (mLoading || getContentView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A drag starts only past the slop and only in an allowed direction. mLastY is
                // reset so that the first move in onTouchEvent is measured from here, not from the
                // down point.
                if (Math.abs(dy) > mTouchSlop && ((dy > 0 && canRefresh()) || (dy < 0 && canLoadMore()))) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // Returning true on down keeps the gesture coming when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move adds the damped delta since the last event. The int cast drops
                // fractions, so a 1-pixel move adds nothing.
                float dy = (ev.getY() - mLastY) / RESISTANCE;
                mLastY = ev.getY();
                int offset = (int) (mOffset + dy);
                // The offset is clamped to 0 only when it would cross from rest, or from the other
                // side, into a blocked direction. An offset already on one side may keep moving
                // within that side.
                if (offset > 0 && !canRefresh() && mOffset <= 0) {
                    offset = 0;
                } else if (offset < 0 && !canLoadMore() && mOffset >= 0) {
                    offset = 0;
                }
                setOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                onRelease();
                return true;
            default:
                return true;
        }
    }

    private void onRelease() {
        // Example: with a header height of 120, an offset of 150 starts a refresh and settles at
        // 120, while an offset of 80 animates back to 0.
        if (mOffset > 0 && mHeaderView != null && mOffset >= mHeaderView.getMeasuredHeight()) {
            mLoading = true;
            onStateChanged(true, STATE_LOADING);
            animateOffsetTo(mHeaderView.getMeasuredHeight());
            // The callback runs right after the settle animation starts, not after it ends.
            mPtrHandler.onRefreshBegin(this);
        } else if (mOffset < 0 && mFooterView != null && -mOffset >= mFooterView.getMeasuredHeight()) {
            mLoading = true;
            onStateChanged(false, STATE_LOADING);
            animateOffsetTo(-mFooterView.getMeasuredHeight());
            mPtrHandler.onLoadMoreBegin(this);
        } else {
            animateOffsetTo(0);
        }
    }

    private void setOffset(int offset) {
        // Skipping equal values avoids repeated state reports and layouts on animation frames that
        // do not move.
        if (offset == mOffset) {
            return;
        }
        mOffset = offset;
        if (!mLoading) {
            if (offset > 0 && mHeaderView != null) {
                onStateChanged(true, offset >= mHeaderView.getMeasuredHeight() ? STATE_READY : STATE_PULLING);
            } else if (offset < 0 && mFooterView != null) {
                onStateChanged(false, -offset >= mFooterView.getMeasuredHeight() ? STATE_READY : STATE_PULLING);
            } else if (offset == 0) {
                onStateChanged(true, STATE_IDLE);
                onStateChanged(false, STATE_IDLE);
            }
        }
        // The offset takes effect in onLayout, so each change lays the children out again.
        requestLayout();
    }

    private void animateOffsetTo(int target) {
        if (mAnimator != null) {
            // Any running animation is cancelled, so only the newest target is animated.
            mAnimator.cancel();
        }
        // Animates from the current offset over 200 ms, with each frame going through setOffset.
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
