/*
 * Binds topic cards, setting each card's width and right margin from its position, loading the
 * cover image, tag, title and "N人讨论" count, and filling an avatar strip. A single card fills the
 * width, and otherwise each card is 264dp wide. The same imgPools list is handed to every row's
 * MultiAvatarView. Tapping a card opens TopicCommonUsedActivity with the topic's essenceId and
 * "topic".
 */
package com.pelreren.client3.newcommunity.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.main.view.MultiAvatarView;
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<NewHomePageResult.TopicsBean, BaseViewHolder> {
    /**
     * One list instance owned by the adapter and assigned to the avatar view of every bound row,
     * not one list per row.
     */
    private final ArrayList<ImageView> imgPools = new ArrayList<>(8);

    public TopicAdapter(int layoutResId, List<NewHomePageResult.TopicsBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder helper, NewHomePageResult.TopicsBean item) {
        ConstraintLayout cardView = helper.getView(R.id.cv_topic);
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        // Tags the card with the topic's essenceId under the key "pId" for ClickEventHelper.
        ClickEventHelper.putParam(cardView, "pId", item.getEssenceId());

        if (mData != null && mData.size() == 1) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = DisplayUtil.dip2px(mContext, 264);
        }
        // Only the last card gets a 16dp right margin. Other cards are reset to 0 because a
        // recycled card may have been last before.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            m.rightMargin = DisplayUtil.dip2px(mContext, 16);
        } else {
            m.rightMargin = DisplayUtil.dip2px(mContext, 0);
        }
        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item.getImgBigUrl())).placeholder(R.mipmap.default_place).error(R.mipmap.default_place).scale(2).dontAnimate().into((ImageView) helper.getView(R.id.iv_content));
        helper.setText(R.id.tv_topic_tag, item.getMarkName());
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_reply_count, item.getReplyNumber() + "人讨论");

        MultiAvatarView avatarView = helper.getView(R.id.msiv_void);
        avatarView.imgPools = imgPools;
        // A null or empty avatar list hides the strip, so setData is only called with at least one
        // avatar.
        if (item.getWatchAvatarList() == null || item.getWatchAvatarList().size() == 0) {
            avatarView.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setData(item.getWatchAvatarList());
        }
        helper.itemView.setOnClickListener(v -> TopicCommonUsedActivity.actionStart((Activity) mContext, item.getEssenceId() + "", "topic", ""));

    }


}
