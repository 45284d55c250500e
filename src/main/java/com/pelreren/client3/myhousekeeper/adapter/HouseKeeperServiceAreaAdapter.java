/*
 * Shows service-area names, one per row, by putting each string into the row's name view; the list
 * is handed to the base adapter at construction.
 */
package com.pelreren.client3.myhousekeeper.adapter;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

/**
 * Title: 管家服务范围
 */
public class HouseKeeperServiceAreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HouseKeeperServiceAreaAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
