/*
 * Shows one recommended service as a single home row, with its icon, name and detail text, and
 * runs serviceJump for that service when the row is tapped. The listener is set once in init and
 * reads bindData when tapped, so the jump uses the service bound most recently.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader

class HomeServiceRecommendViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.ServiceRecommendData>(adapter, itemView) {

    init {
        itemView.setOnClickListener {
            // The bean takes the context, then the name, url, id, verify flag and minimum Android
            // version of the bound service, in that constructor order.
            val serviceRecommend = bindData.serviceRecommend
            val bean  =    ServiceJumpBean(
                context,
                serviceRecommend.functionName,
                serviceRecommend.functionUrl,
                serviceRecommend.functionId,
                serviceRecommend.needVerify,
                serviceRecommend.androidMinVersion
            )
            serviceJump(bean)
        }
    }

    override fun onBind(data: MainHomeData.ServiceRecommendData, position: Int, payloads: List<Any>) {
        // Stores locationInfo in the view tag.
        itemView.tag = data.locationInfo

        itemView.findViewById<TextView>(R.id.tvName).text = data.serviceRecommend.functionName
        itemView.findViewById<TextView>(R.id.tvDetail).text = data.serviceRecommend.serviceDetail
        // The icon URL goes through checkUrlProfix first. The nopic drawable is shown both while
        // loading and on failure, and dontAnimate makes the image appear without a transition.
        ImageLoader.with(context)
            .url(StringUtil.checkUrlProfix(data.serviceRecommend.iconUrl))
            .placeholder(R.drawable.a_00_general_nopic)
            .error(R.drawable.a_00_general_nopic)
            .dontAnimate()
            .into(itemView.findViewById<ImageView>(R.id.sdvIcon))
    }
}
