/*
 * Invoked as a function, opens the parking-fee screen using the home activity's state.
 */
package com.pelreren.client3.payfees

import com.pelreren.client3.SelletorApplication
import com.pelreren.lib3.util.SPUtil

//车位停车费缴费 action
class PayCarportAction(private val activity: PayfeesHomeActivity) : () -> Unit {
    override fun invoke() {
        // The push flag comes before the relation data here, and the stored string's key joins
        // house code, user id and Value.
        PayCarportActivity.actionStart(
            activity, activity.fromPush, activity.payFeesRelationDataResult, SPUtil.getString(
                activity,
                "${activity.houseCode}${SelletorApplication.Instance().userInfo.userId}Value"
            ), activity.paymentFlag,activity.configList
        )
    }
}
