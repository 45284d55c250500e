/*
 * RecyclerView that cannot be scrolled by touch: it takes any drag from its children and consumes
 * every touch event itself without passing it to RecyclerView's scrolling code.
 */
package com.pelreren.client3.newcommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CommunityRecycleView extends RecyclerView {
    public CommunityRecycleView(Context context) {
        super(context);
    }

    public CommunityRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Down and up events still reach children, so taps work; a move makes this view take the
     * gesture and the child receives a cancel.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        //RecyclerView不滑动
        return e.getAction() == MotionEvent.ACTION_MOVE;

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        //RecyclerView不滑动
        return true;
    }

}
