/*
 * Shows a horizontally scrolling row of hot topics as one entry of the home feed. The item view is
 * itself the RecyclerView, and it gets a horizontal layout manager and a HotTopicAdapter once,
 * when the holder is built. Each bind passes the entry's hotTopics list to that adapter, unless
 * the same data is bound again.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.HotTopicAdapter
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData

class HomeHotTopicViewHolder(adapter: MainHomeAdapter, itemView: View) :
    HomeViewHolder<MainHomeData.HotTopicData>(adapter, itemView) {


    private var oldData: MainHomeData.HotTopicData? = null

    private val itemAdapter: HotTopicAdapter by lazyUnLock {
        HotTopicAdapter(context, R.layout.item_hot_topic, adapter.dp2, arrayListOf())
    }
    private val recyclerView: RecyclerView by lazyUnLock {
        // The holder's root view must be a RecyclerView; otherwise this cast throws on first
        // access, which happens in init.
        itemView as RecyclerView
    }

    init {
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = itemAdapter
    }

    override fun onBind(data: MainHomeData.HotTopicData, position: Int, payloads: List<Any>) {
        // The data is compared with equals. On the first bind oldData is null, so the list is
        // always loaded once; after that, an equal value returns early and the inner adapter is
        // not reset.
        if (oldData != null && oldData == data) {
            return
        }
        oldData = data
        itemAdapter.setNewData(data.hotTopics)
    }
}
