/*
 * Opens the new key screen and applies a fade transition right after the start.
 */
package com.pelreren.client3.service.strategy;

import android.app.Activity;
import android.content.Intent;

import com.pelreren.client3.R;
import com.pelreren.client3.door.MyKeyNewActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class MyKeyNewStrategy extends ServiceStrategy{

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.getContext(), MyKeyNewActivity.class);
        // The bean's context must be an Activity, since it is cast in order to set the transition.
        serviceJumpBean.getContext().startActivity(intent);
        ((Activity)serviceJumpBean.getContext()).overridePendingTransition(R.anim.alpha_on,R.anim.alpha_off);
    }
}
