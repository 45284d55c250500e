/*
 * Holds the reply for invoking UnionPay payment: result holds a GetUnionPayInfoModel, which pairs
 * merOrderNo with a PayChannelModel that names the channel and carries untyped payData.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

public class GetUnionPayInfoResult extends BaseResultModel{
    private GetUnionPayInfoModel result;

    public GetUnionPayInfoModel getResult() {
        return result;
    }

    public void setResult(GetUnionPayInfoModel result) {
        this.result = result;
    }

    /**
     * Static, so it can be created on its own; payData is an Object and must be cast by the
     * reader.
     */
    public static class PayChannelModel{
        private String payChannel;
        private Object payData;

        public Object getPayData() {
            return payData;
        }

        public void setPayData(Object payData) {
            this.payData = payData;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }
    }

    /**
     * Unlike PayChannelModel this class is not static, so creating one needs an enclosing
     * GetUnionPayInfoResult instance.
     */
    public class GetUnionPayInfoModel{
        private String merOrderNo;
        private PayChannelModel payParam;

        public String getMerOrderNo() {
            return merOrderNo;
        }

        public void setMerOrderNo(String merOrderNo) {
            this.merOrderNo = merOrderNo;
        }

        public PayChannelModel getPayParam() {
            return payParam;
        }

        public void setPayParam(PayChannelModel payParam) {
            this.payParam = payParam;
        }
    }
}
