/*
 * A ListView-style BaseAdapter that shows each Device's model description and home-page icon. The
 * per-row holder is stored in the view's tag, so reused views skip the findViewById calls.
 * Clicking a row's rl_layout passes that row's Device to the AddDeviceListAdapter listener given
 * at construction.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.List;

public class DeviceCategoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<Device> deviceBeans;
    /**
     * This is fixed at construction, so every row either gets a click handler or none does.
     */
    private AddDeviceListAdapter.OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    /**
     * The constructor is package-private, so only classes in this package can create this adapter.
     */
    DeviceCategoryAdapter(Context mContext,List<Device> deviceBeans,AddDeviceListAdapter.OnRecyclerViewItemListener mOnRecyclerViewItemListener){
        this.mContext=mContext;
        this.deviceBeans=deviceBeans;
        this.mOnRecyclerViewItemListener=mOnRecyclerViewItemListener;
    }

    @Override
    public int getCount() {
        if(deviceBeans!=null) {
            return deviceBeans.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return deviceBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Device deviceBean=deviceBeans.get(position);
        ViewHolder holder;
        View view;
        // A new view is inflated only when there is no reused view. Otherwise the holder stored in
        // the tag by the first branch is read back.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.device_category_item, null);
            holder.rl_layout=view.findViewById(R.id.rl_layout);
            holder.device_img=view.findViewById(R.id.device_img);
            holder.device_name=view.findViewById(R.id.device_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.device_name.setText(deviceBean.getModelNameDesc()+"\n");
        ImageLoader.with(mContext)
                .url(deviceBean.getHomePageIcon())
                .placeholder(R.mipmap.no_device_item_img)
                .error(R.mipmap.no_device_item_img)
                .into(holder.device_img);
        if(mOnRecyclerViewItemListener!=null){
            // The lambda captures the Device for this position, so the listener is re-set on each
            // call to replace the one bound to a reused view's previous row.
            holder.rl_layout.setOnClickListener(v -> mOnRecyclerViewItemListener.onItemClickListener(deviceBean));
        }
        return view;
    }
    private static class ViewHolder {
        private RelativeLayout rl_layout;
        private ImageView device_img;
        private TextView device_name;
    }
}
