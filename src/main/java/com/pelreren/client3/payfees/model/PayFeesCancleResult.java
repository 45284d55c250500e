package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 取消未支付账单结果
 */
public class PayFeesCancleResult extends BaseResultModel {
}
