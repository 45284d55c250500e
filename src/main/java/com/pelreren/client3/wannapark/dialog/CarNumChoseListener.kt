/*
 * Callback for a plate character picked at a position, or deleted.
 */
package com.pelreren.client3.wannapark.dialog

interface CarNumChoseListener {
    fun onChose(num: String, index: Int)

    fun onDeleteNum(index: Int)
}
