/*
 * Passed by MainHomeAdapter to HomeTopFunctionViewHolder, which reports the visibility flag.
 */
package com.pelreren.client3.main.adapter.home

interface TopFunctionVisibleListener {

    fun onTopFunctionVisible(visible: Boolean)
}
