/*
 * On each list draw, finds the header item that governs the topmost visible row and hands its
 * position to the sticky container. It also works out an offset for when the following header
 * reaches the bottom edge of the container. The listener learns whether a header should show and
 * how far to push it up.
 */
package com.pelreren.lib3.view.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 让某一种 viewType 的项（分组头）在列表滚过时吸在顶部的 StickyHeadContainer 里
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer mStickyHeadContainer;
    private final int mStickyHeadType;
    private OnStickyChangeListener mOnStickyChangeListener;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        mStickyHeadContainer = stickyHeadContainer;
        mStickyHeadType = stickyHeadType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
        mOnStickyChangeListener = onStickyChangeListener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPos = parent.getChildAdapterPosition(first);
        int headPos = -1;
        // Walks back from the first visible position to the nearest header. A firstPos of -1 skips
        // the loop and leaves headPos at -1.
        for (int i = firstPos; i >= 0 && i < adapter.getItemCount(); i--) {
            if (adapter.getItemViewType(i) == mStickyHeadType) {
                headPos = i;
                break;
            }
        }
        // 第一项就是顶端对齐的分组头时不用吸顶
        if (headPos < 0 || (headPos == firstPos && first.getTop() >= parent.getPaddingTop())) {
            if (mOnStickyChangeListener != null) {
                mOnStickyChangeListener.onInVisible();
            }
            return;
        }
        mStickyHeadContainer.onDataChange(headPos);
        int offset = 0;
        // The container's laid-out height is used. Before its first layout this is 0, and then no
        // push offset arises unless a header's top is above the list top.
        int height = mStickyHeadContainer.getHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos > headPos && pos >= 0 && adapter.getItemViewType(pos) == mStickyHeadType) {
                // Example: with a container height of 100 and the next header's top at 40, the
                // offset is -60, pushing the pinned header 60 pixels up. If that top is at 100 or
                // lower, the offset stays 0.
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
                // Only the first header below the pinned one can push it, so the scan stops there
                // even when that header is not close enough.
                break;
            }
        }
        if (mOnStickyChangeListener != null) {
            mOnStickyChangeListener.onScrollable(offset);
        }
    }
}
