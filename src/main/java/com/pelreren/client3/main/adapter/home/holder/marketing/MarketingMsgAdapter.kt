/*
 * Binds one message card for each ComponentsModel in the marketing message list, sizing the image
 * from HomeMarketingViewHolder and opening the item through holder.jumpWxMp on tap.
 * component_params JSON is parsed once into paramModel and cached on the item. Its time range
 * fills the date label and decides whether the ended overlay shows, and its button_text labels the
 * detail button.
 */
package com.pelreren.client3.main.adapter.home.holder.marketing

import android.widget.TextView
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.model.marketing.ComponentParamModel
import com.pelreren.client3.main.model.marketing.ComponentsModel
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.view.CustomRoundAngleImageView
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import java.util.Date

class MarketingMsgAdapter(private val holder: HomeMarketingViewHolder) : BaseQuickAdapter<ComponentsModel, BaseViewHolder>(R.layout.item_marketing_vp_content_msg_rv) {
    override fun convert(viewHolder: BaseViewHolder, item: ComponentsModel) {
        ClickEventHelper.putParam(viewHolder.itemView, "pId", item.relation_id)
        val layoutParams = viewHolder.itemView.findViewById<CustomRoundAngleImageView>(R.id.civMsg).layoutParams
        // Every card's image is forced to the holder's msgImgWidth by msgImgHeight.
        layoutParams.height = holder.msgImgHeight
        layoutParams.width = holder.msgImgWidth
        viewHolder.itemView.findViewById<CustomRoundAngleImageView>(R.id.civMsg).layoutParams = layoutParams
        viewHolder.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
        viewHolder.itemView.setOnClickListener {
            holder.jumpWxMp(item)
        }
        ImageLoader.with(holder.context).url(item.icon_url).placeholder(R.drawable.img_home_company_culture_default).error(R.drawable.img_home_company_culture_default).into(viewHolder.itemView.findViewById<CustomRoundAngleImageView>(R.id.civMsg))
        // A null paramModel means the item is not parsed yet. If parsing throws, the error is
        // printed and paramModel stays null, so the card shows no date and the default button
        // text, and the parse is tried again on the next bind.
        if (item.paramModel == null) {
            try {
                item.paramModel = holder.gson.fromJson(item.component_params, ComponentParamModel::class.java)
                // A missing time becomes start = now (in seconds) with no end. A date range still shows,
                // and the item is not marked ended.
                if (item.paramModel.time == null) {
                    item.paramModel.time = ComponentParamModel.TimeModel().apply {
                        start_time = System.currentTimeMillis() / 1000
                        end_time = 0L
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The label is cleared first so a recycled card shows no stale range when this item has no
        // time.
        viewHolder.itemView.findViewById<TextView>(R.id.tvTime).text = ""
        var isEnd = false
        if (item.paramModel != null && item.paramModel.time != null) {
            // times are in seconds
            val start = if (item.paramModel.time.start_time == 0L) System.currentTimeMillis() / 1000 else item.paramModel.time.start_time
            val end = if (item.paramModel.time.end_time == 0L) System.currentTimeMillis() / 1000 else item.paramModel.time.end_time
            val startStr = DateTimeUtil.formatDate(Date(start * 1000), DateTimeUtil.MM_p_DD)
            val endStr = DateTimeUtil.formatDate(Date(end * 1000), DateTimeUtil.MM_p_DD)
            viewHolder.itemView.findViewById<TextView>(R.id.tvTime).text = "${startStr}-${endStr}"
            // Only a real, non-zero end_time earlier than now marks the item ended. A zero end
            // never does, even though it is shown as today.
            isEnd = item.paramModel.time.end_time != 0L && item.paramModel.time.end_time < System.currentTimeMillis() / 1000
        }
        // A null paramModel or a null button_text falls back to the default label.
        viewHolder.itemView.findViewById<TextView>(R.id.tvDetail).text = item.paramModel?.button_text ?: "立即查看"
        // The overlay and state label are switched both ways so a recycled card does not keep the
        // ended look.
        if (isEnd) {
            viewHolder.itemView.findViewById<CustomRoundAngleImageView>(R.id.bg).visible()
            viewHolder.itemView.findViewById<TextView>(R.id.tv_state).visible()
        } else {
            viewHolder.itemView.findViewById<CustomRoundAngleImageView>(R.id.bg).gone()
            viewHolder.itemView.findViewById<TextView>(R.id.tv_state).gone()
        }
    }
}
