/*
 * A single-layout RecyclerView adapter: every view holder is built from mLayoutId whatever the
 * view type, and each bind hands the holder and the row at that position to convert. The list is
 * stored by reference, so setData and getData share it with the caller. Changes made to it
 * directly show only after a notify call.
 */
package com.pelreren.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：一种条目布局，子类在 convert 中绑定数据
 */
public abstract class ComAdapter<T> extends RecyclerView.Adapter<ComHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public ComAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    /** Starts empty; the rows come with {@link #setData(List)}. */
    public ComAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    /** Replaces the rows and redraws the list. */
    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ComHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ComHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder and convert are never reached with it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getData() {
        return mDatas;
    }

    public abstract void convert(ComHolder holder, T t);
}
