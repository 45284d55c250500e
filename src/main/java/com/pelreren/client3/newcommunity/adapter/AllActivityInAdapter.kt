/*
 * Binds one activity card per list row. It tags the row with the activity id for click tracking,
 * gives the cover box a fixed shape and loads the image. It then builds the counts line and date
 * range, and sets the status badge and dimming overlay from the status code.
 */
package com.pelreren.client3.newcommunity.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.holder.social.SocialActivityVH
import com.pelreren.client3.newcommunity.model.AllActivityResult
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.util.TimeUtil
import com.pelreren.lib3.util.UniformScaleUtil
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.pelreren.lib3.view.imageloader.loader.ImageLoader

class AllActivityInAdapter(layoutRes: Int) : BaseQuickAdapter<AllActivityResult.ActivityInfos, BaseViewHolder>(layoutRes) {
    override fun convert(holder: BaseViewHolder, item: AllActivityResult.ActivityInfos) {
        // 埋点
        ClickEventHelper.putParam(holder.itemView, "pId", item.activityId)

        // The height comes from the 686:298 proportions, so every cover box has the same shape
        // whatever image loads into it.
        val imgHeight = UniformScaleUtil.getScaleHeight(mContext, 686, 298, 15)
        holder.getView<RelativeLayout>(R.id.mRltImgLayout).layoutParams.height = imgHeight

        // Empty URLs are turned into null before prefix checking.
        val coverImgUrl = if(!TextUtils.isEmpty(item.coverImgurl))item.coverImgurl else null;

        ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(coverImgUrl))
                .placeholder(R.drawable.ic_empty_img_shape)
                .error(R.drawable.ic_empty_img_shape)
                .dontAnimate().into(holder.getView<ImageView>(R.id.mImgActImg))

        // The enrolment count appears only when the sign-up flag is "01" and the count is
        // positive. "01" with 0 enrolments falls to the shorter two-count text.
        if (item.isNeedSignUp=="01"&&item.enrollCount>0){
            holder.getView<TextView>(R.id.mTxtApplyInfo).text = "${item.enrollCount}人报名 | ${item.favoriteCount}人关注 | ${item.interestCount}人觉得赞"
        }else{
            holder.getView<TextView>(R.id.mTxtApplyInfo).text = "${item.favoriteCount}人关注 | ${item.interestCount}人觉得赞"
        }
        holder.getView<TextView>(R.id.mTxtName).text = item.title
        holder.getView<TextView>(R.id.mTxtActTime).text = "${TimeUtil.getSimpleDate(item.beginDate)}~${TimeUtil.getSimpleDate(item.endDate)}"
        // Rows are recycled, so the badge and overlay are reset on every bind. Otherwise a row
        // reused after a "06" item would stay dimmed.
        holder.setGone(R.id.tv_state, true)
        holder.getView<View>(R.id.mCadGiveUp).visibility = View.GONE
        if ("06" == item.status || "07" == item.status) {// 图片遮罩
            holder.getView<View>(R.id.mCadGiveUp).visibility = View.VISIBLE
            holder.getView<View>(R.id.mCadGiveUp).alpha = 0.6f
        }
        // The badge is hidden above and then passed with the status to setActivityStateUI, which
        // sets its final look.
        SocialActivityVH.setActivityStateUI(item.status, holder.getView<TextView>(R.id.tv_state))
    }
}
