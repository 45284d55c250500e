/*
 * Helpers for unified fee payment. They check whether a house already has an order being paid,
 * load house info before paying, read payment channel, config and method lists, and create a
 * unified order. The functions that launch coroutines run in the activity's scope through
 * act.launch. Each request is built with makeParams and putValue and sent with httpPost or
 * dialogPostLess, and each hands its result to a callback, handler or action object.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.dialogPostLess
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.model.home.HomePrizeConfigModel
import com.pelreren.client3.pay.model.CheckUnionPayOpenStateResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel
import com.pelreren.client3.pay.model.PayMethod
import com.pelreren.client3.pay.model.UnionPayConfigResult
import com.pelreren.client3.payfees.PayfeesHomeActivity
import com.pelreren.client3.payfees.model.PayFeesParmter
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import com.pelreren.lib3.util.DialogUtil
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * If the house already has a unified order being paid, asks whether to continue or cancel it;
 * otherwise runs [goingCb].
 */
fun checkUnifyPayingOrderAndShowTip(
    act: BaseCoroutineActivity, fromPush: Boolean,
    houseInfo: PayFeesRelationDataResult.PayfeesRelationInfo,
    configList:ArrayList<HomePrizeConfigModel>?, goingCb:()->Unit
){
    // Only one branch runs: either the continue-or-cancel dialog for the existing order, or
    // goingCb.
    if(PayfeesHomeActivity.houseHasPayingUnifyOrder(houseInfo)){
        // The left button cancels the existing order and the right one continues it. The amount
        // shown comes from the same houseInfo that the check used.
        DialogUtil.showDialog(act, "您当前有一笔${houseInfo.amount}元的支付中订单，是否继续支付？", "取消订单", "继续支付", object :
            DialogUtil.OnShowDialogListener {
            override fun onConfirmClick() {
                // onConfirmClick is not a suspend function, so the confirm action is started in
                // the activity's coroutine scope.
                act.launch {
                    CheckUnifyPayingOrderConfirmAction(act, houseInfo).run()
                }
            }
            override fun onCancelClick() {
                // The cancel request identifies the order by the house's payOrderNo, and the toast
                // shows the server's desc from the response.
                val params = makeParams().putValue("orderNo",  houseInfo.payOrderNo)
                act.dialogPostLess("payment/order/cancelOrder.do", params) {
                    act.showToast(it.desc)
                }
            }
        })
    } else {
        // With no paying order, the caller's flow continues at once, in the same call.
        goingCb()
    }
}

fun checkAndToUnifyPay(act: BaseCoroutineActivity, fromPush: Boolean, projectCode:String, sipHouseCode:String?, serviceType:String,
                       couponAmount:String?, couponId:String?, userCouponId:String?, typeList:List<PayFeesParmter.PayFeesInfo>,
                       productCode:String?, relationType: String, houseCode:String,
                       configList:ArrayList<HomePrizeConfigModel>?, orderPrice:String, normalPayCb:()->Unit) {
    // getHouseInfo is launched in the activity's scope. The handler receives every order argument
    // plus normalPayCb, so the house info and the order data arrive together.
    act.launch {
        PayfeesHomeActivity.getHouseInfo(
            act,
            RelationResultHandler(act, fromPush, configList, projectCode, sipHouseCode, serviceType, couponAmount,
                couponId, userCouponId, typeList, productCode, relationType, houseCode, orderPrice, normalPayCb)
        )
    }
}

/**
 * This overload carries no order data and uses a different handler, which receives only the
 * activity and normalPayCb.
 */
fun checkAndToUnifyPay(act: BaseCoroutineActivity, normalPayCb:()->Unit) {
    act.launch {
        PayfeesHomeActivity.getHouseInfo(
            act,
            CheckAndToUnifyPayHandler(act, normalPayCb)
        )
    }
}

/**
 * Both config lookups take the project from the logged-in user's mainProjectCode and send a fixed
 * serviceType of "01". getPayMethodList instead takes both values from its caller.
 */
suspend fun getPayWayInfo(): BaseResult<CheckUnionPayOpenStateResult.CheckUnionPayOpenStateModel> {
    val params = makeParams()
        .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
        .putValue("serviceType", "01")
    return httpPost("payment/config/getPaymentChannel.do", params)
}

suspend fun getUnionPayConfig(): BaseResult<UnionPayConfigResult.UnionPayConfigModel> {
    val params = makeParams()
        .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
        .putValue("serviceType", "01")
    return httpPost("payment/config/getPaymentConfig.do", params)
}

/**
 * A null projectCode or serviceType is passed to putValue unchanged.
 */
suspend fun getPayMethodList(projectCode:String?, serviceType:String?): BaseResult<List<PayMethod>> {
    val params = makeParams()
        .putValue("projectCode", projectCode)
        .putValue("serviceType", serviceType)
    return httpPost("payment/config/getPaymentWay.do", params)
}

fun createUnifyPayOrderAndPay(act: BaseCoroutineActivity, fromPush: Boolean, projectCode:String, sipHouseCode:String?, serviceType:String,
                              couponAmount:String?, couponId:String?, userCouponId:String?, typeList:List<PayFeesParmter.PayFeesInfo>,
                              productCode:String?, relationType: String, houseCode:String,
                              configList:ArrayList<HomePrizeConfigModel>?, orderPrice:String) {
    act.launch {
        // The loading dialog cannot be cancelled while the order is created. The failure branch
        // hides it; on success it is left to CreateUnifyPayOrderAndPayCallback, which receives
        // act.
        act.showNoCancelableLoadingDialog()
        obs(createUnifyPayOrder(fromPush, projectCode, sipHouseCode, serviceType, couponAmount, couponId, userCouponId, typeList,
            productCode, relationType, houseCode)) {
            // The success callback gets projectCode, serviceType and orderPrice to go on with
            // payment for the created order.
            onSuccess(CreateUnifyPayOrderAndPayCallback(act, projectCode, serviceType, orderPrice))
            onFailed { msg, _ -> act.showToast(msg); act.hideLoadingDialog() } }
    }
}

/**
 * The house codes and fee lines travel together as a single BillInfo under "billData"; the coupon
 * fields may be null.
 */
private suspend fun createUnifyPayOrder(fromPush: Boolean,projectCode:String, sipHouseCode:String?, serviceType:String,
                                        couponAmount:String?, couponId:String?, userCouponId:String?,
                                        typeList:List<PayFeesParmter.PayFeesInfo>,
                                        productCode:String?, relationType: String, houseCode:String): BaseResult<CreateUnifyPayOrderModel> {
    // Orders opened from a push notification are tagged with source "03"
    val params = makeParams().putValue("projectCode", projectCode)
        .putValue("billData", BillInfo(if(fromPush) "03" else null, sipHouseCode, typeList, houseCode,productCode, relationType))
        .putValue("serviceType", serviceType).putValue("couponAmount", couponAmount)
        .putValue("couponId", couponId).putValue("userCouponId", userCouponId)
    // The raw BaseResult is returned, and the caller's obs block branches on success or failure.
    return httpPost("payment/order/createOrder.do", params)
}
