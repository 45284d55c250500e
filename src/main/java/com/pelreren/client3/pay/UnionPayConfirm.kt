/*
 * Pays an existing order through the channel the user picked. The order number, wayCode and
 * payChannel are posted to the payment endpoint while a loading dialog shows. The coroutine
 * suspends until the HTTP listener answers. On success it sets payStart and opens the Alipay or
 * WeChat mini program with the returned order numbers. On failure it clears payStart, re-enables
 * the confirm button and shows a toast.
 */
package com.pelreren.client3.pay

import android.widget.TextView
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.util.WXLaunchProgram
import com.pelreren.client3.h5.util.ZFBLaunchProgram
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.pelreren.client3.pay.model.PayMethod
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal fun UnifyPaymentActivity.confirmUnionPay(payMethod: PayMethod) {
    launch {
        val params = makeParams().putValue("orderNo", this@confirmUnionPay.orderNo)
            .putValue("wayCode", payMethod.wayCode)
            .putValue("payChannel", payMethod.payChannel)
        // Lets the user retry by clearing payStart and re-enabling tvConfirm; the server's desc is
        // shown, falling back to msg when desc is null.
        val failed: (String, BaseResult<CreateUnifyPayOrderModel3>) -> Unit = { msg, data ->
            payStart = false
            this@confirmUnionPay.findViewById<TextView>(R.id.tvConfirm).isEnabled = true
            showToast(data.desc ?: msg)
        }

        this@confirmUnionPay.launch {
            showLoadingDialog()

            // Both listener callbacks resume with the result, so failures also come back as a
            // BaseResult and are sorted out by obs below.
            val result = suspendCancellableCoroutine<BaseResult<CreateUnifyPayOrderModel3>> { continuation ->
                val listener = object : SimpleHttpListener<BaseResult<CreateUnifyPayOrderModel3>>() {
                    override fun onSucceed(result: BaseResult<CreateUnifyPayOrderModel3>) {
                        continuation.resume(result)
                    }

                    override fun onFailed(result: BaseResult<CreateUnifyPayOrderModel3>) {
                        continuation.resume(result)
                    }
                }
                // Response type for parsing: BaseResult<CreateUnifyPayOrderModel3>
                listener.mType = object : ParameterizedType {
                    // Together with getRawType this describes
                    // BaseResult<CreateUnifyPayOrderModel3> at runtime, which erasure would
                    // otherwise lose, so the listener can parse the nested model.
                    override fun getActualTypeArguments(): Array<Type> =
                        arrayOf(object : TypeToken<CreateUnifyPayOrderModel3>() {}.type)

                    override fun getOwnerType(): Type? = null

                    override fun getRawType(): Type = BaseResult::class.java
                }
                val call = HttpClient.post("payment/order/payOrder.do", params, listener)
                // Cancelling the coroutine, for example when the scope ends, also cancels the
                // pending HTTP call when post returned one.
                continuation.invokeOnCancellation { call?.cancel() }
            }
            result.obs {
                onSuccess {
                    payStart = true
                    // Only ALI_LITE and WX_LITE open a mini program; any other wayCode just leaves
                    // payStart true.
                    when (payMethod.wayCode) {
                        "ALI_LITE" -> ZFBLaunchProgram.startZFBMiniProgram(
                            "ALIPAY_MINI_PROGRAM_APP_ID",
                            "/pages/unifyPay/unifyPay?orderNo=${it.result.channelOrderNo}&sipOrderNo=${it.result.sipOrderNo}&serviceType=${this@confirmUnionPay.serviceType}"
                        )

                        "WX_LITE" -> {
                            // The last argument is 2 for debug request URLs and 0 otherwise.
                            WXLaunchProgram.instence(SelletorApplication.Instance())
                                .startWXMiniProgram(
                                    "WX_MINI_PROGRAM_ID",
                                    "/pages/unifyPay/unifyPay?orderNo=${it.result.channelOrderNo}",
                                    if(CommonLibConfig.isDebugRequestUrl) 2 else 0
                                )
                        }
                    }
                }
                onFailed { msg, data ->
                    failed(msg, data)
                }
                // Hides the dialog shown before the request.
                onFinish {
                    hideLoadingDialog()
                }
            }
        }
    }
}
