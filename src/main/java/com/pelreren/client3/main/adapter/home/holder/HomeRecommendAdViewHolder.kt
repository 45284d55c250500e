/*
 * View holder for one image advert in the home feed. onBind shows the first advert in the bound
 * data: its poster with rounded top corners, its name, and a click-tracking parameter. The click
 * listener set in init jumps with that same first advert's link or app id.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelreren.base.extensions.checkUrlPrefix
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.pelreren.lib3.view.util.DisplayUtil

/**
 * 生活精选里的配图广告，点击按广告的链接（或小程序）跳转
 */
class HomeRecommendAdViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.LifeRecommendAdData>(adapter, itemView) {

    /**
     * 6dp converted to pixels for the poster's top corners, computed on first use.
     */
    private val dp6 by lazyUnLock { DisplayUtil.dip2px(context, 6f) }

    init {
        itemView.setOnClickListener {
            // bindData is read at the time of the tap, so it uses the most recent bind; with an
            // empty adList the tap does nothing.
            val advert = bindData.adList.firstOrNull() ?: return@setOnClickListener
            serviceJump(contentUrl = advert.linkUrl, appId = advert.appid)
        }
    }

    override fun onBind(data: MainHomeData.LifeRecommendAdData, position: Int, payloads: List<Any>) {
        // The tag is set before the empty check, so it carries the location info even when there
        // is no advert.
        itemView.tag = data.locationInfo
        // An empty list returns before the image and name are set, so a reused holder keeps
        // whatever it showed for its previous item.
        val advert = data.adList.firstOrNull() ?: return
        ClickEventHelper.putParam(itemView, "pId", advert.tid)
        ImageLoader.with(context)
            .url(advert.posterUrl.checkUrlPrefix())
            .placeholder(R.drawable.a_00_general_imagextstit)
            .error(R.drawable.a_00_general_imagextstit)
            .asSquareTopRoundPx(dp6)
            .into(itemView.findViewById<ImageView>(R.id.iv_advert))
        itemView.findViewById<TextView>(R.id.tv_advert_name).text = advert.advertName
    }
}
