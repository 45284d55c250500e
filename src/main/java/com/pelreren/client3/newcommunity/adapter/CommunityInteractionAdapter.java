/*
 * Binds one community-interaction row to a recycled view holder: a circular avatar that opens that
 * user's profile, name, relative time and action text, then one of two layouts chosen by the
 * item's type. One layout is for type "08" (follow) and shows only a count line. The other is for
 * comments, likes and replies and shows the original content, an optional reply and an optional
 * first image. Every branch sets each view's visibility and text explicitly, so no value left from
 * a recycled row shows through.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.CommunityInteractionResult;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

/**
 * 社区交互
 */
public class CommunityInteractionAdapter extends BaseQuickAdapter<CommunityInteractionResult.CommunityInteraction, BaseViewHolder> {
    public CommunityInteractionAdapter(int layoutResId, List<CommunityInteractionResult.CommunityInteraction> data) {
        super(layoutResId, data);
    }

    /**
     * Called once per visible row; the item is final so the click listener below can still read it
     * after convert returns.
     */
    @Override
    protected void convert(BaseViewHolder holder, final CommunityInteractionResult.CommunityInteraction item) {
        // The URL goes through checkUrlProfix first; the same drawable is used while loading and
        // on failure, and asCircle crops the avatar round.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getHeadImgUrl()))
                .placeholder(R.drawable.def_news_icon)
                .error(R.drawable.def_news_icon)
                .dontAnimate()
                .asCircle()
                .scale(1)
                .into((ImageView) holder.getView(R.id.user_icon));
        holder.getView(R.id.user_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric sender id is turned into a String by concatenating "", and mContext
                // is cast to Activity, so the adapter must be created with an Activity context.
                MainUserInfoActivity.actionStart((Activity) mContext, item.getFromUserId() + "");
            }
        });

        holder.setText(R.id.name, item.getFromUserNickName());
        // TimeUtil.descToNow turns the comment's creation date into a description relative to now
        // rather than showing the raw date.
        holder.setText(R.id.time, TimeUtil.descToNow(item.getCommentCreateDate()));
        LogUtil.d("社区互动时间:" + "id:" + item.getObjectId() + "time:" + item.getCommentCreateDate());
        holder.setText(R.id.interaction, item.getAction());
        // Type "08" is the follow case: the icon is shown and both comment views are hidden, and
        // getCommentContent is used as the count placed before the fixed suffix.
        if ("08".equals(item.getType())) {
            //关注
            holder.getView(R.id.interaction_image).setVisibility(View.VISIBLE);
            holder.getView(R.id.comment_layout).setVisibility(View.GONE);
            holder.getView(R.id.comment_reply).setVisibility(View.GONE);
            holder.setText(R.id.content, item.getCommentContent() + "人关注了Ta");

        } else {
            // Shows the comment views and hides the icon again, because this holder may previously
            // have shown a follow row.
            holder.getView(R.id.interaction_image).setVisibility(View.GONE);
            holder.getView(R.id.comment_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.comment_reply).setVisibility(View.VISIBLE);
            //评论 点赞 回复
            if ("00".equals(item.getStatus())) {
                holder.setText(R.id.comment_content, "【内容已被删除】");
                holder.setTextColor(R.id.comment_content, Color.parseColor("#FFB9BDC5"));
            } else {
                holder.setText(R.id.comment_content, item.getContent());
                holder.setTextColor(R.id.comment_content, Color.parseColor("#FF222222"));

            }
            // The same rule is applied to the reply text, but it reads getCommentStatus instead of
            // getStatus, so the original and the reply can be marked deleted independently.
            if ("00".equals(item.getCommentStatus())) {
                holder.setText(R.id.comment_reply, "【内容已被删除】");
                holder.setTextColor(R.id.comment_reply, Color.parseColor("#FFB9BDC5"));
            } else {
                holder.setText(R.id.comment_reply, item.getCommentContent());
                holder.setTextColor(R.id.comment_reply, Color.parseColor("#FF222222"));
            }
            // Overrides the VISIBLE set above: an empty or null reply text hides the reply view
            // even when its status is not "00".
            if (TextUtils.isEmpty(item.getCommentContent())) {
                holder.getView(R.id.comment_reply).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.comment_reply).setVisibility(View.VISIBLE);
            }
            // getImgUrl may hold several comma-separated URLs; only the first is loaded, for
            // example "a.jpg,b.jpg" shows just a.jpg.
            if (TextUtils.isEmpty(item.getImgUrl())) {
                holder.getView(R.id.invitation_image).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.invitation_image).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    List<String> s = StringUtil.spitString(item.getImgUrl(), ",");
                    ImageLoader.with(mContext)
                            .url(StringUtil.checkUrlProfix(s.get(0)))
                            .placeholder(R.drawable.default_icon)
                            .error(R.drawable.default_icon)
                            .dontAnimate()
                            .scale(1)
                            .into((ImageView) holder.getView(R.id.invitation_image));
                }

            }

        }
    }
}
