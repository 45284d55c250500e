/*
 * A ViewPager for zoomable image pages that catches the IllegalArgumentException its touch
 * interception can throw during multi-finger gestures, so the gesture goes on instead of crashing.
 */
package com.pelreren.lib3.view.picselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放可缩放图片的 ViewPager：双指缩放时 ViewPager 可能因手指序号越界抛异常，这里吞掉
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view, so the pinch keeps going to
            // the image.
            return false;
        }
    }
}
