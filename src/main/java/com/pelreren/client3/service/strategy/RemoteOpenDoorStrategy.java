/*
 * Opens the remote door-opening screen from the bean's context with a plain intent, no extras and
 * no user checks.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.door.RemoteOpenDoorActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class RemoteOpenDoorStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.getContext(), RemoteOpenDoorActivity.class);
        serviceJumpBean.getContext().startActivity(intent);
    }
}
