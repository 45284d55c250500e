/*
 * Shows RoomBean names in a list that can be reordered by dragging. Touching a row's imgSort
 * handle asks the StartDragListener to start a drag. onItemMove applies each move to the inherited
 * mData list and notifies the view.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.widget.ImageView;

import com.pelreren.iehp.smart.shkit.activity.my.family.drag.ItemTouchHelperListener;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.StartDragListener;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;

import java.util.Collections;
import java.util.List;

public class RoomSortAdapter extends ComAdapter<RoomBean> implements ItemTouchHelperListener {

    private StartDragListener mStartDragListener;

    public RoomSortAdapter(Context context, int layoutId, List<RoomBean> list, StartDragListener listener) {
        super(context, layoutId, list);
        mStartDragListener = listener;
    }

    @Override
    public void convert(ComHolder holder, RoomBean mRoomSort) {
        holder.setText(R.id.sortListName, mRoomSort.getRoomName());
        ImageView imgSort = (ImageView) holder.getView(R.id.imgSort);
        imgSort.setOnTouchListener((v, event) -> {
            mStartDragListener.onStartDrag(holder);
            // Returning false leaves the touch event unconsumed, so other handlers still receive
            // it.
            return false;
        });
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The entry is moved, shifting the entries between the two positions by one.
        mData.add(toPosition, mData.remove(fromPosition));
        // After the move (for example, moving 0 to 2 turns [A, B, C] into [B, C, A]),
        // notifyItemMoved updates only that row instead of rebinding the whole list.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
