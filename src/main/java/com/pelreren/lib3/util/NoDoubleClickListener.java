/*
 * Base click listener that passes a click on to onNoDoubleClick only when more time than the set
 * interval has passed since the last click it accepted.
 */
package com.pelreren.lib3.util;

import android.view.View;

/**
 * 防重复点击：间隔（秒）内的再次点击无效
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private final long delay;
    private long lastClickTime = 0;

    public NoDoubleClickListener(int seconds) {
        this.delay = seconds * 1000L;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // The test is strictly greater: with 1 second, a click exactly 1000 ms later is still
        // dropped; the first click always passes because lastClickTime starts at 0.
        if (now - lastClickTime > delay) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
