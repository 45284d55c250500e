/*
 * Stores the picked visitor-type index on the activity, then refreshes its open-way UI for that
 * type.
 */
package com.pelreren.client3.door

import com.pelreren.client3.door.dialog.VisitorTypeChoseListener

class VisitorTypeChoseHandler(private val mActivity: NewInviteVisitorsActivity) : VisitorTypeChoseListener {

    override fun onTypeChose(pos: Int) {
        mActivity.curVisitorTypeIndex = pos
        mActivity.setOpenWayUi()
    }

}
