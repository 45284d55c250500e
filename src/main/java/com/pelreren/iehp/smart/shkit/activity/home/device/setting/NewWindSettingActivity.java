/*
 * Offers the same on/off pair and fan-level boxes as the linkage screen, but the IDs and the on
 * value depend on the device type, and the fan title and row are shown only while the switch is
 * on. initData picks the ID set, copies it into the tags of the open and low boxes, and then
 * preloads from exts; later code reads the IDs from those tags. A click always leaves the clicked
 * box checked and its group mates unchecked. Closing the switch hides the fan section, unchecks
 * the levels and removes the fan value. On confirm, extsBeans keeps only the switch and fan
 * entries, with the switch first.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import java.util.ArrayList;
import java.util.List;

/**
 * 新风带关闭状态控制button
 */

public class NewWindSettingActivity extends BaseSettingActivity {
    @BindView(R2.id.device_switch_open)
    CheckBox deviceSwitchOpen;
    @BindView(R2.id.device_switch_close)
    CheckBox deviceSwitchClose;
    @BindView(R2.id.cb_low_wind)
    CheckBox cbLowWind;
    @BindView(R2.id.cb_middle_wind)
    CheckBox cbMiddleWind;
    @BindView(R2.id.cb_high_wind)
    CheckBox cbHighWind;
    protected String SWITCH_BASE_METE_ID = "040007000B0002";//新风开关基础物时模ID
    protected String FAN_BASE_METE_ID = "040007000B0001";//风量级别基础物时模ID
    protected int STATUS_OFF = 0;// 控制新风关闭状态
    protected int STATUS_ON = 4;//控制新风开启状态


    @Override
    public void initData() {
        // 设备类型不是7时使用另一组基础物时模ID和开启状态值
        if (deviceParam.getDeviceType() != DeviceType.NEWWIND) {
            SWITCH_BASE_METE_ID = "040364000A0002";
            FAN_BASE_METE_ID = "040364000B0001";
            STATUS_ON = 10;
            STATUS_OFF = 0;
        }
        initTagData();
        if (deviceParam.getExts() != null) {
            extsBeans = deviceParam.getExts();
            initButton();
        }
    }

    protected void initTagData() {
        deviceSwitchOpen.setTag(SWITCH_BASE_METE_ID);
        cbLowWind.setTag(FAN_BASE_METE_ID);
    }


    protected void initButton() {

        int i = 0;
        // A close value hides the fan section and an open value shows it. If a fan entry comes
        // before a close entry, the close branch unchecks the level just checked and removes its
        // value.
        while (extsBeans.size() > 0 && i < extsBeans.size()) {
            if (!TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                if (deviceSwitchOpen.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    if (extsBeans.get(i).getRightValue().equals(String.valueOf(STATUS_OFF))) {
                        deviceSwitchClose.setChecked(true);
                        setVisibility(View.GONE);
                    } else if (extsBeans.get(i).getRightValue().equals(String.valueOf(STATUS_ON))) {
                        deviceSwitchOpen.setChecked(true);
                        setVisibility(View.VISIBLE);
                    }
                } else if (cbLowWind.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    // Matches against the low box's tag, so the fan ID chosen in initData is used;
                    // a non-numeric value throws NumberFormatException.
                    chooseWind(Integer.parseInt(extsBeans.get(i).getRightValue()));
                }
            }
            i++;
        }

    }

    /**
     * Values 1 to 3 check low, middle or high; any other parsed value checks nothing.
     */
    private void chooseWind(int i) {
        if (i == 1) {
            cbLowWind.setChecked(true);
        } else if (i == 2) {
            cbMiddleWind.setChecked(true);
        } else if (i == 3) {
            cbHighWind.setChecked(true);
        }
    }

    @OnClick({R2.id.device_switch_open, R2.id.device_switch_close, R2.id.cb_low_wind, R2.id.cb_middle_wind, R2.id.cb_high_wind})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The clicked switch box is forced checked even when the click toggled it off, so the
        // status is always sent and the switch can't be left unset.
        if (id == R.id.device_switch_open) {
            deviceSwitchClose.setChecked(false);
            deviceSwitchOpen.setChecked(true);
            setVisibility(View.VISIBLE);
            setDeviceSwitch(deviceSwitchOpen, STATUS_ON);
        } else if (id == R.id.device_switch_close) {
            deviceSwitchClose.setChecked(true);
            deviceSwitchOpen.setChecked(false);
            setVisibility(View.GONE);
            setDeviceSwitch(deviceSwitchClose, STATUS_OFF);
        } else if (id == R.id.cb_low_wind) {
            // All three levels pass the low box's tag as the fan ID, since only that box was
            // tagged.
            setWind(cbLowWind, cbLowWind.getTag().toString(), 1);
        } else if (id == R.id.cb_middle_wind) {
            setWind(cbMiddleWind, cbLowWind.getTag().toString(), 2);
        } else if (id == R.id.cb_high_wind) {
            setWind(cbHighWind, cbLowWind.getTag().toString(), 3);
        }
    }

    /**
     * The ID always comes from the open box's tag, whichever box was clicked; only the status
     * value differs.
     */
    private void setDeviceSwitch(CheckBox checkBox, int status) {
        if (checkBox.isChecked()) {
            setDeviceValue(deviceSwitchOpen.getTag().toString(), String.valueOf(status), "==");
        } else {
            removeDeviceValue(deviceSwitchOpen.getTag().toString());
        }
    }

    private void setWind(CheckBox checkBox, String tag, int windLevel) {
        CheckBox[] nums = {cbLowWind, cbHighWind, cbMiddleWind};
        for (CheckBox num : nums) {
            // Each box is set to whether it is the clicked one, so clicking the checked level
            // keeps it checked and sends that level again.
            num.setChecked(checkBox == num);
        }
        if (checkBox.isChecked()) {
            setDeviceValue(tag, String.valueOf(windLevel), "==");
        } else {
            removeDeviceValue(tag);
        }
    }

    /**
     * Hiding also removes the fan value and unchecks every level, so a closed switch leaves no fan
     * condition; showing only changes visibility and restores no level.
     */
    private void setVisibility(int visibility) {
        findViewById(R.id.tv_wind_title).setVisibility(visibility);
        findViewById(R.id.ll_wind_set).setVisibility(visibility);
        if (visibility == View.GONE) {
            removeDeviceValue(cbLowWind.getTag().toString());
            cbLowWind.setChecked(false);
            cbMiddleWind.setChecked(false);
            cbHighWind.setChecked(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newwind_link_setting;
    }


    @Override
    public void onDeviceSureClicked() {
        // extsBeans is replaced before the base confirm handler is called.
        amendNewWindData();
        super.onDeviceSureClicked();
    }

    protected void amendNewWindData() {
        List<ExtsBean> lists = new ArrayList<>();
        for (ExtsBean bean : extsBeans) {
            // The fields match the tags after initData, so either device type's entries are kept:
            // switch entries go to index 0, fan entries are appended, and others are dropped.
            if (bean.getBasMeteId().equals(SWITCH_BASE_METE_ID)) {
                lists.add(0, bean);
            } else if (bean.getBasMeteId().equals(FAN_BASE_METE_ID)) {
                lists.add(bean);
            }
        }
        extsBeans = lists;
    }
}
