/*
 * Opens BraceletActivity only on API level 17 (JELLY_BEAN_MR1) or higher. On older devices it
 * shows a toast with code 1 and does not navigate.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;
import android.os.Build;

import com.pelreren.client3.bracelet.BraceletActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

/**
 * 手環
 */
public class BraceLetStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean jumpBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Intent intent = new Intent(jumpBean.getContext(), BraceletActivity.class);
            jumpBean.getContext().startActivity(intent);
        } else {
            showToast("手机蓝牙版本不支持该功能",1);
        }
    }
}
