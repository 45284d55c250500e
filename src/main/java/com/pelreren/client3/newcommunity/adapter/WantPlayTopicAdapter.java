/*
 * Binds each topic entry of the want-to-play data into a recycler row, as the topic counterpart of
 * WantPlayAdapter. convert tags the row with the essence id under the same "pId" key, loads imgOne
 * as the cover, sets the title and writes the view and comment counts.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.WantPlayDataResult;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class WantPlayTopicAdapter extends BaseQuickAdapter<WantPlayDataResult.TopicInfos,
        BaseViewHolder> {

    public WantPlayTopicAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, WantPlayDataResult.TopicInfos topicInfos) {
        ClickEventHelper.putParam(baseViewHolder.itemView, "pId", topicInfos.getEssenceId());
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(topicInfos.getImgOne())).placeholder(R.drawable.img_loading)
                .error(R.drawable.img_loading).dontAnimate()
                .into((ImageView) baseViewHolder.getView(R.id.iv_topic));
        ((TextView)baseViewHolder.getView(R.id.tv_title)).setText(topicInfos.getTitle());
        // Both counts are joined into one label, so 12 views and 3 comments give "12阅读  |  3评论".
        baseViewHolder.setText(R.id.tv_read_comment, topicInfos.getViewCount() + "阅读  |  " + topicInfos.getCommentCount() + "评论" );
    }
}
