/*
 * Holds the reply that carries payment parameters for the unified payment interface: result holds
 * a PayParamInfo with a payParam string and an orderNo, both stored as given.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 统一支付接口
 */
public class GetPayParamInfoResult extends BaseResultModel {

    private PayParamInfo result;

    public PayParamInfo getResult() {
        return result;
    }

    public void setResult(PayParamInfo result) {
        this.result = result;
    }

    /**
     * Not static, so creating a PayParamInfo needs an enclosing GetPayParamInfoResult instance.
     */
    public class PayParamInfo {

        private String payParam;//支付信息
        private String orderNo;//订单号

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayParam() {
            return payParam;
        }

        public void setPayParam(String payParam) {
            this.payParam = payParam;
        }
    }


}
