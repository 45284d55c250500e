/*
 * Drives drag-and-drop for an ItemTouchHelper: drags are allowed in all four directions, swiping
 * is not, and the dragged row is enlarged to 1.05 while it is held. onSelectedChanged records the
 * start position when a drag begins and clearView reads the end position on release, so
 * ItemMoveListener gets one net move per drag, or onNoMove if the row ends where it began. onMove
 * only tells the adapter that rows moved and changes no data. When lastItemFixed is set, targets
 * at or after maxSize are refused.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Until setLongPressEnabled(true) is called, a long press does not start a drag.
     */
    private boolean mIsLongPressEnabled = false;
    private Context context;
    private boolean lastItemFixed; //最后一个item 是否固定不能拖动交互位置
    /**
     * With lastItemFixed set and maxSize left at 0, every target position is refused; with maxSize
     * 5, rows 0 to 4 accept drops and 5 onward do not.
     */
    private int maxSize = 0; //dragItem 中 第一个不能移动的元素 的索引  之前的都可以移动。 当lastItemFixed为true时 才生效。
    private int from; //记录起始位置。 用于在拖动完成的 回掉中 返回数据

    public DragItemTouchHelperCallback(Context context, boolean lastItemFixed) {
        super();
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

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 设置拖动方向。这里是上下左右为都可以移动
     * @param recyclerView
     * @param viewHolder
     * @return
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int swipeFlags = 0;
        final boolean isGrid = recyclerView.getLayoutManager() instanceof GridLayoutManager;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, swipeFlags);
    }

    /**
     * 当移动拖拽的时候回调
     * @param recyclerView  recyclerView
     * @param viewHolder  拖动的ViewHolder
     * @param target 目标位置的ViewHolder
     * @return
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //maxSize 及之后位置的Item 固定住，不能拖入
        if (lastItemFixed && target.getAdapterPosition() >= maxSize){
            return false;
        }
        //得到当拖拽的viewHolder的Position
        int fromPosition = viewHolder.getAdapterPosition();
        //拿到当前拖拽到的item的Position
        int toPosition = target.getAdapterPosition();
        // Only the view order changes here; whoever handles ItemMoveListener has to reorder the
        // backing data.
        recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * 当长按选中Item的时候（拖拽开始的时候）调用
     * 这里移动的item 做了放大操作。
     *
     * @param viewHolder
     * @param actionState
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setScaleX(1.05f);
            viewHolder.itemView.setScaleY(1.05f);
            // Any non-idle state counts as the start of a drag and overwrites the position kept
            // from the previous drag.
            from = viewHolder.getAdapterPosition();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 手指松开的时候还原
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        // Read after release; e.g. picked up at 1 and dropped at 4 gives onMove(1, 4), and
        // dropping back at 1 gives onNoMove.
        int to = viewHolder.getAdapterPosition();
        if (itemMoveListener != null) {
            if (from != to) {
                itemMoveListener.onMove(from, to);
            } else {
                itemMoveListener.onNoMove();
            }
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Public and null by default; while it is null, finished drags are not reported.
     */
    public ItemMoveListener itemMoveListener;

    public interface ItemMoveListener{
        void onMove(int from, int to);
        void onNoMove();
    }
}
