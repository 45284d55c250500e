/*
 * Binds life service entries to a name, a description and an icon. Before filling them, it tags
 * each row's item view with the entry's function code and function URL through
 * ClickEventHelper.putFilter.
 */
package com.pelreren.client3.main.adapter;

import android.widget.ImageView;

import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class ServiceRecommentAdapter extends BaseQuickAdapter<NewHomePageResult.LifeServiceBean, BaseViewHolder> {

    /**
     * The argument is handed to the base class as the row layout id, and no initial data list is
     * given.
     */
    public ServiceRecommentAdapter(int dataId) {
        super(dataId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.LifeServiceBean item) {
        // Tags are set again on every bind, so a recycled row carries the current item's values;
        // the function URL is stored under the key code.
        ClickEventHelper.putFilter(helper.itemView, "functionCode",item.getFunctionCode());
        ClickEventHelper.putFilter(helper.itemView, "code",item.getFunctionUrl());

        helper.setText(R.id.service_tf_name, item.getName())
                .setText(R.id.tv_item_service_desc, item.getServiceDetail());

        // Placeholder and error use the same default image, so an empty or failed URL still fills
        // the icon slot.
        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item.getIconUrl()))
                .placeholder(R.drawable.home_service_default)
                .error(R.drawable.home_service_default)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_service_icon));


    }

}
