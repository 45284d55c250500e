/*
 * Opens the parking reservation screen, passing the service entry's name as the "Title" extra for
 * that screen to read.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.parking.WantParkingActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

/**
 * 预约停车
 */

public class WantParkingStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean bean) {
        Intent intent = new Intent(bean.getContext(), WantParkingActivity.class);
        intent.putExtra("Title", bean.getName());
        bean.getContext().startActivity(intent);
    }
}
