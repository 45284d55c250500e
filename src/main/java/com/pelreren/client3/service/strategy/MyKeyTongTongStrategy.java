/*
 * Picks a key screen by project. Users whose main project code equals TIAN_YUAN_PROJECT_CODE get
 * the door QR code screen, and everyone else gets the TongTong key screen.
 */
package com.pelreren.client3.service.strategy;

import android.app.Activity;
import android.content.Intent;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.MyKeyTongTongActivity;
import com.pelreren.client3.remote.DoorQrCodeActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class MyKeyTongTongStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        if (DoorQrCodeActivity.Companion.getTIAN_YUAN_PROJECT_CODE().equals(SelletorApplication.Instance().getUserInfo().getMainProjectCode())) {
            DoorQrCodeActivity.Companion.start(serviceJumpBean.getContext());
        } else {
            // Only this branch applies the fade transition, and it needs the context to be an
            // Activity for the cast.
            Intent intent = new Intent(serviceJumpBean.getContext(), MyKeyTongTongActivity.class);
            serviceJumpBean.getContext().startActivity(intent);
            ((Activity) serviceJumpBean.getContext()).overridePendingTransition(R.anim.alpha_on, R.anim.alpha_off);
        }
    }
}
