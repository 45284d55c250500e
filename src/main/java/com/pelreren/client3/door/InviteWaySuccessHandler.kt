/*
 * Turns a successful response into the activity's open-door-way data, then may prompt the user to
 * pick a way.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult

class InviteWaySuccessHandler(
        private val activity: NewInviteVisitorsActivity,
        private val showChose: Boolean
) : (BaseResult<String>) -> Unit {
    override fun invoke(it: BaseResult<String>) {
        try {
            // The result is split on commas, so "a,b" gives ["a", "b"]; any exception falls back
            // to an empty list.
            activity.getOpenDoorWayData(it.result.split(","))
        } catch (e: Exception) {
            activity.getOpenDoorWayData(arrayListOf())
        }

        // Runs only when showChose is set: an empty openWayList shows a notice toast, and a
        // non-empty one opens the choice dialog.
        if (showChose) {
            if (activity.openWayList.isEmpty()) {
                activity.showToast("暂无开门方式")
            } else {
                activity.showVisitorChoseDialog()
            }
        }
    }

}
