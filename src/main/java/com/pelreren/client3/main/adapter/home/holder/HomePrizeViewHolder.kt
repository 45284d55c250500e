/*
 * Shows one full-width prize image on the home list and starts PayfeesHomeActivity with the
 * prize's config list when it is tapped. The tap handler is set once in init and reads the
 * currently bound data at click time, while onBind tags the view with the prize id, sets its
 * height and loads the image. Width and height are each computed once, on first use, and shared by
 * all later binds of this holder.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import android.widget.ImageView

import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData.PrizeData
import com.pelreren.client3.main.model.home.HomePrizeConfigModel
import com.pelreren.client3.payfees.PayfeesHomeActivity
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.DeviceUtils
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.util.UniformScaleUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader

/**
 * 奖励 holder
 *
 */
class HomePrizeViewHolder(adapter: MainHomeAdapter, itemView: View)  : HomeViewHolder<PrizeData>(adapter, itemView) {
    /**
     * item其实宽度
     */
    private val itemWidth by lazyUnLock {
        // Screen width minus 30dp in pixels, passed to the image loader as the target width.
        DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30f)
    }
    /**
     * item其实高度
     */
    private val itemHeight by lazyUnLock {
        // Scaled height from UniformScaleUtil with the arguments 690, 184 and 30.
        UniformScaleUtil.getScaleHeight(context, 690, 184, 30)
    }

    init {
        itemView.findViewById<ImageView>(com.pelreren.client3.R.id._evt_img_home_prize).setOnClickListener {
            val list = bindData.prize.configList
            // The as? cast gives null when configList is not an ArrayList, so start then receives
            // null instead of the list.
            PayfeesHomeActivity.start(context,list as? ArrayList<HomePrizeConfigModel>)
        }
    }

    override fun onBind(data: PrizeData, position: Int, payloads: List<Any>) {
        // Stores data.prize.id as "pId" on the image view for ClickEventHelper's event reporting.
        ClickEventHelper.putParam(itemView.findViewById<ImageView>(com.pelreren.client3.R.id._evt_img_home_prize), "pId", data.prize.id)
        // The height is set before the image loads, so a recycled view keeps a fixed height while
        // the placeholder is visible.
        itemView.findViewById<ImageView>(com.pelreren.client3.R.id._evt_img_home_prize).layoutParams.height = itemHeight
        // The load is sized to itemWidth by itemHeight, and the banner default image is used while
        // loading and on failure.
        ImageLoader.with(context)
                .url(StringUtil.checkUrlProfix(data.prize.imageUrl))
                .placeholder(com.pelreren.client3.R.drawable.ic_banner_default)
                .error(com.pelreren.client3.R.drawable.ic_banner_default)
                .dontAnimate()// 避免重新绘制，复用
                .override(itemWidth, itemHeight)
                .into(itemView.findViewById<ImageView>(com.pelreren.client3.R.id._evt_img_home_prize))
    }

}
