/*
 * Shows a social card on the home feed: a ViewPager2 with one to three pages (topics, activities,
 * community) and a row of matching titles. onBind builds vpDataList and titleList from whichever
 * lists in SocialData are non-empty. It tags each title with its page index and picks which title
 * is highlighted. Clicking a title highlights it and moves the pager, while swiping a page clicks
 * the title at that position, so both paths share one highlighting routine. setMargin runs after
 * each to re-space the visible title images.
 */
package com.pelreren.client3.main.adapter.home.holder.social

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.adapter.home.holder.HomeViewHolder
import com.pelreren.lib3.view.util.DisplayUtil

import kotlinx.android.synthetic.main.layout_home_social.view.*

private const val TYPE_ACTIVITY = 0
/**
 * These values serve as pager view types, and onBind also compares them against the title slot
 * index.
 */
private const val TYPE_TOPIC = 1
private const val TYPE_SOCIAL = 2

class HomeSocialViewHolder(adapter: MainHomeAdapter, itemView: View) :
    HomeViewHolder<MainHomeData.SocialData>(adapter, itemView) {

    /**
     * Holds the last bound data; onBind returns early when new data equals it, so rebinding with
     * equal data keeps the current page and highlight.
     */
    private var oldData: MainHomeData.SocialData? = null

    /**
     * Holds the text titles in page order, so titleList[i] belongs to pager page i; the
     * page-change callback relies on this.
     */
    private val titleList = mutableListOf<View>()

    private val titleClickListener = View.OnClickListener {

        // First un-highlight: each group that is not GONE becomes INVISIBLE and its plain title
        // reappears. GONE groups belong to absent pages and stay GONE.
        if (!itemView.gp_1.isGone) {
            itemView.gp_1.invisible()
            itemView.tv_topic_title.visible()
        }

        if (!itemView.gp_2.isGone) {
            itemView.gp_2.invisible()
            itemView.tv_activity_title.visible()
        }

        if (!itemView.gp_3.isGone) {
            itemView.gp_3.invisible()
            itemView.tv_social_title.visible()
        }

        // Then highlight the clicked title's group and hide its plain text; the social title and
        // image fall through to else.
        when (it) {
            itemView.tv_topic_title, itemView.img_topic_title -> {
                itemView.gp_1.visible()
                itemView.tv_topic_title.invisible()
            }

            itemView.tv_activity_title, itemView.img_activity_title -> {
                itemView.gp_2.visible()
                itemView.tv_activity_title.invisible()
            }

            else -> {
                itemView.gp_3.visible()
                itemView.tv_social_title.invisible()
            }
        }

        // The tag holds the page index of the clicked title
        val index = (it.tag as String).toInt()

        // This check stops a loop: a swipe calls performClick, which reaches this point with the
        // pager already on that index.
        if (itemView.vp.currentItem != index) {
            itemView.vp.setCurrentItem(index)
        }

        setMargin(itemView.img_topic_title, itemView.img_activity_title, itemView.img_social_title)
    }

    private val vpDataList = mutableListOf<ItemData>()

    /**
     * It is built lazily but first read in init, so it exists as soon as the holder is
     * constructed.
     */
    private val vpAdapter by lazy {
        object : RecyclerView.Adapter<BaseSocialVpViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseSocialVpViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Activity and topic pages share one layout and differ only in their holder; an
                // unknown view type throws.
                return when (viewType) {
                    TYPE_ACTIVITY -> {
                        val view =
                            inflater.inflate(
                                R.layout.layout_social_root,
                                parent,
                                false
                            )
                        SocialActivityVH(view)
                    }

                    TYPE_TOPIC -> {
                        val view =
                            inflater.inflate(R.layout.layout_social_root, parent, false)
                        SocialTopicVH(view)
                    }

                    TYPE_SOCIAL -> {
                        val view =
                            inflater.inflate(R.layout.layout_social_community, parent, false)
                        SocialCommunityVH(view)
                    }

                    else -> {
                        throw RuntimeException()
                    }
                }
            }

            override fun onBindViewHolder(holder: BaseSocialVpViewHolder, position: Int) {
                // Every page receives the same SocialData, and the holder type decides which part
                // it shows.
                holder.onBind(position, vpDataList[position].data)
            }

            override fun getItemCount(): Int {
                return vpDataList.size
            }

            override fun getItemViewType(position: Int): Int {
                return vpDataList[position].type
            }
        }
    }

    init {
        itemView.tv_activity_title.setOnClickListener(titleClickListener)
        itemView.img_activity_title.setOnClickListener(titleClickListener)

        itemView.tv_topic_title.setOnClickListener(titleClickListener)
        itemView.img_topic_title.setOnClickListener(titleClickListener)

        itemView.tv_social_title.setOnClickListener(titleClickListener)
        itemView.img_social_title.setOnClickListener(titleClickListener)

        itemView.vp.adapter = vpAdapter
        itemView.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips positions that have no matching title.
                if (position < titleList.size) {
                    titleList[position].performClick()
                }
            }
        })
    }

    /**
     * Collects the VISIBLE images in on-screen order. The first gets a zero start margin and each
     * later one 20dp, so the spacing closes up when a page is missing.
     */
    private fun setMargin(img1: ImageView, img2: ImageView, img3: ImageView) {
        val imgs = mutableListOf<ImageView>()
        if (img1.isVisible) {
            imgs.add(img1)
        }
        if (img2.isVisible) {
            imgs.add(img2)
        }
        if (img3.isVisible) {
            imgs.add(img3)
        }

        imgs.forEachIndexed { index, it ->
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = if (index == 0) 0 else DisplayUtil.dip2px(context, 20f)
        }
    }

    override fun onBind(data: MainHomeData.SocialData, position: Int, payloads: List<Any>) {
        if (oldData != null && oldData!! == data) {
            return
        }
        oldData = data

        // Resets every title to unhighlighted before deciding which pages exist.
        itemView.tv_topic_title.visible()
        itemView.tv_activity_title.visible()
        itemView.tv_social_title.visible()
        itemView.gp_1.invisible()
        itemView.gp_2.invisible()
        itemView.gp_3.invisible()

        vpDataList.clear()
        titleList.clear()

        // currentIndex is the next page position. firstVisibleIndex is the slot (0 topic, 1
        // activity, 2 community) of the first page present, not its position.
        var currentIndex = 0
        var firstVisibleIndex = -1

        if (data.hotTopics.isNotEmpty()) {
            vpDataList.add(ItemData(TYPE_TOPIC, data))
            itemView.tv_topic_title.visible()
            itemView.tv_topic_title.tag = 0.toString()
            itemView.img_topic_title.tag = 0.toString()
            titleList.add(itemView.tv_topic_title)
            currentIndex++
            firstVisibleIndex = 0
        } else {
            itemView.img_topic_title.gone()
            itemView.tv_topic_title.gone()
            itemView.gp_1.gone()
        }

        // Example: with no topics but some activities, this page is position 0 and its titles get
        // tag "0". The community page then gets "1", and firstVisibleIndex becomes 1.
        if (data.hotActivitys.isNotEmpty()) {
            vpDataList.add(ItemData(TYPE_ACTIVITY, data))
            itemView.tv_activity_title.visible()
            itemView.tv_activity_title.tag = currentIndex.toString()
            itemView.img_activity_title.tag = currentIndex.toString()
            titleList.add(itemView.tv_activity_title)

            if (firstVisibleIndex == -1) {
                firstVisibleIndex = 1
            }

            currentIndex++
        } else {
            itemView.img_activity_title.gone()
            itemView.tv_activity_title.gone()
            itemView.gp_2.gone()
        }

        // The community page is always shown, whatever its lists hold
        if (data.communityData.neighbourList.isNotEmpty() || data.communityData.unuseList.isNotEmpty() || true) {
            vpDataList.add(ItemData(TYPE_SOCIAL, data))
            itemView.tv_social_title.visible()
            itemView.tv_social_title.tag = currentIndex.toString()
            itemView.img_social_title.tag = currentIndex.toString()
            titleList.add(itemView.tv_social_title)
            if (firstVisibleIndex == -1) {
                firstVisibleIndex = 2
            }
        }

        // Slot 0 highlights the topic group, slot 1 the activity group, and anything else the
        // community group; the constants share these numbers.
        when (firstVisibleIndex) {
            TYPE_ACTIVITY -> {
                itemView.gp_1.visible()
                itemView.tv_topic_title.invisible()
            }
            TYPE_TOPIC -> {
                itemView.gp_2.visible()
                itemView.tv_activity_title.invisible()
            }
            else -> {
                itemView.gp_3.visible()
                itemView.tv_social_title.invisible()
            }
        }

        vpAdapter.notifyDataSetChanged()
        // Jumps to the first page without animation so it agrees with the highlighted title.
        itemView.vp.setCurrentItem(0, false)

        setMargin(itemView.img_topic_title, itemView.img_activity_title, itemView.img_social_title)
    }

}
