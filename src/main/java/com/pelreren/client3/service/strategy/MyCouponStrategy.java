/*
 * Opens the coupon screen with a tab index taken from the bean's code.
 */
package com.pelreren.client3.service.strategy;

import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.user.coupon.CouponActivity;

public class MyCouponStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        // Code "02" gives 1; any other code, null included, gives 0.
        CouponActivity.Companion.start(serviceJumpBean.context , "02".equals(serviceJumpBean.getCode()) ? 1 : 0);
    }
}
