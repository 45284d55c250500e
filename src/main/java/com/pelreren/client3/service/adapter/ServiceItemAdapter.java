/*
 * RecyclerView adapter for one flat list that mixes category title rows with service entries, and
 * each model's isTitle flag picks the row type. Title rows inflate the header layout and show the
 * sort name. Normal rows show an icon and a name and pass clicks to the listener with the adapter
 * position. The view type is handed to the holder, so the holder looks up only the views its
 * layout contains.
 */
package com.pelreren.client3.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelreren.client3.R;
import com.pelreren.client3.service.model.ProjectServiceBySortResult.ProjectServiceModel;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.CircleImageView;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.ViewHolder> {

    private Context context;
    private List<ProjectServiceModel> list;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and in the
     * holder.
     */
    public static final int ITEM_VIEW_TYPE_NORMAL = 0;
    public static final int ITEM_VIEW_TYPE_TITLE = 1;
    protected OnRecelyItemClickListener mListener;

    public ServiceItemAdapter(List<ProjectServiceModel> list, Context context, OnRecelyItemClickListener mListener) {
        this.context = context;
        this.list = list;
        this.mListener = mListener;
    }

    @Override
    public ServiceItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.listview_simple_item, viewGroup, false);
            return new ViewHolder(view, viewType, mListener);
        }

        View headView = LayoutInflater.from(context).inflate(R.layout.header, viewGroup, false);
        // Title holders get no listener, so tapping a title reports nothing.
        return new ViewHolder(headView, viewType, null);
    }

    @Override   //return 0 不是 return 1  是
    public int getItemViewType(int position) {
        return list.get(position).isTitle() ? ITEM_VIEW_TYPE_TITLE : ITEM_VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ProjectServiceModel model = list.get(position);
        // For title rows iv_img is null, so only tv_content is touched in that branch.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_NORMAL) {
            viewHolder.tv_content.setText(model.getName());
            if (StringUtil.isEmpty(model.getName())) {
                viewHolder.tv_content.setVisibility(View.INVISIBLE);
                viewHolder.iv_img.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tv_content.setVisibility(View.VISIBLE);
                viewHolder.iv_img.setVisibility(View.VISIBLE);
                // A blank name hides both views but keeps the row's space. Otherwise the icon
                // loads with a placeholder, source disk caching, priority 3 and no animation.
                ImageLoader.with(context).url(model.getIconUrl()).placeholder(R.drawable.common_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).priority(3).dontAnimate().into(viewHolder.iv_img);
            }
        } else {
            viewHolder.tv_content.setText(model.getSortName());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView iv_img;
        TextView tv_content;
        OnRecelyItemClickListener mOnItemClickListener;

        /**
         * A normal row caches its icon and text and makes this holder the row's click handler. For
         * a title row, tv_content points at the header text view and iv_img stays null.
         */
        public ViewHolder(View itemView, int viewType, OnRecelyItemClickListener listener) {
            super(itemView);
            this.mOnItemClickListener = listener;
            if (viewType == ITEM_VIEW_TYPE_NORMAL) {
                iv_img = (CircleImageView) itemView.findViewById(R.id.iv_img);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                itemView.setOnClickListener(this);
            } else {
                tv_content = (TextView) itemView.findViewById(R.id.header);
            }

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it reflects inserts or removals since
                // binding. It can be RecyclerView.NO_POSITION while a layout is pending.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }
}
