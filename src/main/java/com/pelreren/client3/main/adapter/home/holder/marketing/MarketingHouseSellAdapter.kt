/*
 * Binds one property card for each PropertyModel in the house-sell list, taking sizes, colours,
 * Gson and a pool of tag views from HomeMarketingViewHolder. A tap opens a WeChat mini program
 * page for the item's yd_project_id, and CommonLibConfig.isDebugRequestUrl selects the id and the
 * last launch argument. The card style depends on the list size: one card fills vpWidth by
 * vpHeight with a white title, while several cards use the smaller image size and a right margin.
 * Tag JSON is parsed once and cached on the item, and the area, location and price lines are built
 * from optional string fields.
 */
package com.pelreren.client3.main.adapter.home.holder.marketing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.util.WXLaunchProgram
import com.pelreren.client3.main.model.marketing.PropertyModel
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.iehp.smart.shkit.view.CustomRadiusImageView
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.pelreren.lib3.view.flowlayout.FlowLayout
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.google.gson.reflect.TypeToken

class MarketingHouseSellAdapter(private val holder: HomeMarketingViewHolder) : BaseQuickAdapter<PropertyModel, BaseViewHolder>(R.layout.item_marketing_vp_content_house_sell_rv) {
    override fun convert(viewHolder: BaseViewHolder, item: PropertyModel) {
        ClickEventHelper.putParam(viewHolder.itemView, "pId", item.yd_project_id)
        viewHolder.itemView.setOnClickListener {
            // The view is disabled for a while before launching, as disableTemp's name suggests,
            // so quick repeat taps do not start the mini program twice.
            it.disableTemp()
            WXLaunchProgram.instence(SelletorApplication.Instance()).startWXMiniProgram(
                holder.context,
                if (CommonLibConfig.isDebugRequestUrl) "gh_debug_mini_program_id" else "gh_release_mini_program_id",
                "page/mainPage/pages/entry/main?page_type=justHouseIndex&project_id=${item.yd_project_id}",
                if (CommonLibConfig.isDebugRequestUrl) 2 else 0)
        }
        // This cast needs the item's parent to give it MarginLayoutParams. The margin is changed
        // in place and takes effect on the next layout.
        val params = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        val imgLp = viewHolder.itemView.findViewById<CustomRadiusImageView>(R.id.civ).layoutParams

        // Both branches set every property they touch, so a recycled card never keeps the other
        // style's margin, padding, size or colour.
        if (data.size == 1) {
            //代表只有一个项目
            params.rightMargin = 0
            imgLp.width = holder.vpWidth
            imgLp.height = holder.vpHeight
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.clText).setPadding(holder.dp6, 0, 0, holder.dp6)
            viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(holder.color_white)
        } else {
            params.rightMargin = holder.dp6 * 2
            imgLp.width = holder.houseSellImgWidth
            imgLp.height = holder.houseSellImgHeight
            viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(holder.color_222222)
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.clText).setPadding(0, 0, 0, 0)
        }

        viewHolder.itemView.findViewById<CustomRadiusImageView>(R.id.civ).layoutParams = imgLp
        // The FlowLayout's current tag TextViews go back to the shared pool before removeAllViews,
        // so the loop below can reuse them. Every child is cast to TextView.
        for (i in 0 until viewHolder.itemView.findViewById<FlowLayout>(R.id.flTags).childCount) {
            holder.tagViewCacheList.add(viewHolder.itemView.findViewById<FlowLayout>(R.id.flTags).getChildAt(i) as TextView)
        }
        viewHolder.itemView.findViewById<FlowLayout>(R.id.flTags).removeAllViews()
        // A non-null tagList counts as already parsed, so the JSON is read only once per item.
        // Empty tags give an empty list, a parsed list is cut to its first 3 entries, and a parse
        // error is printed and also gives an empty list.
        if (item.tagList == null) {
            try {
                item.tagList = if (item.tags.isNullOrEmpty()) {
                    ArrayList()
                } else {
                    val tagList = holder.gson.fromJson<List<String>>(item.tags, object : TypeToken<List<String>>() {}.type)
                    tagList.take(3)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                item.tagList = ArrayList()
            }
        }
        // Tag views are taken from the front of the pool and inflated only when the pool runs out.
        for (i in 0 until item.tagList.size) {
            viewHolder.itemView.findViewById<FlowLayout>(R.id.flTags).addView(
                ((if (holder.tagViewCacheList.isNotEmpty()) {
                    holder.tagViewCacheList.removeAt(0)
                } else {
                    LayoutInflater.from(holder.context).inflate(R.layout.item_marketing_vp_content_house_sell_rv_tag, viewHolder.itemView.findViewById<FlowLayout>(R.id.flTags), false)
                }) as TextView).apply {
                    text = item.tagList[i]
                })
        }
        ImageLoader.with(holder.context).url(item.cover_url).placeholder(R.drawable.img_home_company_culture_default).error(R.drawable.img_home_company_culture_default).into(viewHolder.itemView.findViewById<CustomRadiusImageView>(R.id.civ))
        // Example: lowest "80" and highest "120" give "建面 80-120㎡". Only lowest "80" gives "建面
        // 80㎡". Neither gives an empty string, which the location line then leaves out.
        val areaText = when {
            !item.lowest_area.isNullOrEmpty() && !item.highest_area.isNullOrEmpty() -> {
                //小面积~大面积
                "建面 ${item.lowest_area}-${item.highest_area}㎡"
            }
            !item.lowest_area.isNullOrEmpty() -> {
                //小面积
                "建面 ${item.lowest_area}㎡"

            }
            !item.highest_area.isNullOrEmpty() -> {
                //大面积
                "建面 ${item.highest_area}㎡"
            }
            else -> {
                ""
            }
        }
        // For city "X", area "Y" and area text Z this yields "X Y | Z". An empty area name or an
        // empty area text is left out together with its separator.
        val location = "${item.city_name}${if (item.area_name.isNullOrEmpty()) "" else " ${item.area_name}"}${if (areaText.isEmpty()) "" else " | ${areaText}"}"
        // An empty or null measure_unit falls back to a per-square-metre unit.
        val priceUnit = if (item.measure_unit.isNullOrEmpty()) "元/㎡" else item.measure_unit
        viewHolder.itemView.findViewById<TextView>(R.id.tvPUnit).text = priceUnit
        // Text that does not parse as a number becomes 0, so it counts as missing in the cascade
        // below.
        val avgPrice = item.avg_price.toFloatOrNull() ?: 0f
        val minPrice = item.low_price.toFloatOrNull() ?: 0f
        val maxPrice = item.high_Price.toFloatOrNull() ?: 0f
        // The first non-zero price wins, in this order: average, low, high. Example: avg "", low
        // "12000" and high "20000" take the low branch, which shows 12000 through
        // getNoZeroPriceStr with no prefix and the unit plus "起". If all three are zero, both unit
        // labels are cleared and "价格待定" is shown instead.
        val priceText = when {
            avgPrice != 0f -> {
                // Each branch sets the prefix itself, because a recycled card still holds whatever
                // the last bind wrote.
                viewHolder.itemView.findViewById<TextView>(R.id.tvPPrefixUnit).text = "约"
                holder.getNoZeroPriceStr(avgPrice)
            }
            minPrice != 0f -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tvPPrefixUnit).text = ""
                viewHolder.itemView.findViewById<TextView>(R.id.tvPUnit).text = "${priceUnit}起"
                holder.getNoZeroPriceStr(minPrice)

            }
            maxPrice != 0f -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tvPPrefixUnit).text = "约"
                holder.getNoZeroPriceStr(maxPrice)
            }
            else -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tvPUnit).text = ""
                viewHolder.itemView.findViewById<TextView>(R.id.tvPPrefixUnit).text = ""
                "价格待定"
            }
        }
        viewHolder.itemView.findViewById<TextView>(R.id.tvPrice).text = priceText
        viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.display_name
        viewHolder.itemView.findViewById<TextView>(R.id.tvLocation).text = location
        // The view count block is made invisible, so it keeps its space, when the count is empty
        // or exactly "0". Any other text, even a non-numeric one, is shown as it is.
        if (item.view_count.isNullOrEmpty() || item.view_count == "0") {
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cl_hot).invisible()
        } else {
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cl_hot).visible()
            viewHolder.itemView.findViewById<TextView>(R.id.tvHeatVolume).text = if (item.view_count.isNullOrEmpty()) "0" else item.view_count
        }
    }
}
