/*
 * Binds an activity entry to a card showing its enrollment count, title and banner image. A click
 * on the card's parent view opens TopicCommonUsedActivity with the activity id and the type
 * "activity".
 */
package com.pelreren.client3.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.pelreren.client3.R;

import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

/**
 * 首页热门活动适配器
 */
@Deprecated
public class HotActivityAdapter extends BaseQuickAdapter<NewHomePageResult.ActivityBean,BaseViewHolder> {
    /**
     * Kept apart from mContext because the click handler casts it to Activity. The adapter must
     * therefore be built with an Activity context, or the click throws ClassCastException.
     */
    private final Context context;

    public HotActivityAdapter(Context context,int layoutResId, List<NewHomePageResult.ActivityBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.ActivityBean item) {
        helper.setText(R.id.tv_count, item.getEnrollCount()
                + "人报名");
        helper.setText(R.id.tv_content, item.getTitle());
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getImgUrl()))
                .placeholder(R.drawable.ic_hot_default)
                .error(R.drawable.ic_hot_default)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_banner));

        helper.setOnClickListener(R.id.parent, view -> {
            TopicCommonUsedActivity.actionStart((Activity) context, "" + item.getActivityId(), "activity");
        });
    }
}
