/*
 * Binds each prize item into one card of a horizontal list. The card's width and margins depend on
 * the list size and the card's position, and the name and image come from the item. The item is
 * stored as the view tag, so the one click listener taken from vh can tell which card was tapped.
 */
package com.pelreren.client3.main.adapter.home.holder.prepay

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.load
import com.pelreren.client3.R
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder

/**
 * 抽奖页的奖品（已开奖为中奖记录，未开奖为奖品券），点击去我的券
 */
class PrizeAdapter(private val vh: PrepayPrizeVH) :
    BaseQuickAdapter<NewHomePageResult.PrepayModel.PrepayPrizeBean, BaseViewHolder>(R.layout.item_home_prepay_prize_award) {

    override fun convert(holder: BaseViewHolder, item: NewHomePageResult.PrepayModel.PrepayPrizeBean) {
        val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
            ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 只有一个奖品时占满一行，否则固定宽度横向排列
        params.width = if (vh.dataListSize <= 1) ViewGroup.LayoutParams.MATCH_PARENT else vh.dp240
        params.marginStart = vh.dp8
        // Reset to 0 for other positions because recycled holders keep their old params; with 3
        // items, only position 2 gets the trailing dp8.
        params.marginEnd = if (holder.absoluteAdapterPosition == vh.dataListSize - 1) vh.dp8 else 0
        holder.itemView.layoutParams = params

        holder.getView<TextView>(R.id.tv_award_name).apply {
            maxWidth = vh.maxNameWidth
            text = item.awardName
        }
        holder.getView<ImageView>(R.id.img_award).load(item.couponImg)
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(vh.itemClickListener)
    }
}
