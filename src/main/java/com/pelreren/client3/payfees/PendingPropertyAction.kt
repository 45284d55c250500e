/*
 * Invoked as a function, opens the pending property-fee screen using the home activity's state.
 */
package com.pelreren.client3.payfees

import com.pelreren.client3.SelletorApplication
import com.pelreren.lib3.util.SPUtil

//待缴物业费 action
class PendingPropertyAction(private val activity: PayfeesHomeActivity) : () -> Unit {
    override fun invoke() {
        // Takes the same arguments in the same order as the parking-fee action, including
        // paymentFlag and the house-and-user keyed stored string.
        PendingPropertyActivity.actionStart(
            activity, activity.fromPush, activity.payFeesRelationDataResult, SPUtil.getString(
                activity,
                "${activity.houseCode}${SelletorApplication.Instance().userInfo.userId}Value"
            ), activity.paymentFlag,activity.configList
        )
    }
}
