/*
 * List adapter that shows each code string unchanged in its own row.
 */
package com.pelreren.client3.main.adapter.home.holder.prepay

import com.pelreren.client3.R
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder

/**
 * 我的抽奖码
 */
class PrepayPrizeCodeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_prepay_prize_code) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Each item is written into tv_code exactly as given, with no formatting or null handling.
        holder.setText(R.id.tv_code, item)
    }
}
