/*
 * Opens the report form for one report type, whose title and type come from the bean.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.report.ReportAddActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class ReportAddStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.getContext(), ReportAddActivity.class);
        intent.putExtra("Title", serviceJumpBean.getName());
        intent.putExtra("type", serviceJumpBean.getFunctionUrl());
        intent.putExtra("typeName",serviceJumpBean.getName());
        // If a report form is already in the task, it is moved to the front instead of a second
        // one being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        serviceJumpBean.getContext().startActivity(intent);
    }
}
