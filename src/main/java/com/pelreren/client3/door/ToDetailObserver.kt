/*
 * Attaches the pass-detail callbacks: success opens the detail dialog, failure toasts the error,
 * and finish dismisses the loading dialog. All three act on the same BaseCoroutineActivity passed
 * in.
 */
package com.pelreren.client3.door

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.door.model.VisitorListResult.VisitorModel

internal class ToDetailObserver(
        private val activity: BaseCoroutineActivity
) : (HttpCallBack<BaseResult<VisitorModel>>) -> Unit {

    override fun invoke(obs: HttpCallBack<BaseResult<VisitorModel>>) {
        with(obs) {
            onSuccess(ToDetailSuccessHandler(activity))
            onFailed(ToDetailFailedHandler(activity))
            onFinish(ToDetailFinishHandler(activity))
        }
    }

}
