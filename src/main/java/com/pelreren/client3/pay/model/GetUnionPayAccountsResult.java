/*
 * Wraps the channels offered by the UnionPay cashier: each GetUnionPayAccountsModel pairs a
 * channel code with an account id and display text, all read-only.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 银联收银台的支付渠道：channel 01 支付宝、02 微信、03 云闪付；content 为渠道优惠文案
 */
public class GetUnionPayAccountsResult extends BaseResultModel {

    private List<GetUnionPayAccountsModel> result;

    public List<GetUnionPayAccountsModel> getResult() {
        return result;
    }

    public static class GetUnionPayAccountsModel {
        /**
         * A two-digit String code, so matching uses "02" and not 2; the leading zero matters.
         */
        private String channel;
        private String accountId;
        private String content;

        public String getChannel() {
            return channel;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getContent() {
            return content;
        }
    }
}
