/*
 * Edits the air conditioner conditions of a linkage as a list of ExtsBean entries, each keyed by a
 * base meter ID held in a view tag: one each for on/off, mode, temperature and fan speed. initData
 * sets the tags and builds the operator and temperature wheels. It then restores the controls from
 * the device's existing entries, or writes defaults if there are none. Clicks and wheel moves then
 * write or remove the matching entry through the inherited setDeviceValue and removeDeviceValue.
 * Confirming reorders the entries before the base handler runs.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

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

public class AirConditionLinkageSettingActivity extends BaseSettingActivity {
    
    @BindView(R2.id.lv_mete)
    LoopView lv_mete;
    @BindView(R2.id.lv_value)
    LoopView lv_value;
    @BindView(R2.id.cl_temp_loop)
    ConstraintLayout cl_temp_loop;
    @BindView(R2.id.img_switch)
    SwitchButton imgSwitch;
    @BindView(R2.id.device_switch_open)
    CheckBox deviceSwitchOpen;
    @BindView(R2.id.device_switch_close)
    CheckBox deviceSwitchClose;
    @BindView(R2.id.cb_refrigeration)
    CheckBox cbRefrigeration;
    @BindView(R2.id.cb_heating)
    CheckBox cbHeating;
    @BindView(R2.id.cb_dehumidifier)
    CheckBox cbDehumidifier;
    @BindView(R2.id.cb_wind)
    CheckBox cbWind;
    @BindView(R2.id.cb_low_wind)
    CheckBox cbLowWind;
    @BindView(R2.id.cb_middle_wind)
    CheckBox cbMiddleWind;
    @BindView(R2.id.cb_high_wind)
    CheckBox cbHighWind;
    
    /**
     * Temperature labels from "16°C" to "32°C", built in initSlide; index 10 is "26°C".
     */
    private List<String> values;
    /**
     * True while the temperature condition is on; both wheel listeners ignore moves while it is
     * false, and refreshMete shows or hides the wheels from it.
     */
    private boolean isMete = false;
    /**
     * The default 26 matches the temperature wheel's initial position 10.
     */
    private int currentTemp = 26;
    private String operator = ">";
    /**
     * Wheel labels whose positions 0, 1 and 2 map to ">", "==" and "<" in the lv_mete listener and
     * in syncTemp.
     */
    private final List<String> metes = Arrays.asList("高于", "等于", "低于");
    
    /**
     * These IDs are set as view tags and compared with each ExtsBean's base meter ID; amendData
     * also uses them to order the entries.
     */
    public String TEMP_BASE_METE_ID = "03030000070001";
    public String MODE_BASE_METE_ID = "04030000050001";
    public String FAN_BASE_METE_ID = "04030000090001";
    public String SWITCH_BASE_METE_ID = "04030000050002";
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_air_set_condition_link;
    }
    
    @Override
    public void initView() {
        super.initView();
        
    }
    
    @Override
    public void initData() {
        super.initData();
        // The tags must exist first, because the wheel listeners and initButton read them through
        // getTag().toString().
        initTagData();
        initSlide();
        if (deviceParam.getExts() != null) {
            extsBeans = deviceParam.getExts();
            initButton();
        } else
            initDeviceValue();
    }
    
    /**
     * Only one box per group carries a tag, so every mode box writes under cbRefrigeration's ID
     * and every fan box under cbLowWind's, giving each group a single entry.
     */
    protected void initTagData() {
        cbLowWind.setTag(FAN_BASE_METE_ID);
        imgSwitch.setTag(TEMP_BASE_METE_ID);
        deviceSwitchOpen.setTag(SWITCH_BASE_METE_ID);
        cbRefrigeration.setTag(MODE_BASE_METE_ID);
    }
    
    protected void initSlide() {
        values = new ArrayList<>();
        for (int i = 16; i <= 32; i++) {
            values.add(i + "°C");
        }
        
        lv_mete.setItems(metes);
        lv_value.setItems(values);
        lv_mete.setInitPosition(0);
        lv_value.setInitPosition(10);
        
        lv_value.setListener(position -> {
            if (!isMete)
                return;
            // Every label starts with a two-digit number, so substring(0, 2) recovers it: position
            // 4 gives "20°C" and then 20.
            currentTemp = Integer.parseInt(values.get(position).substring(0, 2));
            setDeviceValue(imgSwitch.getTag().toString(), String.valueOf(currentTemp), operator);
        });
        
        lv_mete.setListener(position -> {
            if (!isMete)
                return;
            if (position == 0)
                operator = ">";
            else if (position == 1)
                operator = "==";
            else operator = "<";
            setDeviceValue(imgSwitch.getTag().toString(), String.valueOf(currentTemp), operator);
        });
        
        imgSwitch.setOnCheckedChangeListener((button, isChecked) -> setSwitchState(isChecked));
    }
    
    /**
     * Turning the switch on writes the current temperature condition. Turning it off removes only
     * the first entry carrying the temperature ID, then returns.
     */
    private void setSwitchState(boolean isMete) {
        this.isMete = isMete;
        imgSwitch.setOpened(isMete);
        refreshMete();
        if (!this.isMete) {
            for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
                if (extsBeans.get(i).getBasMeteId().equals(imgSwitch.getTag().toString())) {
                    extsBeans.remove(extsBeans.get(i));
                    return;
                }
            }
        } else
            setDeviceValue(imgSwitch.getTag().toString(), String.valueOf(currentTemp), operator);
    }
    
    /**
     * Restores the controls from the loaded entries and skips any entry whose right value is
     * empty. For the switch ID, "0" checks the close box and "10" the open box. Mode and fan
     * values are parsed and rechecked through chooseMode and chooseFan, which write them back
     * under the same ID. A temperature entry restores the operator and value and turns the
     * condition on. A non-numeric mode, fan or temperature value throws NumberFormatException.
     */
    protected void initButton() {
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            if (!TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                
                if (deviceSwitchOpen.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    if (extsBeans.get(i).getRightValue().equals(String.valueOf(0))) {
                        deviceSwitchClose.setChecked(true);
                    } else if (extsBeans.get(i).getRightValue().equals(String.valueOf(10)))
                        deviceSwitchOpen.setChecked(true);
                } else if (cbRefrigeration.getTag().toString().equals(extsBeans.get(i).getBasMeteId()))
                    chooseMode(Integer.parseInt(extsBeans.get(i).getRightValue()));
                
                else if (cbLowWind.getTag().toString().equals(extsBeans.get(i).getBasMeteId()))
                    chooseFan(Integer.parseInt(extsBeans.get(i).getRightValue()));
                else if (imgSwitch.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    currentTemp = Integer.parseInt(extsBeans.get(i).getRightValue());
                    operator = extsBeans.get(i).getOperator();
                    syncTemp(extsBeans.get(i).getOperator(), Integer.parseInt(extsBeans.get(i).getRightValue()));
                    isMete = true;
                }
                
            }
        }
        // This runs once after the loop, so the wheels are shown only if a temperature entry was
        // found.
        refreshMete();
    }
    
    
    /**
     * The defaults leave the temperature condition off but primed as == 16°C, and write a switch
     * entry of "0" with "==". In refreshUI, chooseMode(0) and chooseFan(0) match no branch, so no
     * mode or fan box is checked and no entry is written for those groups.
     */
    protected void initDeviceValue() {
        currentTemp = 16;
        operator = "==";
        syncTemp("==", 16);
        setDeviceValue(deviceSwitchOpen.getTag().toString(), String.valueOf(0), "==");
        refreshUI();
    }
    
    /**
     * Moves the wheels to an operator and temperature: ">" goes to position 0, "<" to 2 and
     * anything else to 1. The temperature wheel moves only if temp has a label, so 20 lands on
     * index 4, while a value outside 16 to 32 leaves the wheel where it was.
     */
    private void syncTemp(String op, int temp) {
        if (op.equals(">"))
            lv_mete.setInitPosition(0);
        else if (op.equals("<"))
            lv_mete.setInitPosition(2);
        else
            lv_mete.setInitPosition(1);
        
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).equals(temp + "°C"))
                lv_value.setInitPosition(i);
        }
    }
    
    private void refreshMete() {
        if (isMete) {
            imgSwitch.setOpened(true);
            cl_temp_loop.setVisibility(View.VISIBLE);
        } else {
            imgSwitch.setOpened(false);
            cl_temp_loop.setVisibility(View.GONE);
        }
    }
    
    private void refreshUI() {
        refreshMete();
        chooseMode(0);
        chooseFan(0);
    }
    
    /**
     * Checks the box for mode 3, 4, 8 or 7 and writes that value through setMode; any other value
     * changes nothing.
     */
    private void chooseMode(int mode) {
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
     * Same pattern for fan values 1, 2 and 3; any other value changes nothing.
     */
    private void chooseFan(int fan) {
        if (fan == 1) {
            cbLowWind.setChecked(true);
            setWind(cbLowWind, cbLowWind.getTag().toString(), 1);
        } else if (fan == 2) {
            cbMiddleWind.setChecked(true);
            setWind(cbMiddleWind, cbLowWind.getTag().toString(), 2);
        } else if (fan == 3) {
            cbHighWind.setChecked(true);
            setWind(cbHighWind, cbLowWind.getTag().toString(), 3);
        }
    }
    
    /**
     * Both on/off boxes share deviceSwitchOpen's ID, so the checked box's value, 10 or 0, replaces
     * the single switch entry; unchecking removes it.
     */
    private void setDeviceSwitch(CheckBox checkBox, int value) {
        if (checkBox.isChecked()) {
            setDeviceValue(deviceSwitchOpen.getTag().toString(), String.valueOf(value), "==");
        } else
            removeDeviceValue(deviceSwitchOpen.getTag().toString());
    }
    
    /**
     * Keeps the mode boxes exclusive by unchecking all but the given one. It then writes the value
     * if that box is checked, or removes the mode entry if the click unchecked it.
     */
    private void setMode(CheckBox checkBox, String baseMete, int value) {
        
        CheckBox[] modes = {cbWind, cbHeating, cbDehumidifier, cbRefrigeration};
        for (int i = 0; i < 4; i++) {
            if (checkBox != modes[i])
                modes[i].setChecked(false);
        }
        if (checkBox.isChecked()) {
            setDeviceValue(baseMete, String.valueOf(value), "==");
        } else
            removeDeviceValue(baseMete);
    }
    
    private void setWind(CheckBox checkBox, String baseMete, int value) {
        
        CheckBox[] modes = {cbLowWind, cbHighWind, cbMiddleWind};
        for (int i = 0; i < 3; i++) {
            if (checkBox != modes[i])
                modes[i].setChecked(false);
        }
        if (checkBox.isChecked()) {
            setDeviceValue(baseMete, String.valueOf(value), "==");
        } else
            removeDeviceValue(baseMete);
    }
    
    /**
     * A CheckBox toggles before its click listener runs, so isChecked already shows the new state
     * when setMode, setWind or setDeviceSwitch reads it. The open and close boxes uncheck each
     * other first.
     */
    @OnClick({R2.id.device_switch_open, R2.id.device_switch_close, R2.id.cb_refrigeration, R2.id.cb_heating, R2.id.cb_dehumidifier, R2.id.cb_wind, R2.id.cb_low_wind, R2.id.cb_middle_wind, R2.id.cb_high_wind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.device_switch_open) {
            deviceSwitchClose.setChecked(false);
            setDeviceSwitch(deviceSwitchOpen, 10);
        } else if (id == R.id.device_switch_close) {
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
        }
    }
    
    @Override
    public void onDeviceSureClicked() {
        // The reorder runs before the base handler, so the base handler sees the sorted list.
        amendData();
        super.onDeviceSureClicked();
    }
    
    /**
     * Rebuilds extsBeans with at most one entry per ID, in switch, mode, temperature, fan order.
     * For each ID the first matching entry is kept, and entries with any other ID are dropped. For
     * example, [fan, temp, switch] becomes [switch, temp, fan].
     */
    public void amendData() {
        List<ExtsBean> sortedList = new ArrayList<>();
        for (int j = 0; j < 4; j++) {
             String metaId=j==0?SWITCH_BASE_METE_ID:j==1?MODE_BASE_METE_ID:
                     j==2?TEMP_BASE_METE_ID:FAN_BASE_METE_ID;
            for (ExtsBean bean : extsBeans) {
                if (bean.getBasMeteId().equals(metaId)) {
                    sortedList.add(bean);
                    break;
                }
            }
        }
        extsBeans=sortedList;
    }
}
