/*
 * Builds a linkage condition for a dimmer from three optional parts: the device switch state, a
 * colour temperature threshold and a brightness threshold. Each part is written through the
 * inherited setDeviceValue as a meter ID, a value and an operator, and is removed with
 * removeDeviceValue when it is switched off. initData tags the controls with their meter IDs,
 * fills the wheel pickers and attaches listeners. It then restores the parts from the device's
 * existing exts entries or, if there are none, only positions the wheels at their defaults. Before
 * the parent confirms, the switch entry is moved to the front of the list.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import com.pelreren.iehp.smart.shkit.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DimmerLinkageSettingActivity extends BaseSettingActivity {

    @BindView(2751)
    CheckBox deviceSwitchOpen;
    @BindView(2750)
    CheckBox deviceSwitchClose;
    @BindView(2972)
    SwitchButton img_color_temp_switch;
    @BindView(2646)
    ConstraintLayout cl_color_temp_loop;
    @BindView(3265)
    LoopView lv_color_temp_mete;
    @BindView(3266)
    LoopView lv_color_temp_value;
    @BindView(2967)
    SwitchButton img_brilliance_switch;
    @BindView(2643)
    ConstraintLayout cl_brilliance_loop;
    @BindView(3263)
    LoopView lv_brilliance_mete;
    @BindView(3264)
    LoopView lv_brilliance_value;

    /**
     * Both sections start closed. While a section is closed, its wheel changes are ignored and
     * refreshUI hides its wheel container.
     */
    private boolean isColorTempSwitchOpen = false;
    private boolean isBrillianceSwitchOpen = false;
    private List<String> colorTempValues;
    private List<String> brillianceValues;//亮度
    /**
     * The defaults match the first wheel items, 2700k and 1%, so an unrestored screen shows and
     * sends consistent values.
     */
    private int currentColorTemp = 2700;
    private int currentBrilliance = 1;
    private String colorTempOperator = ">";
    private String brillianceOperator = ">";

    /**
     * Operator labels shown on both operator wheels; in the wheel listeners and sync methods,
     * index 0 maps to ">" and index 1 maps to "<".
     */
    private final List<String> metes = Arrays.asList("高于", "低于");


    @Override
    public void initData() {
        // Tags must be set before initButton, which matches exts entries against them, and before
        // any listener reads them.
        initTagData();
        initColorTempSlide();
        initBrightnessSlide();
        if (deviceParam.getExts()!=null){
            extsBeans = deviceParam.getExts();
            initButton();
        }else {
            syncColorTemp(colorTempOperator, currentColorTemp);
            syncBrilliance(brillianceOperator, currentBrilliance);
        }

    }


    private void initTagData() {
        deviceSwitchOpen.setTag("04010100060001");
        img_color_temp_switch.setTag("03010103010001");
        img_brilliance_switch.setTag("03010100020001");
    }

    private void initColorTempSlide() {
        colorTempValues = new ArrayList<>();
        // Produces 33 labels, 2700k to 5900k in steps of 100. A label such as "3500k" is split on
        // "k" to get back 3500.
        for (int i = 27; i <= 59; i++) {
            colorTempValues.add(i * 100 + "k");
        }
        lv_color_temp_mete.setItems(metes);
        lv_color_temp_mete.setInitPosition(0);
        lv_color_temp_value.setItems(colorTempValues);
        lv_color_temp_value.setInitPosition(0);
        lv_color_temp_value.setListener(index -> {
            // Scrolling while the section is switched off changes neither the current value nor
            // the stored condition.
            if (!isColorTempSwitchOpen)
                return;
            currentColorTemp = Integer.parseInt(colorTempValues.get(index).split("k")[0]);
            setDeviceValue(img_color_temp_switch.getTag().toString(), String.valueOf(currentColorTemp), colorTempOperator);
        });
        lv_color_temp_mete.setListener(index -> {
            if (!isColorTempSwitchOpen)
                return;
            if (index == 0) {
                colorTempOperator = ">";
            } else if (index == 1) {
                colorTempOperator = "<";
            }
            setDeviceValue(img_color_temp_switch.getTag().toString(), String.valueOf(currentColorTemp), colorTempOperator);
        });
        // Turning the switch on writes the current value and operator at once; turning it off
        // removes the entry for this meter ID.
        img_color_temp_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isColorTempSwitchOpen = isChecked;
            refreshUI();
            if (isColorTempSwitchOpen) {
                setDeviceValue(img_color_temp_switch.getTag().toString(), String.valueOf(currentColorTemp), colorTempOperator);
            } else {
                removeDeviceValue(img_color_temp_switch.getTag().toString());
            }
        });
    }

    private void initBrightnessSlide() {
        brillianceValues = new ArrayList<>();
        // Produces 100 labels from 1% to 100%. Index i holds i+1, so "45%" at index 44 parses back
        // to 45.
        for (int i = 1; i <= 100; i++) {
            brillianceValues.add(i + "%");
        }
        lv_brilliance_mete.setItems(metes);
        lv_brilliance_mete.setInitPosition(0);
        lv_brilliance_value.setItems(brillianceValues);
        lv_brilliance_value.setInitPosition(0);
        lv_brilliance_value.setListener(index -> {
            if (!isBrillianceSwitchOpen)
                return;
            currentBrilliance = Integer.parseInt(brillianceValues.get(index).split("%")[0]);
            setDeviceValue(img_brilliance_switch.getTag().toString(), String.valueOf(currentBrilliance), brillianceOperator);
        });
        lv_brilliance_mete.setListener(index -> {
            if (!isBrillianceSwitchOpen)
                return;
            if (index == 0) {
                brillianceOperator = ">";
            } else if (index == 1) {
                brillianceOperator = "<";
            }
            setDeviceValue(img_brilliance_switch.getTag().toString(), String.valueOf(currentBrilliance), brillianceOperator);
        });
        img_brilliance_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isBrillianceSwitchOpen = isChecked;
            refreshUI();
            if (isBrillianceSwitchOpen) {
                setDeviceValue(img_brilliance_switch.getTag().toString(), String.valueOf(currentBrilliance), brillianceOperator);
            } else {
                removeDeviceValue(img_brilliance_switch.getTag().toString());
            }
        });
    }

    private void initButton() {
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            // Entries with an empty right value are skipped. The rest are matched by meter ID
            // against the three tags, so an entry with any other ID has no effect.
            if (!TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                if (img_color_temp_switch.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    isColorTempSwitchOpen = true;
                    // The stored value must parse as an integer. The operator is copied as it is
                    // and later selects the operator wheel position.
                    currentColorTemp = Integer.parseInt(extsBeans.get(i).getRightValue());
                    colorTempOperator = extsBeans.get(i).getOperator();
                    syncColorTemp(extsBeans.get(i).getOperator(), Integer.parseInt(extsBeans.get(i).getRightValue()));
                } else if (img_brilliance_switch.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    isBrillianceSwitchOpen = true;
                    currentBrilliance = Integer.parseInt(extsBeans.get(i).getRightValue());
                    brillianceOperator = extsBeans.get(i).getOperator();
                    syncBrilliance(extsBeans.get(i).getOperator(), Integer.parseInt(extsBeans.get(i).getRightValue()));
                } else if (deviceSwitchOpen.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    // "0" checks the close box and "1" checks the open box; any other value leaves
                    // both boxes unchecked.
                    if (extsBeans.get(i).getRightValue().equals(String.valueOf(0))) {
                        deviceSwitchClose.setChecked(true);
                    } else if (extsBeans.get(i).getRightValue().equals(String.valueOf(1))) {
                        deviceSwitchOpen.setChecked(true);
                    }
                    refreshUI();
                }
            }
        }
    }


    private void syncColorTemp(String operator, int value) {

        if (operator.equals(">")) {
            lv_color_temp_mete.setInitPosition(0);
        } else if (operator.equals("<")) {
            lv_color_temp_mete.setInitPosition(1);
        }

        // A value that is not on the 100-step list, for example 2750, matches no label and leaves
        // the value wheel where it was. An operator other than ">" or "<" likewise leaves the
        // operator wheel unchanged.
        for (int i = 0; i < colorTempValues.size(); i++) {
            if (colorTempValues.get(i).equals(value + "k")) {
                lv_color_temp_value.setInitPosition(i);
            }
        }
        refreshUI();
    }

    private void syncBrilliance(String operator, int value) {
        if (operator.equals(">")) {
            lv_brilliance_mete.setInitPosition(0);
        } else if (operator.equals("<")) {
            lv_brilliance_mete.setInitPosition(1);
        }
        for (int i = 0; i < brillianceValues.size(); i++) {
            if (brillianceValues.get(i).equals(value + "%")) {
                lv_brilliance_value.setInitPosition(i);
            }
        }
        refreshUI();
    }

    private void refreshUI() {
        img_color_temp_switch.setOpened(isColorTempSwitchOpen);
        cl_color_temp_loop.setVisibility(isColorTempSwitchOpen ? View.VISIBLE : View.GONE);

        img_brilliance_switch.setOpened(isBrillianceSwitchOpen);
        cl_brilliance_loop.setVisibility(isBrillianceSwitchOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_dimmer_linkage;
    }

    @OnClick({2751, 2750})
    public void onViewClicked(View view) {
        // The two checkboxes act as a pair: clicking one unchecks the other, and then the clicked
        // box's own checked state decides whether to write or remove the entry.
        if (view.getId() == R.id.device_switch_open) {
            deviceSwitchClose.setChecked(false);
            setDeviceSwitch(deviceSwitchOpen, 1);
        } else if (view.getId() == R.id.device_switch_close) {
            deviceSwitchOpen.setChecked(false);
            setDeviceSwitch(deviceSwitchClose, 0);
        }
    }

    private void setDeviceSwitch(CheckBox checkBox, int value) {
        // Both boxes use the open box's tag as the meter ID, written with operator "==" and value
        // 1 for open or 0 for close. Unchecking the clicked box removes the entry.
        if (checkBox.isChecked()) {
            setDeviceValue(deviceSwitchOpen.getTag().toString(), String.valueOf(value), "==");
        } else {
            removeDeviceValue(deviceSwitchOpen.getTag().toString());
        }
    }

    @Override
    public void onDeviceSureClicked() {
        // Reordering is done first, so anything the parent's handler reads from extsBeans is
        // already in the new order.
        amendData();
        super.onDeviceSureClicked();
    }

    protected void amendData() {
        // Entries with the switch meter ID are inserted at index 0 and all others are appended in
        // their order. For example, [A, S1, B, S2] becomes [S2, S1, A, B], since each later switch
        // entry lands in front of the earlier one.
        List<ExtsBean> list = new ArrayList<>();
        for (ExtsBean extsBean : extsBeans) {
            if (extsBean.getBasMeteId().equals("04010100060001"))
                list.add(0, extsBean);
            else
                list.add(extsBean);
        }
        extsBeans = list;
    }
}
