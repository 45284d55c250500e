/*
 * Lets the user set a dimmer's target state: an on/off pair of check boxes, plus
 * colour-temperature and brightness seek bars that are shown only while "on" is checked. initView
 * loads the device's exts list into extsBeans, tags each control with its parameter id, and
 * restores the controls from the stored right values. The listeners then pass new values to
 * setDeviceValue, keyed by those tags, and switching off removes the brightness and temperature
 * entries. Before confirmation is passed on, the switch entry is moved to the front of extsBeans.
 * A result with request code 888 copies a chosen delay onto the matching entries.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.bean.DeviceDelayModel;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.ArrayList;
import java.util.List;

public class DimmerSettingActivity extends BaseSettingActivity {

    /**
     * The open and close boxes act as a radio pair: setDeviceSwitch leaves exactly one of them
     * checked.
     */
    @BindView(R2.id.device_switch_open)
    CheckBox deviceSwitchOpen;
    @BindView(R2.id.device_switch_close)
    CheckBox deviceSwitchClose;
    @BindView(R2.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R2.id.sb_color_temp)
    SeekBar sbColorTemp;
    @BindView(R2.id.tv2_brightness)
    TextView tv2Brightness;
    @BindView(R2.id.sb_brightness)
    SeekBar sbBrightness;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dimmer_setting;
    }

    /**
     * Shows the delay attached to the switch parameter. It is made visible here only when autoType
     * is 2, and it is refreshed from initButton and onActivityResult.
     */
    @BindView(R2.id.tv_delay_off)
    TextView tv_delay_off;

    @Override
    public void initView() {
        super.initView();
        // extsBeans must be assigned before initButton, which iterates it.
        extsBeans = deviceParam.getExts();
        if (deviceParam.getAutoType() == 2) {
            tv_delay_off.setVisibility(View.VISIBLE);
        }
        // Uses the same parameter id that initTagData later puts on deviceSwitchOpen.
        setDelayVisibility(tv_delay_off, "04010100060001");
        // Tags must exist before initButton, which matches each entry's basMeteId against them.
        initTagData();
        initButton();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Each tag is the key used with setDeviceValue and removeDeviceValue and for matching stored
     * entries. deviceSwitchClose has no tag, because on and off share one parameter, with values 1
     * and 0.
     */
    private void initTagData() {
        deviceSwitchOpen.setTag("04010100060001");
        sbColorTemp.setTag("03010103010001");
        sbBrightness.setTag("03010100020001");
    }

    //初始化按钮
    private void initButton() {
        // Entries with an empty right value are skipped, so their controls keep their layout
        // defaults; an empty list runs no iterations.
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            if (!TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                if (deviceSwitchOpen.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    setDelayTimeValue(tv_delay_off, extsBeans.get(i).getDelayTimeType(), extsBeans.get(i).getDelayTime());
                    // Only the exact string "1" counts as on. Any other non-empty value checks the
                    // close box, and setVisibility then hides the dimming rows.
                    isOpen = extsBeans.get(i).getRightValue().equals("1");
                    deviceSwitchOpen.setChecked(isOpen);
                    deviceSwitchClose.setChecked(!isOpen);
                    setVisibility();
                } else if (sbColorTemp.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    tvTemperature.setVisibility(View.VISIBLE);
                    tvTemperature.setText(extsBeans.get(i).getRightValue().concat("k"));
                    // Converts kelvin to progress in 100 K steps from 2700, e.g. a stored 4200
                    // gives (4200 - 2700) / 100 = 15, and 5900 gives the maximum of 32.
                    sbColorTemp.setProgress((Integer.parseInt(extsBeans.get(i).getRightValue()) - 2700) / 100);
                } else if (sbBrightness.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    tv2Brightness.setVisibility(View.VISIBLE);
                    tv2Brightness.setText(extsBeans.get(i).getRightValue().concat("%"));
                    // Brightness is stored as a plain percentage, so the value becomes the
                    // progress directly.
                    sbBrightness.setProgress(Integer.parseInt(extsBeans.get(i).getRightValue()));
                }
            }

        }
    }

    @Override
    public void initListener() {
        // A max of 32 gives 33 steps, from 2700 K up to 2700 + 32 * 100 = 5900 K.
        sbColorTemp.setMax(32);
        sbColorTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvTemperature.setVisibility(View.VISIBLE);
                if (progress < 0) {
                    progress = 0;
                } else if (progress > 32) {
                    progress = 32;
                }
                // Only the label changes while dragging, e.g. progress 10 shows "3700k".
                tvTemperature.setText(String.valueOf(2700 + progress * 100).concat("k"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only the released position is recorded, not every intermediate step. It is clamped
            // to 0..32 and converted back to kelvin, so releasing at 15 sends "4200".
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress;
                if (seekBar.getProgress() < 0) {
                    progress = 0;
                } else if (seekBar.getProgress() <= 32) {
                    progress = seekBar.getProgress();
                } else {
                    progress = 32;
                }
                setDeviceValue(sbColorTemp.getTag().toString(), String.valueOf(2700 + progress * 100));
            }
        });
        sbBrightness.setMax(100);
        // setMin exists only from API 26, so on older devices the bar can reach 0, which both
        // listeners below raise to 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbBrightness.setMin(1);
        }
        sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv2Brightness.setVisibility(View.VISIBLE);
                if (progress > 100) {
                    progress = 100;
                } else if (progress < 1) {
                    progress = 1;
                }
                tv2Brightness.setText(String.valueOf(progress).concat("%"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Records the released brightness clamped to 1..100, e.g. releasing at 0 on an older
            // device sends "1".
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress;
                if (seekBar.getProgress() > 100) {
                    progress = 100;
                } else if (seekBar.getProgress() >= 1) {
                    progress = seekBar.getProgress();
                } else {
                    progress = 1;
                }
                setDeviceValue(sbBrightness.getTag().toString(), String.valueOf(progress));
            }
        });
    }

    /**
     * The open branch checks open and clears close before setVisibility, so the dimming rows
     * reappear. The close branch relies on setDeviceSwitch to check close. The final setVisibility
     * reads the updated open box, so the rows match the chosen state and, when off, the dimming
     * values are dropped.
     */
    @OnClick({R2.id.device_switch_open, R2.id.device_switch_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.device_switch_open) {
            deviceSwitchClose.setChecked(false);
            deviceSwitchOpen.setChecked(true);
            setVisibility();
            setDeviceSwitch(deviceSwitchOpen, 1);
        } else if (id == R.id.device_switch_close) {
            setVisibility();
            deviceSwitchOpen.setChecked(false);
            setDeviceSwitch(deviceSwitchClose, 0);
        }
        setVisibility();
    }

    //设置开关状态
    private void setDeviceSwitch(CheckBox checkBox, int i) {
        CheckBox[] checkBoxes = {deviceSwitchOpen, deviceSwitchClose};
        for (CheckBox box : checkBoxes) {
            box.setChecked(checkBox == box);
        }
        setDeviceValue(deviceSwitchOpen.getTag().toString(), String.valueOf(i), "==");
    }

    /**
     * Derives isOpen from the open box rather than from stored data, and shows or hides the
     * separator, brightness label and both slider rows. When off, it also removes the brightness
     * and colour-temperature values, so only the switch state remains.
     */
    private void setVisibility() {
        isOpen = deviceSwitchOpen.isChecked();
        findViewById(R.id.line1).setVisibility(isOpen ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_brightness).setVisibility(isOpen ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_color_temp).setVisibility(isOpen ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_brightness).setVisibility(!isOpen ? View.GONE : View.VISIBLE);
        if (!isOpen) {
            removeDeviceValue(sbBrightness.getTag().toString());
            removeDeviceValue(sbColorTemp.getTag().toString());
        }
    }

    /**
     * amendData runs first so the superclass handling sees the reordered list.
     */
    @Override
    public void onDeviceSureClicked() {
        amendData();
        super.onDeviceSureClicked();
    }

    /**
     * 将打开开关调整到第一项
     */
    protected void amendData() {
        // Builds a new list instead of reordering in place. Each entry with the switch id is
        // inserted at index 0, and the other entries keep their relative order.
        List<ExtsBean> list = new ArrayList<>();
        for (ExtsBean bean : extsBeans) {
            if (bean.getBasMeteId().equals("04010100060001")) {
                list.add(0, bean);
            } else {
                list.add(bean);
            }
        }
        extsBeans = list;
    }

    /**
     * Request code 888 carries a DeviceDelayModel under "itemAttribute", and it is applied only
     * for autoType 2. Every entry whose basMeteId matches gets the new delay time and type, and
     * the delay label is refreshed when the delay belongs to the switch parameter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888 && data != null && extsBeans != null) {
            if (deviceParam.getAutoType() == 2) {
                DeviceDelayModel deviceDelay = (DeviceDelayModel) data.getSerializableExtra("itemAttribute");
                for (ExtsBean bean : extsBeans) {
                    if (bean.getBasMeteId().equals(deviceDelay.getBasMeteId())) {
                        bean.setDelayTime(deviceDelay.getDelayTime());
                        bean.setDelayTimeType(deviceDelay.getDelayType());
                    }
                    if (deviceSwitchOpen.getTag().toString().equals(deviceDelay.getBasMeteId())) {
                        setDelayTimeValue(tv_delay_off, deviceDelay.getDelayType(), deviceDelay.getDelayTime());
                    }
                }

            }
        }
    }

}
