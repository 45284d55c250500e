/*
 * Shows either a list of scene devices or a list of motion tasks in a RecyclerView and lets the
 * user reorder the rows by dragging. sortType picks the list: 0 uses the devices; any other value
 * uses the tasks for the item count and for moves, and rows are filled from tasks only when it is
 * 1. Touching a row's sort handle passes that row's holder to the StartDragListener. Each drag
 * step then arrives through onItemMove, which moves the element inside the selected list and
 * updates the RecyclerView.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.annotation.SuppressLint;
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
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.ItemTouchHelperListener;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.StartDragListener;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc: 场景编辑框排序
 */
public class DeviceSortAdapter extends RecyclerView.Adapter<DeviceSortAdapter.ViewHolder> implements ItemTouchHelperListener {

    private Context mContext;
    private LayoutInflater inf;
    private int layout;
    /**
     * Replaced in the constructor by the caller's list reference, so reordering here also reorders
     * the caller's list; a null list is tolerated only by getItemCount.
     */
    private List<Device> sceneDevice = new ArrayList<>();
    private List<MotionBean> tasksBeans = new ArrayList<>();
    /**
     * 0 selects sceneDevice, every other value selects tasksBeans in getItemCount and onItemMove.
     */
    private int sortType = 0;
    private StartDragListener mStartDragListener;

    public DeviceSortAdapter(Context context, int layout, List<Device> list, List<MotionBean> tasks, int type, StartDragListener mStartDragListener) {
        this.mContext = context;
        this.layout = layout;
        this.sceneDevice = list;
        this.tasksBeans = tasks;
        this.sortType = type;
        this.mStartDragListener = mStartDragListener;
        this.inf = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = inf.inflate(layout, parent, false);

        return new ViewHolder(view);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Rows read holder.getAdapterPosition() rather than the position argument; both refer to
        // the same slot when a bind happens normally.
        if (sortType == 0) {
            holder.device_name.setText(sceneDevice.get(holder.getAdapterPosition()).getDeviceName());
            ImageLoader.with(mContext).url(sceneDevice.get(holder.getAdapterPosition()).getHomePageIcon()).placeholder(R.drawable.app_default_device).error(R.drawable.app_default_device).into(holder.device_img);
            // The status view is hidden when the text is empty, so a recycled row does not keep
            // the status of the device it showed before.
            if (!TextUtils.isEmpty(sceneDevice.get(holder.getAdapterPosition()).getDeviceStatus())) {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(sceneDevice.get(holder.getAdapterPosition()).getDeviceStatus());
            } else {
                holder.status.setVisibility(View.GONE);
            }
        } else if (sortType == 1) {
            holder.device_name.setText(tasksBeans.get(holder.getAdapterPosition()).getName());
            // Task type 0 uses the built-in timer drawable, and every other type loads its icon
            // URL with the default device image as placeholder and error image.
            if (tasksBeans.get(holder.getAdapterPosition()).getType() == 0) {
                holder.device_img.setImageResource(R.drawable.app_st_timer);
            } else {
                ImageLoader.with(mContext).url(tasksBeans.get(holder.getAdapterPosition()).getHomePageIcon()).placeholder(R.drawable.app_default_device).error(R.drawable.app_default_device).into(holder.device_img);
            }

            if (!TextUtils.isEmpty(tasksBeans.get(holder.getAdapterPosition()).getDeviceStatus())) {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(tasksBeans.get(holder.getAdapterPosition()).getDeviceStatus());
            } else {
                holder.status.setVisibility(View.GONE);
            }
        }

        // Replaced on each bind. Every touch event on the handle asks for a drag, and returning
        // false leaves the event unconsumed.
        holder.iv_sort.setOnTouchListener((v, event) -> {
            mStartDragListener.onStartDrag(holder);
            return false;
        });

    }

    @Override
    public int getItemCount() {

        if (sortType == 0) {
            // A null list and an empty list both give 0 rows.
            return (sceneDevice != null && sceneDevice.size() > 0) ? sceneDevice.size() : 0;
        } else {
            return (tasksBeans != null && tasksBeans.size() > 0) ? tasksBeans.size() : 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the current slot, so after a move an id belongs to the position, not to the
        // item.
        return position;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // The backing list is moved before notifyItemMoved, so data order and view order agree
        // when rows are bound again.
        if (sortType == 0) {
            // Example: [A,B,C] moved from 0 to 2 becomes [B,C] after remove and [B,C,A] after add.
            sceneDevice.add(toPosition, sceneDevice.remove(fromPosition));
        } else {
            tasksBeans.add(toPosition, tasksBeans.remove(fromPosition));
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Looks up the icon, name, status and sort-handle views once per inflated row, and binding
     * reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView device_img;
        private TextView device_name;
        private TextView status;
        private ImageView iv_sort;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            device_img = itemView.findViewById(R.id.im_device_icon);
            device_name = itemView.findViewById(R.id.device_name);
            status = itemView.findViewById(R.id.tv_device_status);
            iv_sort = itemView.findViewById(R.id.iv_sort);

        }
    }
}
