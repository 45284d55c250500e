/*
 * A ScrollView that leaves every move event to its children and reports scrolling to one optional
 * listener. onOverScrolled saves the last vertical position and whether it was clamped at an edge.
 * stopNestedScroll then reads those two fields to report a top or bottom hit. With no listener
 * set, nothing is reported.
 */
package com.pelreren.client3.newcommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 首页自定义scrollview
 */
public class MyHomeScrollView extends ScrollView {

    private float height;

    public MyHomeScrollView(Context context) {
        super(context);
    }


    public MyHomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHomeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // getAction() is not masked, so multi-pointer actions such as ACTION_POINTER_DOWN do not
        // match ACTION_MOVE and go to the default branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 滑动事件交给子控件处理
                return false;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    private boolean isNext = false;

    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each scroll change is forwarded unchanged. A null listener simply skips the call.
        if (scrollChangedListener != null)
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
    }

    OnScrollChangedListener scrollChangedListener;

    /**
     * Implementers receive raw offsets on every scroll, plus a top or bottom signal when a nested
     * scroll stops against an edge.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onScrollChangedTop();

        void onScrollChangedBottom();
    }

    /**
     * Both fields are written only by onOverScrolled and read in stopNestedScroll, so they hold
     * the last overscroll state.
     */
    private boolean mClampedY;
    private int mScrollY;

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.mScrollY = scrollY;
        this.mClampedY = clampedY;
    }

    @Override
    public void stopNestedScroll() {
        super.stopNestedScroll();
        // Nothing is reported unless the last overscroll was clamped vertically. A clamped scrollY
        // of 0 counts as the top, and any other clamped value counts as the bottom.
        if (mClampedY && scrollChangedListener != null) {
            // 检测滑动到顶和底
            if (mScrollY == 0) {
                scrollChangedListener.onScrollChangedTop();
            } else {
                scrollChangedListener.onScrollChangedBottom();
            }
        }
    }

    public void setScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

}
