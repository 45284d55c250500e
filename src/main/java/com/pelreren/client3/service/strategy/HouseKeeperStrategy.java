/*
 * Opens the report form in its housekeeping mode when the current user may add reports, and
 * otherwise shows the verify-info dialog.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.report.ReportAddActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class HouseKeeperStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
            Intent intent = new Intent(serviceJumpBean.getContext(), ReportAddActivity.class);
            intent.putExtra("Title", "邻家特工");
            intent.putExtra("isHouseKeeping", true);
            // The type extra is the same ET0103 code this strategy is registered under in
            // ServiceStrategyFactory, sent with a fixed title.
            intent.putExtra("type", "ET0103");
            serviceJumpBean.getContext().startActivity(intent);
        } else{
            showVerifyInfoDialog(serviceJumpBean.getContext());
        }
    }
}
