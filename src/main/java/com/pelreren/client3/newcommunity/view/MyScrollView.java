/*
 * A ScrollView that lets clearly vertical drags through to its children and reports scrolling to
 * one optional listener. The down position is stored in x and y and compared on each move to
 * decide whether to intercept. As in MyHomeScrollView, onOverScrolled saves the edge state and
 * stopNestedScroll turns it into a top or bottom callback.
 */
package com.pelreren.client3.newcommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }


    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is recorded here only. A move without a preceding down is
                // measured against the previous down, or against 0,0 at first.
                x = (int) ev.getX();
                y = (int) ev.getY();

                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Both offsets are absolute distances from the down point, so direction does not
                // matter.
                int offsetX = Math.abs(moveX - x);
                int offsetY = Math.abs(moveY - y);
                // 纵向滑动明显时不拦截
                if ((offsetY -10) > offsetX) {
                    return false;
                }

            // ACTION_MOVE reaches this branch by fall-through when the drag is not clearly
            // vertical, so the normal ScrollView intercept decision applies.
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null)
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
    }

    OnScrollChangedListener scrollChangedListener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
        void onScrollChangedTop();
        void onScrollChangedBottom();
    }

    private boolean mClampedY;
    private int mScrollY;
    /**
     * These hold the down coordinates truncated to whole pixels.
     */
    private int x, y;
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.mScrollY = scrollY;
        this.mClampedY = clampedY;
    }

    @Override
    public void stopNestedScroll() {
        super.stopNestedScroll();
        // A clamped scrollY of 0 is reported as the top. Any other clamped position is reported as
        // the bottom.
        if (mClampedY && scrollChangedListener != null) {
            // 检测滑动到顶和底
            if (mScrollY == 0) {
                scrollChangedListener.onScrollChangedTop();
            } else {
                scrollChangedListener.onScrollChangedBottom();
            }
        }
    }

    public void setScrollChangedListener(OnScrollChangedListener scrollChangedListener){
        this.scrollChangedListener=scrollChangedListener;
    }

}
