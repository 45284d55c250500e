/*
 * Wraps a wallet response: a BaseResultModel subtype whose private `result` holds a coupon count
 * and a prepaid amount as strings.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

public class GetUserWalletInfoResult extends BaseResultModel {

    private UserWalletResult result;

    public UserWalletResult getResult() {
        return result;
    }

    public void setResult(UserWalletResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * GetUserWalletInfoResult and cannot be created without one.
     */
    public class UserWalletResult {

        private String couponCount;
        private String prepayAmount;

        public String getPrepayAmount() {
            return prepayAmount;
        }

        public void setPrepayAmount(String prepayAmount) {
            this.prepayAmount = prepayAmount;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(String couponCount) {
            this.couponCount = couponCount;
        }
    }


}
