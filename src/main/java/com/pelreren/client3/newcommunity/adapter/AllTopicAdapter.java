/*
 * Draws one card per topic in a BaseQuickAdapter list. Each bind stores the topic's essence id
 * under "pId" on the item view for click-event tracking. It also resizes the card, sets the title,
 * loads the image, and writes a line with the view count and sometimes the comment count.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.AllTopicResult;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.UniformScaleUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class AllTopicAdapter extends BaseQuickAdapter<AllTopicResult.AllTopicInfos, BaseViewHolder> {
    public AllTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTopicResult.AllTopicInfos item) {
        ClickEventHelper.putParam(helper.itemView, "pId", item.getEssenceId());
        RelativeLayout relativeLayout= (RelativeLayout)helper.getView(R.id.relativelayout);
        // The card height comes from UniformScaleUtil with the fixed arguments 686, 274 and 15,
        // and is written straight into the existing layout params.
        relativeLayout.getLayoutParams().height= UniformScaleUtil.getScaleHeight(mContext,686,274,15);
        helper.setText(R.id.tv_community_topic_title,item.getTitle());
        ImageLoader.with(mContext)
                    .url(StringUtil.checkUrlProfix(item.getImgOne()))
                    .placeholder(R.drawable.ic_life_goods_default)
                    .error(R.drawable.ic_life_goods_default)
                    .scale(2)
                    .dontAnimate()
                    .into((ImageView) helper.getView(R.id.rv_comment_detail_image_vertical_pics));
        // TextUtils.isEmpty treats both null and "" as empty. An empty mark shows only views, such
        // as "120阅读". Otherwise 120 views and 8 comments show "120阅读  |  8评论".
        if(TextUtils.isEmpty(item.getMark())){
            helper.setText(R.id.tv_community_topic_source,item.getViewCount()+"阅读");
        }else{
            helper.setText(R.id.tv_community_topic_source,item.getViewCount()+"阅读  |  "+item.getCommentCount()+"评论");
        }
    }

}
