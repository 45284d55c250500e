/*
 * Fills a topic row with its title, mark name, reply count followed by a fixed read label, and a
 * small image. The image is loaded through ImageLoader, with one default drawable used both as the
 * placeholder and on error, and with scale(1) passed to the loader.
 */
package com.pelreren.client3.main.adapter;

import com.pelreren.client3.R;
import android.widget.ImageView;

import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class AllHomeTopicAdapter extends BaseQuickAdapter<NewHomePageResult.TopicsBean, BaseViewHolder> {

    public AllHomeTopicAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.TopicsBean item) {

        helper.setText(R.id.tv_content, item.getTitle());

        helper.setText(R.id.tv_mark_name, item.getMarkName());

        helper.setText(R.id.tv_reply_number, item.getReplyNumber() + "阅读");


        ImageView imgPeople = helper.getView(R.id.iv_people);
        ImageLoader.with(mContext)
                .url(item.getImgSmallUrl())
                .placeholder(R.drawable.ic_life_goods_default)
                .error(R.drawable.ic_life_goods_default)
                .scale(1)
                .dontAnimate()
                .into(imgPeople);
    }
}
