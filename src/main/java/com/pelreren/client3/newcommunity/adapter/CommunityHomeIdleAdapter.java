/*
 * Binds idle-item cards: the first image, a type badge, a price whose digits are enlarged, and a
 * tap that opens LeaveUnusedDetailActivity. The first row has no top margin and later rows get
 * 10dp.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreren.client3.R;
import com.pelreren.client3.main.model.home.HomeIdleModel;
import com.pelreren.client3.newcommunity.LeaveUnusedDetailActivity;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.List;

public class CommunityHomeIdleAdapter extends BaseQuickAdapter<HomeIdleModel, BaseViewHolder> {

    public CommunityHomeIdleAdapter(int layoutResId, List<HomeIdleModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeIdleModel item) {
        //上下间距
        ConstraintLayout clInfo = helper.getView(R.id.cl_info);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clInfo.getLayoutParams();
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = DisplayUtil.dip2px(mContext, 10);
        } else {
            layoutParams.topMargin = DisplayUtil.dip2px(mContext, 0);
        }

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(item.getImgUrl().contains(",") ? item.getImgUrl().split(",")[0] : item.getImgUrl()))
                .placeholder(R.mipmap.ic_img_channel_activity)
                .error(R.mipmap.ic_img_channel_activity)
                .scale(2)
                .dontAnimate()
                .into(ivAvatar);

        helper.setText(R.id.tv_title, item.getContent());
        TextView tvType = helper.getView(R.id.tv_type);
        // getType must be non-null. "01" gets the community badge, and any other value gets the
        // alternate badge.
        if (item.getType().equals("01")) {
            tvType.setText("社区");
            tvType.setBackgroundResource(R.mipmap.bg_community_leave);
        } else {
            tvType.setText("同城");
            tvType.setBackgroundResource(R.mipmap.bg_community_leave_other);
        }
        TextView tvPrice = helper.getView(R.id.tv_price);
        String strPrice = "¥" + item.getLdlePrice();
        SpannableString spanStringStrPrice = new SpannableString(strPrice);
        // The span starts at index 1, so "¥" keeps the default size: for "¥25" only "25" is drawn
        // at 18sp.
        spanStringStrPrice.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 18)),
                1, strPrice.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字大小
        tvPrice.setText(spanStringStrPrice);

        helper.itemView.setOnClickListener(view -> {
            // The detail screen receives topicId, the literal "type", and this row's layout
            // position, read when the tap happens.
            LeaveUnusedDetailActivity.actionStart((Activity) mContext, item.getTopicId(), "type", helper.getLayoutPosition());
        });
    }


}
