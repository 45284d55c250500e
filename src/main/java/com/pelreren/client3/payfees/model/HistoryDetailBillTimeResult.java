/*
 * Holds the detail of one fee payment looked up by payment time, as a three-level tree: ResultBean
 * carries the totals and payment facts, each AccListBean groups fee lines under one account
 * period, and each DetailsBean is one fee line. Apart from the two setters on DetailsBean, no
 * field has a setter or constructor, so values can arrive only by reflection, such as a JSON
 * mapper. Any field missing from the payload keeps its Java default: null for objects and lists,
 * 0.0 for amounts and false for expand.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 按缴费时间查询的缴费单详情：金额、优惠、支付方式，按账期分组的费用项；status 为电子收款单状态
 */
public class HistoryDetailBillTimeResult extends BaseResultModel {

    /**
     * Null until filled, so callers check it before reaching the nested totals and lists.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Amounts are doubles, so adding them can carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        private double totAmt;
        private double totCouponAmt;
        private String occurDate;
        private String merchantOrderNo;
        private String paymentWayName;
        private String status;
        private List<AccListBean> accList;

        public double getTotAmt() {
            return totAmt;
        }

        public double getTotCouponAmt() {
            return totCouponAmt;
        }

        public String getOccurDate() {
            return occurDate;
        }

        public String getMerchantOrderNo() {
            return merchantOrderNo;
        }

        public String getPaymentWayName() {
            return paymentWayName;
        }

        public String getStatus() {
            return status;
        }

        public List<AccListBean> getAccList() {
            return accList;
        }

        /**
         * One account period with its fee lines; details is null, not empty, when the payload has
         * no such key.
         */
        public static class AccListBean {
            private String accountPeriod;
            private List<DetailsBean> details;

            public String getAccountPeriod() {
                return accountPeriod;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public static class DetailsBean {
                private String productName;
                private double amt;
                private String pullFlag;
                private String feeType;
                private String relatedCode;
                /**
                 * Unlike the other fields, expand and priceConfigBeans can be changed after
                 * parsing through their setters, so a caller can keep its own per-line state on
                 * the parsed object.
                 */
                private boolean expand;
                private List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceConfigBeans;

                public String getProductName() {
                    return productName;
                }

                public double getAmt() {
                    return amt;
                }

                public String getPullFlag() {
                    return pullFlag;
                }

                public String getFeeType() {
                    return feeType;
                }

                public String getRelatedCode() {
                    return relatedCode;
                }

                public boolean isExpand() {
                    return expand;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }

                public List<HistoryItemDetailResult.ResultBean.PriceConfigBean> getPriceConfigBeans() {
                    return priceConfigBeans;
                }

                public void setPriceConfigBeans(List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceConfigBeans) {
                    this.priceConfigBeans = priceConfigBeans;
                }
            }
        }
    }
}
