/*
 * Lists devices from a search, each row showing a model name and a home-page icon, and forwards
 * taps and long presses with the row's current position to one listener. changeData swaps in new
 * results, stores the search keyword and redraws every row. The constructor keeps the caller's
 * list by reference, and changeData refills that same list when one exists.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.List;

/**
 * 搜索设备列表的适配器
 *
 */

public class SearchDeviceListAdapter extends RecyclerView.Adapter<SearchDeviceListAdapter.ViewHolder> {

    /**
     * May be null until changeData supplies a list; getItemCount treats null as zero rows.
     */
    private List<Device> deviceModelListBeanList;//设备列表
    private Context mContext;
    private LayoutInflater inf;
    private int layout;
    /**
     * Replaced on every changeData call.
     */
    private String keyWord;//搜索字段

    //RecyclerView的Item事件处理
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    /**
     * 绑定RecyclerView的Item点击事件，长按事件
     *
     * @param mOnRecyclerViewItemListener
     */
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }

    public SearchDeviceListAdapter(Context mContext, int layout, List<Device> deviceModelListBeanList) {
        this.mContext = mContext;
        this.layout = layout;
        this.deviceModelListBeanList = deviceModelListBeanList;

        /**
         * 获取LayoutInflater实例，
         * 此类的作用：实现layout布局文件和View对象的转换
         */
        inf = LayoutInflater.from(mContext);
    }

    public void changeData(List<Device> deviceBeanList, String keyWord) {
        this.keyWord = keyWord;
        // With no list yet, the new list is adopted as is; otherwise the existing list is cleared
        // and refilled, so it stays the same object shared with whoever passed it in.
        if (deviceModelListBeanList == null) {
            deviceModelListBeanList = deviceBeanList;
        } else {
            deviceModelListBeanList.clear();
            deviceModelListBeanList.addAll(deviceBeanList);
        }
        notifyDataSetChanged();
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        //状态3：将数据绑定每一个Item的控件上
        if (mOnRecyclerViewItemListener != null) {
            // Handlers are attached only if a listener was set before binding, which lets the
            // lambdas call it without a null check.
            itemOnClick(holder);//点击事件
            itemOnLongClick(holder);//长按的点击事件
        }

        // Uses the bind-time position argument, unlike the click handlers, which read the position
        // when clicked.
        String deviceName = deviceModelListBeanList.get(position).getModelNameDesc();

        holder.device_name.setText(deviceName);

        //2131231124为默认设备图
        ImageLoader.with(mContext)
                .url(deviceModelListBeanList.get(position).getHomePageIcon())
                .placeholder(R.drawable.gsh_device_placeholder)
                .error(R.drawable.gsh_device_placeholder)
                .into(holder.img_device);
    }

    @Override
    public int getItemCount() {
        //获取Item的总数
        if (deviceModelListBeanList != null && deviceModelListBeanList.size() > 0) {
            // Null and empty lists both give zero rows.
            return deviceModelListBeanList.size();
        }
        return 0;
    }

    /*************************************************RecyclerView的Item点击事件***************************************************/
    /**
     * RecyclerView的Item点击事件（外部使用时自己实现接口）
     *
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(ViewHolder viewHolder, int position);//整个ItemView的点击监听

        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int position);//长按的点击监听
    }

    //RecyclerView的每一个条目的点击事件
    private void itemOnClick(final ViewHolder holder) {
        holder.itemView.setOnClickListener(view ->
        {
            // Read at click time, so it matches the row's current place after inserts or removals.
            int pos = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemClickListener(holder, pos);
        });
    }

    //RecyclerView的每一个条目的长按事件
    private void itemOnLongClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(view ->
        {
            int pos = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(holder, pos);
            // Returning true consumes the long press, so no click fires after it.
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_device;
        private TextView device_name;

        private ViewHolder(View view) {
            super(view);

            img_device = view.findViewById(R.id.img_device);
            device_name = view.findViewById(R.id.device_name);
        }
    }
}
