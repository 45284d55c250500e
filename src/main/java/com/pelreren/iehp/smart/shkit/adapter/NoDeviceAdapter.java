/*
 * Binds a list of SceneNoDeviceBean items to RecyclerView rows that show a device type name and
 * picture. Rows are inflated from the layout id given to the constructor. Row clicks, long clicks
 * and taps on the tv_noDevice view all go to one OnRecyclerViewItemListener. The listener must be
 * set before rows are bound, because handlers are attached only during binding, and each handler
 * reads the holder's layout position when it fires.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.bean.SceneNoDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class NoDeviceAdapter extends RecyclerView.Adapter<NoDeviceAdapter.ViewHolder> {

    private Context mContext ;
    private LayoutInflater inflater ;
    private int layout;
    /**
     * The constructor replaces this with its argument, which may be null; getItemCount returns
     * zero rows for a null list and for an empty one.
     */
    private List<SceneNoDeviceBean> sceneNoDeviceBeans = new ArrayList<>() ;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public NoDeviceAdapter(Context mContext, int layout, List<SceneNoDeviceBean> sceneNoDeviceBeans) {
        this.mContext = mContext;
        this.layout = layout;
        this.sceneNoDeviceBeans = sceneNoDeviceBeans ;
        inflater = LayoutInflater.from(mContext);
    }
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }

    /**
     * Caches the three child views, looked up once for each inflated row; because the constructor
     * is private, onCreateViewHolder is the only place that creates holders.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView device_img ;
        private TextView device_name ;
        private TextView tv_noDevice ;

        private ViewHolder(View view) {
            super(view);
            this.device_img = (ImageView) view.findViewById(R.id.device_img);
            this.device_name = (TextView) view.findViewById(R.id.device_name);
            this.tv_noDevice = (TextView) view.findViewById(R.id.tv_noDevice);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still resolves the layout's params.
        View view = inflater.inflate(layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(holder == null){
            return ;
        }
        // Handlers are attached only when a listener is already set, so a holder bound while it is
        // null gets none, and a recycled holder keeps the handlers it had before.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(holder);
            itemOnLongClick(holder);
            itemAddClick(holder);
        }
        holder.device_name.setText(sceneNoDeviceBeans.get(position).getDeviceTypeStr());
        // house_device_f is passed as both the placeholder and the error image for the bean's
        // picture path.
        ImageLoader.with(mContext)
                .url(sceneNoDeviceBeans.get(position).getPicPath())
                .placeholder(R.drawable.house_device_f)
                .error(R.drawable.house_device_f)
                .into(holder.device_img);
    }
    @Override
    public int getItemCount() {
        if (sceneNoDeviceBeans != null && sceneNoDeviceBeans.size() > 0) {
            return sceneNoDeviceBeans.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position, so an item's id changes whenever items shift.
        return position ;
    }
    private void itemAddClick(final ViewHolder holder){
        // Hands over the bean at the holder's layout position at click time, rather than the
        // position the row was bound with, so the callback gets the bean itself instead of an
        // index.
        holder.tv_noDevice.setOnClickListener(v -> mOnRecyclerViewItemListener.onItemAddClickListener(sceneNoDeviceBeans.get(holder.getLayoutPosition())));
    }
    private void itemOnClick(final ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemClickListener(holder, position);
        });
    }
    private void itemOnLongClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getLayoutPosition();
            mOnRecyclerViewItemListener.onItemLongClickListener(holder, position);
            return true;
        });
    }
    public interface OnRecyclerViewItemListener {

        void onItemClickListener(ViewHolder holder, int position);
        void onItemLongClickListener(RecyclerView.ViewHolder holder, int position);
        void onItemAddClickListener(SceneNoDeviceBean sceneNoDeviceBean) ;
    }
}
