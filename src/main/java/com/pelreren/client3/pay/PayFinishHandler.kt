/*
 * Hides the loading dialog that dialogPostCgb or dialogPostUnifyPay showed, regardless of the
 * result.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3

class PayFinishHandler(private val act: BaseCoroutineActivity) : (BaseResult<CreateUnifyPayOrderModel3>) -> Unit {
    override fun invoke(it: BaseResult<CreateUnifyPayOrderModel3>) {
        act.hideLoadingDialog()
    }
}
