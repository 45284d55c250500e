/*
 * Invoked as a function, opens the advance property-fee screen using the home activity's state.
 */
package com.pelreren.client3.payfees

import com.pelreren.client3.SelletorApplication
import com.pelreren.lib3.util.SPUtil

//物业费预缴 Action
class AdvancePayPropertyAction(private val activity: PayfeesHomeActivity) : () -> Unit {
    override fun invoke() {
        // Passes a stored string whose key joins the house code, the user id and the suffix Value.
        AdvancePayPropertyActivity.actionStart(activity,  activity.payFeesRelationDataResult,activity.fromPush,
            SPUtil.getString(
                activity,
                "${activity.houseCode}${SelletorApplication.Instance().userInfo.userId}Value"
            ),activity.configList
        )
    }
}
