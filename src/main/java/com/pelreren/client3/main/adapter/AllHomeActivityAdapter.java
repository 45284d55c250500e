/*
 * Binds each activity entry to a row: a banner sized from fixed 690 by 270 design proportions, a
 * dimmed mask with an enrollment and interest caption, a title, a time range and an optional
 * address. The mask and caption show only when at least one of the two counts is positive. The
 * time range uses the short time-only form only in the case checked at the date test below.
 */
package com.pelreren.client3.main.adapter;

import com.pelreren.client3.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.util.UniformScaleUtil;
import com.pelreren.lib3.view.CustomRoundAngleImageView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class AllHomeActivityAdapter extends BaseQuickAdapter<NewHomePageResult.ActivityBean, BaseViewHolder> {

    public AllHomeActivityAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.ActivityBean item) {
        // Sets the mask to 30 percent opacity on every bind; its visibility is decided further
        // down.
        helper.getView(R.id.rl_mask).setAlpha(0.3f);

        CustomRoundAngleImageView img_pic = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
        int width = 690;
        int height = 270;
        int radius = 30;
        // Only the height is changed, computed by UniformScaleUtil from the 690 by 270 proportions
        // and a radius of 30; the width keeps its layout value.
        layoutParams.height = UniformScaleUtil.getScaleHeight(mContext, width, height, radius);
        ImageLoader.with(mContext)
                .url(item.getImgUrl())
                .placeholder(R.drawable.ic_activity_default)
                .error(R.drawable.ic_activity_default)
                .dontAnimate()
                .into(img_pic);

        // Picks the caption by which count is positive. Enroll 0 with favorite 5 shows only
        // interest, enroll 3 with favorite 0 shows only enrollment, and both positive shows both.
        // When both are 0 the first branch still sets text, which the next check then hides.
        if (item.getEnrollCount() < 1) {
            ((TextView) helper.getView(R.id.tv_tips)).setText(item.getFavoriteCount() + "人有兴趣");

        } else if (item.getFavoriteCount() < 1) {
            ((TextView) helper.getView(R.id.tv_tips)).setText(item.getEnrollCount() + "人已报名    ");

        } else {
            ((TextView) helper.getView(R.id.tv_tips)).setText(item.getEnrollCount() + "人已报名    " + item.getFavoriteCount() + "人有兴趣");

        }

        if (item.getEnrollCount() < 1 && item.getFavoriteCount() < 1) {
            helper.getView(R.id.rl_mask).setVisibility(View.GONE);
            helper.getView(R.id.tv_tips).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_mask).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tips).setVisibility(View.VISIBLE);
        }

        ((TextView) helper.getView(R.id.tv_content)).setText(item.getTitle());
        // Uses the time-only form when TimeUtil.isSameDate matches begin with end and begin with
        // the current time. In all other cases both ends show the date form.
        if (TimeUtil.isSameDate(item.getBeginDate(), item.getEndDate()) && TimeUtil.isSameDate(item.getBeginDate(), TimeUtil.getDateTimeNow())) {
            // 活动时间是在今天 显示是 14:00
            ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtil.getTimeNewData(item.getBeginDate()) + " - " + TimeUtil.getTimeNewData(item.getEndDate()));

        } else {
            ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtil.getTimeYMDData(item.getBeginDate()) + " - " + TimeUtil.getTimeYMDData(item.getEndDate()));
        }

        // The address view is hidden for a null or empty address, so a recycled row never keeps an
        // earlier entry's address.
        if (!TextUtils.isEmpty(item.getAddr())) {
            ((TextView) helper.getView(R.id.tv_activity_addr)).setText(item.getAddr());

            helper.getView(R.id.tv_activity_addr).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_activity_addr).setVisibility(View.GONE);
        }


    }
}
