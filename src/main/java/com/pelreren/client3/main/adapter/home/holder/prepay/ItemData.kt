/*
 * Pairs a pager page type with the prepay data it shows.
 */
package com.pelreren.client3.main.adapter.home.holder.prepay

import com.pelreren.client3.main.adapter.home.MainHomeData

internal data class ItemData(val type: Int, val data: MainHomeData.PrePayData)
