/*
 * Response model whose result carries an agreement's open status and sign status as strings, plus
 * a coupon amount. All members are plain accessors with no checks or derived values.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.math.BigDecimal;

public class AgreementOpenStatusResult extends BaseResultModel {
    /**
     * Null until set; callers must check it before reading the nested fields.
     */
    private AgreementOpenStatus result;

    public AgreementOpenStatus getResult() {
        return result;
    }

    public void setResult(AgreementOpenStatus result) {
        this.result = result;
    }

    public static class AgreementOpenStatus {
        private String openStatus;
        private String signStatus;
        /**
         * BigDecimal keeps decimal money exact, with no binary rounding; it stays null unless it
         * is set.
         */
        private BigDecimal couponAmt;

        public String getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public BigDecimal getCouponAmt() {
            return couponAmt;
        }

        public void setCouponAmt(BigDecimal couponAmt) {
            this.couponAmt = couponAmt;
        }
    }
}
