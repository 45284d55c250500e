/*
 * An ItemTouchHelper whose callback stops an enclosing scrollable parent from taking over touches
 * while an item is dragged or swiped. The callback hands the item's lift, draw and reset visuals
 * to ItemTouchUIUtilImpl. Subclasses implement the usual movement and swipe callbacks and can
 * refuse swiping for single items by overriding canItemViewSwipeEnabled.
 */
package com.pelreren.iehp.smart.shkit.util.itemTouchHelper;

import android.graphics.Canvas;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可放在可滚动父布局里的拖动排序：拖动期间父布局不拦截触摸
 */
public class NestedScrollableItemTouchHelper extends ItemTouchHelper {

    public NestedScrollableItemTouchHelper(@NonNull Callback callback) {
        super(callback);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {

        /**
         * 该项是否可以侧滑
         */
        public boolean canItemViewSwipeEnabled(RecyclerView.ViewHolder viewHolder) {
            return isItemViewSwipeEnabled();
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null) {
                // A swipe on an item that refuses swiping returns before the parent is told
                // anything, so the parent keeps intercepting.
                if (actionState == ACTION_STATE_SWIPE && !canItemViewSwipeEnabled(viewHolder)) {
                    return;
                }
                // Goes two levels up from the item view, past the RecyclerView to its container.
                // Interception is blocked while dragging or swiping and allowed again in the idle
                // state.
                ViewParent parent = viewHolder.itemView.getParent().getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(actionState != ACTION_STATE_IDLE);
                }
                ItemTouchUIUtilImpl.INSTANCE.onSelected(viewHolder.itemView);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            ItemTouchUIUtilImpl.INSTANCE.clearView(viewHolder.itemView);
            // Re-enables interception when the item is released, because the idle-state
            // onSelectedChanged call normally arrives with a null holder and skips its own reset.
            recyclerView.requestDisallowInterceptTouchEvent(false);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            ItemTouchUIUtilImpl.INSTANCE.onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
            ItemTouchUIUtilImpl.INSTANCE.onDrawOver(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
