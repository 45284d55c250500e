/*
 * Adds a callback to RecyclerView that fires when scrolling comes to rest at the end of the list,
 * for example to load the next page.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动到底部时回调（用于加载更多）
 */
public class BounceRecyclerView extends RecyclerView {

    public interface OnScrollerListener {
        void onScrollToEnd();
    }

    private OnScrollerListener onScrollerListener;

    public BounceRecyclerView(Context context) {
        this(context, null);
    }

    public BounceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires each time a scroll settles at the end, so the listener can be called more
                // than once while the end stays reached. Checking both directions lets the same
                // test work for vertical and horizontal layouts.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(1) && !canScrollHorizontally(1)
                        && onScrollerListener != null) {
                    onScrollerListener.onScrollToEnd();
                }
            }
        });
    }

    public void setOnScrollerListener(OnScrollerListener listener) {
        this.onScrollerListener = listener;
    }
}
