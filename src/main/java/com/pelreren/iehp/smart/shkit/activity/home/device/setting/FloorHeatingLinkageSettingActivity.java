/*
 * Lets the user set a floor heating linkage condition: an on/off status and, if wanted, a
 * temperature comparison chosen on two wheel pickers. Each control's tag holds the base meter id
 * that keys its entry, and changes go through the inherited setDeviceValue and removeDeviceValue
 * using those tags. initData sets the tags first and then builds the pickers. It then restores
 * state from the device's existing exts entries if there are any; otherwise it turns the
 * temperature condition off. On confirm, amendData moves the switch entry to the front before the
 * parent's confirm handling runs.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FloorHeatingLinkageSettingActivity extends BaseSettingActivity {

    @BindView(R2.id.device_sure)
    TextView device_sure;
    @BindView(R2.id.lv_mete)
    LoopView lv_mete;
    @BindView(R2.id.lv_value)
    LoopView lv_value;
    @BindView(R2.id.cl_temp_loop)
    ConstraintLayout cl_temp_loop;
    @BindView(R2.id.img_switch)
    SwitchButton img_switch;
    @BindView(R2.id.device_switch_open)
    CheckBox deviceSwitchOpen;
    @BindView(R2.id.device_switch_close)
    CheckBox deviceSwitchClose;

    /**
     * Whether the temperature condition is active; while it is false, both picker listeners ignore
     * scrolling.
     */
    private boolean isMete = false;
    private List<String> values;
    /**
     * The defaults 26 and ">" match the picker start positions 10 and 0 that initSlide sets.
     */
    private int currentTemp = 26;
    private String operator = ">";
    /**
     * Picker labels; positions 0, 1 and 2 map to ">", "==" and "<" in the picker listener and in
     * syncTemp.
     */
    private final List<String> metes = Arrays.asList("高于", "等于", "低于");



    protected String TEMP_BASE_METE_ID = "03020600110001";//温度表基础码
    protected String SWITCH_BASE_METE_ID = "04020600060001";//开关表基础码


    /**
     * Values written for the switch entry: 0 means off and 10 means on. initButton compares stored
     * right values against their string forms "0" and "10".
     */
    protected int STATUS_OFF = 0;
    protected int STATUS_ON = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_floor_heating_linkage_setting;
    }


    @Override
    public void initData() {
        // Tags must be set before initSlide or initButton read them through getTag().toString().
        initTagData();
        initSlide();
        if (deviceParam.getExts()!=null){
            extsBeans = deviceParam.getExts();
            initButton();
        }else {
            // With no stored entries, the temperature switch starts off and its entry is removed.
            setSwitchState(false);

        }
    }

    protected void initTagData() {
        img_switch.setTag(TEMP_BASE_METE_ID);
        deviceSwitchOpen.setTag(SWITCH_BASE_METE_ID);
    }

    //初始化滑轮相关控件
    protected void initSlide() {
        values = new ArrayList<>();
        // Builds 17 labels from "16°C" to "32°C", so position p stands for temperature 16 + p.
        for (int i = 16; i <= 32; i++) {
            values.add(i + "°C");
        }
        lv_mete.setItems(metes);
        lv_value.setItems(values);

        lv_mete.setInitPosition(0);//符号默认 >
        // Position 10 gives 16 + 10 = 26°C, which matches the currentTemp default.
        lv_value.setInitPosition(10);//温度默认 26°C

        lv_value.setListener(position -> {
            if (!isMete) {
                return;
            }
            // Every label starts with two digits, so substring(0, 2) gives the number: "26°C"
            // becomes 26.
            currentTemp = Integer.parseInt(values.get(position).substring(0, 2));
            setDeviceValue(img_switch.getTag().toString(), String.valueOf(currentTemp), operator);
        });
        lv_mete.setListener(position -> {
            if (!isMete) {
                return;
            }
            if (position == 0) {
                operator = ">";
            } else if (position == 1) {
                operator = "==";
            } else {
                operator = "<";
            }
            setDeviceValue(img_switch.getTag().toString(), String.valueOf(currentTemp), operator);
        });

        // Turning the switch on adds the temperature entry; turning it off removes it.
        img_switch.setOnCheckedChangeListener((buttonView, isChecked) ->{
            setSwitchState(isChecked);
        });

    }

    /**
     * Stores the flag, refreshes the switch and picker visibility, then writes the entry with the
     * current temperature and operator or removes it.
     */
    protected void setSwitchState(boolean isMete){
        this.isMete = isMete;
        img_switch.setOpened(isMete);
        refreshMete();
        if (this.isMete) {
            setDeviceValue(img_switch.getTag().toString(), String.valueOf(currentTemp), operator);
        } else {
            removeDeviceValue(img_switch.getTag().toString());
        }
    }

    //初始化按钮
    protected void initButton() {
        // Entries with an empty right value are skipped.
        for (int i = 0; extsBeans.size()> 0 && i < extsBeans.size(); i++) {
            if (TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                continue;
            }
            // For a temperature entry, restores the value and operator and positions the pickers.
            // isMete is set here, but the switch's look is updated only by refreshMete after the
            // loop.
            if (img_switch.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {//联动温度设置
                currentTemp = Integer.parseInt(extsBeans.get(i).getRightValue());
                operator = extsBeans.get(i).getOperator();
                syncTemp(extsBeans.get(i).getOperator(), Integer.parseInt(extsBeans.get(i).getRightValue()));
                isMete = true;
            } else if (deviceSwitchOpen.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {//开关状态
                // A right value of "0" checks close and "10" checks open; any other value leaves
                // both unchecked.
                if (extsBeans.get(i).getRightValue().equals(String.valueOf(STATUS_OFF))) {
                    deviceSwitchClose.setChecked(true);
                } else if (extsBeans.get(i).getRightValue().equals(String.valueOf(STATUS_ON))) {
                    deviceSwitchOpen.setChecked(true);
                }
                refreshUI();
            }
        }
        refreshMete();
    }

    private void syncTemp(String op, int temp) {
        // Any operator other than ">" or "<", "==" included, selects the middle position.
        if (op.equals(">")) {
            lv_mete.setInitPosition(0);
        } else if (op.equals("<")) {
            lv_mete.setInitPosition(2);
        } else {
            lv_mete.setInitPosition(1);
        }
        // A temperature outside 16–32 matches no label and leaves the value picker where it was.
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).equals(temp + "°C")) {
                lv_value.setInitPosition(i);
            }
        }
    }

    private void refreshMete() {
        // isOpen is inherited. When it is false, the temperature switch is disabled and shown off
        // and the pickers are hidden whatever isMete is; isMete itself is not changed.
        if (isOpen) {
            img_switch.setEnabled(true);
            if (isMete) {
                img_switch.setOpened(true);
                cl_temp_loop.setVisibility(View.VISIBLE);
            } else {
                img_switch.setOpened(false);
                cl_temp_loop.setVisibility(View.GONE);
            }
        } else {
            img_switch.setEnabled(false);
            img_switch.setOpened(false);
            cl_temp_loop.setVisibility(View.GONE);

        }
    }

    private void refreshUI() {
        refreshMete();
    }

    @OnClick({R2.id.device_switch_open, R2.id.device_switch_close})
    public void onViewClicked(View view) {
        // Clicking one check box unchecks the other. A CheckBox toggles before its click listener
        // runs, so clicking a checked box again leaves both unchecked.
        if (view.getId() == R.id.device_switch_open) {
            deviceSwitchClose.setChecked(false);
            setDeviceSwitch(STATUS_ON);
        } else if (view.getId() == R.id.device_switch_close) {
            deviceSwitchOpen.setChecked(false);
            setDeviceSwitch(STATUS_OFF);
        }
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
        // The entries are reordered before the parent's confirm handling uses them.
        amendData();
        super.onDeviceSureClicked();
    }

    /**
     * 调整排列数据，使开关表数据始终排在第一位
     */
    protected void amendData(){
        // Switch entries are inserted at index 0 and others are appended in order. For example,
        // [T, S] becomes [S, T], while [T, S1, S2] becomes [S2, S1, T].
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
