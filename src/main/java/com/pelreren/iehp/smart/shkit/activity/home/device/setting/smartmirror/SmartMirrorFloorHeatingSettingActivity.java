/*
 * Adapts the floor-heating settings screen to a smart mirror. The "device" extra supplies the name
 * and exts copied into the inherited fields. initData sets the switch and temperature identifiers,
 * then tags and fills the controls. Confirming runs the parent's confirm step, posts the exts as
 * SmartMirrorItemData on EventBus and finishes.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.FloorHeatingSettingActivity;
import com.pelreren.iehp.smart.shkit.eventbus.device.SmartMirrorItemData;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.greenrobot.eventbus.EventBus;

public class SmartMirrorFloorHeatingSettingActivity extends FloorHeatingSettingActivity {
    Device device;

    @Override
    public void initView() {
        device = (Device) getIntent().getExtras().getSerializable("device");
        SmartMirrorDataUtil.setCommonSmartMirror(device, deviceName, extsBeans);
    }

    @Override
    public void initData() {
        SWITCH_BASE_METE_ID = "040364000A0003";
        TEMP_BASE_METE_ID = "03036400110001";
        initTagData();
        // Unlike the linkage variant, a missing exts list sets no default switch state.
        if (extsBeans != null) {
            initButton();
        }
    }

    @Override
    public void onDeviceSureClicked() {
        super.onDeviceSureClicked();
        EventBus.getDefault().post(new SmartMirrorItemData(device.getDeviceType(), extsBeans));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mirror_floor_heating_setting;
    }
}
