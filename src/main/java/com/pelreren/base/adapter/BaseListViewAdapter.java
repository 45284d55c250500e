/*
 * Generic BaseAdapter that binds a list of items to rows of one layout through BaseHolder, leaving
 * the per-row binding to the subclass's setDatas. getView gets or reuses a holder, calls setDatas
 * with the item and its position, and returns the row view. It also tracks one selected position
 * and refreshes the list whenever the selection or the data changes.
 */
package com.pelreren.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListViewAdapter<T>  extends BaseAdapter {
    /**
     * Held by reference, so addDatas also grows the caller's list; a null list makes getCount
     * report 0.
     */
    protected List<T> mDatas;
    private int layoutId;
    protected Context context;
    /**
     * -1 means nothing selected; getModel relies on this value.
     */
    protected int currectSelectedPosition=-1;
    public BaseListViewAdapter(Context context, List<T> mDatas, int layoutId) {
        this.context=context;
        this.mDatas = mDatas;
        this.layoutId=layoutId;
    }

    @Override
    public int getCount() {
        if(mDatas==null)
            return 0;
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        if(mDatas==null)
            return null;
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder = BaseHolder.getBaseHolder(context, convertView,parent, layoutId);
        setDatas(holder,getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 设置选中的位置
     * @param pos
     */
    public void setSecelted(int pos){
        currectSelectedPosition=pos;
        // Redrawing the rows lets setDatas read the new currectSelectedPosition and restyle them.
        notifyDataSetChanged();
    }

    /**
     * 获取当前选中位置的数据，未选中时返回null
     * @return
     */
    public T getModel(){
        // After setSecelted(2), this returns the third item; after setSecelted(-1), it returns
        // null.
        return currectSelectedPosition==-1 ?null:mDatas.get(currectSelectedPosition);
    }


    /**
     * 需要外部重新实现
     * @param h
     * @param item
     * @param position
     */
    public abstract void setDatas(BaseHolder h, T item, int position);

    /**
     * 添加数据，并刷新页面
     * @param list
     */
    public void addDatas(List<T> list){
        // New items go after the existing ones, in the given order.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
