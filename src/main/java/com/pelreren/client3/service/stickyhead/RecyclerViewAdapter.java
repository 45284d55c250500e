/*
 * Adapts a list of StickyHeadEntity rows to RecyclerView. Each row's view type comes from its
 * entity; a subclass maps that type to a layout in getItemLayoutId and fills the inflated holder
 * in bindData. When a listener is set, a click on a row is forwarded with that row's data and its
 * current adapter position.
 */
package com.pelreren.client3.service.stickyhead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 吸顶列表的 adapter：行类型取自每行的 StickyHeadEntity，子类按类型给出布局并绑定数据；
 * 点击一行时把该行的数据交给 OnItemClickListener
 */
public abstract class RecyclerViewAdapter<D, E extends StickyHeadEntity<D>> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private final List<E> listData;
    private OnItemClickListener<D> itemClickListener;

    public RecyclerViewAdapter(List<E> listData) {
        this.listData = listData;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, int viewType, D data);

    public List<E> getData() {
        return listData;
    }

    public void setItemClickListener(OnItemClickListener<D> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type decides the layout, so title rows and ordinary rows can inflate
        // different layouts for the same list.
        return listData.get(position).getItemType();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(parent.getContext(), itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        // The data is captured once per bind, so a click reports the value bound here, while the
        // position is read only when the click happens.
        final D data = listData.get(position).getData();
        bindData(holder, position, getItemViewType(position), data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getAdapterPosition reflects moves, inserts and removals made since binding,
                    // unlike the position parameter, and can be RecyclerView.NO_POSITION while an
                    // update is pending.
                    itemClickListener.onItemClick(v, data, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData == null ? 0 : listData.size();
    }
}
