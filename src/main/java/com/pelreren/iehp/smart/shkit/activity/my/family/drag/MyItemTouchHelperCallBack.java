/*
 * Lets items be dragged up and down only, and passes each move to an ItemTouchHelperListener.
 * Because long press is off, a drag has to be started by calling startDrag on the ItemTouchHelper.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 只允许上下拖拽，不支持滑动删除，也不支持长按拖拽
 */
public class MyItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    private ItemTouchHelperListener callback;

    public MyItemTouchHelperCallBack(ItemTouchHelperListener callback) {
        this.callback = callback;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //上下
        int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are 0, so no swipe starts and onSwiped is not reached.
        return makeMovementFlags(dragFlag, 0);
    }

    //禁用长按拖拽
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //不同类型的条目之间不允许拖拽
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Returns the listener's answer, and ItemTouchHelper treats true as a completed move.
        return callback.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //滑动事件不处理
    }
}
