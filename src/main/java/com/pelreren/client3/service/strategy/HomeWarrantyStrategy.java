/*
 * Opens the home warranty application screen from the bean's context, with no extras and no user
 * checks before it starts.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.homewarranty.ApplyHomeWarrantyActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class HomeWarrantyStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.getContext(), ApplyHomeWarrantyActivity.class);
        serviceJumpBean.getContext().startActivity(intent);
    }
}
