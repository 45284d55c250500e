/*
 * Finish step of the submit request: it ignores the result and only closes the activity's loading
 * dialog.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.door.model.VistorRegisterResult

//点击提交设置的监听的完成回调的
class OnSubmitClickFinish(private val mActivity: NewInviteVisitorsActivity) : Function1<BaseResult<VistorRegisterResult.ResultBean>, Unit> {

    override fun invoke(result: BaseResult<VistorRegisterResult.ResultBean>) {
        mActivity.dismissLoadingDialog()
    }
}
