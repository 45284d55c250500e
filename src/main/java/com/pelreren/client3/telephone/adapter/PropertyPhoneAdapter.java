/*
 * ListView adapter for yellow-page entries, each shown as a name and a mobile number. It inflates
 * item_property_phone only when no recycled row is passed in.
 */
package com.pelreren.client3.telephone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.telephone.model.YellowPageResult;

import java.util.List;

/**
 * 便民电话的列表
 */
public class PropertyPhoneAdapter extends BaseAdapter {
    private final Context context;
    private final List<YellowPageResult.YellowPage> list;

    public PropertyPhoneAdapter(Context context, List<YellowPageResult.YellowPage> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView never asks for an item from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_property_phone, parent, false);
        }
        // No holder is kept on the row, so both text views are looked up again with findViewById
        // on every call.
        YellowPageResult.YellowPage yellowPage = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_phone_name)).setText(yellowPage.getName());
        ((TextView) convertView.findViewById(R.id.tv_phone_mobile)).setText(yellowPage.getMobile());
        return convertView;
    }
}
