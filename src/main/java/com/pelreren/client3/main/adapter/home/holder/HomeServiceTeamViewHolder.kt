/*
 * Shows a horizontal row of service teams in the home list; the item view itself is the
 * RecyclerView. A ServiceGroupAdapter holding an empty mutable list is attached in init. onBind
 * replaces its items with data.serviceTeam only when the bound data differs from the last one. No
 * click handling is set up here.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.ServiceGroupAdapter
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData

class HomeServiceTeamViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.ServiceTeamData>(adapter, itemView) {

    /**
     * The adapter starts with an empty list and stays empty until the first bind.
     */
    private val itemAdapter by lazyUnLock { ServiceGroupAdapter(context, R.layout.a_item_secong_team, mutableListOf()) }
    private val recyclerView by lazyUnLock { itemView as RecyclerView }

    private var oldData: MainHomeData.ServiceTeamData? = null

    init {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = itemAdapter
        }
    }

    override fun onBind(data: MainHomeData.ServiceTeamData, position: Int, payloads: List<Any>) {
        // skip refreshing the list when the bound data is unchanged
        if (oldData == null || oldData != data) {
            oldData = data
            itemAdapter.setNewData(data.serviceTeam)
        }
    }
}
