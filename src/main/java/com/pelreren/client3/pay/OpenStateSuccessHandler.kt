/*
 * Success callback for the open-state check that picks one of two payment paths: status "02" opens
 * the recharge H5 page for the held house, and any other status runs the normal payment callback
 * supplied by the caller.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.pay.model.CheckUnionPayOpenStateResult
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import com.pelreren.client3.payfees.model.PayfeesConfig

internal class OpenStateSuccessHandler(
    private val act: BaseCoroutineActivity,
    private val houseInfo: PayFeesRelationDataResult.PayfeesRelationInfo,
    private val normalPayCb: () -> Unit
) : (BaseResult<CheckUnionPayOpenStateResult.CheckUnionPayOpenStateModel>) -> Unit {
    override fun invoke(it: BaseResult<CheckUnionPayOpenStateResult.CheckUnionPayOpenStateModel>) {
        // Any status other than "02", including null, takes the else branch, because == compares
        // by value and yields false for null.
        if (it.result.unionStatus == "02") {
            // 打开充值首页
            PelreRenH5Activity.startH5Activity(
                act,
                PayfeesConfig.H5_URL_RECHARGE_HOME + houseInfo.houseCode
            )
        } else {
            // 走普通支付
            normalPayCb()
        }
    }
}
