/*
 * Edits a floor heating device's on/off status and its target temperature from 16 to 32, using two
 * check boxes, a seek bar and minus and plus buttons. Tags on the open check box and the
 * temperature label hold the base meter ids that key the inherited setDeviceValue and
 * removeDeviceValue. initView takes the device's existing exts entries, sets the tags, then
 * restores the controls from those entries. initListener updates the label while the bar moves and
 * writes the temperature when the user lets go. On confirm, the switch entry is moved to the front
 * before the parent's handling runs.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.ArrayList;
import java.util.List;

public class FloorHeatingSettingActivity extends BaseSettingActivity {

    @BindView(R2.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R2.id.seekbar)
    SeekBar seekbar;
    @BindView(R2.id.device_switch_open)
    CheckBox deviceSwitchOpen;
    @BindView(R2.id.device_switch_close)
    CheckBox deviceSwitchClose;
    @BindView(R2.id.cl_sb_temp)
    ConstraintLayout cl_sb_temp;

    /**
     * Seek bar progress is offset from MIN_TEMPERATURE, so progress 0 to 16 stands for 16 to 32
     * degrees.
     */
    public static final int MAX_TEMPERATURE = 32;
    public static final int MIN_TEMPERATURE = 16;

    protected String TEMP_BASE_METE_ID = "03020600110001";//温度表基础码

    protected String SWITCH_BASE_METE_ID = "04020600060001";//开关表基础码

    protected int STATUS_OFF = 0;
    protected int STATUS_ON = 10;


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_floor_heating_setting;
    }

    @Override
    public void initView() {
        super.initView();
        extsBeans = deviceParam.getExts();
        // Tags must be set before initButton compares entry ids against them.
        initTagData();
        initButton();
    }

    @Override
    public void initData() {
        super.initData();
    }

    protected void initTagData(){
        deviceSwitchOpen.setTag(SWITCH_BASE_METE_ID);
        tvTemperature.setTag(TEMP_BASE_METE_ID);
    }

    @Override
    public void initListener() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamps the shown value to 0–16, so the label never goes past 16–32. For example,
                // progress 10 shows "26".
                if (progress < 0) {
                    progress = 0;
                } else if (progress > MAX_TEMPERATURE - MIN_TEMPERATURE) {
                    progress = MAX_TEMPERATURE - MIN_TEMPERATURE;
                }
                tvTemperature.setText(String.format(getString(R.string.device_dev_msg), String.valueOf(progress + MIN_TEMPERATURE)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The temperature is written only on release, not for each step while dragging;
                // this call passes no operator.
                setDeviceValue(tvTemperature.getTag().toString(), String.valueOf(seekBar.getProgress() + MIN_TEMPERATURE));
            }
        });
    }


    /**
     * 初始化按钮UI
     */
    protected void initButton() {
        for (int i = 0; extsBeans.size()>0 && i < extsBeans.size(); i++) {
            if (TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                continue;
            }
            if (deviceSwitchOpen.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {//处理开关
                // The switch counts as open only for "10"; any other non-empty value counts as
                // off.
                isOpen = extsBeans.get(i).getRightValue().equals(String.valueOf(STATUS_ON));
                deviceSwitchOpen.setChecked(isOpen);
                deviceSwitchClose.setChecked(!isOpen);
                setOpenUI();
            } else if (tvTemperature.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {//处理温度
                tvTemperature.setText(String.format(getString(R.string.device_dev_msg), extsBeans.get(i).getRightValue()));
                // The stored temperature becomes progress by subtracting 16: "26" gives progress
                // 10.
                seekbar.setProgress(Integer.parseInt(extsBeans.get(i).getRightValue()) - MIN_TEMPERATURE);
            }
        }
    }

    private void setOpenUI() {
        // The temperature controls are shown only while the switch is open.
        cl_sb_temp.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.device_switch_open, R2.id.device_switch_close, R2.id.tv_jian, R2.id.tv_jia})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.device_switch_open) {//开
            isOpen = true;
            deviceSwitchClose.setChecked(false);
            deviceSwitchOpen.setChecked(true);
            setDeviceSwitch(STATUS_ON);
            // The label is refreshed from the current progress, because closing may have reset it.
            tvTemperature.setText(String.format(getString(R.string.device_dev_msg), String.valueOf(seekbar.getProgress() + MIN_TEMPERATURE)));
        } else if (id == R.id.device_switch_close) {//关
            isOpen = false;
            // Closing resets progress to 0 (16°C) and clears every entry, then passes the off
            // status through setDeviceSwitch.
            seekbar.setProgress(0);
            if (extsBeans != null && extsBeans.size() > 0) {
                extsBeans.clear();
            }
            deviceSwitchOpen.setChecked(false);
            deviceSwitchClose.setChecked(true);
            setDeviceSwitch(STATUS_OFF);
        } else if (id == R.id.tv_jian) {//减温
            // Progress is read back after setProgress, so the value sent is whatever progress the
            // SeekBar accepted within its own bounds.
            seekbar.setProgress(seekbar.getProgress() - 1);
            setDeviceValue(tvTemperature.getTag().toString(), String.valueOf(seekbar.getProgress() + MIN_TEMPERATURE));
        } else if (id == R.id.tv_jia) {//加温
            seekbar.setProgress(seekbar.getProgress() + 1);
            setDeviceValue(tvTemperature.getTag().toString(), String.valueOf(seekbar.getProgress() + MIN_TEMPERATURE));
        }

        // Visibility is refreshed after every handled click, minus and plus included.
        setOpenUI();
    }

    private void setDeviceSwitch(int status) {
        // With both boxes unchecked the switch entry is removed; otherwise the status is written
        // with the "==" operator.
        if (!deviceSwitchClose.isChecked() && !deviceSwitchOpen.isChecked()) {
            removeDeviceValue(deviceSwitchOpen.getTag().toString());
        } else {
            setDeviceValue(deviceSwitchOpen.getTag().toString(), String.valueOf(status), "==");
        }
    }

    @Override
    public void onDeviceSureClicked() {
        amendData();
        super.onDeviceSureClicked();
    }

    /**
     * 调整排列数据，使开关表数据始终排在第一位
     */
    protected void amendData(){
        // Switch entries are inserted at index 0 and others are appended, so [T, S] becomes [S,
        // T], and several switch entries end up in reverse order.
        List<ExtsBean> extsBeans1 = new ArrayList<>();
        for (int i = 0; i < extsBeans.size(); i++) {
            if (extsBeans.get(i).getBasMeteId().equals(SWITCH_BASE_METE_ID)){
                extsBeans1.add(0,extsBeans.get(i));
            }else {
                extsBeans1.add(extsBeans.get(i));
            }
        }

        extsBeans = extsBeans1;
    }
}
