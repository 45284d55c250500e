/*
 * Debounces clicks on a view. A click more than one second after the last accepted one goes to
 * onSingleClick and restarts the timer, while quicker repeats go to onFastClick without restarting
 * it.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.view.View;

/**
 * 防连点：两次点击间隔小于1秒时走onFastClick
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime > MIN_CLICK_DELAY_TIME) {
            mLastClickTime = currentTime;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
