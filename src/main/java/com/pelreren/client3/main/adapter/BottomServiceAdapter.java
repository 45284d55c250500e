/*
 * Binds each life-service entry to a row showing its icon, name and description.
 */
package com.pelreren.client3.main.adapter;

import com.pelreren.client3.R;
import android.widget.ImageView;

import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class BottomServiceAdapter extends BaseQuickAdapter<NewHomePageResult.LifeServiceBean,BaseViewHolder> {

    public BottomServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.LifeServiceBean item) {
        // The icon path goes through StringUtil.checkUrlProfix before loading, and the default
        // drawable fills in both while loading and when the load fails.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getFunctionIcon()))
                .placeholder(R.drawable.ic_life_goods_default)
                .error(R.drawable.ic_life_goods_default)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_bottom_service));
        helper.setText(R.id.tv_service_title, item.getFunctionName());

        helper.setText(R.id.tv_service_desc, item.getDescription());

    }
}
