/*
 * Uses a grid of 60 spans, divisible by 2 through 6. Each position's width is
 * dataList[position].span, so this list must match the adapter's.
 */
package com.pelreren.client3.main.adapter.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class HomeLayoutManager(context: Context, val dataList: List<MainHomeData>) : GridLayoutManager(
    context, 5 * 12) {

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int) = dataList[position].span
        }
    }
}
