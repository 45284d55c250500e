/*
 * Edits the airbox's three threshold triggers, temperature, humidity and PM2.5, each made of a
 * switch, an operator wheel and a value wheel. initView fills the wheels and tags each switch with
 * its basMeteId. It then either restores switches and wheels from the device's existing exts or
 * sets the default positions. Each wheel change or switch-on sends the tag, value and operator
 * through setDeviceValue, and switching off removes the matching entry from extsBeans. The PM
 * value list depends on the chosen operator, so changing the operator rebuilds it.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.ArrayList;
import java.util.List;

public class AirBoxSensorSettingActivity extends BaseSettingActivity {

  @BindView(R2.id.lv_mete_tem)
  LoopView lvMeteTem;
  @BindView(R2.id.lv_value_tem)
  LoopView lvValueTem;
  @BindView(R2.id.switch_button_tem)
  SwitchButton switchTem;
  @BindView(R2.id.ll_tem_layout)
  LinearLayout llTemLayout;
  @BindView(R2.id.lv_mete_hum)
  LoopView lvMeteHum;
  @BindView(R2.id.lv_value_hum)
  LoopView lvValueHum;
  @BindView(R2.id.switch_button_hum)
  SwitchButton switchHum;
  @BindView(R2.id.ll_hum_layout)
  LinearLayout llHumLayout;

  @BindView(R2.id.lv_mete_pm)
  LoopView lv_mete_pm;
  @BindView(R2.id.lv_value_pm)
  LoopView lv_value_pm;
  @BindView(R2.id.ll_pm_layout)
  LinearLayout ll_pm_layout;
  @BindView(R2.id.switch_button_pm)
  SwitchButton switch_pm;

  /**
   * Switch states; refreshUI copies them to the switches and shows or hides each wheel row.
   */
  private boolean pmSwitchOpen = false;
  private boolean temSwitchOpen = false;
  private boolean humSwitchOpen = false;

  private List<String> pmMetes = new ArrayList<>();
  private List<String> pmValues = new ArrayList<>();

  private List<String> temMetes = new ArrayList<>();
  private List<String> temValues = new ArrayList<>();

  private List<String> humMetes = new ArrayList<>();
  private List<String> humValues = new ArrayList<>();

  /**
   * The defaults 300, 26 and 68 match the initial wheel positions set in initAllData.
   */
  private int currentPm = 300;
  private String pmOperator = ">";


  private int currentTemp = 26;
  private String tempOperator = ">";

  private int currentHum = 68;
  private String humOperator = ">";

  /**
   * Appended to each PM entry and split off again to read the number: "300ug/m³" gives 300.
   */
  private static final String PM_SUFFIX = "ug/m\u00b3";
  private static final String LESS = "<";
  private static final String MORE = ">";

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_airbox_sensor_setting;
  }

  /**
   * Order matters: the wheels must hold their items and the switches their tags before initButton
   * or initDeviceValue look them up.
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
      temSwitchOpen = isChecked;
      switchTem.setOpened(isChecked);
      refreshUI();
      // Turning on sends the current threshold; turning off drops the first ext with the
      // temperature id. The loop breaks right after remove, because going on with a for-each over
      // a list just changed would throw ConcurrentModificationException.
      if (temSwitchOpen) {
        setDeviceValue(switchTem.getTag().toString(), currentTemp + "", tempOperator);
      } else {
        for (ExtsBean extsBean : extsBeans) {
          if (extsBean.getBasMeteId().equals("01002D04020001")) {
            extsBeans.remove(extsBean);
            break;
          }
        }
      }
    });
    lvMeteTem.setListener(index -> {
      if (index == 0) {
        tempOperator = MORE;
      } else if (index == 1) {
        tempOperator = LESS;
      }
      // The value comes from the wheel index, not from currentTemp: temValues starts at -40, so
      // index 66 sends 26 and index 0 sends -40.
      setDeviceValue(switchTem.getTag().toString(), (lvValueTem.getSelectedItem() - 40) + "", tempOperator);
    });
    lvValueTem.setListener(index -> {
      // Strips the degree sign and unit, so "26°C" gives 26; the operator is re-read from the
      // operator wheel before sending.
      currentTemp = Integer.parseInt(temValues.get(index).split("\u00B0")[0]);
      if (lvMeteTem.getSelectedItem() == 0) {
        tempOperator = MORE;
      } else if (lvMeteTem.getSelectedItem() == 1) {
        tempOperator = LESS;
      }
      setDeviceValue(switchTem.getTag().toString(), "" + currentTemp, tempOperator);
    });

    switchHum.setOnCheckedChangeListener((buttonView, isChecked) -> {
      humSwitchOpen = isChecked;
      switchHum.setOpened(isChecked);
      refreshUI();
      if (humSwitchOpen) {
        setDeviceValue(switchHum.getTag().toString(), "" + currentHum, humOperator);
      } else {
        for (ExtsBean extsBean : extsBeans) {
          if (extsBean.getBasMeteId().equals("01002D04050001")) {
            extsBeans.remove(extsBean);
            break;
          }
        }
      }
    });

    lvMeteHum.setListener(index -> {
      if (index == 0) {
        humOperator = MORE;
      } else if (index == 1) {
        humOperator = LESS;
      }
      // Humidity entries start at 1%, so index 67 sends 68.
      setDeviceValue(switchHum.getTag().toString(), (lvValueHum.getSelectedItem() + 1) + "", humOperator);
    });
    lvValueHum.setListener(index -> {
      // "68%" parses to 68.
      currentHum = Integer.parseInt(humValues.get(index).split("%")[0]);
      if (lvMeteHum.getSelectedItem() == 0) {
        humOperator = MORE;
      } else if (lvMeteHum.getSelectedItem() == 1) {
        humOperator = LESS;
      }
      setDeviceValue(switchHum.getTag().toString(), currentHum + "", humOperator);
    });
    setPmUi();
  }

  private void setPmUi() {
    switch_pm.setOnCheckedChangeListener((buttonView, isChecked) -> {
      pmSwitchOpen = isChecked;
      switch_pm.setOpened(isChecked);
      refreshUI();
      if (pmSwitchOpen) {
        setDeviceValue(switch_pm.getTag().toString(), "" + currentPm, pmOperator);
      } else {
        for (ExtsBean extsBean : extsBeans) {
          if (extsBean.getBasMeteId().equals("01002D200D0001")) {
            extsBeans.remove(extsBean);
            break;
          }
        }
      }
    });
    lv_mete_pm.setListener(index -> {
      if (index == 0) {
        pmOperator = MORE;
      } else if (index == 1) {
        pmOperator = LESS;
      }
      // Changing the operator swaps the value list. The shown value is kept if the new list has
      // it: 300 moves from index 3 to index 2 when switching to "<". Otherwise the same index is
      // kept. The resulting value is sent with the new operator.
      String currentInitPmValue = pmValues.get(lv_value_pm.getSelectedItem());
      int tempPosition = lv_value_pm.getSelectedItem();
      resetPmValues();
      for (int i = 0; i < pmValues.size(); i++) {
        if (currentInitPmValue.equals(pmValues.get(i))) {
          lv_value_pm.setInitPosition(i);
          tempPosition = -1;
          break;
        }
      }
      // tempPosition is still set only when the old value has no match in the new list. Then the
      // same index is used and its value read: 0 at index 0 under ">" has no match under "<" and
      // becomes 100.
      if (tempPosition != -1) {
        lv_value_pm.setInitPosition(tempPosition);
        currentInitPmValue = pmValues.get(tempPosition);
      }
      currentPm = Integer.parseInt(currentInitPmValue.split(PM_SUFFIX)[0]);
      setDeviceValue(switch_pm.getTag().toString(), String.valueOf(currentPm), pmOperator);
    });
    lv_value_pm.setListener(index -> {
      currentPm = Integer.parseInt(pmValues.get(index).split(PM_SUFFIX)[0]);
      if (lv_mete_pm.getSelectedItem() == 0) {
        pmOperator = MORE;
      } else if (lv_mete_pm.getSelectedItem() == 1) {
        pmOperator = LESS;
      }
      setDeviceValue(switch_pm.getTag().toString(), String.valueOf(currentPm), pmOperator);
    });
  }


  private void refreshUI() {
    switchTem.setOpened(temSwitchOpen);
    llTemLayout.setVisibility(temSwitchOpen ? View.VISIBLE : View.GONE);
    switchHum.setOpened(humSwitchOpen);
    llHumLayout.setVisibility(humSwitchOpen ? View.VISIBLE : View.GONE);
    switch_pm.setOpened(pmSwitchOpen);
    ll_pm_layout.setVisibility(pmSwitchOpen ? View.VISIBLE : View.GONE);
  }

  private void initAllData() {
    temMetes.add("\u9AD8\u4E8E");
    temMetes.add("\u4F4E\u4E8E");
    lvMeteTem.setItems(temMetes);
    lvMeteTem.setInitPosition(0);

    // 141 entries from -40°C to 100°C; position 66 is 26°C.
    for (int i = -40; i <= 100; i++) {
      temValues.add(i + "\u00B0C");
    }
    lvValueTem.setItems(temValues);
    lvValueTem.setInitPosition(66);
    humMetes.add("\u9AD8\u4E8E");
    humMetes.add("\u4F4E\u4E8E");
    lvMeteHum.setItems(humMetes);
    lvMeteHum.setInitPosition(0);
    humValues = new ArrayList<String>();
    // 100 entries from 1% to 100%, so position 67 shows 68%.
    for (int i = 1; i <= 100; i++) {
      humValues.add(i + "%");
    }
    lvValueHum.setItems(humValues);
    lvValueHum.setInitPosition(67);
    pmMetes.add("\u9AD8\u4E8E");
    pmMetes.add("\u4F4E\u4E8E");
    lv_mete_pm.setItems(pmMetes);
    lv_mete_pm.setInitPosition(0);
    resetPmValues();
    lv_value_pm.setInitPosition(3);
  }

  /**
   * Builds ten entries in steps of 100, 0 to 900 when the operator wheel is on index 0 (">") and
   * 100 to 1000 otherwise, and gives them to the PM value wheel. pmValues is replaced by a new
   * list each time.
   */
  private void resetPmValues() {
    pmValues = new ArrayList<String>();
    int maxIndex;
    int minIndex;
    if (lv_mete_pm.getSelectedItem() == 0) {
      maxIndex = 900;
    } else {
      maxIndex = 1000;
    }
    if (lv_mete_pm.getSelectedItem() == 0) {
      minIndex = 0;
    } else {
      minIndex = 100;
    }
    for (int i = minIndex; i <= maxIndex; i += 100) {
      pmValues.add(i + PM_SUFFIX);
    }
    lv_value_pm.setItems(pmValues);
  }

  /**
   * These ids link each switch to its ext entry: initButton matches on them, and every
   * setDeviceValue call sends them as its first argument.
   */
  private void initTagData() {
    switchTem.setTag("01002D04020001");
    switchHum.setTag("01002D04050001");
    switch_pm.setTag("01002D200D0001");
  }

  /**
   * Turns on each switch that has an ext with its id, takes rightValue and operator from that ext
   * and moves the wheels to match; switches without an ext stay off. rightValue must parse as an
   * integer, or parseInt throws.
   */
  private void initButton() {
    for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
      if (switchTem.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
        temSwitchOpen = true;
        currentTemp = Integer.parseInt(extsBeans.get(i).getRightValue());
        tempOperator = extsBeans.get(i).getOperator();
        syncTemp(tempOperator, currentTemp);
      } else if (switchHum.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
        humSwitchOpen = true;
        currentHum = Integer.parseInt(extsBeans.get(i).getRightValue());
        humOperator = extsBeans.get(i).getOperator();
        syncHum(humOperator, currentHum);
      } else if (switch_pm.getTag().toString().equals(extsBeans.get(i).getBasMeteId())) {
        pmSwitchOpen = true;
        currentPm = Integer.parseInt(extsBeans.get(i).getRightValue());
        pmOperator = extsBeans.get(i).getOperator();
        syncPm2_5(pmOperator, currentPm);
      }
    }
    refreshUI();
  }

  /**
   * With no saved exts, puts the wheels on ">" with 26, 68 and 300.
   */
  private void initDeviceValue() {
    syncTemp(tempOperator, currentTemp);
    syncHum(humOperator, currentHum);
    syncPm2_5(MORE, 300);
  }

  // operator shift
  private void syncTemp(String operator, int value) {
    if (operator.equals(MORE)) {
      lvMeteTem.setInitPosition(0);
    } else if (operator.equals(LESS)) {
      lvMeteTem.setInitPosition(1);
    }
    for (int i = 0; i < temValues.size(); i++) {
      if (temValues.get(i).equals(value + "\u00B0C")) {
        lvValueTem.setInitPosition(i);
      }
    }
  }

  /**
   * Same as syncTemp for humidity; a value outside 1 to 100 leaves the value wheel unchanged.
   */
  private void syncHum(String operator, int value) {
    if (operator.equals(MORE)) {
      lvMeteHum.setInitPosition(0);
    } else if (operator.equals(LESS)) {
      lvMeteHum.setInitPosition(1);
    }
    for (int i = 0; i < humValues.size(); i++) {
      if (humValues.get(i).equals(value + "%")) {
        lvValueHum.setInitPosition(i);
      }
    }
  }

  private void syncPm2_5(String operator, int value) {
    // shift operator
    LoopView loopView = lv_mete_pm;
    int currentPosition;
    if (MORE.equals(operator)) {
      currentPosition = 1;
    } else {
      currentPosition = 0;
    }
    // currentPosition ^ 1 turns 1 into 0 and 0 into 1, so ">" selects index 0 and any other
    // operator index 1, the index resetPmValues uses to choose between the two lists.
    loopView.setCurrentPosition(currentPosition ^ 1);
    //reset values
    resetPmValues();
    //shift value
    boolean isUserDefine = true;
    // A value absent from the current list, such as 250, finds no entry, and the wheel falls back
    // to index 3, which is 300 under ">" and 400 under "<".
    for (int i = 0; i < pmValues.size(); i++) {
      if (pmValues.get(i).equals(value + PM_SUFFIX)) {
        lv_value_pm.setInitPosition(i);
        isUserDefine = false;
        break;
      }
    }
    if (isUserDefine) {
      lv_value_pm.setCurrentPosition(3);
    }
  }


}
