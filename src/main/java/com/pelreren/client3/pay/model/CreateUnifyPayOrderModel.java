/*
 * Holds the reply to creating a unified payment order: three order numbers, an expiry stamp and
 * optional payment parameters, with no logic beyond getters and setters.
 */
package com.pelreren.client3.pay.model;

public class CreateUnifyPayOrderModel {

    /**
     * Per its note this is present only when payment parameters come back, so readers must allow
     * null.
     */
    private PayParam payParam;//	如果有，返回支付参数
    private String sipOrderNo;//	是	string	订单
    /**
     * A string in the yyyyMMddHHmmss pattern, 14 digits with the year first; nothing here parses
     * or checks it.
     */
    private String expireTime;//   有效时间  yyyyMMddHHmmss
    private String orderNo;//	是	string	还款单号
    private String unifiedOrderNo;//		统一订单号

    public PayParam getPayParam() {
        return payParam;
    }

    public void setPayParam(PayParam payParam) {
        this.payParam = payParam;
    }

    public String getSipOrderNo() {
        return sipOrderNo;
    }

    public void setSipOrderNo(String sipOrderNo) {
        this.sipOrderNo = sipOrderNo;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUnifiedOrderNo() {
        return unifiedOrderNo;
    }

    public void setUnifiedOrderNo(String unifiedOrderNo) {
        this.unifiedOrderNo = unifiedOrderNo;
    }

    public static class PayParam {
        private String payChannel;
        /**
         * Typed as Object, so whoever reads it must cast or convert it; nothing in this class
         * fixes its shape.
         */
        private Object payData;

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public Object getPayData() {
            return payData;
        }

        public void setPayData(Object payData) {
            this.payData = payData;
        }
    }
}
