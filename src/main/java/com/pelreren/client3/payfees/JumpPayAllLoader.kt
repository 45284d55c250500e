/*
 * Fetches the user's main house payment info, then routes on payStatus. An unpaid bill ("01" with
 * billInfo) opens UnpayDialogFragment, which offers cancel or pay. "02" only shows a processing
 * notice. Any other status runs checkUnifyPayingOrderAndShowTip, which may lead to PayAllActivity.
 * Cancelling posts cancelBill.do in a new coroutine, and finish and failure handling for both
 * requests is delegated to PayAll*Handler objects created for each response.
 */
package com.pelreren.client3.payfees

import android.content.Intent
import android.text.TextUtils
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.model.home.HomePrizeConfigModel
import com.pelreren.client3.pay.PayActivity
import com.pelreren.client3.pay.checkUnifyPayingOrderAndShowTip
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import com.pelreren.lib3.util.DialogUtil
import kotlinx.coroutines.launch

/**
 * 加载房屋缴费信息并跳转全部缴费页面
 */
suspend fun BaseCoroutineActivity.loadHouseInfoAndJumpPayAll(configList: ArrayList<HomePrizeConfigModel>?) {
    this.showLoadingDialog()
    // A missing project code, mobile or house code from the user info is sent as an empty string
    // rather than being left out.
    val map = makeParams().putValue(
        "projectCode",
        SelletorApplication.Instance().userInfo.mainProjectCode ?: ""
    )
        .putValue("mobile", SelletorApplication.Instance().userInfo.mobile ?: "")
        .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode ?: "")
    // Suspends until the post completes; the type argument makes the payload available as
    // baseResult.result of type PayfeesRelationInfo.
    val response =
        httpPost<PayFeesRelationDataResult.PayfeesRelationInfo>("sip/ghome/getHouseInfo.do", map)
    response.obs {
        // Each handler is a new instance bound to this activity, invoked at once with the
        // callback's arguments.
        onFinish {
            PayAllSuccessHandler(this@loadHouseInfoAndJumpPayAll)(it)
        }
        onFailed { msg, result ->
            PayAllFailedHandler(this@loadHouseInfoAndJumpPayAll)(msg, result)
        }
        onSuccess { baseResult ->
            val payStatus = baseResult.result.payStatus ?: ""
            // Built before branching but only used by the PayAllActivity branch.
            val payAllData = PayFeesRelationDataResult(baseResult.result)
            // "01" without billInfo also takes the final branch, since both conditions must hold.
            if (payStatus == "01" && baseResult.result.billInfo != null) {
                val billInfo = baseResult.result.billInfo
                val dialog = UnpayDialogFragment.newInstance()
                dialog.setUnPayListener(object : UnpayDialogFragment.UnPayListener {
                    override fun onCancle() {
                        // With no order number there is nothing to cancel, so the request is
                        // skipped.
                        if (TextUtils.isEmpty(billInfo.orderNo)) {
                            return
                        }
                        val activity = this@loadHouseInfoAndJumpPayAll
                        // onCancle is a plain callback, so a coroutine is launched on the activity
                        // to call the suspending httpPostLess.
                        activity.launch {
                            activity.showLoadingDialog()
                            val cancelOrderParams =
                                makeParams().putValue("orderNo", billInfo.orderNo)
                            val cancelOrderResponse =
                                httpPostLess("sip/ghome/cancelBill.do", cancelOrderParams)
                            // Same finish, failed and success shape as the outer request, using
                            // the cancel-specific handlers; success only shows a toast and does
                            // not reload the house info.
                            cancelOrderResponse.obs {
                                onFinish {
                                    PayAllOnCancleSuccessHandler(activity)(it)
                                }
                                onFailed { msg, result ->
                                    PayAllOnCancleFailedHandler(activity)(msg, result)
                                }
                                onSuccess {
                                    activity.showToast("取消订单成功")
                                }
                            }
                        }
                    }

                    override fun onPay() {
                        val intent =
                            Intent(this@loadHouseInfoAndJumpPayAll, PayActivity::class.java)
                        intent.putExtra("thirdPayData", billInfo.dataContent)
                        // String concatenation turns payAmt into a String extra for PayActivity.
                        intent.putExtra("payCount", "" + billInfo.payAmt) // 待支付金额
                        intent.putExtra("tradeType", 10)
                        intent.putParcelableArrayListExtra("KEY_CONFIG_LIST", configList)
                        // The payment result returns to this activity under request code 1001.
                        this@loadHouseInfoAndJumpPayAll.startActivityForResult(
                            intent,
                            1001
                        )
                    }
                })
                dialog.show(supportFragmentManager, "UnpayDialogFragment")
            } else if (payStatus == "02") {
                // Only informs the user; no navigation follows.
                DialogUtil.showNoTitleSingleBtnDialog(
                    this@loadHouseInfoAndJumpPayAll,
                    "您当前存在处理中已支付账单，请稍后查看处理结果",
                    "确认",
                    null
                )
            } else {
                // PayAllActivity opens only if this function invokes the trailing lambda after
                // checking for a unified paying order.
                checkUnifyPayingOrderAndShowTip(this@loadHouseInfoAndJumpPayAll,
                    fromPush = false,
                    houseInfo = baseResult.result,
                    configList = configList
                ) {
                    // A null configList becomes an empty list here, whereas the PayActivity path
                    // passes it as-is.
                    PayAllActivity.actionStart(
                        this@loadHouseInfoAndJumpPayAll,
                        false,
                        payAllData,
                        "",
                        false,
                        configList ?: arrayListOf()
                    )
                }
            }
        }
    }
}
