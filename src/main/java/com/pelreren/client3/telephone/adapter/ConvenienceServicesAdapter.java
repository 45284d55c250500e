/*
 * Binds convenience-service entries into two text views of the given layout: the name, and the
 * value as text.
 */
package com.pelreren.client3.telephone.adapter;

import com.pelreren.client3.R;
import com.pelreren.client3.telephone.model.CommunityInfoResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

/**
 * 便民服务（名称、电话）
 */
public class ConvenienceServicesAdapter extends BaseQuickAdapter<CommunityInfoResult.CommunityInfo.ConvenienceBean, BaseViewHolder> {

    public ConvenienceServicesAdapter(int layoutResId) {
        // No data list is given here, so the adapter starts empty until data is supplied later.
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfoResult.CommunityInfo.ConvenienceBean item) {
        helper.setText(R.id.tv_convenience_name, item.getName());
        helper.setText(R.id.tv_convenience_value, item.getValue());
    }
}
