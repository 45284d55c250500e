/*
 * Holder for the bottom placeholder row; binding does nothing, so the row shows only its inflated
 * layout.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View

import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData

class HomeBottomPlaceHolder(
    adapter: MainHomeAdapter,
    itemView: View
) : HomeViewHolder<MainHomeData.BottomPlaceHolder>(adapter, itemView) {
    override fun onBind(data: MainHomeData.BottomPlaceHolder, position: Int, payloads: List<Any>) {
    }
}
