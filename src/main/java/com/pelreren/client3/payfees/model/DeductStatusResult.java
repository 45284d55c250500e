/*
 * Response model whose result holds a deduction status string and a maximum coupon amount, with
 * plain accessors and no validation.
 */
package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.math.BigDecimal;

public class DeductStatusResult extends BaseResultModel {
    private DeductStatus result;

    public DeductStatus getResult() {
        return result;
    }

    public void setResult(DeductStatus result) {
        this.result = result;
    }

    public static class DeductStatus {
        private String status;
        /**
         * Null unless set. Compare it with compareTo rather than equals, because equals also
         * checks scale: 1.0 and 1.00 are not equal under equals.
         */
        private BigDecimal maxCouponAmt;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public BigDecimal getMaxCouponAmt() {
            return maxCouponAmt;
        }

        public void setMaxCouponAmt(BigDecimal maxCouponAmt) {
            this.maxCouponAmt = maxCouponAmt;
        }
    }
}
