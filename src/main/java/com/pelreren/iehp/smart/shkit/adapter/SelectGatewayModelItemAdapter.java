/*
 * Shows sub-gateways as rows of an icon and a gateway name, and reports taps with the adapter
 * position to one listener. It reads the list passed to the constructor directly, so changes to
 * that list appear once the caller notifies the adapter.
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
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectGatewayModelItemAdapter适配器
 *
 */

public class SelectGatewayModelItemAdapter extends RecyclerView.Adapter<SelectGatewayModelItemAdapter.ViewHolder> {

    /**
     * The constructor's argument replaces this empty default and may be null; getItemCount treats
     * null or empty as zero rows.
     */
    private List<FamilyDeviceListBean.DataBean.GatewayInfoBean> subGwList = new ArrayList<>();//子网关列表
    private Context mContext;
    private LayoutInflater inf;
    private int layout;

    //RecyclerView的Item事件处理
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public SelectGatewayModelItemAdapter(Context mContext, int layout, List<FamilyDeviceListBean.DataBean.GatewayInfoBean> subGwList) {
        this.mContext = mContext;
        this.layout = layout;
        this.subGwList = subGwList;

        /**
         * 获取LayoutInflater实例，
         * 此类的作用：实现layout布局文件和View对象的转换
         */
        inf = LayoutInflater.from(mContext);
    }

    /**
     * 绑定RecyclerView的Item点击事件
     *
     * @param mOnRecyclerViewItemListener
     */
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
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
            // The click handler is set only when a listener exists at bind time, so the lambda can
            // call it unchecked.
            itemOnClick(holder);
        }

        //2131231124为默认设备图
        ImageLoader.with(mContext)
                .url(subGwList.get(position).getHomePageIcon())
                .placeholder(R.drawable.gsh_device_placeholder)
                .error(R.drawable.gsh_device_placeholder)
                .into(holder.device_img);

        // The row text is the gateway name, while the image comes from getHomePageIcon above.
        holder.device_name.setText(subGwList.get(position).getGatewayName());
    }

    @Override
    public int getItemCount() {
        //获取Item的总数
        if (subGwList != null && subGwList.size() > 0) {
            return subGwList.size();
        }
        return 0;
    }


    /**
     * RecyclerView的Item点击事件（外部使用时自己实现接口）
     *
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(ViewHolder viewHolder, int position);//整个ItemView的点击监听
    }

    //RecyclerView的每一个条目的点击事件
    private void itemOnClick(final ViewHolder holder) {
        // getAdapterPosition is taken when the row is tapped and is RecyclerView.NO_POSITION (-1)
        // while the row's update is still pending, so the listener receives -1 then.
        holder.itemView.setOnClickListener(view ->
                mOnRecyclerViewItemListener.onItemClickListener(holder, holder.getAdapterPosition()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView device_name;//设备名称
        private ImageView device_img;//设备图片

        private ViewHolder(View view) {
            super(view);

            device_name = view.findViewById(R.id.device_name);
            device_img = view.findViewById(R.id.device_img);
        }
    }
}
