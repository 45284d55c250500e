/*
 * Reuses the air-conditioner linkage screen for a smart mirror. initView reads the Device passed
 * as the "device" extra and copies its name and exts into the inherited fields. initData points
 * the inherited logic at the mirror's identifiers and fills the controls. Confirming posts the
 * edited exts on EventBus as SmartMirrorItemData and closes the screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.AirConditionLinkageSettingActivity;
import com.pelreren.iehp.smart.shkit.eventbus.device.SmartMirrorItemData;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.greenrobot.eventbus.EventBus;

public class SmartMirrorAirLinkageSettingActivity extends AirConditionLinkageSettingActivity {
    Device device;

    @Override
    public void initView() {
        // getExtras() and the "device" extra must be present; SmartMirrorDataUtil clears extsBeans
        // before copying the device's entries into it.
        device = (Device) getIntent().getExtras().getSerializable("device");
        SmartMirrorDataUtil.setCommonSmartMirror(device, deviceName, extsBeans);
    }

    @Override
    public void initData() {
        // The four identifier fields are assigned before initTagData, initSlide and initButton are
        // called.
        TEMP_BASE_METE_ID = "03036400070001";
        MODE_BASE_METE_ID = "04036400050001";
        FAN_BASE_METE_ID = "04036400090001";
        SWITCH_BASE_METE_ID = "04036400050002";
        initTagData();
        initSlide();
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
        return R.layout.dialog_air_mirror_linkage_setting;
    }
}
