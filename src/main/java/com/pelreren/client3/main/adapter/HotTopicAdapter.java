/*
 * Binds topic entries into cards of a computed width, each showing the reply count, title, mark
 * name and a rounded banner. A click opens TopicCommonUsedActivity with the essence id and the
 * type "topic". Rows come from ItemHotTopicView.generate instead of the layout resource passed to
 * the constructor.
 */
package com.pelreren.client3.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelreren.client3.R;

import com.pelreren.client3.main.adapter.home.view.ItemHotTopicView;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

/**
 * 首页热门话题
 */
@Deprecated
public class HotTopicAdapter extends BaseQuickAdapter<NewHomePageResult.TopicsBean, BaseViewHolder> {
    private final Context context;
    /**
     * Corner radius passed straight to the image loader's rectRoundCorner.
     */
    private final int roundSize;
    private final int itemWidth;

    public HotTopicAdapter(Context context, int layoutResId, int roundSize, List<NewHomePageResult.TopicsBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.roundSize = roundSize;
        // Computed once as half the screen width minus 20 dp. For example, on a 1080 px screen at
        // density 3 this gives (1080 - 60) / 2 = 510 px per card.
        itemWidth = (DeviceUtils.getScreenWidth(context)
                - DensityUtil.dip2px(context, 20)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.TopicsBean item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.parent).getLayoutParams();
        // Only the width is overridden on each bind; the parent's height is left unchanged.
        layoutParams.width = itemWidth;
        helper.setText(R.id.tv_count, item.getReplyNumber());
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_type, item.getMarkName());
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getImgBigUrl()))
                .placeholder(R.drawable.ic_hot_default)
                .error(R.drawable.ic_hot_default)
                .rectRoundCorner(roundSize)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_banner));
        helper.setOnClickListener(R.id.parent,view -> {
            // context is cast to Activity here, so the adapter needs an Activity context.
            TopicCommonUsedActivity.actionStart((Activity) context, "" +item.getEssenceId() ,"topic");
        });
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return ItemHotTopicView.generate(context);
    }

}
