/*
 * Copies a successful park-info response into the activity's park lists and refreshes its form
 * state.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.door.model.VisitorParkInfoOutModel

internal class ParkInfoSuccessHandler(
        private val showTip: Boolean,
        private val activity: NewInviteVisitorsActivity
) : (BaseResult<VisitorParkInfoOutModel>) -> Unit {
    override fun invoke(it: BaseResult<VisitorParkInfoOutModel>) {
        // A null result or a null or empty list leaves the existing parks untouched.
        if (it.result?.list.isNullOrEmpty()) {
            if (showTip) {
                activity.showToast("暂无车场")
            }
        } else {
            // Both lists are cleared and refilled in the same order, so parkList[i] names
            // parkModelList[i].
            activity.parkList.clear()
            activity.parkModelList.clear()
            it.result!!.list!!.forEach { activity.parkList.add(it.parkName) }
            activity.parkModelList.addAll(it.result!!.list!!)
            // Selection resets to the first park before the UI and the commit button state are
            // recomputed.
            activity.curParkIndex = 0
            activity.setVisitTypeUi()
            activity.judgeCommitEnable()
        }
    }

}
