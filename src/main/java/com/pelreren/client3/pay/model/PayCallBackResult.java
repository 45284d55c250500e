/*
 * Wraps the payment callback query: getResult gives the order number and its state code.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 支付结果回调：payState 01 为已支付
 */
public class PayCallBackResult extends BaseResultModel {

    private PayCallBack result;

    public PayCallBack getResult() {
        return result;
    }

    public static class PayCallBack {
        /**
         * A String code: a check for "01" treats null and every other value as not paid.
         */
        private String payState;
        private String orderNo;

        public String getPayState() {
            return payState;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
