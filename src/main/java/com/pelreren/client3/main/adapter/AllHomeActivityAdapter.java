package com.pelreren.client3.main.adapter;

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

/**
 * Binds home-page activity cards with image, enroll and interest counts, time range and address.
 */
public class AllHomeActivityAdapter extends BaseQuickAdapter<NewHomePageResult.ActivityBean, BaseViewHolder> {

    public AllHomeActivityAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageResult.ActivityBean item) {
        // Opacity is set again on every bind because rows are recycled.
        helper.getView(2131298832).setAlpha(0.3f);

        CustomRoundAngleImageView img_pic = helper.getView(2131297645);
        ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
        // These design-size numbers go to UniformScaleUtil to derive the image height for the
        // current screen.
        int width = 690;
        int height = 270;
        int radius = 30;
        layoutParams.height = UniformScaleUtil.getScaleHeight(mContext, width, height, radius);
        ImageLoader.with(mContext)
                .url(item.getImgUrl())
                .placeholder(2131231824)
                .error(2131231824)
                .dontAnimate()
                .into(img_pic);

        // A count below 1 is left out of the label. With zero enrolled only interest shows, with
        // zero interest only enrolled shows, and otherwise both show.
        if (item.getEnrollCount() < 1) {
            ((TextView) helper.getView(2131300595)).setText(item.getFavoriteCount() + "人有兴趣");

        } else if (item.getFavoriteCount() < 1) {
            ((TextView) helper.getView(2131300595)).setText(item.getEnrollCount() + "人已报名    ");

        } else {
            ((TextView) helper.getView(2131300595)).setText(item.getEnrollCount() + "人已报名    " + item.getFavoriteCount() + "人有兴趣");

        }

        // When both counts are below 1, the label and its backing view hide together. Both
        // branches set visibility because a recycled row may still carry the previous item's
        // state.
        if (item.getEnrollCount() < 1 && item.getFavoriteCount() < 1) {
            helper.getView(2131298832).setVisibility(View.GONE);
            helper.getView(2131300595).setVisibility(View.GONE);
        } else {
            helper.getView(2131298832).setVisibility(View.VISIBLE);
            helper.getView(2131300595).setVisibility(View.VISIBLE);
        }

        ((TextView) helper.getView(2131299674)).setText(item.getTitle());
        // Hours are shown only when the activity starts and ends on the same day and that day is
        // today. Otherwise both ends are shown as dates.
        if (TimeUtil.isSameDate(item.getBeginDate(), item.getEndDate()) && TimeUtil.isSameDate(item.getBeginDate(), TimeUtil.getDateTimeNow())) {
            // 活动时间是在今天 显示是 14:00
            ((TextView) helper.getView(2131300589)).setText(TimeUtil.getTimeNewData(item.getBeginDate()) + " - " + TimeUtil.getTimeNewData(item.getEndDate()));

        } else {
            ((TextView) helper.getView(2131300589)).setText(TimeUtil.getTimeYMDData(item.getBeginDate()) + " - " + TimeUtil.getTimeYMDData(item.getEndDate()));
        }

        // A null or empty address hides the address view. The else branch is needed for recycled
        // rows.
        if (!TextUtils.isEmpty(item.getAddr())) {
            ((TextView) helper.getView(2131299429)).setText(item.getAddr());

            helper.getView(2131299429).setVisibility(View.VISIBLE);
        } else {
            helper.getView(2131299429).setVisibility(View.GONE);
        }


    }
}
