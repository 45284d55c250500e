/*
 * Settles touch conflicts between this list and a parent that also scrolls, such as a pager. On
 * press it forbids the parent from intercepting. On each move it picks the larger of the
 * horizontal and vertical distances from the press point and keeps the gesture only while the list
 * can still scroll that way. On release or cancel it lets the parent intercept again. startX and
 * startY carry the press point from the down event to later moves.
 */
package com.pelreren.client3.main.view.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 此只可以解决recycleView嵌套在viewpager中出现滑动事件冲突的问题
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int startX;
    private int startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // The parent is blocked at first because the direction of the gesture is not yet
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Press at (100,200), move to (60,210): 40 across beats 10 down, so the list keeps
                // the gesture only if canScrollHorizontally(40) is true, else the parent may take
                // it; equal distances count as vertical.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    /*左右滑动*/
                    getParent().requestDisallowInterceptTouchEvent(this.canScrollHorizontally(startX - endX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(this.canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // The event is always passed on, so the list still scrolls itself whatever was decided for
        // the parent.
        return super.dispatchTouchEvent(ev);
    }
}
