/*
 * Routes to the user points screen, but tourist users get the verification dialog instead, so the
 * screen opens only for users not marked as tourist.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.user.integral.UserIntegralActivity;

/**
 * 个人积分
 */

public class UserIntegralStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean bean) {
        if (SelletorApplication.Instance().getUserInfo().isTourist()) {
            showVerifyInfoDialog(bean.getContext());
        } else {
            Intent intent = new Intent(bean.getContext(), UserIntegralActivity.class);
            bean.getContext().startActivity(intent);
        }
    }
}
