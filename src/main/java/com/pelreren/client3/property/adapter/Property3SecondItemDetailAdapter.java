/*
 * Adapter that shows name/value rows from a list of Property3SecondItemModel. It inflates a row
 * only when no recycled view is passed in, and sets both texts on every call.
 */
package com.pelreren.client3.property.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.property.model.Property3SecondItemModel;

import java.util.List;

/**
 * 物业费用明细的二级列表：每行一个名称和数值
 */
public class Property3SecondItemDetailAdapter extends BaseAdapter {

    /**
     * The constructor's list is stored by reference and never null-checked; getCount reads its
     * size, so a null list is not allowed and in-place changes need notifyDataSetChanged.
     */
    private List<Property3SecondItemModel> dataList;

    private Context mContext;

    public Property3SecondItemDetailAdapter(Context context, List<Property3SecondItemModel> list) {
        this.dataList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only runs for a fresh row; because both texts are set below on every call, a reused
            // row always shows the current item.
            convertView = View.inflate(mContext, R.layout.item_property3_second_item, null);
        }
        Property3SecondItemModel item = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(item.getValue());
        return convertView;
    }
}
