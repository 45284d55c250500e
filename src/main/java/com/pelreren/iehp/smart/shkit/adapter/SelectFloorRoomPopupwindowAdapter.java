/*
 * Backs a popup list that shows either floor names or the room names of the selected floor, chosen
 * by type, and highlights one row. With type 1 it lists floorName and highlights
 * selectFloorPosition. With type 2 it lists roomName.get(selectFloorPosition) and highlights
 * selectRoomPosition, and any other type gives no rows. The selection setters only store values,
 * so the caller must call a notify method to redraw. Taps and long presses are forwarded with the
 * row's current position.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.R;

import java.util.ArrayList;

/**
 * SelectFloorRoomPopupwindowAdapter适配器
 *
 */

public class SelectFloorRoomPopupwindowAdapter extends RecyclerView.Adapter<SelectFloorRoomPopupwindowAdapter.ViewHolder> {

    private ArrayList<String> floorName;//楼层名称数组
    /**
     * One inner list of room names per floor, in the same order as floorName.
     */
    private ArrayList<ArrayList<String>> roomName;

    private int selectFloorPosition = 0;//选择的楼层
    private int selectRoomPosition = 0;//选择的房间
    /**
     * Set only in the constructor and never changed, so one adapter instance serves either floors
     * or rooms.
     */
    private int type = 0;//判断是楼层选择还是房间选择 1：楼层选择 2：房间选择
    private Context mContext;
    private LayoutInflater inf;
    private int layout;

    //RecyclerView的Item事件处理
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public SelectFloorRoomPopupwindowAdapter(Context mContext, int layout, ArrayList<String> floorName,
                                                    int selectFloorPosition, ArrayList<ArrayList<String>> roomName, int selectRoomPosition,int type) {
        this.mContext = mContext;
        inf = LayoutInflater.from(mContext);
        this.layout = layout;
        this.floorName = floorName;
        this.selectFloorPosition = selectFloorPosition;
        this.roomName = roomName;
        this.selectRoomPosition = selectRoomPosition;
        this.type = type;
    }

    /**
     * 绑定RecyclerView的Item点击事件，长按事件
     *
     * @param mOnRecyclerViewItemListener
     */
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }

    /**
     * Only stores the value; in room mode it also changes which floor's rooms getItemCount and
     * onBindViewHolder read, so call notifyDataSetChanged afterwards.
     */
    public void setSelectFloorPosition(int selectFloorPosition) {
        this.selectFloorPosition = selectFloorPosition;
    }

    /**
     * Only stores the value; the highlight moves after the caller notifies the adapter.
     */
    public void setSelectRoomPosition(int selectRoomPosition) {
        this.selectRoomPosition = selectRoomPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //状态1：根据布局文件转化成View对象
        View view = inf.inflate(layout, parent, false);

        //状态2：创建ViewHolder
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Bails out on a null holder before touching any views.
        if (null == holder)
            return;

        //状态3：将数据绑定每一个Item的控件上
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);//点击事件
            itemOnLongClick(holder);//长按的点击事件
        }
        //选中项与未选中项使用不同的背景色和文字颜色
        if (type == 1) {
            holder.tv_text.setText(floorName.get(position));
            // The selected row gets the gsh_color_eaf6ff background and gsh_color_2eb0ff text, and
            // all others get gsh_color_ffffff and gsh_color_333333; both branches set both colors,
            // so recycled rows never keep a stale highlight.
            if (selectFloorPosition == position) {
                holder.linear_layout.setBackgroundColor(mContext.getResources().getColor(R.color.gsh_color_eaf6ff));

                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gsh_color_2eb0ff));
            } else {
                holder.linear_layout.setBackgroundColor(mContext.getResources().getColor(R.color.gsh_color_ffffff));

                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gsh_color_333333));
            }
        } else if (type == 2) {
            // Rooms come from the selected floor's list; e.g. with selectFloorPosition 1 and
            // roomName [[a, b], [c, d, e]], positions 0 to 2 show c, d and e.
            holder.tv_text.setText(roomName.get(selectFloorPosition).get(position));
            if (selectRoomPosition == position) {
                holder.linear_layout.setBackgroundColor(mContext.getResources().getColor(R.color.gsh_color_eaf6ff));

                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gsh_color_2eb0ff));
            } else {
                holder.linear_layout.setBackgroundColor(mContext.getResources().getColor(R.color.gsh_color_ffffff));

                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gsh_color_333333));
            }
        }
    }

    @Override
    public int getItemCount() {
        //获取Item的总数
        if (type == 1) {
            return floorName.size();
        } else if (type == 2) {
            // The row count follows the selected floor, so selectFloorPosition must be a valid
            // index into roomName; with the example above this returns 3.
            return roomName.get(selectFloorPosition).size();
        }
        // Any type other than 1 or 2, including the default 0, yields an empty list.
        return 0;
    }

    /**
     * RecyclerView的Item点击事件（外部使用时自己实现接口）
     *
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);//整个ItemView的点击监听

        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int position);//长按的点击监听
    }

    //RecyclerView的每一个条目的点击事件
    private void itemOnClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(view ->
        {
            int pos = holder.getLayoutPosition();
            // Passes the row view, not the holder, together with the position read at click time.
            mOnRecyclerViewItemListener.onItemClickListener(holder.itemView, pos);
        });
    }

    //RecyclerView的每一个条目的长按事件
    private void itemOnLongClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(view ->
        {
            int pos = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(holder, pos);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter
     * instance.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linear_layout;
        TextView tv_text;

        private ViewHolder(View view) {
            super(view);

            linear_layout = view.findViewById(R.id.linear_layout);
            tv_text = view.findViewById(R.id.tv_text);
        }
    }
}
