/*
 * Shows one top-function entry of the home page as an icon and a name, and opens that function
 * when tapped. onBind writes the click-tracking keys straight into the view's filter map, loads
 * the icon and stores the bound item as the view's tag. The listener set in init reads bindData at
 * tap time, so a recycled view always acts on its latest item.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.adapter.home.TopFunctionVisibleListener
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.DeviceUtils
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader

class HomeTopFunctionViewHolder(adapter: MainHomeAdapter, val itemView: View, private val topFunctionVisibleListener: TopFunctionVisibleListener) : HomeViewHolder<MainHomeData.TopFunctionData>(adapter, itemView) {
    private val dp31 by lazyUnLock { DeviceUtils.dip2px(context, 50f) }

    private val dp4 by lazyUnLock { DeviceUtils.dip2px(context, 2.666f) }

    init {
        itemView.setOnClickListener {
            val topFunction = bindData.topFunction
            // A function whose isPublic is "00" only shows the not-opened toast. Unlike the
            // service grid, the jump bean here is built without a function code.
            if ("00" == topFunction.isPublic) {
                showToast("该社区暂未开通该服务")
            } else {
                serviceJump(ServiceJumpBean(context, topFunction.functionName, topFunction.functionUrl, topFunction.functionId, topFunction.needVerify, topFunction.androidMinVersion))
            }
        }
    }


    override fun onBind(data: MainHomeData.TopFunctionData, position: Int, payloads: List<Any>) {
        // Both keys are overwritten on each bind, so a reused view reports the current function.
        val map = ClickEventHelper.filterMap(itemView)
        map["functionCode"] = data.topFunction.functionCode
        map["code"] = data.topFunction.functionUrl
        val topFunction = data.topFunction
        ImageLoader.with(context).url(StringUtil.checkUrlProfix(topFunction.commendUrl)).placeholder(R.drawable.ic_home_function_default_loading).error(R.drawable.ic_home_function_default_loading).into(itemView.findViewById<ImageView>(R.id.iv))
        itemView.findViewById<TextView>(R.id.tv_function_name).text = topFunction.limitFunctionName
        itemView.tag = data
    }
}
