/*
 * Binds home-page activity cards, switching layout on whether the list holds exactly one entry. A
 * lone card wraps its height and shows the plain cover image. With several cards, each is 60dp
 * tall with a blurred, white-tinted cover and the alternate title and enroll views. Every card
 * records its activityId for click reporting and opens TopicCommonUsedActivity as an "activity"
 * topic.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class CommunityHomeActivityAdapter extends BaseQuickAdapter<NewHomePageResult.ActivityBean, BaseViewHolder> {
    public CommunityHomeActivityAdapter(int layoutResId, List<NewHomePageResult.ActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewHomePageResult.ActivityBean item) {
        //上下间距
        ConstraintLayout clInfo = helper.getView(R.id.activity_layout);
        // getLayoutParams returns the view's own params object, so the margin set here and the
        // height set through layoutParams1 both land on clInfo.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clInfo.getLayoutParams();
        //上报点击对象唯一ID
        ClickEventHelper.putParam(helper.itemView, "pId", item.getActivityId());

        // Only the first row has no top margin; each later row is spaced 10dp from the one above.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = DisplayUtil.dip2px(mContext, 10);
        } else {
            layoutParams.topMargin = DisplayUtil.dip2px(mContext, 0);
        }

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvContent2 = helper.getView(R.id.tv_content2);
        TextView tvContentTime = helper.getView(R.id.tv_content_time);
        TextView tvTime = helper.getView(R.id.tv_time);

        ViewGroup.LayoutParams layoutParams1 = clInfo.getLayoutParams();

        // The layout choice depends on the total list size, not on this item, so every card
        // changes form when the list grows from one entry to two.
        if (mData.size() == 1) {
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvContent.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvContent2.setVisibility(View.GONE);
            tvContentTime.setVisibility(View.GONE);
            tvContent.setText(item.getTitle());
            if ("01".equals(item.getIsNeedSignUp()) && 0 < item.getEnrollCount()){
                tvTime.setText(item.getEnrollCount() + "人报名 | " + item.getFavoriteCount() + "人关注");
            }else {
                tvTime.setText(item.getFavoriteCount() + "人关注 | " + item.getInterestCount() + "人觉得赞");
            }
            tvTime.setText(String.format("%d人报名", item.getEnrollCount()));
            // INVISIBLE keeps the line's space when there is no end-enroll date.
            tvTime.setVisibility(TextUtils.isEmpty(item.getEndEnrollDate())? View.INVISIBLE : View.VISIBLE);
        } else {
            layoutParams1.height = DisplayUtil.dip2px(mContext, 60);
            tvContent.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvContent2.setVisibility(View.VISIBLE);
            tvContentTime.setVisibility(View.VISIBLE);
            tvContent2.setText(item.getTitle());
            tvContentTime.setText(String.format("%d人报名", item.getEnrollCount()));
            ConstraintLayout.LayoutParams layoutParamsContent2 = (ConstraintLayout.LayoutParams) tvContent2.getLayoutParams();

            // With no end-enroll date, the enroll line is hidden and the title's bottom is pinned
            // to the image's bottom. Otherwise that constraint is cleared so the title leaves room
            // for the enroll line.
            if (TextUtils.isEmpty(item.getEndEnrollDate())) {
                layoutParamsContent2.bottomToBottom = R.id.iv_avatar;
                tvContentTime.setVisibility(View.GONE);
            } else {
                layoutParamsContent2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                tvContentTime.setVisibility(View.VISIBLE);
            }
        }

        DrawableRequestBuilder<String> load = Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(item.getHomepageUrl()))
                .placeholder(R.mipmap.ic_img_channel_activity)
                .error(R.mipmap.ic_img_channel_activity)
                .dontAnimate();
        // Blur radius 30 with sampling 2, followed by a translucent white color filter, applies
        // only in the multi-card layout.
        if (mData.size() != 1) {
            load.bitmapTransform(new BlurTransformation(mContext, 30, 2), new ColorFilterTransformation(mContext, Color.parseColor("#55ffffff")));
        }
        load.into(ivAvatar);

        helper.itemView.setOnClickListener(view -> {
            TopicCommonUsedActivity.actionStart((Activity) mContext, item.getActivityId() + "", "activity", "");
        });
    }


}
