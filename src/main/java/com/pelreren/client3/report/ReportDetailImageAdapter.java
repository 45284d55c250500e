/*
 * Loads each image URL of a report's details into its row's image view, fixing the URL with
 * StringUtil.checkUrlProfix first.
 */
package com.pelreren.client3.report;

import android.widget.ImageView;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

public class ReportDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ReportDetailImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The same default icon is shown while the image loads and if it fails to load.
        // dontAnimate stops the loaded image from fading in.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item))
                .placeholder(R.drawable.report_detail_default_icon)
                .error(R.drawable.report_detail_default_icon)
                .scale(1)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_image));

    }
}
