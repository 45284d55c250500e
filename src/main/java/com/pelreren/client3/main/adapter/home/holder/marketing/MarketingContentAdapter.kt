/*
 * Binds the items of the home marketing content list, reading data, context and shared helpers
 * from HomeMarketingViewHolder. The type of each vpDataList entry picks its layout. MSG items show
 * a list driven by holder.msgAdapter plus a UPMarqueeView of inquiry titles. Every other item is a
 * RecyclerView driven by holder.houseSellAdapter. Both child adapters are single instances owned
 * by the holder, so binding an item replaces their data, and marquee item views are reused through
 * holder.cacheViewList.
 */
package com.pelreren.client3.main.adapter.home.holder.marketing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.client3.R
import com.pelreren.client3.main.model.marketing.ComponentsModel
import com.pelreren.client3.main.view.rv.RecyclerViewAtViewPager2
import com.pelreren.lib3.view.UPMarqueeView

internal class MarketingContentAdapter(private val holder: HomeMarketingViewHolder) :
    RecyclerView.Adapter<VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The layout is chosen by comparing viewType with the MSG ordinal that getItemViewType
        // returns. Any other type gets the house-sell layout, whose root must be a RecyclerView
        // because onBindViewHolder casts itemView to one.
        return VH(
            LayoutInflater.from(holder.context).inflate(
                if (viewType == VpType.MSG.ordinal) R.layout.item_marketing_vp_content_msg
                else R.layout.item_marketing_vp_content_house_sell,
                parent,
                false))
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the enum ordinal, so each VpType value maps to one view type and the check in
        // onCreateViewHolder stays consistent.
        return holder.vpDataList[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return holder.vpDataList.size
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        if (holder.vpDataList[position].type == VpType.MSG) {
            viewHolder.itemView.findViewById<RecyclerViewAtViewPager2>(R.id.rv).setHasFixedSize(true)
            viewHolder.itemView.findViewById<RecyclerViewAtViewPager2>(R.id.rv).adapter = holder.msgAdapter
            val list = mutableListOf<ComponentsModel>()
            // msg is force-unwrapped, so MSG entries must carry a msg. A null activity or
            // components list is passed straight to setNewData.
            holder.msgAdapter.setNewData(holder.vpDataList[position].msg!!.activity?.components)
            // The marquee's current children are moved into the shared cache before the marquee
            // gets new views, so they can be reused below instead of inflating new ones.
            for (i in 0 until viewHolder.itemView.findViewById<UPMarqueeView>(R.id.qv_msg).childCount) {
                holder.cacheViewList.add(viewHolder.itemView.findViewById<UPMarqueeView>(R.id.qv_msg).getChildAt(i))
            }
            for (it in holder.cacheViewList) {
                it.clearAnimation()
            }
            // Flipping is stopped before setViews replaces the marquee's children.
            viewHolder.itemView.findViewById<UPMarqueeView>(R.id.qv_msg).stopFlipping()
            holder.vpDataList[position].msg!!.inquiry?.components?.also {
                list.addAll(it)
            }
            val views = ArrayList<View>()
            // Each inquiry component becomes one marquee view. Cached views are taken from the
            // front of the pool first, and inflation happens only when the pool is empty. A tap
            // opens the component through jumpWxMp unless the text is the placeholder.
            list.forEach {
                views.add((if (holder.cacheViewList.isEmpty())
                    LayoutInflater.from(holder.context).inflate(R.layout.item_marketing_msg_hot, null)
                else holder.cacheViewList.removeAt(0))
                    .apply {
                        findViewById<TextView>(R.id.tv).text = it.title
                        findViewById<TextView>(R.id.tv).setOnClickListener { v ->
                            if ((v as TextView).text != "暂无热点") {
                                holder.jumpWxMp(it)
                            }
                        }
                    })
            }
            // With no inquiry components, a single placeholder view is shown so the marquee is
            // never empty.
            if (list.isEmpty()) {
                views.add((if (holder.cacheViewList.isEmpty())
                    LayoutInflater.from(holder.context).inflate(R.layout.item_marketing_msg_hot, null)
                else holder.cacheViewList.removeAt(0))
                    .apply {
                        findViewById<TextView>(R.id.tv).text = "暂无热点"
                        setOnClickListener {

                        }
                    })
            }
            // Flipping with a single view is allowed only for real inquiries. With one component
            // it may flip; with none, the lone placeholder stays still.
            viewHolder.itemView.findViewById<UPMarqueeView>(R.id.qv_msg).canFlippingWhenSingleView = holder.vpDataList[position].msg!!.inquiry?.components?.isNotEmpty() == true
            viewHolder.itemView.findViewById<UPMarqueeView>(R.id.qv_msg).setViews(views)
        } else {
            (viewHolder.itemView as RecyclerView).setHasFixedSize(true)
            (viewHolder.itemView as RecyclerView).adapter = holder.houseSellAdapter
            // Passes the entry's house list to the shared adapter, which replaces whatever an
            // earlier bind put there.
            holder.houseSellAdapter.setNewData(holder.vpDataList[position].house)
        }
    }
}
