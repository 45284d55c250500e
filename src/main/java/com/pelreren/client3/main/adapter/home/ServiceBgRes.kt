package com.pelreren.client3.main.adapter.home

import com.pelreren.client3.R

/**
 * bgResId is a drawable, except CenterWhite, which uses a colour resource.
 */
enum class ServiceBgRes(val bgResId: Int, val type: Int) {
    TopLeftRound(R.drawable.item_service_top_left_round_bg, 5),
    TopRightRound(R.drawable.item_service_right_top_round_bg, 6),
    CenterWhite(R.color.white, 0),
    TopLeftRightRound(R.drawable.item_service_top_left_right_round_bg, 7)
}
