/*
 * Holds the pinned header drawn over a list. The decoration tells it which adapter position is
 * pinned, and the children are shifted up while the next header pushes in. The data callback fires
 * only when the pinned position changes, so binding is not repeated on every draw.
 */
package com.pelreren.lib3.view.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 放吸顶头部的容器，布局里的子 View 就是头部的样子；
 * 吸顶的头部换了时通过 DataCallback 让页面填数据。
 */
public class StickyHeadContainer extends FrameLayout {
    /**
     * -1 means nothing has been bound yet, so the first real position always differs from it and
     * triggers the callback.
     */
    private int mDataPosition = -1;
    private DataCallback mDataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 把头部往上推 offset（负数）
     */
    public void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            // Translation moves only where the children are drawn, so scrolling them needs no
            // relayout.
            getChildAt(i).setTranslationY(offset);
        }
    }

    public void reset() {
        // Clearing the position forces the next onDataChange to rebind, even for the same header.
        mDataPosition = -1;
        scrollChild(0);
    }

    void onDataChange(int position) {
        if (mDataCallback != null && mDataPosition != position) {
            mDataCallback.onDataChange(position);
        }
        // The position is recorded even when no callback is set, so setting one later does not
        // rebind the current header.
        mDataPosition = position;
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    public interface DataCallback {
        void onDataChange(int pos);
    }
}
