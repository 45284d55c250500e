/*
 * Parsed reply listing the user's shop coupons; each entry carries its status and type codes, its
 * money amounts, its business type and its validity dates, all as strings.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 我的商城优惠券。status "01" 可用、"02" 已使用、"00" 已过期；type "01" 现金券，其他为折扣券
 */
public class GetUserCouponResult extends BaseResultModel {

    private List<UserCouponResult> result;

    public List<UserCouponResult> getResult() {
        return result;
    }

    /**
     * One coupon: all ten fields are strings with getters only, so an entry cannot be changed
     * after parsing.
     */
    public static class UserCouponResult {
        private String couponId;
        private String status;
        private String type;
        /**
         * Money values arrive as text, so they have to be parsed before any arithmetic, and a
         * missing value is null rather than zero.
         */
        private String amount;
        private String discount;
        private String useAmount;
        private String maxAmount;
        private String businessType;
        /**
         * Validity dates are text in whatever format the reply uses; nothing in this class parses
         * or compares them.
         */
        private String startEffectiveDate;
        private String endEffectiveDate;

        public String getCouponId() {
            return couponId;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getDiscount() {
            return discount;
        }

        public String getUseAmount() {
            return useAmount;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getStartEffectiveDate() {
            return startEffectiveDate;
        }

        public String getEndEffectiveDate() {
            return endEffectiveDate;
        }
    }
}
