/*
 * Lets the user set linkage rules for temperature, humidity, PM and CO2, plus a four-position air
 * mode. Each metric rule has an on/off switch, an operator wheel (above or below) and a value
 * wheel. Each metric's state lives in an OperatorBean whose ranges, step and suffix generate the
 * value labels, and resetValues rebuilds those labels whenever the operator changes. initView
 * fills every wheel and tags switch_air before it restores state, either from the device's
 * existing exts entries or from the bean defaults. User changes flow through the listeners from
 * initListener into setDeviceValue as id, value and operator. Switching a rule off removes its
 * entry from extsBeans.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 面板联动设置
 */


public class MonitoringPanelLinkageSettingActivity extends BaseSettingActivity {

    @BindView(3744)
    SwitchButton switch_air;

    @BindView(3268)
    LoopView lv_mete_air;

    @BindView(3763)
    SwitchButton switch_temp;

    @BindView(3273)
    LoopView lv_mete_temp;

    @BindView(3280)
    LoopView lv_value_temp;

    @BindView(3750)
    SwitchButton switch_hum;

    @BindView(3270)
    LoopView lv_mete_hum;

    @BindView(3277)
    LoopView lv_value_hum;

    @BindView(3761)
    SwitchButton switch_pm;

    @BindView(3271)
    LoopView lv_mete_pm;

    @BindView(3278)
    LoopView lv_value_pm;

    @BindView(3747)
    SwitchButton switch_co2;

    @BindView(3269)
    LoopView lv_mete_co2;

    @BindView(3276)
    LoopView lv_value_co2;

    /**
     * Groups that refreshUI shows or hides to match each rule's switch.
     */
    @BindView(2896)
    Group gp_air;
    @BindView(2905)
    Group gp_temp;
    @BindView(2901)
    Group gp_hum;
    @BindView(2903)
    Group gp_pm;
    @BindView(2897)
    Group gp_co2;

    /**
     * Operator strings, matched against each exts entry's operator and sent with every value.
     */
    private static final String MORE = ">";
    private static final String LESS = "<";

    /**
     * State for the air rule, which has no OperatorBean: whether it is on, and which airMetes
     * position is selected (default 2).
     */
    private boolean airSwitchOpen = false;
    private List<String> airMetes = new ArrayList<>();
    private int currentAir = 2;

    /**
     * Mutable state and wheel settings for one metric rule. The WhenMore pair bounds the labels
     * when the operator wheel is at position 0, and the WhenLess pair at position 1. step spaces
     * the labels, and suffix is appended to each number and split off again to parse it. initPos
     * is the index shown on the first build.
     */
    class OperatorBean {
        public String operator;
        public int value;
        public String meteId;
        public boolean open;
        public List<String> metes = new ArrayList<>();

        public int minWhenLess;
        public int maxWhenLess;

        public int minWhenMore;
        public int maxWhenMore;

        public int step;

        public String suffix;

        public int initPos;

        public List<String> values = new ArrayList<>();

        public OperatorBean(String operator, int value, String meteId, int minWhenLess, int maxWhenLess, int minWhenMore, int maxWhenMore, int step, String suffix, int initPos) {
            this.operator = operator;
            this.value = value;
            this.meteId = meteId;
            this.minWhenLess = minWhenLess;
            this.maxWhenLess = maxWhenLess;
            this.minWhenMore = minWhenMore;
            this.maxWhenMore = maxWhenMore;
            this.step = step;
            this.suffix = suffix;
            this.initPos = initPos;
        }
    }

    /**
     * Temperature runs from -10°C to 80°C in steps of 1 under both operators, giving 91 labels, so
     * initPos 36 opens on 26°C, the default value.
     */
    private OperatorBean tempOperatorBean = new OperatorBean(MORE, 26, "01005704020001", -10, 80, -10, 80, 1, "°C", 36);

    /**
     * Humidity runs from 0% to 100% in steps of 1, giving 101 labels, so initPos 65 opens on 65%.
     */
    private OperatorBean humOperatorBean = new OperatorBean(MORE, 64, "01005704050001", 0, 100, 0, 100, 1, "%", 65);

    /**
     * PM runs from 0 to 450 under MORE and from 50 to 500 under LESS, in steps of 50, giving 10
     * labels each. initPos 5 is 250ug/m³ under MORE. When syncUI finds no label for a value, as
     * with 65, it takes the label at initPos.
     */
    private OperatorBean pmOperatorBean = new OperatorBean(MORE, 65, "010057200D0001", 50, 500, 0, 450, 50, "ug/m³", 5);

    /**
     * CO2 runs from 400 to 1800 under MORE and from 600 to 2000 under LESS, in steps of 200,
     * giving 8 labels each. initPos 3 is 1000PPM under MORE, the default value.
     */
    private OperatorBean co2OperatorBean = new OperatorBean(MORE, 1000, "010057040D0001", 600, 2000, 400, 1800, 200, "PPM", 3);

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitoring_linkage_panel;
    }

    @Override
    public void initView() {
        super.initView();
        // The order matters. refreshUI hides the groups of the closed rules, and initAllData fills
        // every wheel before any sync selects into it. initTagData tags switch_air before
        // initButton compares entry ids with that tag.
        refreshUI();
        initAllData();
        initTagData();
        // 得到设备状态
        if (deviceParam.getExts() != null) {
            extsBeans = deviceParam.getExts();
            initButton();
        } else {
            // Without exts entries, the wheels are positioned from the beans' defaults and
            // currentAir.
            initDeviceValue();
        }
    }

    /**
     * Selects which bean and wheel pair resetValuesByType rebuilds.
     */
    enum ValueType {
        Temp, Hum, Pm, Co2;
    }

    /**
     * Fills the operator wheels and builds each value wheel for the first time. The air wheel gets
     * its four modes in the order that setValueAir and syncAir index, and opens on position 2.
     */
    private void initAllData() {
        initMetes(tempOperatorBean, lv_mete_temp);
        resetTempValues();

        initMetes(humOperatorBean, lv_mete_hum);
        resetHumValues();

        airMetes.add(getString(R.string.room_temperature_comfortable));
        airMetes.add(getString(R.string.off_state));
        airMetes.add(getString(R.string.room_temperature_healthy));
        airMetes.add(getString(R.string.room_temperature_closer_outdoor));

        lv_mete_air.setItems(airMetes);
        lv_mete_air.setInitPosition(2);

        initMetes(pmOperatorBean, lv_mete_pm);
        resetPmValues();

        initMetes(co2OperatorBean, lv_mete_co2);
        resetCo2Values();
    }

    /**
     * Adds the two operator labels only while the list is empty, so repeat calls add no
     * duplicates. Index 0 maps to MORE and index 1 to LESS in the listeners and in syncUI.
     */
    private void initMetes(OperatorBean bean, LoopView metesView) {
        if (bean.metes.isEmpty()) {
            bean.metes.add("高于");
            bean.metes.add("低于");
            metesView.setItems(bean.metes);
        }
    }


    private void resetTempValues() {
        resetValuesByType(ValueType.Temp);
    }

    private void resetHumValues() {
        resetValuesByType(ValueType.Hum);
    }

    private void resetPmValues() {
        resetValuesByType(ValueType.Pm);
    }

    private void resetCo2Values() {
        resetValuesByType(ValueType.Co2);
    }

    private void resetValuesByType(ValueType type) {

        if (type == ValueType.Temp) {
            resetValues(tempOperatorBean, lv_mete_temp, lv_value_temp);
        } else if (type == ValueType.Hum) {
            resetValues(humOperatorBean, lv_mete_hum, lv_value_hum);
        } else if (type == ValueType.Pm) {
            resetValues(pmOperatorBean, lv_mete_pm, lv_value_pm);
        } else if (type == ValueType.Co2) {
            resetValues(co2OperatorBean, lv_mete_co2, lv_value_co2);
        }


    }

    /**
     * Rebuilds bean.values for the operator now selected in meteView while trying to keep the same
     * label selected. On the first build the list is empty, so nothing carries over, the wheel
     * opens at initPos and bean.value is untouched. Later builds reuse the old label's new index,
     * or else the old index capped at the last entry, and then set bean.value from that label.
     */
    private void resetValues(OperatorBean bean, LoopView meteView, LoopView valueView) {
        boolean isInit = bean.values.isEmpty();
        // Read before the list is cleared, so it indexes the old labels.
        int temp = valueView.getSelectedItem();

        String str = isInit ? "" : bean.values.get(temp);

        bean.values.clear();

        int start = 0;
        int end = 0;

        if (meteView.getSelectedItem() == 0) {
            start = bean.minWhenMore;
            end = bean.maxWhenMore;

        } else {
            start = bean.minWhenLess;
            end = bean.maxWhenLess;
        }

        int pos = 0;

        // Each label is a number plus the suffix, and the loop stops at the largest step not above
        // end. For CO2 under LESS this gives 600PPM, 800PPM and so on up to 2000PPM.
        while (start <= end) {
            String value = String.valueOf(start) + bean.suffix;

            // A label that also exists in the new range keeps its value but takes its new index.
            // For example, CO2 1000PPM is index 3 under MORE and index 2 under LESS.
            if (value.equals(str)) {
                temp = pos;
            }

            bean.values.add(value);
            start += bean.step;
            pos += 1;
        }

        // A missing label keeps its old index, capped at the end. PM 500ug/m³ at index 9 under
        // LESS has no match under MORE, where index 9 is 450ug/m³. PM 0ug/m³ at index 0 becomes
        // 50ug/m³.
        if (temp >= bean.values.size()) {
            temp = bean.values.size() - 1;
        }

        valueView.setItems(bean.values);

        if (isInit) {
            valueView.setInitPosition(bean.initPos);
        } else {
            valueView.setCurrentPosition(temp);
            // Splitting on the suffix leaves the signed number, so -10°C parses as -10.
            bean.value = Integer.parseInt(bean.values.get(temp).split(bean.suffix)[0]);
        }
    }

    private void initTagData() {
        // The air rule's id is stored as switch_air's tag, and initButton and setValueAir read it
        // back from there.
        switch_air.setTag("01005704990001");
    }

    /**
     * Sets each switch to its stored flag and shows each group only while that flag is on.
     */
    private void refreshUI() {
        switch_pm.setOpened(pmOperatorBean.open);
        gp_pm.setVisibility(pmOperatorBean.open ? View.VISIBLE : View.GONE);

        switch_co2.setOpened(co2OperatorBean.open);
        gp_co2.setVisibility(co2OperatorBean.open ? View.VISIBLE : View.GONE);

        switch_temp.setOpened(tempOperatorBean.open);
        gp_temp.setVisibility(tempOperatorBean.open ? View.VISIBLE : View.GONE);

        switch_hum.setOpened(humOperatorBean.open);
        gp_hum.setVisibility(humOperatorBean.open ? View.VISIBLE : View.GONE);

        switch_air.setOpened(airSwitchOpen);
        gp_air.setVisibility(airSwitchOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Restores rules from the device's exts entries and skips those with an empty right value. An
     * entry whose basMeteId matches a rule's id turns that rule on and positions its wheels from
     * the entry's operator and value. Entries that match no rule are ignored, and refreshUI then
     * reveals the groups of the rules turned on.
     */
    private void initButton() {
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            if (!TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                if (tempOperatorBean.meteId.equals(extsBeans.get(i).getBasMeteId())) {
                    tempOperatorBean.open = true;
                    syncTemp(extsBeans.get(i).getOperator(), Integer.parseInt(extsBeans.get(i).getRightValue()));
                } else if (humOperatorBean.meteId.equals(extsBeans.get(i).getBasMeteId())) {
                    humOperatorBean.open = true;
                    syncHum(extsBeans.get(i).getOperator(), Integer.parseInt(extsBeans.get(i).getRightValue()));
                } else if (switch_air.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                    airSwitchOpen = true;
                    syncAir(extsBeans.get(i).getOperator(), Integer.parseInt(extsBeans.get(i).getRightValue()));
                } else if (pmOperatorBean.meteId.equals(extsBeans.get(i).getBasMeteId())) {
                    pmOperatorBean.open = true;
                    syncPm(extsBeans.get(i).getOperator(), Integer.parseInt(extsBeans.get(i).getRightValue()));
                } else if (co2OperatorBean.meteId.equals(extsBeans.get(i).getBasMeteId())) {
                    co2OperatorBean.open = true;
                    syncCo2(extsBeans.get(i).getOperator(), Integer.parseInt(extsBeans.get(i).getRightValue()));
                }
            }
        }

        // 刷新控件状态
        refreshUI();
    }

    /**
     * Positions every wheel from the defaults and leaves all switches off. The air call passes
     * currentAir, which is 2, and syncAir maps 2 back to position 2.
     */
    private void initDeviceValue() {
        syncTemp(tempOperatorBean.operator, tempOperatorBean.value);

        syncHum(humOperatorBean.operator, humOperatorBean.value);

        syncPm(pmOperatorBean.operator, pmOperatorBean.value);

        syncCo2(co2OperatorBean.operator, co2OperatorBean.value);

        syncAir(MORE, currentAir);
    }

    private void syncTemp(String operator, int value) {
        syncUI(operator, tempOperatorBean, lv_mete_temp, lv_value_temp, value, ValueType.Temp);
    }

    private void syncHum(String operator, int value) {
        syncUI(operator, humOperatorBean, lv_mete_hum, lv_value_hum, value, ValueType.Hum);
    }

    private void syncPm(String operator, int value) {
        syncUI(operator, pmOperatorBean, lv_mete_pm, lv_value_pm, value, ValueType.Pm);
    }

    /**
     * Reverses setValueAir. 120 selects position 0, 200 with LESS selects 1, and 250 selects 3.
     * 200 with any other operator, and any other value, selects 2, so 200 with > gives 2.
     */
    private void syncAir(String operator, int value) {

        int pos = 2;

        if (value == 120) { // <
            pos = 0;
        } else if (value == 200) {
            if (LESS.equals(operator)) {
                pos = 1;
            }
        } else if (value == 250) { // >
            pos = 3;
        }

        currentAir = pos;
        lv_mete_air.setInitPosition(pos);
    }

    private void syncCo2(String operator, int value) {
        syncUI(operator, co2OperatorBean, lv_mete_co2, lv_value_co2, value, ValueType.Co2);
    }

    /**
     * Moves meteView to the operator's position, records the operator, rebuilds the labels and
     * selects the label equal to value plus suffix. Operators other than > and < leave the wheel
     * and bean.operator as they were. If no label matches, bean.value becomes the number at
     * initPos. For humidity 64, the label 64% is found at index 64.
     */
    private void syncUI(String operator, OperatorBean bean, LoopView meteView, LoopView valueView, int value, ValueType type) {
        if (operator.equals(MORE)) {
            meteView.setInitPosition(0);
            bean.operator = MORE;
        } else if (operator.equals(LESS)) {
            meteView.setInitPosition(1);
            bean.operator = LESS;
        }

        resetValuesByType(type);

        bean.value = value;

        boolean find = false;

        for (int i = 0; i < bean.values.size(); i++) {
            if (bean.values.get(i).equals(value + bean.suffix)) {
                valueView.setInitPosition(i);
                find = true;
                break;
            }
        }

        if (!find) {
            bean.value = Integer.parseInt(bean.values.get(bean.initPos).split(bean.suffix)[0]);
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        // Wires the four metric rules through one helper and the air rule directly. Every user
        // change ends in setDeviceValue.
        setControlListener(switch_temp, tempOperatorBean, lv_mete_temp, lv_value_temp, ValueType.Temp);

        setControlListener(switch_hum, humOperatorBean, lv_mete_hum, lv_value_hum, ValueType.Hum);

        setControlListener(switch_pm, pmOperatorBean, lv_mete_pm, lv_value_pm, ValueType.Pm);

        setControlListener(switch_co2, co2OperatorBean, lv_mete_co2, lv_value_co2, ValueType.Co2);

        // Handles on and off like setControlListener, keyed by the air id literal, which equals
        // switch_air's tag. Turning the switch on sends the mode currently selected.
        switch_air.setOnCheckedChangeListener((switchButton, open) -> {
            airSwitchOpen = open;
            switch_air.setOpened(open);
            refreshUI();
            // 如果当前是关闭状态，那么删除集合中对应的值
            if (!airSwitchOpen) {
                // Removes only the first matching entry and returns at once, so the loop never
                // continues over the changed list.
                for (ExtsBean extsBean : extsBeans) {
                    if (extsBean.getBasMeteId().equals("01005704990001")) {
                        // 删除集合中的对应的值
                        extsBeans.remove(extsBean);
                        return;
                    }
                }
                return;
            }
            setValueAir();
        });

        lv_mete_air.setListener(position -> {
            // Records the new mode and sends it through setValueAir.
            currentAir = position;
            setValueAir();
        });

    }

    /**
     * Sends the air mode as a value and operator: positions 0 to 3 give 120 <, 200 <, 200 > and
     * 250 >. Any other position sends nothing.
     */
    private void setValueAir() {
        switch (currentAir) {
            case 0: // 舒适
                setDeviceValue(switch_air.getTag().toString(), String.valueOf(120), LESS);
                break;
            case 1: // 关机
                setDeviceValue(switch_air.getTag().toString(), String.valueOf(200), LESS);
                break;
            case 2: // 健康
                setDeviceValue(switch_air.getTag().toString(), String.valueOf(200), MORE);
                break;
            case 3: // 近户外
                setDeviceValue(switch_air.getTag().toString(), String.valueOf(250), MORE);
                break;
        }
    }

    /**
     * Attaches the three listeners of one metric rule. They share the given bean, so each change
     * is sent with that bean's current operator and value.
     */
    private void setControlListener(SwitchButton button, OperatorBean bean, LoopView meteView, LoopView valueView, ValueType type) {
        // Turning the switch on sends the stored value and operator at once. Turning it off
        // removes the first extsBeans entry with the bean's id and sends nothing.
        button.setOnCheckedChangeListener((switchButton, open) -> {
            bean.open = open;
            button.setOpened(bean.open);
            refreshUI();

            // 如果当前是关闭状态，那么删除集合中对应的值
            if (!bean.open) {
                for (ExtsBean extsBean : extsBeans) {
                    if (extsBean.getBasMeteId().equals(bean.meteId)) {
                        // 删除集合中的对应的值
                        extsBeans.remove(extsBean);
                        return;
                    }
                }
                // 关闭按钮，直接return
                return;

            }
            setDeviceValue(bean.meteId, String.valueOf(bean.value), bean.operator);
        });

        // Changing the operator rebuilds the labels for the other range, which may move
        // bean.value, before sending. Positions other than 0 and 1 leave the operator unchanged.
        meteView.setListener(position -> {
            if (position == 0) {
                bean.operator = MORE;
            } else if (position == 1) {
                bean.operator = LESS;
            }

            resetValuesByType(type);

            setDeviceValue(bean.meteId, String.valueOf(bean.value), bean.operator);
        });

        valueView.setListener(position -> {
            // Parses the chosen label back to its number, so 600PPM gives 600.
            bean.value = Integer.parseInt(bean.values.get(position).split(bean.suffix)[0]);
            setDeviceValue(bean.meteId, String.valueOf(bean.value), bean.operator);
        });
    }

}
