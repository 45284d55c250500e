/*
 * Shows a horizontal row of recommended services inside the home list; the item view itself is the
 * RecyclerView. init attaches a LinearLayoutManager and a ServiceRecommentAdapter once per holder.
 * onBind passes the adapter a new service list only when the bound data differs from the last one.
 * Tapping an entry builds a ServiceJumpBean from that entry and passes it to serviceJump.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.ServiceRecommentAdapter
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.service.model.ServiceJumpBean

class HomeServiceRecommendOneLineViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.ServiceRecommendOneLineData>(adapter, itemView) {

    /**
     * Created on first access, which happens during init when the adapter is attached.
     */
    private val itemAdapter by lazyUnLock { ServiceRecommentAdapter(R.layout.a_item_recommend) }
    /**
     * The inflated item layout must have a RecyclerView at its root, or this cast throws
     * ClassCastException.
     */
    private val recyclerView by lazyUnLock { itemView as RecyclerView }

    private var oldData: MainHomeData.ServiceRecommendOneLineData? = null

    init {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = itemAdapter
           itemAdapter.setOnItemClickListener { baseQuickAdapter, view, index ->
               val bean = (baseQuickAdapter.data[index] as NewHomePageResult.LifeServiceBean)
                   serviceJump(  ServiceJumpBean(
                       context,
                       bean.functionName,
                       bean.functionUrl,
                       bean.functionId,
                       bean.needVerify,
                       bean.androidMinVersion
                   ) )

            }
        }
    }

    override fun onBind(data: MainHomeData.ServiceRecommendOneLineData, position: Int, payloads: List<Any>) {
        // skip refreshing the list when the bound data is unchanged
        if (oldData == null || oldData != data) {
            oldData = data
            itemAdapter.setNewData(data.serviceRecommend)
        }
    }
}
