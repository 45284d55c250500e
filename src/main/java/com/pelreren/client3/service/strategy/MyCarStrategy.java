/*
 * Opens the user's car screen from the bean's context with a plain intent, no extras and no
 * permission checks.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.mycar.MyCarActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class MyCarStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.getContext(), MyCarActivity.class);
        serviceJumpBean.getContext().startActivity(intent);
    }
}
