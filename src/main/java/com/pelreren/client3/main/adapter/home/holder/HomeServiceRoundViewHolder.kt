/*
 * Draws a thin spacer row in the home list whose background gives rounded top or bottom corners to
 * the section around it. Its height is fixed when the holder is created, and onBind chooses only
 * the shape.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.lib3.view.util.DisplayUtil

class HomeServiceRoundViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.ServiceRoundData>(adapter, itemView) {

    init {
        // Full width and 8dp tall; these params replace whatever the inflated layout supplied.
        itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 8f))
    }

    override fun onBind(data: MainHomeData.ServiceRoundData, position: Int, payloads: List<Any>) {
        // Stores the whole data object as the tag, unlike the other holders, which store
        // locationInfo.
        itemView.tag = data
        itemView.setBackgroundResource(if (data.isTop) R.drawable.shape_top_round else R.drawable.shape_bottom_round)
    }
}
