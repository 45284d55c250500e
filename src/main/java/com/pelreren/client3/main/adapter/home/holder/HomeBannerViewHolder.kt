/*
 * Holder for the home banner carousel. It sizes the row once and wires item-init and click
 * listeners in init. Binding reloads images only when the data changes and starts or stops
 * autoplay from the data's canAutoPlay flag. The attach and detach hooks pause autoplay off screen
 * and resume it on reattach, using the last data bound, kept in oldData.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.text.TextUtils
import android.view.View

import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.burypoint.model.EventEnum
import com.pelreren.client3.main.NewHomeFragment
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.view.banner.SimpleBannerView
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.UniformScaleUtil

class HomeBannerViewHolder(
    adapter: MainHomeAdapter,
    itemView: View
) : HomeViewHolder<MainHomeData.BannerData>(adapter, itemView) {

    /**
     * Computed by UniformScaleUtil on first access, which happens in init, where it becomes the
     * fixed row height.
     */
    private val itemHeight by lazyUnLock {
        UniformScaleUtil.getScaleHeight(context, 343, 130, 30)
    }

    override fun onBind(data: MainHomeData.BannerData, position: Int, payloads: List<Any>) {
        // Reloads the image list only when the new data differs from the last bound, so rebinds
        // with equal data keep the carousel as it is; canAutoPlay is still applied on every bind.
        if (oldData==null||!oldData!!.equals(data)){
            oldData = data
            val listUrl = mutableListOf<String>()
            data.bannerList.forEach { listUrl.add(it.imgUrl) }
            itemView.findViewById<SimpleBannerView>(R.id.banner_view).setBanner(listUrl)
        }
        if (data.canAutoPlay) {
            itemView.findViewById<SimpleBannerView>(R.id.banner_view).startAutoPlay()
        }
        else{
            itemView.findViewById<SimpleBannerView>(R.id.banner_view).stopAutoPlay()
        }
    }

    /**
     * Reads oldData rather than a fresh bind, so a holder reattached before any bind stays
     * stopped.
     */
    override fun onViewAttachedToWindow() {
        if (oldData!=null&&oldData!!.canAutoPlay){
            itemView.findViewById<SimpleBannerView>(R.id.banner_view).startAutoPlay()
        }
        else{
            itemView.findViewById<SimpleBannerView>(R.id.banner_view).stopAutoPlay()
        }
    }

    override fun onViewDetachedFromWindow() {
        itemView.findViewById<SimpleBannerView>(R.id.banner_view).stopAutoPlay()
    }

    /**
     * Null until the first bind; it is both the change check for images and the autoplay source on
     * reattach.
     */
    private var oldData : MainHomeData.BannerData? = null

    init {
        itemView.layoutParams.height = itemHeight
        itemView.findViewById<SimpleBannerView>(R.id.banner_view).imgRound = 5
        itemView.findViewById<SimpleBannerView>(R.id.banner_view).itemViewInitListener = object : SimpleBannerView.ItemViewInitListener {
            override fun onItemViewInit(v: View, position: Int) {
                ClickEventHelper.putFilter(v, "source", "HOME_BANNER")
                // bindData is read when each page view is created; the position is wrapped by the
                // list size, e.g. position 4 with 3 banners uses banner 1.
                val bean = bindData.bannerList[position % bindData.bannerList.size]
                ClickEventHelper.putParam(v, "pId", bean.billboardId)
            }

        }
        itemView.findViewById<SimpleBannerView>(R.id.banner_view).bannerClickListener = object :
            SimpleBannerView.BannerClickListener {
            override fun onBannerClick(pos: Int) {
                // Unlike the init listener, the click position indexes bannerList directly.
                val bean = bindData.bannerList[pos]
                // A banner whose contentType is "04" or whose contentUrl is empty gets no click
                // log, jump or event.
                if ("04" == bean.contentType) {
                    return
                }
                if (TextUtils.isEmpty(bean.contentUrl)) {
                    return
                }
                // Logs the click, jumps to the target built from the banner's fields, then records
                // the EV_XJA_B event with the banner name and id.
                NewHomeFragment.addClickBannerLog(bean.billboardId)
                serviceJump(
                    ServiceJumpBean(
                        context,
                        bean.baseFunctionName,
                        bean.contentUrl,
                        bean.code,
                        bean.needVerify,
                        bean.androidMinVersion
                    )
                )
                addBuryPoint(
                    eventEnum = EventEnum.EV_XJA_B,
                    name = bean.baseFunctionName,
                    id = bean.billboardId
                )
            }
        }
    }
}
