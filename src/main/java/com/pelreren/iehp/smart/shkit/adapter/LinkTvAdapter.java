/*
 * Shows infrared device entries as rows, each with a device name and a check image, and marks the
 * row whose index equals selectPosition as selected. The caller supplies the row layout, the list
 * and the starting selection, and later changes the selection through setSelectPosition. The
 * adapter does not refresh itself after that call, so the caller must notify it. Click and
 * long-click handlers are attached during binding, and only when a listener was set before the row
 * was bound. Each handler reports the holder's current layout position.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;

import java.util.List;

public class LinkTvAdapter extends RecyclerView.Adapter<LinkTvAdapter.ViewHolder> {


    /**
     * Callbacks for row taps. A click passes the typed holder, while a long click passes only the
     * base RecyclerView holder.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(ViewHolder viewHolder, int position);

        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int position);
    }

    private int layout;
    /**
     * Index of the row drawn with the selected image. A value outside 0..size-1, such as -1,
     * leaves every row showing the normal image.
     */
    private int selectPosition;
    private LayoutInflater inf;
    private List<InfraredInfoBean> list;
    //接口类型实例
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }

    /**
     * Only stores the index. Rows that are already bound keep their old image until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * The list is held by reference, so later changes to it appear once the caller notifies the
     * adapter.
     */
    public LinkTvAdapter(Context context, int layout, List<InfraredInfoBean> list, int selectPosition) {
        this.layout = layout;
        this.list = list;
        this.selectPosition = selectPosition;
        inf = LayoutInflater.from(context);
    }

    /**
     * 创建新视图（由布局管理器调用）
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the view itself, while the parent still supplies
        // the layout params.
        View v = inf.inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * 替换视图的内容(被布局管理器调用)
     * 接下来获取一个元素，并用该元素中的数据更新视图的内容
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        // Handlers are set on every bind, replacing the ones already on a reused view. Rows bound
        // before a listener exists get handlers only when they are bound again.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
            itemOnLongClick(holder);
        }

        holder.tv_name.setText(list.get(position).getDeviceName());
        // Each bind sets the image in both branches, so a recycled view never keeps the previous
        // row's check state.
        if (selectPosition == position) {
            holder.iv_select_img.setBackgroundResource(R.mipmap.gsh_check_selected);
        } else {
            holder.iv_select_img.setBackgroundResource(R.mipmap.gsh_check_normal);
        }
    }

    /**
     * A null list gives 0 rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        //返回数据集合大小，以便于布局管理器知道什么时候停止查看
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 点击事件
     */
    private void itemOnClick(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, so it follows
            // any moves made since binding.
            int layoutPosition = viewHolder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemClickListener(viewHolder, layoutPosition);
        });
    }

    /**
     * 长按事件
     */
    private void itemOnLongClick(final RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setOnLongClickListener(v -> {
            int layoutPosition = viewHolder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(viewHolder, layoutPosition);
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            return true;
        });
    }


    /**
     * 提供新视图，布局管理器会调用它
     * Viewholder通过一个view调用构造函数
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_select_img;
        private TextView tv_name;

        /**
         * The views are looked up once per holder and reused on every later bind.
         */
        private ViewHolder(View view) {
            super(view);
            //findViewById获取布局元素
            iv_select_img = (ImageView) view.findViewById(R.id.iv_select_img);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * The position doubles as the id. RecyclerView uses ids only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        //返回对应位置元素的rowId
        return position;
    }
}
