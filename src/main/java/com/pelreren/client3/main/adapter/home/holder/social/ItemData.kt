/*
 * Pairs a pager view type with the social data its page displays.
 */
package com.pelreren.client3.main.adapter.home.holder.social

import com.pelreren.client3.main.adapter.home.MainHomeData

internal data class ItemData(val type: Int, val data: MainHomeData.SocialData)
