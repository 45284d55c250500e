/*
 * Registers the submit request's success, failure and finish handlers on the HttpCallBack it
 * receives, each bound to the same invite activity.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.door.model.VistorRegisterResult

//点击提交设置的监听回调
class OnSubmitClickCallback(private val mActivity: NewInviteVisitorsActivity) : Function1<HttpCallBack<BaseResult<VistorRegisterResult.ResultBean>>, Unit> {

    override fun invoke(obs: HttpCallBack<BaseResult<VistorRegisterResult.ResultBean>>) {
        obs.onSuccess(SubmitClickSuccess(mActivity))
        obs.onFailed(SubmitClickFailure(mActivity))
        // The finish handler closes the loading dialog whether the request succeeded or failed.
        obs.onFinish(OnSubmitClickFinish(mActivity))
    }
}
