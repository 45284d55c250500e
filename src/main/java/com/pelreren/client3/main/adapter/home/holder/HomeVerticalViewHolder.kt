/*
 * Shows one vertical service on the home page as a rounded image and a name, and jumps to that
 * service when tapped. Unlike the other holders, this one stores the item's location info as the
 * view's tag, not the item itself.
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

class HomeVerticalViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.VerticalServiceData>(adapter, itemView) {
    init {
        itemView.setOnClickListener {
            val verticalService = bindData.verticalService
            // The last two jump fields are passed as empty strings. appId is copied only when the
            // service has a non-empty one; otherwise the bean is left as constructed.
            val bean = ServiceJumpBean(context, verticalService.serviceName, verticalService.serviceUrl, verticalService.typeId, "", "")
            if (!verticalService.appId.isNullOrEmpty()) {
                bean.appId = verticalService.appId
            }
            serviceJump(bean)
        }
    }

    override fun onBind(data: MainHomeData.VerticalServiceData, position: Int, payloads: List<Any>) {
        itemView.tag = data.locationInfo
        // The corners are rounded with the adapter's dp2 radius, and animation is turned off for
        // this load.
        ImageLoader.with(context).url(StringUtil.checkUrlProfix(data.verticalService.imageUrl)).placeholder(R.drawable.ic_home_vertical_default).error(R.drawable.ic_home_vertical_default).rectRoundCorner(adapter.dp2).dontAnimate().into(itemView.findViewById<ImageView>(R.id.iv))
        itemView.findViewById<TextView>(R.id.tvServiceName).text = data.verticalService.serviceName
    }
}
