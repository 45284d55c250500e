/*
 * Sets up temperature and humidity threshold conditions for a sensor. Each has a switch that
 * includes or drops the condition, a wheel for the comparison and a wheel for the value. Each
 * wheel change, and each switch turned on, sends the switch's tagged id, value and operator
 * through setDeviceValue. Turning a switch off removes its entry from extsBeans. The open flags,
 * current values and operators are shared by the listeners, refreshUI and the sync methods.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.ArrayList;
import java.util.List;

public class TemHumSensorSettingActivity extends BaseSettingActivity {

    @BindView(R.id.switch_tem)
    SwitchButton switchTem;
    @BindView(R.id.lv_metes_tem)
    LoopView lvMeteTem;
    @BindView(R.id.lv_alarm_tem)
    LoopView lvValueTem;
    @BindView(R.id.ll_tem_layout)
    LinearLayout llTemLayout;
    @BindView(R.id.switch_hum)
    SwitchButton switchHum;
    @BindView(R.id.lv_metes_hum)
    LoopView lvMeteHum;
    @BindView(R.id.lv_alarm_hum)
    LoopView lvValueHum;
    @BindView(R.id.ll_hum_layout)
    LinearLayout llHumLayout;

    /**
     * Open flags decide whether each condition's wheels are shown.
     */
    private boolean temSwitchOpen = false;
    private boolean humSwitchOpen = false;

    private List<String> temMetes = new ArrayList<>();
    private List<String> temValues = new ArrayList<>();
    private List<String> humMetes = new ArrayList<>();
    private List<String> humValues = new ArrayList<>();

    /**
     * The defaults match the starting wheel positions in initAllData: temperatures start at -40,
     * so index 66 is 26°C; humidity starts at 1, so index 67 is 68%.
     */
    private int currentTemp = 26;
    private String tempOperator = ">";//条件
    private int currentHum = 68;
    private String humOperator = ">";//条件

    @Override
    public int getLayoutId() {
        return R.layout.activity_temhum_sensor_setting;
    }

    /**
     * The wheels must be filled and the switches tagged before initButton or initDeviceValue look
     * up positions and tags.
     */
    @Override
    public void initView() {
        super.initView();
        refreshUI();
        initAllData();
        initTagData();
        if (deviceParam.getExts() != null) {
            extsBeans = deviceParam.getExts();
            initButton();
        } else {
            initDeviceValue();
        }

    }

    @Override
    public void initListener() {
        switchTem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.temSwitchOpen = isChecked;
            switchTem.setOpened(isChecked);
            refreshUI();
            if (!temSwitchOpen) {//关闭状态删掉
                // Only the first matching entry is removed, and the break leaves the loop straight
                // after the list is changed, so iteration does not continue over a modified list.
                for (ExtsBean extsBean : extsBeans) {
                    if (extsBean.getBasMeteId().equals("01030204020001")) {
                        extsBeans.remove(extsBean);
                        break;
                    }
                }
                return;
            }
            setDeviceValue(switchTem.getTag().toString(), "" + currentTemp, tempOperator);
        });
        lvMeteTem.setListener(item -> {
            if (item == 0) {
                tempOperator = ">";
            } else if (item == 1) {
                tempOperator = "<";
            }
            // The value is taken from the wheel index, minus 40 to get degrees; for example, index
            // 66 gives 26. currentTemp is not updated here.
            setDeviceValue(switchTem.getTag().toString(), "" + (lvValueTem.getSelectedItem() - 40), tempOperator);
        });
        lvValueTem.setListener(item -> {
            // The number is parsed from the label text before "°"; for example, "-5°C" gives -5.
            currentTemp = Integer.parseInt(temValues.get(item).split("°")[0]);
            if (lvMeteTem.getSelectedItem() == 0) {
                tempOperator = ">";
            } else if (lvMeteTem.getSelectedItem() == 1) {
                tempOperator = "<";
            }
            setDeviceValue(switchTem.getTag().toString(), "" + currentTemp, tempOperator);
        });

        switchHum.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.humSwitchOpen = isChecked;
            switchHum.setOpened(isChecked);
            refreshUI();
            if (!humSwitchOpen) {//关闭状态删掉
                for (ExtsBean extsBean : extsBeans) {
                    if (extsBean.getBasMeteId().equals("01030204050001")) {
                        extsBeans.remove(extsBean);
                        break;
                    }
                }
                return;
            }
            setDeviceValue(switchHum.getTag().toString(), "" + currentHum, humOperator);
        });
        lvMeteHum.setListener(item -> {
            if (item == 0) {
                humOperator = ">";
            } else if (item == 1) {
                humOperator = "<";
            }
            // Humidity is the wheel index plus 1; for example, index 67 gives 68.
            setDeviceValue(switchHum.getTag().toString(), "" + (lvValueHum.getSelectedItem() + 1), humOperator);
        });
        lvValueHum.setListener(item -> {
            currentHum = Integer.parseInt(humValues.get(item).split("%")[0]);
            if (lvMeteHum.getSelectedItem() == 0) {
                humOperator = ">";
            } else if (lvMeteHum.getSelectedItem() == 1) {
                humOperator = "<";
            }
            setDeviceValue(switchHum.getTag().toString(), "" + currentHum, humOperator);
        });
    }

    private void refreshUI() {
        switchTem.setOpened(temSwitchOpen);
        llTemLayout.setVisibility(temSwitchOpen ? View.VISIBLE : View.GONE);
        switchHum.setOpened(humSwitchOpen);
        llHumLayout.setVisibility(humSwitchOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * The temperature wheel holds -40 to 100 (141 entries) and the humidity wheel holds 1 to 100;
     * the comparison wheels have two entries, index 0 for ">" and index 1 for "<".
     */
    private void initAllData() {
        temMetes.add("高于");
        temMetes.add("低于");
        lvMeteTem.setItems(temMetes);
        lvMeteTem.setInitPosition(0);
        for (int i = -40; i <= 100; i++) {
            temValues.add(i + "°C");
        }
        lvValueTem.setItems(temValues);
        lvValueTem.setInitPosition(66);
        humMetes.add("高于");
        humMetes.add("低于");
        lvMeteHum.setItems(humMetes);
        lvMeteHum.setInitPosition(0);
        humValues = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            humValues.add(i + "%");
        }
        lvValueHum.setItems(humValues);
        lvValueHum.setInitPosition(67);
    }

    /**
     * The tags hold the attribute ids that the listeners and initButton read back as the
     * condition's id.
     */
    private void initTagData() {
        switchTem.setTag("01030204020001");
        switchHum.setTag("01030204050001");
    }

    /**
     * Entries with an empty right value are skipped. A matching entry turns its switch on and
     * loads its value and operator into the fields and wheels. The right value must be an integer
     * string, or parseInt throws.
     */
    private void initButton() {
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            if (TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                continue;
            }
            if (switchTem.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                temSwitchOpen = true;
                currentTemp = Integer.parseInt(extsBeans.get(i).getRightValue());
                tempOperator = extsBeans.get(i).getOperator();
                syncTemp(tempOperator, currentTemp);
                refreshUI();
            } else if (switchHum.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
                humSwitchOpen = true;
                currentHum = Integer.parseInt(extsBeans.get(i).getRightValue());
                humOperator = extsBeans.get(i).getOperator();
                syncHum(humOperator, currentHum);
                refreshUI();
            }
        }
    }

    /**
     * Without stored exts, the wheels are set to the default values and operators.
     */
    private void initDeviceValue() {
        syncTemp(tempOperator, currentTemp);
        syncHum(humOperator, currentHum);
    }

    /**
     * An operator other than ">" or "<" leaves the comparison wheel where it was, and a value
     * outside -40 to 100 matches no label, so the value wheel is not moved.
     */
    private void syncTemp(String operator, int rightValue) {
        if (operator.equals(">")) {
            lvMeteTem.setInitPosition(0);
        } else if (operator.equals("<")) {
            lvMeteTem.setInitPosition(1);
        }
        for (int j = 0; j < temValues.size(); j++) {
            if (temValues.get(j).equals(rightValue + "°C")) {
                lvValueTem.setInitPosition(j);
            }
        }
    }

    private void syncHum(String operator, int rightValue) {
        if (operator.equals(">")) {
            lvMeteHum.setInitPosition(0);
        } else if (operator.equals("<")) {
            lvMeteHum.setInitPosition(1);
        }
        for (int j = 0; j < humValues.size(); j++) {
            if (humValues.get(j).equals(rightValue + "%")) {
                lvValueHum.setInitPosition(j);
            }
        }
    }

}
