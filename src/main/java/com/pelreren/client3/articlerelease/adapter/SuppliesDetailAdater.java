/*
 * Feeds a list widget with material detail rows, showing each record's main content as the name
 * and its extra content as the count. Inflated rows are reused through a holder kept in the view's
 * tag. The list given to the constructor is kept by reference, so getCount and getView read its
 * current size.
 */
package com.pelreren.client3.articlerelease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.articlerelease.model.OnLineWorkParticularsListResult;

import java.util.List;

/**
 * 物料详情数据适配器
 */
public class SuppliesDetailAdater extends BaseAdapter {

    private Context context;
    private List<OnLineWorkParticularsListResult.OnLineWorkDealModel> mDatas;

    public SuppliesDetailAdater(Context context, List<OnLineWorkParticularsListResult.OnLineWorkDealModel> datas) {
        super();
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row views are requested.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        // A fresh row is inflated only when there is no recycled view, and the holder is stored as
        // the tag so a recycled row skips the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.adapter_supplies_detail_item, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_count = (TextView) view.findViewById(R.id.tv_count);
            holder.v_line = view.findViewById(R.id.v_line);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(mDatas.get(position).getMainContent());
        holder.tv_count.setText(mDatas.get(position).getExtraContent());
        // Hides the divider on the last row: with 3 items, positions 0 and 1 show it and position
        // 2 does not.
        holder.v_line.setVisibility(position == mDatas.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_count;
        View v_line;
    }
}
