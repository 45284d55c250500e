/*
 * Fills one list row per housekeeper evaluation with the reviewer's avatar, star level, name,
 * comment text and date. The base adapter supplies each row holder and item.
 */
package com.pelreren.client3.myhousekeeper.adapter;

import android.widget.ImageView;

import com.pelreren.client3.R;
import com.pelreren.client3.myhousekeeper.model.HouseKeeperEvaluationResult;
import com.pelreren.lib3.util.DateTimeUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.RatingBarView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

/**
 * Title: 管家评价
 */
public class HouseKeeperREvalutonAdapter extends BaseQuickAdapter<HouseKeeperEvaluationResult.HouseKeeperEvaluation, BaseViewHolder> {

    public HouseKeeperREvalutonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseKeeperEvaluationResult.HouseKeeperEvaluation item) {
        ImageView avatar = helper.getView(R.id.mAvatar);
        // The avatar URL goes through checkUrlProfix first; default_avatar shows while loading and
        // if loading fails.
        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(item.getUserAvatar()))
                .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                .dontAnimate().into(avatar);

        RatingBarView bar = helper.getView(R.id.rating_bar);
        bar.setMark(item.getLevel());
        helper.setText(R.id.name, item.getUserName());
        helper.setText(R.id.tv_content, item.getContent());
        // Expects createDate in yyyy-MM-dd HH:mm:ss form and shows only the day part, reformatted
        // as yyyy/MM/dd.
        helper.setText(R.id.tv_time, DateTimeUtil.formatDate(DateTimeUtil.parseDate(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd"));
    }
}
