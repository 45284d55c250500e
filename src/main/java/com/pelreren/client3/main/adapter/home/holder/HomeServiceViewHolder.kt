/*
 * Renders one cell of the home page service grid and builds the list of cells for that grid. The
 * companion's generate turns the server's service list into at most ten cells, laid out five per
 * row, and gives each cell its row and column. onBind draws a cell either as an icon and a name or
 * as an empty placeholder. The click listener is set once in init and reads whichever item was
 * bound last, so a tap on a recycled view acts on its current cell.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.CustomServiceActivity
import com.pelreren.client3.main.adapter.home.LocationInfo
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.DeviceUtils
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import java.io.Serializable

class HomeServiceViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.ServiceData>(adapter, itemView) {

    /**
     * Icon size in pixels, passed to the image loader's override so remote icons are loaded at
     * 29dp square.
     */
    private val dp29 by lazyUnLock { DeviceUtils.dip2px(context, 29f) }

    private val dp16 by lazyUnLock { DeviceUtils.dip2px(context, 16f) }
    private val dp8 by lazyUnLock { DeviceUtils.dip2px(context, 8f) }

    init {
        // Placeholder cells ignore taps. The "all services" cell opens CustomServiceActivity with
        // the spread list (an empty list when it is null) and the full service list as extras. A
        // service whose isPublic is "00" shows a toast saying the community has not opened it. Any
        // other service goes through serviceJump, with its function code.
        itemView.setOnClickListener {
            val service = bindData.service
            if (!bindData.placeHolder) {
                if (ALL_SERVICE == service.functionName) {
                    val intent = Intent(context, CustomServiceActivity::class.java)
                    intent.putExtra("spreadServiceList", (bindData.spreadServiceList ?: ArrayList<NewHomePageResult.SpreadServiceBean>()) as Serializable)
                    intent.putExtra("propertyServiceList", bindData.allServiceList as Serializable)
                    context.startActivity(intent)
                } else if ("00" == service.isPublic) {
                    showToast("该社区暂未开通该服务")
                } else {
                    serviceJump(ServiceJumpBean(context, service.functionName, service.functionUrl, service.functionId, service.needVerify, service.androidMinVersion, service.functionCode))
                }
            }
        }
    }

    override fun onBind(data: MainHomeData.ServiceData, position: Int, payloads: List<Any>) {
        // Keys are rewritten on every bind because this view is reused across items. The "all
        // services" and placeholder cells have no code.
        ClickEventHelper.putFilter(itemView, "functionCode", data.service.functionCode)
        ClickEventHelper.putFilter(itemView, "code", data.service.functionUrl)

        val service = data.service
        itemView.tag = data
        if (data.placeHolder) {
            // Invisible rather than gone, so the placeholder still takes up its space in the
            // layout.
            itemView.findViewById<ImageView>(R.id.img_function).invisible()
            itemView.findViewById<TextView>(R.id.tv_function_name).invisible()
        } else {
            // Both views are made visible again because a recycled view may have been a
            // placeholder when it was last bound.
            itemView.findViewById<ImageView>(R.id.img_function).visible()
            itemView.findViewById<TextView>(R.id.tv_function_name).visible()
            if (ALL_SERVICE == service.functionName) {
                // The "all services" cell uses a bundled drawable. Every other cell loads its icon
                // URL and shows the default drawable while loading and on error.
                itemView.findViewById<ImageView>(R.id.img_function).setImageResource(R.drawable.ic_home_service_all)
            } else {
                ImageLoader.with(context).url(StringUtil.checkUrlProfix(service.iconUrl)).placeholder(R.drawable.ic_home_service_default_loading).error(R.drawable.ic_home_service_default_loading).override(dp29, dp29).into(itemView.findViewById<ImageView>(R.id.img_function))
            }
            itemView.findViewById<TextView>(R.id.tv_function_name).text = service.limitFunctionName

        }
    }

    companion object {
        const val ALL_SERVICE = "全部服务"
        fun generate(serviceList: List<NewHomePageResult.PropertyServiceBean>?, spreadServiceList: List<NewHomePageResult.SpreadServiceBean>?, serviceOpen: Boolean): List<MainHomeData> {
            val homeCards = ArrayList<MainHomeData>()
            // Null or empty input yields no cells at all, not even the "all services" entry.
            if (serviceList.isNullOrEmpty()) {
                return homeCards
            }
            val serviceMutableList = mutableListOf<NewHomePageResult.PropertyServiceBean>()
            // Keeps only the first nine services, so that with the "all services" entry appended
            // there are at most ten content cells.
            for (i in 0 until serviceList.size.coerceAtMost(9)) {
                serviceMutableList.add(serviceList[i])
            }
            serviceMutableList.add(NewHomePageResult.PropertyServiceBean().apply {
                functionName = ALL_SERVICE
            })
            val contentCount = serviceMutableList.size
            // pad with empty cells up to a full row of 5 or two full rows of 10
            val dummyCount =
                if (contentCount <= 5) 5 - contentCount else if (contentCount < 10) 10 - contentCount else 0
            for (i in 0 until dummyCount) {
                serviceMutableList.add(NewHomePageResult.PropertyServiceBean().apply {
                    // Padding entries are marked only by isExpandFlag, which is passed into each
                    // cell's data below.
                    isExpandFlag = true
                })
            }
            if (serviceMutableList.isNotEmpty()) {
                // More than five cells means two rows, so the row count passed to each cell is 2;
                // otherwise it is 1.
                val openExpand = serviceMutableList.size > 5
                // A copy of the padded list, and every cell is given this same copy.
                val mapList = serviceMutableList.toMutableList()
                serviceMutableList.forEachIndexed { index, service ->
                    val rowIndex = index / 5 + 1 - 1
                    val colIndex = index % 5
                    val locationInfo = LocationInfo.Other
                    homeCards.add(MainHomeData.ServiceData(service, 12, spreadServiceList, mapList, serviceList, service.isExpandFlag, locationInfo, rowIndex, colIndex, 4, 0, 0, if (openExpand) 2 else 1, false))
                }
                (homeCards.last() as MainHomeData.ServiceData).isLast = true
            }
            return homeCards
        }
    }


}
