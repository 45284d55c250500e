/*
 * Binds the tab strip of the marketing section, styling each TabModel by its chose flag with
 * colours from HomeMarketingViewHolder.
 */
package com.pelreren.client3.main.adapter.home.holder.marketing

import android.util.TypedValue
import android.widget.TextView
import com.pelreren.client3.R
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder

internal class MarketingTabAdapter(private val holder: HomeMarketingViewHolder) :
    BaseQuickAdapter<TabModel, BaseViewHolder>(R.layout.item_marketing_tab_layout) {
    override fun convert(viewHolder: BaseViewHolder, item: TabModel) {
        val view = viewHolder.getView<TextView>(R.id.tvTitle)
        view.text = item.name
        // A chosen tab gets the dark colour at 18dp, any other gets the grey colour at 16dp. The
        // same flag is passed to setGone for the view with id view.
        view.setTextColor(if (item.chose) holder.color_222222 else holder.color_959BA6)
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (item.chose) 18f else 16f)
        viewHolder.setGone(R.id.view, item.chose)
    }
}
