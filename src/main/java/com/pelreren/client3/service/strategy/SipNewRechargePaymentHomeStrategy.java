/*
 * Opens the payment home screen for a service entry, marking the intent as coming from a push when
 * the bean says so, then starts it.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.payfees.PayfeesHomeActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

/**
 * 缴费
 */

public class SipNewRechargePaymentHomeStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean bean) {
        Intent intent = new Intent(bean.getContext(), PayfeesHomeActivity.class);
        if (bean.fromPush) {
            PayfeesHomeActivity.setIntentFromPush(intent);
        }

        bean.getContext().startActivity(intent);
    }
}
