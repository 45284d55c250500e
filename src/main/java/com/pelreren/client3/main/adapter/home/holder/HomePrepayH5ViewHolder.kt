/*
 * Shows one full-width prepay image on the home list and opens an H5 page with the prepay's
 * resultUrl when the image is tapped. The click listener is attached once in init, while onBind
 * sets the click-event parameter, fixes the image height and loads the picture for each bound
 * item. Both sizes are computed lazily, on their first read in onBind, and then reused for every
 * later bind of this holder.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import android.widget.ImageView

import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData.PrePayDataH5
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.DeviceUtils
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.util.UniformScaleUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader

/**
 * 预支付 holder
 *
 */
class HomePrepayH5ViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<PrePayDataH5>(adapter, itemView) {
    /**
     * item其实宽度
     */
    private val itemWidth by lazyUnLock {
        // Screen width minus 30dp in pixels; for example, a 1080px screen where 30dp is 90px gives
        // 990.
        DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30f)
    }
    /**
     * item其实高度
     */
    private val itemHeight by lazyUnLock {
        // Pixel height from UniformScaleUtil with the arguments 686, 240 and 30; it is both the
        // image's layout height and the loader's target height.
        UniformScaleUtil.getScaleHeight(context, 686, 240, 30)
    }

    init {
        // The listener reads bindData when tapped rather than the data captured here, so it uses
        // the item bound at the time of the click.
        itemView.findViewById<ImageView>(R.id._evt_img_home_prize).setOnClickListener {
            PelreRenH5Activity.startH5Activity(context,bindData.prepay.resultUrl) }
     }

    override fun onBind(data: PrePayDataH5, position: Int, payloads: List<Any>) {
        // Attaches the prepay id as "pId" to the image view for ClickEventHelper's click events,
        // refreshed on each bind.
        ClickEventHelper.putParam(itemView.findViewById<ImageView>(R.id._evt_img_home_prize),"pId",data.prepay.id)
        // The view is given its height before the load starts, so a recycled view has the same
        // height while the placeholder shows.
        itemView.findViewById<ImageView>(R.id._evt_img_home_prize).layoutParams.height = itemHeight
        // The URL goes through StringUtil.checkUrlProfix, and the banner default image shows both
        // while loading and on error.
        ImageLoader.with(context)
                .url(StringUtil.checkUrlProfix(data.prepay.couponBgImg))
                .placeholder(R.drawable.ic_banner_default)
                .error(R.drawable.ic_banner_default)
                .dontAnimate()// 避免重新绘制，复用
                .override(itemWidth, itemHeight)
                .into(itemView.findViewById<ImageView>(R.id._evt_img_home_prize))
    }

}
