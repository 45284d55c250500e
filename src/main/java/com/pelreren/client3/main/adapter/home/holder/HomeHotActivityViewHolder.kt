/*
 * Holder for one hot activity row. Binding fills the title and the enrolment count and loads the
 * cover image with rounded corners. Tapping opens TopicCommonUsedActivity for the activity,
 * reading bindData at click time.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader

class HomeHotActivityViewHolder(
    adapter: MainHomeAdapter,
    itemView: View
) : HomeViewHolder<MainHomeData.HotActivityData>(adapter, itemView) {
    override fun onBind(data: MainHomeData.HotActivityData, position: Int, payloads: List<Any>) {
        itemView.findViewById<TextView>(R.id.tv_count).text = "${data.hotActivity.enrollCount}人报名"
        itemView.findViewById<TextView>(R.id.tv_activity_title).text = data.hotActivity.title
        // The count is shown only when isNeedSignUp is exactly "01"; otherwise it is made
        // invisible but keeps its space.
        if (data.hotActivity.isNeedSignUp == "01"){
            itemView.findViewById<TextView>(R.id.tv_count).visible()
        }
        else{
            itemView.findViewById<TextView>(R.id.tv_count).invisible()
        }
        // The URL goes through checkUrlProfix first; the same placeholder covers loading and
        // failure, and the corner radius comes from adapter.dp2.
        ImageLoader.with(context)
            .url(StringUtil.checkUrlProfix(data.hotActivity.imgUrl))
            .placeholder(R.drawable.placeholder_1_1)
            .error(R.drawable.placeholder_1_1)
            .rectRoundCorner(adapter.dp2)
            .dontAnimate()
            .into(itemView.findViewById<ImageView>(R.id.iv_banner))
    }

    init {
        itemView.setOnClickListener {
            // Passes the activity id as a string, the fixed type "activity" and the activity's
            // url.
            TopicCommonUsedActivity.actionStart(context as Activity,bindData.hotActivity.activityId.toString()+"","activity",bindData.hotActivity.url)
        }
    }
}
