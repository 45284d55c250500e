package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 兑换码兑换优惠券的结果（只看 code/desc）
 */
public class CouponExchangeResult extends BaseResultModel {
}
