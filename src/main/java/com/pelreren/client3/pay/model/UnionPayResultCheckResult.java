package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 银联支付查询结果
 */

public class UnionPayResultCheckResult extends BaseResultModel {
}
