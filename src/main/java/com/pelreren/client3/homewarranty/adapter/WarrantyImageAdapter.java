/*
 * Shows each image URL in a list row. convert passes the URL through StringUtil.checkUrlProfix,
 * then loads it into iv_image with rounded corners and no animation. The same placeholder drawable
 * is used while loading and when loading fails.
 */
package com.pelreren.client3.homewarranty.adapter;

import com.pelreren.client3.R;
import android.widget.ImageView;

import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

public class WarrantyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WarrantyImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String url) {
        // Because the placeholder and the error drawable are the same, a failed load looks the
        // same as one that is still in progress.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(url))
                .placeholder(R.drawable.ic_warranty_pic_placeholder)
                .error(R.drawable.ic_warranty_pic_placeholder)
                .scale(1)
                .rectRoundCorner(10)
                .dontAnimate()
                .into((ImageView) holder.getView(R.id.iv_image));
    }
}
