package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 停车 缴费 返回支付
 */
public class ParkingOrderPaymentResult extends BaseResultModel {
}
