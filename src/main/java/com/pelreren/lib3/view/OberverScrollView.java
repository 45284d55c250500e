/*
 * ScrollView that reports each change of scroll position to one optional listener.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class OberverScrollView extends ScrollView {

    public interface ScrollListener {
        void scrollerDistance(int x, int y, int oldx, int oldy);
    }

    /**
     * Holds a single listener: setting a new one replaces the old one, and null stops reporting.
     */
    private ScrollListener scrollListener;

    public OberverScrollView(Context context) {
        super(context);
    }

    public OberverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            // Receives the new and previous offsets in pixels, after the superclass has handled
            // the change.
            scrollListener.scrollerDistance(x, y, oldx, oldy);
        }
    }
}
