/*
 * Shows a horizontal grid of hot activities taken from MainHomeData.SocialData. onBind copies the
 * activities into dataList, sets span to 2 when there is exactly one item and to 1 otherwise,
 * shows or hides the "more" group, then refreshes the inner adapter. The lazily built adapter
 * reads dataList and span when binding. From them it picks the big or small image and state views,
 * the title line limit, the date label and the counters. Tapping an item opens
 * TopicCommonUsedActivity for the bean kept in the view's tag, and the "all" label opens
 * AllActivityInActivity.
 */
package com.pelreren.client3.main.adapter.home.holder.social

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.newcommunity.AllActivityInActivity
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import kotlinx.android.synthetic.main.item_activity.view.*
import kotlinx.android.synthetic.main.item_social_activity.view.*

private const val MAX_SPAN = 2

class SocialActivityVH(itemView: View) : BaseSocialVpViewHolder(itemView) {

    /**
     * Owned by this holder and read by the inner adapter; onBind clears and refills it each time,
     * so it only ever holds the latest hotActivitys.
     */
    internal val dataList = mutableListOf<NewHomePageResult.ActivityBean>()
    /**
     * Either 1 or 2, set in onBind and read both by the span lookup and by onBindViewHolder, so
     * layout size and big/small views always agree.
     */
    internal var span = 1
    private val adapter by lazy {
        object : RecyclerView.Adapter<ActivityVH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVH {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_activity, parent, false)
                return ActivityVH(view)
            }

            override fun onBindViewHolder(holder: ActivityVH, position: Int) {
                val data = dataList[position]
                holder.itemView.apply {
                    // Tags the item view for ClickEventHelper with type ACTIVITY and the activity
                    // id as pId.
                    ClickEventHelper.putFilter(this, "type", "ACTIVITY")
                    ClickEventHelper.paramMap(this)["pId"] = data.activityId
                    // itemClick reads the bean back from this tag, so it must be set before any
                    // click can happen.
                    tag = data
                    tv_title.text = data.title
                    // A null or empty enrollment deadline shows the activity end date instead.
                    // Both dates are converted from the full date-time format to the date-only
                    // format.
                    if (data.endEnrollDate.isNullOrEmpty()) {
                        tv_activity_date_publish.text = "发"
                        tv_look_count.visible()
                        tv_date.visible()
                        tv_date.text =
                                "活动结束时间：" + DateTimeUtil.formatOtherDate(
                            data.endDate,
                            DateTimeUtil.YYYY_MM_DD_HH_MM_SS,
                            DateTimeUtil.YYYY_MM_DD
                        )
                    } else {
                        tv_activity_date_publish.text = "发"
                        tv_look_count.visible()
                        tv_date.visible()
                        tv_date.text =
                                "报名截止时间：" + DateTimeUtil.formatOtherDate(
                            data.endEnrollDate,
                            DateTimeUtil.YYYY_MM_DD_HH_MM_SS,
                            DateTimeUtil.YYYY_MM_DD
                        )
                    }
                    tv_date.visible()
                    // Recycled views keep visibility from earlier binds, so all four image and
                    // state views are hidden first and only the pair matching span is shown again.
                    img_small.gone()
                    img_big.gone()
                    tv_state_small.gone()
                    tv_state_big.gone()

                    val activityImg =
                            if (span == MAX_SPAN) {
                                img_big.visible()
                                tv_state_big.visible()
                                img_big
                            } else {
                                img_small.visible()
                                tv_state_small.visible()
                                img_small
                            }
                    // Repeats the span test to pick the matching state view and to set the title
                    // limit: two lines when one item fills the grid, one line otherwise.
                    val activityState =
                            if (span == MAX_SPAN) {
                                tv_title.maxLines = 2
                                tv_state_big.visible()
                                tv_state_big
                            } else {
                                tv_title.maxLines = 1
                                tv_state_small.visible()
                                tv_state_small
                            }
                    setActivityStateUI(data.status, activityState)
                    ImageLoader.with(context)
                        .url(StringUtil.checkUrlProfix(data.imgUrl))
                        .placeholder(R.drawable.ic_default_activity)
                        .error(R.drawable.ic_default_activity)
                        .dontAnimate()
                        .into(activityImg)
                    setOnClickListener(itemClick)

                    // For "01" it shows enroll and favorite counts, and for any other value,
                    // including null, it shows favorite and interest counts.
                    if (data.isNeedSignUp == "01") {
                        tv_look_count.text = "${data.enrollCount}人报名 | ${data.favoriteCount}人关注"
                    } else {
                        tv_look_count.text = "${data.favoriteCount}人关注 | ${data.interestCount}人觉得赞"
                    }
                }
            }

            override fun getItemCount(): Int {
                return dataList.size
            }

            /**
             * Casts the view's context to Activity and its tag to ActivityBean, both of which must
             * hold for the launch to work.
             */
            private val itemClick = View.OnClickListener {
                val data = it.tag as NewHomePageResult.ActivityBean
                TopicCommonUsedActivity.actionStart(
                    it.context as Activity,
                    "${data.activityId}",
                    "activity",
                    data.url
                )
            }
        }

    }

    init {
        itemView.rv_activity.setHasFixedSize(true)
        itemView.rv_activity.layoutManager =
                GridLayoutManager(itemView.context, MAX_SPAN, RecyclerView.HORIZONTAL, false)
                    .apply {
                        // Every position gets span; with MAX_SPAN rows in a horizontal grid, span
                        // 2 lets one item fill both rows, while span 1 stacks two items per
                        // column.
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return span
                            }
                        }
                    }
        itemView.rv_activity.adapter = adapter
        itemView.tv_all_activity.setOnClickListener {
            itemView.context.startActivity(Intent(itemView.context, AllActivityInActivity::class.java))
        }
    }

    override fun onBind(position: Int, data: MainHomeData.SocialData) {
        dataList.clear()
        dataList.addAll(data.hotActivitys)
        // Exactly one activity gives span 2 and hides gp_more. Zero or several activities take the
        // else branch, giving span 1 and showing gp_more.
        if (dataList.size == 1) {
            span = 2
            itemView.gp_more.gone()
        } else {
            span = 1
            itemView.gp_more.visible()
        }
        // The whole list and possibly span change, so every item is rebound.
        adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun setActivityStateUI(state: String?, tvState: TextView) {
            tvState.visible()
            tvState.text =
                    when (state) {
                        "01" -> {
                            tvState.setBackgroundResource(R.drawable.ic_activity_state_end)
                            "报名未开始"
                        }
                        "02" -> {
                            tvState.setBackgroundResource(R.drawable.ic_activity_state_sign_going)
                            "报名中"
                        }
                        "03" -> {
                            tvState.setBackgroundResource(R.drawable.ic_activity_state_end)
                            "已取消"
                        }
                        "04" -> {
                            tvState.setBackgroundResource(R.drawable.ic_activity_state_end)
                            "待开始"
                        }
                        "05" -> {
                            tvState.setBackgroundResource(R.drawable.ic_activity_state_going)
                            "进行中"
                        }
                        else -> {
                            tvState.setBackgroundResource(R.drawable.ic_activity_state_end)
                            "已结束"
                        }
                    }
            // Status "04" still gets its text and background set above, but then the view is made
            // invisible, so it keeps its layout space without being shown.
            when (state) {
                "04" -> {
                    tvState.invisible()
                }
            }
        }
    }

}
