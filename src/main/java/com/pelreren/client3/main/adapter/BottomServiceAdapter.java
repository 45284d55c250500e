package com.pelreren.client3.main.adapter;

import android.widget.ImageView;

import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

/**
 * Binds life-service rows with an icon, the function name and a description.
 */
public class BottomServiceAdapter extends BaseQuickAdapter<NewHomePageResult.LifeServiceBean,BaseViewHolder> {

    public BottomServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.LifeServiceBean item) {
        // The icon URL passes through StringUtil.checkUrlProfix before loading. The same
        // placeholder is shown on error.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getFunctionIcon()))
                .placeholder(2131231823)
                .error(2131231823)
                .dontAnimate()
                .into((ImageView) helper.getView(2131297551));
        helper.setText(2131300469, item.getFunctionName());

        helper.setText(2131300462, item.getDescription());

    }
}
