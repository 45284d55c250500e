/*
 * Response model whose result reuses the coupon type nested in PayfeesUnpaidDetailResult, so both
 * responses share one coupon shape.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

public class CouponResult extends BaseResultModel {
    private PayfeesUnpaidDetailResult.ResultBean.CouponBean result;

    public PayfeesUnpaidDetailResult.ResultBean.CouponBean getResult() {
        return result;
    }

    public void setResult(PayfeesUnpaidDetailResult.ResultBean.CouponBean result) {
        this.result = result;
    }

}
