package com.pelreren.client3.main.adapter;

import android.widget.ImageView;

import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

/**
 * Binds topic rows with title, mark name, reply count labelled as reads, and a small image.
 */
public class AllHomeTopicAdapter extends BaseQuickAdapter<NewHomePageResult.TopicsBean, BaseViewHolder> {

    public AllHomeTopicAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.TopicsBean item) {

        helper.setText(2131299674, item.getTitle());

        helper.setText(2131300036, item.getMarkName());

        // The reply number is shown with a read label.
        helper.setText(2131300411, item.getReplyNumber() + "阅读");


        ImageView imgPeople = helper.getView(2131297635);
        ImageLoader.with(mContext)
                .url(item.getImgSmallUrl())
                .placeholder(2131231823)
                .error(2131231823)
                .scale(1)
                .dontAnimate()
                .into(imgPeople);
    }
}
