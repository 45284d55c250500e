/*
 * Shows a list of Device records in a RecyclerView in one of two modes chosen by the type passed
 * to the constructor. Mode 1 shows the name, icon, optional status text and a right arrow. Mode 2
 * shows the name, icon and a check image driven by the recommend state. For any other type value,
 * only click listeners are bound and the row views are left as inflated. Click and long-click
 * events go to an optional OnRecyclerViewItemListener, which is attached while each row is bound.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter <DeviceAdapter.ViewHolder>{
    private int layout;
    /**
     * A value of 1 selects the status-and-arrow form and 2 selects the check form. Other values
     * bind no row content.
     */
    private int type;
    private Context mContext;
    /**
     * The constructor and setDevicesBeans both replace this initial empty list, so it may be null
     * afterwards. getItemCount treats null as 0 rows.
     */
    private List<Device> devicesBeans = new ArrayList<>();
    private LayoutInflater layoutInflater;

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener){
        mOnRecyclerViewItemListener=onRecyclerViewItemListener;
    }
    public DeviceAdapter(Context context, int layout, List<Device> devicesBeans,int type) {
        this.mContext=context;
        this.layout=layout;
        this.devicesBeans=devicesBeans;
        this.type=type;
        layoutInflater=LayoutInflater.from(context);
    }
    /**更新数据*/
    public void setDevicesBeans(List<Device> devicesBeans) {
        // This only swaps the list reference. The RecyclerView redraws only after the caller
        // invokes one of the adapter's notify methods.
        this.devicesBeans = devicesBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (holder== null){
            return;
        }
        if(mOnRecyclerViewItemListener!=null){
            itemOnClick(holder);
            itemOnLongClick(holder);
        }
        if(type==1){
            // Rows are read by adapter position, and both modes load the icon with
            // no_device_item_img as the placeholder and error image.
            holder.device_name.setText(devicesBeans.get(holder.getAdapterPosition()).getDeviceName());
            ImageLoader.with(mContext)
                    .url(devicesBeans.get(holder.getAdapterPosition()).getHomePageIcon())
                    .placeholder(R.mipmap.no_device_item_img)
                    .error(R.mipmap.no_device_item_img)
                    .into(holder.device_img);
            // An empty or null status hides the status view. Otherwise the status text is shown,
            // which resets visibility for a reused holder.
            if(!TextUtils.isEmpty(devicesBeans.get(holder.getAdapterPosition()).getDeviceStatus())){
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(devicesBeans.get(holder.getAdapterPosition()).getDeviceStatus());
            }else{
                holder.status.setVisibility(View.GONE);
            }
            holder.right_arrow.setVisibility(View.VISIBLE);
            holder.iv_select_img.setVisibility(View.GONE);
        }else if(type==2){
            holder.device_name.setText(devicesBeans.get(holder.getAdapterPosition()).getDeviceName());
            ImageLoader.with(mContext)
                    .url(devicesBeans.get(holder.getAdapterPosition()).getHomePageIcon())
                    .placeholder(R.mipmap.no_device_item_img)
                    .error(R.mipmap.no_device_item_img)
                    .into(holder.device_img);
            // Only a recommend state of exactly 1 gets the green check, and every other value gets
            // the gray one. The arrow and status views are hidden in this mode.
            if (devicesBeans.get(holder.getAdapterPosition()).getRecommendState() == 1){
                holder.iv_select_img.setBackgroundResource(R.drawable.check_select_green);
            }else{
                holder.iv_select_img.setBackgroundResource(R.drawable.check_normal_gray);
            }
            holder.right_arrow.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows. Unlike the alarm adapters, no extra row
        // is added.
        if (devicesBeans!=null && devicesBeans.size()>0){
            return devicesBeans.size();
        }else{
            return  0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever items are inserted or
        // removed before it.
        return position;
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView device_img,iv_select_img,right_arrow;
        private TextView status, device_name;
        private ViewHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);
            iv_select_img = itemView.findViewById(R.id.iv_select_img);
            right_arrow = itemView.findViewById(R.id.right_arrow);
            device_img = itemView.findViewById(R.id.device_img);
            device_name = itemView.findViewById(R.id.device_name);
        }
    }
    public interface OnRecyclerViewItemListener{
        void onItemClickListener(ViewHolder viewHolder, int layoutPosition);
        void onItemLongClickListener(RecyclerView.ViewHolder viewHolder, int layoutPosition);
    }
    private void itemOnClick(final ViewHolder holder){
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, so it reflects the current layout.
            int layoutPosition = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemClickListener(holder,layoutPosition);
        });
    }
    private void itemOnLongClick(final RecyclerView.ViewHolder holder){
        holder.itemView.setOnLongClickListener(v -> {
            int layoutPosition = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(holder,layoutPosition);
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return true;
        });
    }




}
