/*
 * Adapts the floor-heating linkage screen to a smart mirror. The mirror's Device arrives as the
 * "device" extra, and its name and exts are copied into the inherited fields. initData sets the
 * mirror's switch and temperature identifiers before the inherited setup runs. Confirming runs the
 * parent's confirm step, posts the exts as SmartMirrorItemData on EventBus and finishes.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.FloorHeatingLinkageSettingActivity;
import com.pelreren.iehp.smart.shkit.eventbus.device.SmartMirrorItemData;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.greenrobot.eventbus.EventBus;

public class SmartMirrorFloorHeatingLinkageSettingActivity extends FloorHeatingLinkageSettingActivity {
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
        initSlide();
        if (extsBeans != null) {
            initButton();
        } else {
            // Without an exts list, the switch is drawn as off.
            setSwitchState(false);
        }
    }

    @Override
    public void onDeviceSureClicked() {
        // The parent's confirm step runs first, and extsBeans is posted only after it returns.
        super.onDeviceSureClicked();
        EventBus.getDefault().post(new SmartMirrorItemData(device.getDeviceType(), extsBeans));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_floor_heating_mirror_linkage;
    }
}
