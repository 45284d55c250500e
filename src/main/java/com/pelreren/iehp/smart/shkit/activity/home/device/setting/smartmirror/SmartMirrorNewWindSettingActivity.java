/*
 * Adapts the fresh-air settings screen to a smart mirror. The "device" extra supplies the name and
 * exts copied into the inherited fields. initData sets the switch and fan identifiers and the
 * status values 0 and 10 before the inherited setup runs. Confirming amends the data, posts the
 * exts as SmartMirrorItemData on EventBus and finishes.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.NewWindSettingActivity;
import com.pelreren.iehp.smart.shkit.eventbus.device.SmartMirrorItemData;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.greenrobot.eventbus.EventBus;

public class SmartMirrorNewWindSettingActivity extends NewWindSettingActivity {
    Device device;

    @Override
    public void initView() {
        device = (Device) getIntent().getExtras().getSerializable("device");
        SmartMirrorDataUtil.setCommonSmartMirror(device, deviceName, extsBeans);
    }

    @Override
    public void initData() {
        // Same identifiers and status values as SmartMirrorNewWindLinKageSettingActivity; when
        // extsBeans is null, no state is set.
        SWITCH_BASE_METE_ID = "040364000A0002";
        FAN_BASE_METE_ID = "040364000B0001";
        STATUS_OFF = 0;
        STATUS_ON = 10;
        initTagData();
        if (extsBeans != null) {
            initButton();
        }
    }

    @Override
    public void onDeviceSureClicked() {
        amendNewWindData();
        EventBus.getDefault().post(new SmartMirrorItemData(device.getDeviceType(), extsBeans));
        finish();
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as SmartMirrorNewWindLinKageSettingActivity.
        return R.layout.fragment_new_wind_mirror_setting;
    }
}
