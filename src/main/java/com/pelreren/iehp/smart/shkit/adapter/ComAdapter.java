/*
 * Generic RecyclerView adapter. Every row is a ComHolder built from the one layout id, and each
 * bind passes that holder and the item at its position to the subclass's convert. The list is held
 * by reference, and setData only swaps it, so the caller must notify the adapter itself.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView的通用适配器，子类在convert中绑定每一项
 */
public abstract class ComAdapter<T> extends RecyclerView.Adapter<ComHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mData;
    protected OnItemClickListener mOnItemClickListener;

    public ComAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        mData = data;
    }

    @NonNull
    @Override
    public ComHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new ComHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ComHolder holder, int position) {
        // No null check is needed here, because a null list reports zero items and then nothing
        // gets bound.
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so it must set every view state
     * it changes.
     */
    public abstract void convert(ComHolder holder, T t);

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
