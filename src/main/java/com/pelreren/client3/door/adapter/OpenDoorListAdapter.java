/*
 * Binds key entries to RecyclerView rows and switches every row between a normal mode with a
 * button bar and a reorder mode with a drag handle. showDragOrder sets a shared flag and rebinds
 * all rows, and convert reads that flag to choose which view is visible. Touching a row's handle
 * passes its holder to the StartDragListener. onItemMove then moves the entry inside mData and
 * reports the move, keeping the data and the display in the same order.
 */
package com.pelreren.client3.door.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelreren.client3.R;
import com.pelreren.client3.door.drag.ItemTouchHelperListener;
import com.pelreren.client3.door.drag.StartDragListener;
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public class OpenDoorListAdapter extends BaseQuickAdapter<VistorNewGetBlueToothResult.VistorNewKeys, BaseViewHolder> implements ItemTouchHelperListener {

    /**
     * Shared by all rows and read on every bind, so changing it needs a full rebind.
     */
    private boolean isDragOrder;
    /**
     * This field and ll_button hold only the views of the row bound last, because each convert
     * call overwrites them.
     */
    private ImageView iv_drag_order;
    private LinearLayout ll_button;
    private StartDragListener startDragListener;

    public OpenDoorListAdapter(int layoutResId, List<VistorNewGetBlueToothResult.VistorNewKeys> data, StartDragListener startDragListener) {
        super(layoutResId, data);
        this.startDragListener = startDragListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, VistorNewGetBlueToothResult.VistorNewKeys item) {
        // A key without a Bluetooth device shows an empty name.
        holder.setText(R.id.tv_blue_key_name,item.getBlueToothDeviceVo() != null ? item.getBlueToothDeviceVo().getGuardName() : "");
        ll_button = holder.getView(R.id.ll_button);
        iv_drag_order = holder.getView(R.id.iv_drag_order);
        ImageView iv_key_type = holder.getView(R.id.iv_key_type);
        ImageView iv_key_lose = holder.getView(R.id.iv_key_lose);

        // Both views are always set, because recycled holders keep whatever visibility the earlier
        // row left.
        if (isDragOrder){
            ll_button.setVisibility(View.GONE);
            iv_drag_order.setVisibility(View.VISIBLE);
        } else {
            ll_button.setVisibility(View.VISIBLE);
            iv_drag_order.setVisibility(View.GONE);
        }
        // Only key type "01" shows the type icon.
        iv_key_type.setVisibility("01".equals(item.getKeyType()) ? View.VISIBLE : View.GONE);

        // 触摸点击拖动排序
        holder.setOnTouchListener(R.id.iv_drag_order, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //开始拖动
                startDragListener.onStartDrag(holder);
                // Returning false leaves the touch unconsumed, so the view still gets its normal
                // touch handling after the drag starts.
                return false;
            }
        });
    }

    /**
     * The mode change affects every visible row, so the whole data set is refreshed rather than
     * single items.
     */
    public void showDragOrder(boolean isDragOrder){
        this.isDragOrder = isDragOrder;
        notifyDataSetChanged();
    }

    // 拖拽回调
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The backing list is changed before the notify call, so adapter positions stay in step
        // with the data; the entry is moved, shifting the entries between the two positions by one.
        mData.add(toPosition, mData.remove(fromPosition));
        // Example: for [A, B, C], moving 0 to 2 removes A to leave [B, C], then inserts it at 2 to
        // give [B, C, A].
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
