/*
 * Opens the property praise screen. It passes the bean's name as both Title and typeName and its
 * functionUrl as type, the same extras that ReportAddStrategy sends.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.praise.PropertyPraisedActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class PropertyPraiseStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.getContext(), PropertyPraisedActivity.class);
        intent.putExtra("Title",serviceJumpBean.getName());
        intent.putExtra("type",serviceJumpBean.getFunctionUrl());
        intent.putExtra("typeName",serviceJumpBean.getName());
        serviceJumpBean.getContext().startActivity(intent);
    }
}
