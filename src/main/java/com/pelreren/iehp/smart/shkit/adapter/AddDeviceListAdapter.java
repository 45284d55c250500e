/*
 * Flattens a three-level device catalogue into one RecyclerView list, in which each device type
 * becomes a header row followed by one row per device model, and lets headers expand or collapse
 * their rows. refreshData builds deviceTypeModels from the kind list and tags every row with the
 * index of the kind it came from. posSpan, getPosIndex and getIndexByPos read that flat list, so
 * callers can size grid cells and map between row positions and kind indexes. Each header keeps
 * its own device rows in its devices list, which the click listener removes from or reinserts into
 * deviceTypeModels.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.adddevice.model.AddDeviceTypeModel;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.DeviceTemplateBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceTemplateBean.DataBean.DeviceKindListBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceTemplateBean.DataBean.DeviceKindListBean.DeviceTypeListBean;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inf;
    private Context mContext;
    /**
     * Flat row list shown by the adapter: headers plus whichever device rows are currently
     * inserted; every position-based method reads it.
     */
    private List<AddDeviceTypeModel> deviceTypeModels = new ArrayList<>();
    /**
     * Source catalogue, read only by refreshData; it and each of its device type lists must be
     * non-null.
     */
    private List<DeviceKindListBean> deviceBeanList;

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;


    public AddDeviceListAdapter(Context context, List<DeviceKindListBean> deviceBeanList) {
        this.mContext = context;
        this.deviceBeanList = deviceBeanList;
        this.inf = LayoutInflater.from(context);
        refreshData();
    }

    /**
     * Span size for a row: a header takes 3 spans and a device row 1, so in a three-column grid a
     * header fills a whole line.
     */
    public int posSpan(int position){
        return deviceTypeModels.get(position).type == AddDeviceTypeModel.TYPE_HEADER ? 3 : 1;
    }

    /**
     * Falls back to 0 for any position outside the list.
     */
    public int getPosIndex(int pos){
        if(pos < 0 || pos >= deviceTypeModels.size()){
            return 0;
        }
        return deviceTypeModels.get(pos).index;
    }

    /**
     * Scans from the top and returns the first row tagged with kind index pos, or 0 when none
     * matches. For example, if kind 0 has one type with two devices, rows 0 to 2 carry index 0,
     * and getIndexByPos(1) returns 3.
     */
    public int getIndexByPos(int pos){
        for (int i = 0; i < deviceTypeModels.size(); i++) {
            if(deviceTypeModels.get(i).index == pos){
                return i;
            }
        }
        return 0;
    }

    /**
     * For kind i and each of its device types, appends a header tagged i, then that type's device
     * rows, also tagged i; a type with no devices still gets a header with an empty devices list.
     */
    private void refreshData(){
        deviceTypeModels.clear();
        for (int i = 0; i < deviceBeanList.size(); i++) {
            DeviceKindListBean kindListBean = deviceBeanList.get(i);
            for (int j = 0; j < kindListBean.getDeviceTypeList().size(); j++) {
                DeviceTypeListBean deviceTypeListBean = kindListBean.getDeviceTypeList().get(j);
                AddDeviceTypeModel header = AddDeviceTypeModel.createHeader(deviceTypeListBean.getDeviceTypeStr(), i);
                deviceTypeModels.add(header);

                List<AddDeviceTypeModel> contents = new ArrayList<>();
                for (int k = 0; k < deviceTypeListBean.getDeviceModelList().size(); k++) {
                    contents.add(AddDeviceTypeModel.createContent(deviceTypeListBean.getDeviceModelList().get(k), i));
                }
                // The header keeps the same row objects that go into the flat list, so the click
                // listener can remove and reinsert exactly these rows.
                header.devices = contents;
                if(!contents.isEmpty()){
                    deviceTypeModels.addAll(contents);
                }
            }

        }
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    @Override
    public int getItemCount() {
        return deviceTypeModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return deviceTypeModels.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == AddDeviceTypeModel.TYPE_HEADER)
            return new HeaderHolder(inf.inflate(R.layout.item_device_add_type, parent, false));

        return new ContentHolder(inf.inflate(R.layout.item_device_add_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddDeviceTypeModel model = deviceTypeModels.get(position);
        if(holder instanceof HeaderHolder){
            HeaderHolder tHolder = (HeaderHolder)holder;
            tHolder.device_title.setText(model.name);
            tHolder.image_icon.setBackgroundResource(model.expand ? R.drawable.article_collapse_li : R.drawable.article_expand_li);
        }else{
            ContentHolder cHolder = (ContentHolder)holder;
            cHolder.device_name.setText(model.device.getModelNameDesc());
            ImageLoader.with(mContext).url(model.device.getHomePageIcon()).placeholder(R.drawable.ic_default_icon).error(R.drawable.ic_default_icon).into(cHolder.device_img);
        }

        // Tagging the view with its holder lets the shared itemClickListener recover the holder,
        // and from it the current position, at click time.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * Any non-empty payload only swaps a header's expand icon and leaves its title untouched; an
     * empty payload falls through to the superclass, which runs the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        holder.itemView.setTag(holder);
        if(holder instanceof HeaderHolder){
            AddDeviceTypeModel model = deviceTypeModels.get(position);
            HeaderHolder tHolder = (HeaderHolder)holder;
            tHolder.image_icon.setBackgroundResource(model.expand ? R.drawable.article_collapse_li : R.drawable.article_expand_li);
        }
    }



    /**
     * Time in milliseconds of the last accepted device click; it is updated even when no listener
     * is set.
     */
    long clickTime = 0;
    // Headers toggle their device rows; device rows notify the listener at most once per second
    private View.OnClickListener itemClickListener = view -> {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)view.getTag();
        // Position is read at click time rather than at bind, because expanding and collapsing
        // shift rows.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        AddDeviceTypeModel model = deviceTypeModels.get(position);
        if(model.type == AddDeviceTypeModel.TYPE_HEADER){
            List<AddDeviceTypeModel> subList = model.devices;
            // For example, collapsing a header at position 2 with three devices removes rows 3 to
            // 5 and calls notifyItemRangeRemoved(3, 3); expanding inserts the same rows back right
            // after the header.
            if(model.expand){
                deviceTypeModels.removeAll(subList);
                AddDeviceListAdapter.this.notifyItemRangeRemoved(position + 1, subList.size());
            }else{
                deviceTypeModels.addAll(position + 1, subList);
                AddDeviceListAdapter.this.notifyItemRangeInserted(position + 1, subList.size());
            }
            model.expand = !model.expand;
            // The non-empty payload routes this redraw to the payload overload, so only the icon
            // is rebound.
            AddDeviceListAdapter.this.notifyItemChanged(position, "");
        }else{
            // A device click within 1000 ms of the last accepted one is dropped, so a double tap
            // reports the device once.
            if(System.currentTimeMillis() - clickTime > 1000){
                clickTime = System.currentTimeMillis();
                if (mOnRecyclerViewItemListener != null)
                    mOnRecyclerViewItemListener.onItemClickListener(model.device);
            }
        }

    };



    private static class ContentHolder extends RecyclerView.ViewHolder {
        private TextView device_name;
        private ImageView device_img;



        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            device_img = (ImageView) itemView.findViewById(R.id.device_img);
            device_name = (TextView) itemView.findViewById(R.id.device_name);
        }
    }


    private static class HeaderHolder extends RecyclerView.ViewHolder {
        private ImageView image_icon;
        private TextView device_title;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            image_icon = itemView.findViewById(R.id.image_icon);
            device_title = itemView.findViewById(R.id.device_title);
        }
    }




    /**
     * Receives the Device behind a tapped device row; header taps never reach it.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(Device device);
    }
}
