/*
 * Configures RecyclerView drag-and-drop so rows move only up or down, only onto rows of the same
 * view type, and never by swiping. Each accepted move goes to the ItemTouchHelperListener, and its
 * boolean becomes onMove's result. Long-press dragging is off, so a drag starts only when code
 * calls ItemTouchHelper.startDrag. The row background changes when a drag begins and is reset in
 * clearView when the interaction ends.
 */
package com.pelreren.client3.door.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;

public class MyItemTouchHelperCallBack extends ItemTouchHelper.Callback {

  private ItemTouchHelperListener callback;

  public MyItemTouchHelperCallBack(ItemTouchHelperListener callback) {
    this.callback = callback;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    //上下
    int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    // Swipe flags are 0, so swipes never start and onSwiped is never called.
    return makeMovementFlags(dragFlag, 0);
  }

  //禁用长按拖拽
  @Override
  public boolean isLongPressDragEnabled() {
    return false;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    //不同Item之间不允许拖拽
    if (viewHolder.getItemViewType() != target.getItemViewType()) {
      // Returning false keeps the dragged row in place, and the listener is not told.
      return false;
    } else {
      //拖拽事件
      return callback.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    //滑动事件不处理
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
      viewHolder.itemView.setBackgroundResource(R.drawable.item_drag_drawable_noraml);
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    viewHolder.itemView.setBackgroundResource(R.drawable.item_drag_drawable);
    super.clearView(recyclerView, viewHolder);
  }

}
