/*
 * Opens the report order detail screen for one order.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.report.ReportOrderDetailActivity2;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class ReportOrderDetailStrategy extends ServiceStrategy{

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.getContext(), ReportOrderDetailActivity2.class);
        // The bean's code is the order id here, passed under the key id.
        intent.putExtra("id", serviceJumpBean.getCode());
        serviceJumpBean.getContext().startActivity(intent);
    }
}
