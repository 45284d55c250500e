/*
 * Routes the intercom entry by project and permission: users whose main project code equals
 * TIAN_YUAN_PROJECT_CODE go to the open-door list, others who may add reports go to the intercom
 * list, and the rest see the verify-info dialog.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.intercom.IntercomListActivity;
import com.pelreren.client3.remote.DoorQrCodeActivity;
import com.pelreren.client3.remote.OpenDoorListActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class IntercomListStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        // This check comes first, so users in that project skip the canAddReport test entirely.
        if (DoorQrCodeActivity.Companion.getTIAN_YUAN_PROJECT_CODE().equals(SelletorApplication.Instance().getUserInfo().getMainProjectCode())) {
            OpenDoorListActivity.Companion.start(serviceJumpBean.getContext());
        } else if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
            Intent intent = new Intent();
            intent.setClass(serviceJumpBean.getContext(), IntercomListActivity.class);
            // The bean's name serves as both Title and typeName, and its functionUrl serves as the
            // type.
            intent.putExtra("Title", serviceJumpBean.getName());
            intent.putExtra("type", serviceJumpBean.getFunctionUrl());
            intent.putExtra("typeName", serviceJumpBean.getName());
            serviceJumpBean.getContext().startActivity(intent);
        } else {
            showVerifyInfoDialog(serviceJumpBean.getContext());
        }
    }
}
