/*
 * Asks the server for the current user's health code and, only when it comes back as "1", starts
 * the Bluetooth quick-open door screen. jump hands off to getCode, which posts the user's main
 * project code and user id; the listener then chooses between opening the door and showing a
 * toast. When the code is "1" but the cached Bluetooth device list is null or empty, the door is
 * not opened and a fixed message is shown instead.
 */
package com.pelreren.client3.service.strategy;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorDeviceListActivity;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;
import com.pelreren.client3.door.bluetooth.open.FromPage;
import com.pelreren.client3.door.model.BlueToothDeviceModel;
import com.pelreren.client3.service.model.HealthCodeResult;
import com.pelreren.client3.service.model.ServiceConfig;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.List;

public class HealthCodeOpenDoorStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        getCode(serviceJumpBean);
    }

    private void getCode(final ServiceJumpBean bean){
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("userId", SelletorApplication.Instance().getUserInfo().getUserId());
        HttpClient.post(ServiceConfig.GET_HEALTh_CODE_URL, map, new SimpleHttpListener<HealthCodeResult>(){
            @Override
            public void onSucceed(HealthCodeResult healthCodeResult) {
                // A success whose result is null shows nothing at all.
                if(healthCodeResult!=null && healthCodeResult.getResult() != null){
                    if(healthCodeResult.getResult().getHealthCode().equals("1")){
                        List<BlueToothDeviceModel> deviceModelList = BlueToothDoorDeviceListActivity.Companion.getCurCacheBlueToothDeviceList();
                        if(deviceModelList != null && !deviceModelList.isEmpty()){
                            BlueToothDoorQuickOpenActivity.Companion.quickOpen(bean.getContext(), FromPage.OtherPage);
                        }else {
                            showToast("未找到相关门禁设备，请重试", 1);
                        }
                    }else {
                        // Any code other than "1" shows the server's description; passing 1 as
                        // errcode keeps showToast on its plain-toast branch.
                        showToast(healthCodeResult.getResult().getDescX(), 1);
                    }
                }
            }

            @Override
            public void onFailed(HealthCodeResult healthCodeResult) {
                // The server's own code is passed through, so -10001 also logs the user out and -6
                // restarts the app.
                showToast(healthCodeResult.getDesc(), healthCodeResult.getCode());
            }
        });
    }
}
