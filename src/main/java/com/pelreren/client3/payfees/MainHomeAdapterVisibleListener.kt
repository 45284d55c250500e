/*
 * TopFunctionVisibleListener whose onTopFunctionVisible ignores every visibility change.
 */
package com.pelreren.client3.payfees

import com.pelreren.client3.main.adapter.home.TopFunctionVisibleListener

class MainHomeAdapterVisibleListener : TopFunctionVisibleListener {
    override fun onTopFunctionVisible(visible: Boolean) {
    }
}
