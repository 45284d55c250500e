/*
 * appPayRequest stays raw JSON text and is not parsed here. PayData is a separate static type with
 * msgType and qrCode, and no code in this class links the two.
 */
package com.pelreren.client3.pay.model;

/**
 * 统一支付下单（payOrder）结果：appPayRequest 为拉起支付渠道的参数（JSON 字符串）
 */
public class CreateUnifyPayOrderModel3 {

    private String appPayRequest;

    public String getAppPayRequest() {
        return appPayRequest;
    }

    /**
     * 银商支付宝参数：msgType 与 qrCode 都有时才能拉起
     */
    public static class PayData {
        private String msgType;
        private String qrCode;

        public String getMsgType() {
            return msgType;
        }

        public String getQrCode() {
            return qrCode;
        }
    }
}
