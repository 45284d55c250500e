/*
 * Starts the Bluetooth quick-open flow straight away when the cached device list has entries, with
 * no server check first.
 */
package com.pelreren.client3.service.strategy;

import com.pelreren.client3.door.bluetooth.open.BlueToothDoorDeviceListActivity;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;
import com.pelreren.client3.door.bluetooth.open.FromPage;
import com.pelreren.client3.door.model.BlueToothDeviceModel;
import com.pelreren.client3.service.model.ServiceJumpBean;

import java.util.List;

public class OneKeyOpenDoorStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        List<BlueToothDeviceModel> deviceModelList = BlueToothDoorDeviceListActivity.Companion.getCurCacheBlueToothDeviceList();
        // A null list and an empty list both end in the toast. Errcode 1 keeps showToast on its
        // plain branch, so no logout or restart follows.
        if(deviceModelList != null && !deviceModelList.isEmpty()){
            BlueToothDoorQuickOpenActivity.Companion.quickOpen(serviceJumpBean.getContext(), FromPage.OtherPage);
        }else {
            showToast("未找到相关门禁设备，请重试", 1);
        }
    }
}
