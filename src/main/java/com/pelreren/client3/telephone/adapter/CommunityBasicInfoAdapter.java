/*
 * Binds each basic-info item to one row of the layout given to the constructor, writing its name
 * and content into two text views. The item's type field is not shown.
 */
package com.pelreren.client3.telephone.adapter;

import com.pelreren.client3.R;
import com.pelreren.client3.telephone.model.CommunityInfoResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

/**
 * 小区基本情况（横向标签）
 */
public class CommunityBasicInfoAdapter extends BaseQuickAdapter<CommunityInfoResult.CommunityInfo.CommunityInfoBean, BaseViewHolder> {

    public CommunityBasicInfoAdapter(int layoutResId, List<CommunityInfoResult.CommunityInfo.CommunityInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfoResult.CommunityInfo.CommunityInfoBean item) {
        // The layout passed to the constructor must contain both of these ids.
        helper.setText(R.id.tv_community_info_name, item.getName());
        helper.setText(R.id.tv_community_info_content, item.getContent());
    }
}
