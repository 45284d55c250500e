/*
 * Holds WeChat Pay launch parameters under a data object; getData returns the DataBean, whose
 * fields are all read-only Strings.
 */
package com.pelreren.client3.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数
 */
public class WXPlayModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appId;
        /**
         * The JSON key "package" cannot be a Java field name because package is a keyword, so Gson
         * maps it to packageValue through this annotation.
         */
        @SerializedName("package")
        private String packageValue;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String sign;
        /**
         * timeStamp is kept as a String rather than a number.
         */
        private String timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
