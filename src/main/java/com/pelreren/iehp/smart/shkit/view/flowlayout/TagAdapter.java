/*
 * Holds the tag data list for TagFlowLayout, which asks it for the count, each item, a view per
 * item and whether that item starts selected. notifyDataChanged calls the listener TagFlowLayout
 * registers, which rebuilds every tag view and clears the selection; the list is kept by
 * reference, so changes to it show after that call.
 */
package com.pelreren.iehp.smart.shkit.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * 标签数据适配器
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as zero tags, so TagFlowLayout never calls getItem for it.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 初始是否选中
     */
    public boolean setSelected(int position, T t) {
        return false;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
