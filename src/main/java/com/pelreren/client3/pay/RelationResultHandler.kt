/*
 * Handles the house relation result that starts a payment: it first checks for an unpaid
 * unified-payment order, and the rest runs only inside the trailing lambda of that check. It then
 * fetches the union pay config and either creates a unified payment order or runs the normal
 * payment callback. Most constructor fields are passed unchanged into createUnifyPayOrderAndPay. A
 * non-cancelable loading dialog is shown before the config request and dismissed in its finish
 * callback.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.obs
import com.pelreren.client3.main.model.home.HomePrizeConfigModel
import com.pelreren.client3.payfees.model.PayFeesParmter
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import kotlinx.coroutines.launch

internal class RelationResultHandler(
    private val act: BaseCoroutineActivity,
    private val fromPush: Boolean,
    private val configList: ArrayList<HomePrizeConfigModel>?,
    private val projectCode: String,
    private val sipHouseCode: String?,
    private val serviceType: String,
    private val couponAmount: String?,
    private val couponId: String?,
    private val userCouponId: String?,
    private val typeList: List<PayFeesParmter.PayFeesInfo>,
    private val productCode: String?,
    private val relationType: String,
    private val houseCode: String,
    private val orderPrice: String,
    private val normalPayCb: () -> Unit
) : (BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) -> Unit {
    override fun invoke(it: BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) {
        // 校验是否有未支付的统一支付订单
        checkUnifyPayingOrderAndShowTip(act, fromPush, it.result, configList) {
            // 到这里说明没有未支付的统一支付订单，判断是否支持统一支付
            act.showNoCancelableLoadingDialog()
            // The config request runs in a coroutine launched on the activity, which serves as the
            // coroutine scope.
            act.launch {
                getUnionPayConfig().obs {
                    onSuccess {
                        // Here it is the config result, which shadows the outer relation result;
                        // any isDirect value other than "00" falls to normal payment.
                        if (it.result.isDirect == "00") { // 用户可以直接走统一支付
                            // 创建统一支付订单
                            createUnifyPayOrderAndPay(
                                act,
                                fromPush,
                                projectCode,
                                sipHouseCode,
                                serviceType,
                                couponAmount,
                                couponId,
                                userCouponId,
                                typeList,
                                productCode,
                                relationType,
                                houseCode,
                                configList,
                                orderPrice
                            )
                        } else {
                            // 走普通支付
                            normalPayCb()
                        }
                    }
                    // On failure only a toast is shown, and neither payment path starts.
                    onFailed { errMsg, _ ->
                        act.showToast(errMsg)
                    }
                    onFinish {
                        // Closes the non-cancelable dialog shown before the launch.
                        act.dismissLoadingDialog()
                    }
                }
            }
        }
    }
}
