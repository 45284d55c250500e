/*
 * Shows an on/off pair and three fan-level check boxes for a fresh-air linkage condition, preloads
 * them from the exts of deviceParam, and turns each click into a setDeviceValue or
 * removeDeviceValue call keyed by one of two fixed IDs. initData must run after the views are
 * bound, because it writes tags onto the bound boxes before initButton reads them. The on/off pair
 * and the fan levels each act as a group in which at most one box stays checked. On confirm,
 * extsBeans is cut down to the switch and fan entries, with the switch first, before the base
 * handler runs.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 新风联动(带关闭状态按钮)
 */

public class NewWindLinkageSettingActivity extends BaseSettingActivity {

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
    /**
     * These are protected and non-final; initTagData copies the switch ID into the open box's tag,
     * and initButton matches exts entries against that tag.
     */
    protected String SWITCH_BASE_METE_ID = "040007000B0002";//新风开关基础物时模ID
    protected String FAN_BASE_METE_ID = "040007000B0001";//风量级别基础物时模ID
    /**
     * Both status values are compared as decimal strings, so an exts value of "0" checks close,
     * "4" checks open, and any other value leaves both unchecked.
     */
    protected int STATUS_OFF = 0;// 控制新风关闭状态
    protected int STATUS_ON = 4;//控制新风开启状态


    @Override
    public void initData() {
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
        // Entries whose right value is empty or null are skipped, and a fan entry's value goes
        // through Integer.parseInt, so a non-numeric value throws NumberFormatException.
        while (extsBeans.size() > 0 && i < extsBeans.size()) {
            if (!TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                if (deviceSwitchOpen.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    if (extsBeans.get(i).getRightValue().equals(String.valueOf(STATUS_OFF))) {
                        deviceSwitchClose.setChecked(true);
                    } else if (extsBeans.get(i).getRightValue().equals(String.valueOf(STATUS_ON))) {
                        deviceSwitchOpen.setChecked(true);
                    }
                } else if (FAN_BASE_METE_ID.equals(extsBeans.get(i).getBasMeteId())) {
                    chooseWind(Integer.parseInt(extsBeans.get(i).getRightValue()));
                }
            }
            i++;
        }

    }

    /**
     * Maps 1, 2 and 3 to low, middle and high; other values check nothing, and nothing is ever
     * unchecked here.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_newwind_link_setting;
    }


    @OnClick({R2.id.device_switch_open, R2.id.device_switch_close, R2.id.cb_low_wind, R2.id.cb_middle_wind, R2.id.cb_high_wind})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each switch box unchecks its partner but keeps the state the click gave it, so clicking
        // an already checked open box leaves both boxes unchecked.
        if (id == R.id.device_switch_open) {
            deviceSwitchClose.setChecked(false);
            setDeviceSwitch(STATUS_ON);
        } else if (id == R.id.device_switch_close) {
            deviceSwitchOpen.setChecked(false);
            setDeviceSwitch(STATUS_OFF);
        } else if (id == R.id.cb_low_wind) {
            setWind(cbLowWind, FAN_BASE_METE_ID, 1);
        } else if (id == R.id.cb_middle_wind) {
            setWind(cbMiddleWind, FAN_BASE_METE_ID, 2);
        } else if (id == R.id.cb_high_wind) {
            setWind(cbHighWind, FAN_BASE_METE_ID, 3);
        }
    }

    private void setDeviceSwitch(int status) {
        // With both boxes unchecked the switch value is removed instead of sent. For example,
        // clicking a checked open box gives false and false, so removeDeviceValue runs.
        if (deviceSwitchClose.isChecked() || deviceSwitchOpen.isChecked()) {
            setDeviceValue(SWITCH_BASE_METE_ID, String.valueOf(status), "==");
        } else {
            removeDeviceValue(SWITCH_BASE_METE_ID);
        }
    }

    private void setWind(CheckBox checkBox, String basMeteId, int windLevel) {
        // Only the other two levels are cleared; the clicked box keeps its toggled state, so
        // clicking the checked middle box leaves all three unchecked and removes the fan value.
        CheckBox[] nums = {cbLowWind, cbHighWind, cbMiddleWind};
        for (CheckBox num : nums) {
            if (checkBox != num) {
                num.setChecked(false);
            }
        }
        if (checkBox.isChecked()) {
            setDeviceValue(basMeteId, String.valueOf(windLevel), "==");
        } else {
            removeDeviceValue(basMeteId);
        }
    }

    @Override
    public void onDeviceSureClicked() {
        // The list is narrowed first so that the base confirm handler is called after extsBeans
        // has been replaced.
        amendNewWindData();
        super.onDeviceSureClicked();
    }

    protected void amendNewWindData() {
        List<ExtsBean> lists = new ArrayList<>();
        // Other IDs are dropped, switch entries are inserted at index 0 and fan entries are
        // appended, so [fan, other, switch] becomes [switch, fan]; a null basMeteId throws
        // NullPointerException.
        for (ExtsBean bean : extsBeans) {
            if (bean.getBasMeteId().equals(SWITCH_BASE_METE_ID)) {
                lists.add(0, bean);
            } else if (bean.getBasMeteId().equals(FAN_BASE_METE_ID)) {
                lists.add(bean);
            }
        }
        extsBeans = lists;
    }
}
