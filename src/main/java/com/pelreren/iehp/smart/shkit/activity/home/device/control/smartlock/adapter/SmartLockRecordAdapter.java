/*
 * Binds each smart lock record model to one list row through ComAdapter, which gets the row layout
 * and the data list. convert fills the row's texts and draws its timeline spot, connector lines
 * and date header from the model's flags.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.adapter;

import android.content.Context;
import android.view.View;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.model.SmartLockRecordModel;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;

import java.util.List;

public class SmartLockRecordAdapter extends ComAdapter<SmartLockRecordModel> {

    public SmartLockRecordAdapter(Context context, List<SmartLockRecordModel> dataList) {
        super(context, R.layout.item_smartlock_record, dataList);
    }

    @Override
    public void convert(ComHolder holder, SmartLockRecordModel data) {
        holder.setText(R.id.tv_name, data.name);
        holder.setText(R.id.tv_time, data.time);
        holder.setText(R.id.tv_type, data.type);
        holder.setText(R.id.tv_date, data.date);
        // The spot uses one of two circle drawables, picked by isFirstItem.
        holder.setBackground(R.id.iv_spot, data.isFirstItem ? R.drawable.shape_circle_rect06_2992ff_shape : R.drawable.shape_circle_rect06_dfdfdf_shape);
        // Hidden connector lines are INVISIBLE so they keep their space, while a hidden date below
        // is GONE and collapses.
        holder.setVisiable(R.id.iv_top_line, data.topLineVisible ? View.VISIBLE : View.INVISIBLE);
        holder.setVisiable(R.id.iv_bottom_line, data.bottomLineVisible ? View.VISIBLE : View.INVISIBLE);
        holder.setVisiable(R.id.tv_date, data.dateVisible ? View.VISIBLE : View.GONE);
    }

}
