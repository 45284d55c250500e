/*
 * Lets the user configure an air conditioner's power, working mode, fan speed and a temperature
 * from 16 to 32, each stored as a value keyed by one of four id strings. initData tags the views
 * with those ids. It then either restores checked states from the device's existing exts list
 * through initButton, or applies defaults through initDeviceValue. Clicks and seek-bar drags keep
 * each group of check boxes mutually exclusive and record or remove the matching key through the
 * base class's setDeviceValue and removeDeviceValue. Switching off hides the mode, fan and
 * temperature rows and drops their keys. Before the base confirm handler runs, amendData reorders
 * the list as switch, mode, temperature, fan.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.ArrayList;
import java.util.List;

public class AirConditionSettingActivity extends BaseSettingActivity {
    @BindView(R2.id.cb_low_wind)
    CheckBox cbLowWind;
    @BindView(R2.id.cb_refrigeration)
    CheckBox cbRefrigeration;
    @BindView(R2.id.cb_middle_wind)
    CheckBox cbMiddleWind;
    @BindView(R2.id.cb_high_wind)
    CheckBox cbHighWind;
    @BindView(R2.id.cb_heating)
    CheckBox cbHeating;
    @BindView(R2.id.cb_dehumidifier)
    CheckBox cbDehumidifier;
    @BindView(R2.id.cb_wind)
    CheckBox cbWind;
    @BindView(R2.id.device_switch_open)
    CheckBox deviceSwitchOpen;
    @BindView(R2.id.device_switch_close)
    CheckBox deviceSwitchClose;

    @BindView(R2.id.btn_reduce)
    Button btnReduce;
    @BindView(R2.id.seekbar)
    SeekBar seekbar;
    @BindView(R2.id.btn_add)
    Button btnAdd;
    @BindView(R2.id.tv_temperature)
    TextView tvTemperature;
    /**
     * Assigned from a restored temperature entry in initButton.
     */
    private int currentTemp = 16;
    public static final int MIN_TEMPERATURE = 16;
    public static final int MAX_TEMPERATURE = 32;

    /**
     * Keys for the four settings. initTagData stores them as view tags, and the rest of the class
     * reads the keys back from those tags; amendData is the exception and reads these fields
     * directly.
     */
    public String TEMP_BASE_METE_ID = "03030000070001";
    public String MODE_BASE_METE_ID = "04030000050001";
    public String FAN_BASE_METE_ID = "04030000090001";
    public String SWITCH_BASE_METE_ID = "04030000050002";


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_air_condition;
    }


    @Override
    public void initData() {
        super.initData();
        // Tags must be set before initButton or initDeviceValue runs, because both read their keys
        // through getTag().
        initTagData();
        if (deviceParam.getExts() != null) {
            extsBeans = deviceParam.getExts();
            initButton();
        } else {
            initDeviceValue();
        }

    }

    /**
     * 初始化控件标签
     */
    protected void initTagData() {
        // Only one box per group carries a tag, so cbMiddleWind, cbHighWind and the other mode
        // boxes borrow the key from cbLowWind or cbRefrigeration.
        cbLowWind.setTag(FAN_BASE_METE_ID);
        cbRefrigeration.setTag(MODE_BASE_METE_ID);
        seekbar.setTag(TEMP_BASE_METE_ID);
        deviceSwitchOpen.setTag(SWITCH_BASE_METE_ID);
    }

    /**
     * 初始化按钮
     */
    protected void initButton() {
        // Walks each restored entry and matches its id against the tagged views. Entries with an
        // empty right value are skipped.
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            if (!TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                if (deviceSwitchOpen.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    // Power is encoded as 0 for off and 10 for on. Any other value leaves both
                    // switch boxes untouched.
                    if (extsBeans.get(i).getRightValue().equals(String.valueOf(0))) {
                        deviceSwitchClose.setChecked(true);
                        setVisibility(View.GONE);
                    } else if (extsBeans.get(i).getRightValue().equals(String.valueOf(10))) {
                        setVisibility(View.VISIBLE);
                        deviceSwitchOpen.setChecked(true);
                    }
                } else if (cbRefrigeration.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    // Replays the stored mode through chooseMode, which both checks the box and
                    // records the value again; fan entries are replayed the same way.
                    chooseMode(Integer.parseInt(extsBeans.get(i).getRightValue()));
                } else if (cbLowWind.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    chooseFan(Integer.parseInt(extsBeans.get(i).getRightValue()));
                } else if (seekbar.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    currentTemp = Integer.parseInt(extsBeans.get(i).getRightValue());
                    // The seek bar counts up from the minimum, so a stored 26 becomes progress 26
                    // - 16 = 10.
                    int value = Integer.parseInt(extsBeans.get(i).getRightValue()) - MIN_TEMPERATURE;
                    seekbar.setProgress(value);
                }
            }
        }
    }

    /**
     * 初始化设备状态
     */
    protected void initDeviceValue() {
        chooseMode(0);
        chooseFan(0);
        // Records power as on (10) for a device that has no stored exts.
        setDeviceValue(deviceSwitchOpen.getTag().toString(), String.valueOf(10), "==");
    }

    /**
     * 设置工作模式
     */
    private void chooseMode(int mode) {
        // Mode codes: 3 checks cbRefrigeration, 4 checks cbHeating, 8 checks cbDehumidifier and 7
        // checks cbWind. Each is recorded under the mode key taken from cbRefrigeration's tag. Any
        // other code changes nothing.
        if (mode == 3) {
            cbRefrigeration.setChecked(true);
            setMode(cbRefrigeration, cbRefrigeration.getTag().toString(), 3);
        } else if (mode == 4) {
            cbHeating.setChecked(true);
            setMode(cbHeating, cbRefrigeration.getTag().toString(), 4);
        } else if (mode == 8) {
            cbDehumidifier.setChecked(true);
            setMode(cbDehumidifier, cbRefrigeration.getTag().toString(), 8);
        } else if (mode == 7) {
            cbWind.setChecked(true);
            setMode(cbWind, cbRefrigeration.getTag().toString(), 7);
        }
    }

    /**
     * 设置风速
     */
    private void chooseFan(int level) {
        // Levels 1, 2 and 3 map to the low, middle and high boxes, all under the fan key from
        // cbLowWind's tag. Any other level changes nothing.
        if (level == 1) {
            cbLowWind.setChecked(true);
            setWind(cbLowWind, cbLowWind.getTag().toString(), 1);
        } else if (level == 2) {
            cbMiddleWind.setChecked(true);
            setWind(cbMiddleWind, cbLowWind.getTag().toString(), 2);
        } else if (level == 3) {
            cbHighWind.setChecked(true);
            setWind(cbHighWind, cbLowWind.getTag().toString(), 3);
        }
    }

    /**
     * 设置开关状态
     */
    private void setDeviceSwitch(CheckBox cbOpen, int value) {
        // Leaves exactly the passed box checked out of the two switch boxes, then records value
        // under the switch key.
        CheckBox[] cbs = {deviceSwitchOpen, deviceSwitchClose};
        for (int i = 0; i < 2; i++) {
            CheckBox cb = cbs[i];
            cb.setChecked(cbOpen == cb);
        }
        setDeviceValue(deviceSwitchOpen.getTag().toString(), String.valueOf(value), "==");
    }

    /**
     * 设置工作模式
     */
    private void setMode(CheckBox cb, String key, int value) {
        // Unchecks the other mode boxes but leaves cb as the click left it. So clicking a mode
        // that is already checked clears it and removes the mode key instead of recording it.
        CheckBox[] cbs = {cbWind, cbHeating, cbDehumidifier, cbRefrigeration};
        for (int i = 0; i < 4; i++) {
            if (cb != cbs[i]) {
                CheckBox cbBox = cbs[i];
                cbBox.setChecked(cb == cbBox);
            }
        }
        if (cb.isChecked()) {
            setDeviceValue(key, String.valueOf(value), "==");
        } else {
            removeDeviceValue(key);
        }
    }

    /**
     * 设置风速
     */
    private void setWind(CheckBox cb, String key, int value) {
        // Unlike setMode, this loop also sets cb itself, so the chosen fan box ends up checked and
        // its value is recorded.
        CheckBox[] cbs = {cbLowWind, cbHighWind, cbMiddleWind};
        for (int i = 0; i < 3; i++) {
            CheckBox cb1 = cbs[i];
            cb1.setChecked(cb == cb1);
        }
        if (cb.isChecked()) {
            setDeviceValue(key, String.valueOf(value), "==");
        } else {
            removeDeviceValue(key);
        }
    }

    /**
     * 初始化监听 seekbar监听
     */
    @Override
    public void initListener() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamps progress to 0..16 so the label stays between 16 and 32. For example,
                // progress 10 shows 26.
                if (progress < 0) {
                    progress = 0;
                } else if (progress > (MAX_TEMPERATURE - MIN_TEMPERATURE)) {
                    progress = MAX_TEMPERATURE - MIN_TEMPERATURE;
                }
                tvTemperature.setText(String.format(getString(R.string.temperature), String.valueOf((progress+ MIN_TEMPERATURE))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is recorded only when the drag ends, not on each progress change, so
                // one drag records one temperature.
                setDeviceValue(seekBar.getTag().toString(), String.valueOf(seekBar.getProgress() + MIN_TEMPERATURE));
            }
        });
    }

    @OnClick({R2.id.device_switch_open, R2.id.device_switch_close,
            R2.id.cb_refrigeration, R2.id.cb_heating, R2.id.cb_dehumidifier, R2.id.cb_wind,
            R2.id.cb_low_wind, R2.id.cb_middle_wind, R2.id.cb_high_wind,
            R2.id.btn_reduce, R2.id.btn_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Switching on shows the setting rows again and records 10. The mode, fan and temperature
        // keys were removed when the device was switched off, so they must be chosen again.
        if (id == R.id.device_switch_open) {//开机
            deviceSwitchClose.setChecked(false);
            setVisibility(View.VISIBLE);
            setDeviceSwitch(deviceSwitchOpen, 10);
        } else if (id == R.id.device_switch_close) {//关机
            // setVisibility(GONE) runs before 0 is recorded; it clears the mode, fan and
            // temperature keys and unchecks their boxes.
            setVisibility(View.GONE);
            deviceSwitchOpen.setChecked(false);
            setDeviceSwitch(deviceSwitchClose, 0);
        } else if (id == R.id.cb_refrigeration) {
            setMode(cbRefrigeration, cbRefrigeration.getTag().toString(), 3);
        } else if (id == R.id.cb_heating) {
            setMode(cbHeating, cbRefrigeration.getTag().toString(), 4);
        } else if (id == R.id.cb_dehumidifier) {
            setMode(cbDehumidifier, cbRefrigeration.getTag().toString(), 8);
        } else if (id == R.id.cb_wind) {
            setMode(cbWind, cbRefrigeration.getTag().toString(), 7);
        } else if (id == R.id.cb_low_wind) {
            setWind(cbLowWind, cbLowWind.getTag().toString(), 1);
        } else if (id == R.id.cb_middle_wind) {
            setWind(cbMiddleWind, cbLowWind.getTag().toString(), 2);
        } else if (id == R.id.cb_high_wind) {
            setWind(cbHighWind, cbLowWind.getTag().toString(), 3);
        } else if (id == R.id.btn_reduce) {
//          温度减加
            seekbar.setProgress(seekbar.getProgress() - 1);
            // SeekBar keeps progress inside its range, so the value is read back after
            // setProgress. At progress 0, a reduce click records 16 again.
            setDeviceValue(seekbar.getTag().toString(), String.valueOf(seekbar.getProgress() + MIN_TEMPERATURE));
        } else if (id == R.id.btn_add) {
            seekbar.setProgress(seekbar.getProgress() + 1);
            setDeviceValue(seekbar.getTag().toString(), String.valueOf(seekbar.getProgress() + MIN_TEMPERATURE));
        }
    }

    /**
     * 设置控件显示
     */
    private void setVisibility(int visibility) {
        // Shows or hides the mode, fan and temperature rows together with their divider lines.
        findViewById(R.id.line1).setVisibility(visibility);
        findViewById(R.id.rl_mode).setVisibility(visibility);
        findViewById(R.id.rl_wind).setVisibility(visibility);
        findViewById(R.id.rl_temperature).setVisibility(visibility);
        findViewById(R.id.line3).setVisibility(visibility);
        findViewById(R.id.station_line3).setVisibility(visibility);
        // On hide, the three setting keys are removed and every mode and fan box is unchecked, so
        // earlier choices are not sent while the device is off. The switch key is kept.
        if (visibility == View.GONE) {
            removeDeviceValue(cbRefrigeration.getTag().toString());
            removeDeviceValue(cbLowWind.getTag().toString());
            removeDeviceValue(seekbar.getTag().toString());
            for (CheckBox cb : new CheckBox[]{cbRefrigeration, cbHeating, cbDehumidifier, cbWind, cbLowWind, cbMiddleWind, cbHighWind}) {
                cb.setChecked(false);
            }
        }
    }

    /**
     * 设置响应排序
     */
    @Override
    public void onDeviceSureClicked() {
        // Reorders first so the base handler sees the sorted list.
        amendData();
        super.onDeviceSureClicked();
    }

    /**
     * 按开关、模式、温度、风速的顺序整理数据
     */
    public void amendData() {
        // For each key in the order switch, mode, temperature, fan, the first entry with that id
        // is copied. Keys with no entry are skipped, and entries with other ids or duplicate ids
        // are dropped. For example, [fan, switch, fan] becomes [switch, fan].
        List<ExtsBean> beans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String baseMeteId = null;
            if (i==0){
                baseMeteId = SWITCH_BASE_METE_ID;
            } else if (i==1){
                baseMeteId = MODE_BASE_METE_ID;
            } else if (i==2){
                baseMeteId = TEMP_BASE_METE_ID;
            } else {
                baseMeteId = FAN_BASE_METE_ID;
            }
            for (ExtsBean bean : extsBeans) {
                if (bean.getBasMeteId().equals(baseMeteId)) {
                    beans.add(bean);
                    break;
                }
            }
        }
        // Replaces the shared list, so later reads in the base class get only the ordered entries.
        extsBeans = beans;
    }
}
