/*
 * Drives drag-to-reorder for a RecyclerView through NestedScrollableItemTouchHelper. Long-press
 * dragging starts only after setLongPressEnabled(true). onSelectedChanged enlarges the picked row
 * and remembers its start position, and onMove moves view-type-0 rows by notifying the adapter.
 * clearView restores the size and tells itemMoveListener either the start and end positions or
 * that nothing moved. With lastItemFixed, setMaxSize sets the first index that cannot be dropped
 * onto.
 */
package com.pelreren.iehp.smart.shkit.adapter.callback;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.util.itemTouchHelper.NestedScrollableItemTouchHelper;

public class HomeDragItemTouchHelperCallBack extends NestedScrollableItemTouchHelper.Callback {
    private boolean mIsLongPressEnabled;
    private int maxSize = 0;

    private Context context;

    private boolean lastItemFixed = false;

    public HomeDragItemTouchHelperCallBack(Context context,boolean lastItemFixed) {
        this.context = context;
        this.lastItemFixed = lastItemFixed;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mIsLongPressEnabled;
    }

    public void setLongPressEnabled(boolean enabled) {
        mIsLongPressEnabled = enabled;
    }

    public void setMaxSize(int maxSize){
        this.maxSize = maxSize;
    }

    /**
     * All four drag directions are allowed whatever the layout manager, and the swipe flags are 0,
     * so rows cannot be swiped away.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int dragFlags;
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP|ItemTouchHelper.DOWN|ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP|ItemTouchHelper.DOWN|ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT;
        }
        final int slipFlags = 0;
        return makeMovementFlags(dragFlags, slipFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder,
                          RecyclerView.ViewHolder targetViewHolder) {
        // With maxSize 4, any target at adapter position 4 or above is refused. Because maxSize
        // starts at 0, every move is refused until setMaxSize is called.
        if (lastItemFixed){
            if (targetViewHolder.getAdapterPosition() >= maxSize){
                return false;
            }
        }
        if (srcViewHolder.getItemViewType() == 0 && targetViewHolder.getItemViewType() == 0) {
            final int fromPosition = srcViewHolder.getAdapterPosition();
            final int toPosition = targetViewHolder.getAdapterPosition();
            // Only the views are moved here; the backing list is not reordered, which is left to
            // itemMoveListener once the drag ends.
            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper. ACTION_STATE_IDLE) {
            viewHolder.itemView.setScaleX(1.05f);
            viewHolder.itemView.setScaleY(1.05f);
             // Recorded once when the drag starts and not updated by the onMove steps, so
             // clearView compares the original start with the final slot.
             from = viewHolder.getAdapterPosition();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    private int from;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        int to = viewHolder.getAdapterPosition();
        if (itemMoveListener != null){
            // For example, a row picked up at 2 and dropped at 5 gives onMove(2, 5), while
            // dropping it back at 2 gives onNoMove.
            if (from != to){
                itemMoveListener.onMove(from, to);
            }else {
                itemMoveListener.onNoMove();
            }
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean canItemViewSwipeEnabled(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getItemViewType() == 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // 滑动的时候触发
    }


    public ItemMoveListener itemMoveListener;

    public interface ItemMoveListener{
        void onMove(int from, int to);

        void onNoMove();
    }
}
