/*
 * Starts DecorationHomeActivity from the jump bean's context, with no extras and no user or
 * version checks.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.decoration.DecorationHomeActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

/**
 * 装修首页
 */
public class DecorationHomeStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean jumpBean) {
        Intent intent = new Intent(jumpBean.getContext(),DecorationHomeActivity.class);
        jumpBean.getContext().startActivity(intent);
    }
}
