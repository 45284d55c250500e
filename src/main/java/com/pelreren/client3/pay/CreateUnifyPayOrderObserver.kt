/*
 * Wires up the callbacks for an order-creation request. A success goes to a callback built from
 * the activity and order fields, a failure shows its message as a toast, and finish hides the
 * loading dialog.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel

/**
 * 创建交易订单结果观察者
 */
class CreateUnifyPayOrderObserver(
    private val act: BaseCoroutineActivity,
    private val projectCode: String,
    private val serviceType: String,
    private val orderPrice: String
) : (HttpCallBack<BaseResult<CreateUnifyPayOrderModel>>) -> Unit {
    /**
     * Because the class implements this function type, an instance can be passed wherever a
     * callback-configuring lambda is expected.
     */
    override fun invoke(callBack: HttpCallBack<BaseResult<CreateUnifyPayOrderModel>>) {
        callBack.onSuccess(CreateUnifyPayOrderSuccessCallback(act, projectCode, serviceType, orderPrice))
        callBack.onFailed { errorMessage: String, _: BaseResult<CreateUnifyPayOrderModel> -> act.showToast(errorMessage) }
        callBack.onFinish { act.hideLoadingDialog() }
    }
}
