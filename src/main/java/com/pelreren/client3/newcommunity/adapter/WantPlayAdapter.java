/*
 * Binds each activity entry of the want-to-play data into a recycler row. The BaseQuickAdapter
 * base calls convert once for each bound row with that row's item. convert tags the row view with
 * the activity id under "pId" for click events, loads the first image, and writes the title, date
 * range and counts. It then passes the status to SocialActivityVH, which styles the status label.
 * The adapter holds no state between rows.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.main.adapter.home.holder.social.SocialActivityVH;
import com.pelreren.client3.newcommunity.model.WantPlayDataResult;
import com.pelreren.client3.util.eventUtil.ClickEventHelper;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class WantPlayAdapter extends BaseQuickAdapter<WantPlayDataResult.ActivityInfos,
        BaseViewHolder> {

    public WantPlayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WantPlayDataResult.ActivityInfos activityInfos) {

        ClickEventHelper.putParam(baseViewHolder.itemView, "pId", activityInfos.getActivityId());
        // imgUrl holds comma-separated URLs and only the first piece is shown, so "a.jpg,b.jpg"
        // loads "a.jpg". An empty imgUrl passes null to checkUrlProfix, and the placeholder image
        // also serves as the error image.
        ImageLoader.with(mContext)
                .url(StringUtil.checkUrlProfix(TextUtils.isEmpty(activityInfos.getImgUrl()) ? null :StringUtil.spitString(activityInfos.getImgUrl(), ",").get(0))).placeholder(R.drawable.img_loading)
                .error(R.drawable.img_loading).dontAnimate()
                .scale(1)
                .into((ImageView) baseViewHolder.getView(R.id.iv_topic_image));
        ((TextView)baseViewHolder.getView(R.id.tv_topic_title)).setText(activityInfos.getTitle());
        ((TextView)baseViewHolder.getView(R.id.tv_time)).setText(TimeUtil.getSimpleDate(activityInfos.getBeginDate()) + "~" + TimeUtil.getSimpleDate(activityInfos.getEndDate()));
        // The enrolment count leads the label only when isNeedSignUp equals "01" and at least one
        // person has enrolled. Otherwise only the follow and like counts show, so 0 enrolled, 5
        // follows and 2 likes gives "5人关注 | 2人觉得赞".
        if ("01".equals(activityInfos.getIsNeedSignUp()) && activityInfos.getEnrollCount() > 0) {
            ((TextView) baseViewHolder.getView(R.id.tv_topic_collect_info)).setText(activityInfos.getEnrollCount() + "人报名" + " | " + activityInfos.getFavoriteCount() + "人关注 | " + activityInfos.getInterestCount() + "人觉得赞");
        }else {
            ((TextView) baseViewHolder.getView(R.id.tv_topic_collect_info)).setText(activityInfos.getFavoriteCount() + "人关注 | " + activityInfos.getInterestCount() + "人觉得赞");
        }
        SocialActivityVH.setActivityStateUI(activityInfos.getStatus(), (TextView) baseViewHolder.getView(R.id.tv_activity_status));
    }
}
