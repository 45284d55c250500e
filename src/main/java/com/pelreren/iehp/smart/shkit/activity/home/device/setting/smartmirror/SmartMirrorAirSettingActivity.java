/*
 * Reuses the air-conditioner settings screen for a smart mirror. The Device arrives as the
 * "device" extra, and its name and exts are copied into the inherited fields. initData sets the
 * mirror's identifiers before the inherited setup fills the controls. Confirming amends the data,
 * posts the exts with the device type as SmartMirrorItemData on EventBus, and finishes.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.AirConditionSettingActivity;
import com.pelreren.iehp.smart.shkit.eventbus.device.SmartMirrorItemData;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.greenrobot.eventbus.EventBus;

public class SmartMirrorAirSettingActivity extends AirConditionSettingActivity {
    Device device;

    @Override
    public void initView() {
        // Requires the "device" extra; the inherited extsBeans list is cleared and refilled from
        // it.
        device = (Device) getIntent().getExtras().getSerializable("device");
        SmartMirrorDataUtil.setCommonSmartMirror(device, deviceName, extsBeans);
    }

    @Override
    public void initData() {
        // Unlike the linkage variant, no initSlide call follows these assignments.
        TEMP_BASE_METE_ID = "03036400070001";
        MODE_BASE_METE_ID = "04036400050001";
        FAN_BASE_METE_ID = "04036400090001";
        SWITCH_BASE_METE_ID = "04036400050002";
        initTagData();
        if (extsBeans != null) {
            initButton();
        } else {
            initDeviceValue();
        }
    }

    @Override
    public void onDeviceSureClicked() {
        amendData();
        EventBus.getDefault().post(new SmartMirrorItemData(device.getDeviceType(), extsBeans));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_air_mirror_setting;
    }

}
