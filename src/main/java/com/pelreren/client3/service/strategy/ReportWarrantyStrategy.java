/*
 * Opens the new report screen with the bean's name as title and its functionUrl as type, then
 * applies a fade.
 */
package com.pelreren.client3.service.strategy;

import android.app.Activity;
import android.content.Intent;

import com.pelreren.client3.R;
import com.pelreren.client3.report.ReportNewActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class ReportWarrantyStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.getContext(), ReportNewActivity.class);
        intent.putExtra("Title", serviceJumpBean.getName());
        intent.putExtra("type", serviceJumpBean.getFunctionUrl());
        // The fade is set right after the start and needs the context to be an Activity; unlike
        // ReportAddStrategy, no typeName extra is sent.
        serviceJumpBean.getContext().startActivity(intent);
        ((Activity)serviceJumpBean.getContext()).overridePendingTransition(R.anim.alpha_on,R.anim.alpha_off);
    }
}
