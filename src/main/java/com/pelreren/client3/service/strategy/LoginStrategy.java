/*
 * Starts the login screen with no extras, reading the bean's context field directly rather than
 * through its getter.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.user.login.LoginActivity;

public class LoginStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.context, LoginActivity.class);
        serviceJumpBean.context.startActivity(intent);
    }
}
