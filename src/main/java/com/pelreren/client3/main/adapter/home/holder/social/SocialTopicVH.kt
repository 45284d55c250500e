/*
 * Binds a home-feed social card that shows hot topics in a horizontal grid. onBind copies
 * data.hotTopics into dataList, picks span (MAX_SPAN for exactly one topic, otherwise 1) and then
 * refreshes the lazily built inner adapter. Both the grid's span lookup and onBindViewHolder read
 * span, so it must be set before notifyDataSetChanged. Tapping a topic opens
 * TopicCommonUsedActivity with its essenceId, and the more link opens AllTopicActivity.
 */
package com.pelreren.client3.main.adapter.home.holder.social

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.newcommunity.AllTopicActivity
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.pelreren.lib3.view.util.DisplayUtil
import kotlinx.android.synthetic.main.item_home_social_topic.view.*
import kotlinx.android.synthetic.main.item_topic.view.*

class SocialTopicVH(itemView: View) : BaseSocialVpViewHolder(itemView) {

    // The same list instance is assigned to every bound item's cl_icon, so all topic items share
    // it.
    val imgPools = ArrayList<ImageView>()
    // Holds either 1 or MAX_SPAN; it is read by the span lookup and decides which image view an
    // item uses.
    var span = 1

    // Cleared and refilled on each onBind; the adapter reads it directly for its count and items.
    private val dataList = ArrayList<NewHomePageResult.TopicsBean>()

    private val adapter by lazy {
        object : RecyclerView.Adapter<TopicVH>() {

            /**
             * One listener is shared by all items; it reads the bean from the view tag that
             * onBindViewHolder sets before attaching it.
             */
            private val itemClick = View.OnClickListener { view ->
                val topicData = view.tag as NewHomePageResult.TopicsBean
                TopicCommonUsedActivity.actionStart(
                    itemView.context as Activity,
                    "${topicData.essenceId}",
                    "topic",""
                )
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicVH {
                return TopicVH(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_topic, parent, false)
                )
            }

            override fun getItemCount() = dataList.size

            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: TopicVH, position: Int) {
                val data = dataList[position]

                val itemView = holder.itemView

                ClickEventHelper.putFilter(itemView, "type", "TOPIC")
                ClickEventHelper.paramMap(itemView)["pId"] = data.essenceId
                itemView.tag = data

                itemView.tv_name.text = data.title
                // Holders are recycled, so both images are hidden first and only the one matching
                // span is shown: span 2 uses img_big, span 1 uses img_small.
                itemView.tv_date.gone()
                itemView.img_small.gone()
                itemView.img_big.gone()
                val importantIv = if (span == 2) {
                    itemView.img_big.visible()
                    itemView.img_big
                } else {
                    itemView.img_small.visible()
                    itemView.img_small
                }
                itemView.tv_go.text = "去看看"
                ImageLoader.with(itemView.context)
                    .url(StringUtil.checkUrlProfix(data.imgBigUrl))
                    .placeholder(R.drawable.add_head_icon)
                    .error(R.drawable.add_head_icon)
                    .dontAnimate()
                    .into(importantIv)
                // A null replyNumber shows as "0人讨论".
                itemView.tv_join.text =  "${data.replyNumber ?: "0"}人讨论"

                itemView.tv_state_small.gone()
                itemView.tv_state_big.gone()

                itemView.setOnClickListener(itemClick)

                itemView.cl_icon.imgPools = imgPools
                // A null or empty avatar list hides cl_icon with invisible, which keeps its space,
                // and drops the text padding; otherwise the text gets 4dp of left padding.
                if (data.watchAvatarList.isNullOrEmpty()) {
                    itemView.cl_icon.invisible()
                    itemView.tv_join.setPadding(0, 0, 0, 0)
                } else {
                    itemView.cl_icon.visible()
                    itemView.tv_join.setPadding(
                        DisplayUtil.dip2px(itemView.context, 4f),
                        0,
                        0,
                        0
                    )
                    itemView.cl_icon.setData(data.watchAvatarList!!)
                }
            }
        }
    }

    init {
        itemView.rv_topic.setHasFixedSize(true)
        // In a horizontal grid the MAX_SPAN spans are rows. With span 1, two topics stack in each
        // column; with span 2, a single topic fills both rows.
        itemView.rv_topic.layoutManager =
            GridLayoutManager(itemView.context, MAX_SPAN, RecyclerView.HORIZONTAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return span
                    }
                }
            }
        itemView.rv_topic.adapter = adapter
        itemView.tv_more.setOnClickListener {
            itemView.context.startActivity(
                Intent(
                    itemView.context,
                    AllTopicActivity::class.java
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(position: Int, data: MainHomeData.SocialData) {
        // For example, one topic gives span 2 and hides gp_more, while three topics give span 1
        // and show it.
        dataList.clear()
        dataList.addAll(data.hotTopics)

        // 如果为1条数据不需要最后的查看更多
        span = if (dataList.size == 1) {
            itemView.gp_more.gone()
            // 只有一条，最大span = maxSpan
            MAX_SPAN
        } else {
            itemView.gp_more.visible()
            1
        }

        // The whole list is redrawn because the content and the span can both change.
        adapter.notifyDataSetChanged()
    }

}

/**
 * 最大显示
 */
private const val MAX_SPAN = 2

/**
 * Plain holder; item views are reached through the synthetic properties on itemView.
 */
private class TopicVH(itemView: View) : RecyclerView.ViewHolder(itemView)
