/*
 * Binds the air box sensor settings screen's views into its activity's fields after the base class
 * binds its own. There are three groups, temperature, humidity and PM, and each has a
 * SwitchButton, two LoopViews and a LinearLayout container. Construction looks each view up by ID
 * and casts it. unbind clears the same fields once, then lets the base class clear its share.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;

public class AirBoxSensorSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  private AirBoxSensorSettingActivity target;

  public AirBoxSensorSettingActivity_ViewBinding(AirBoxSensorSettingActivity target) {
    // Binding against the window's decor view searches the whole activity layout, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AirBoxSensorSettingActivity_ViewBinding(AirBoxSensorSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the source or the view has another
    // type; the quoted field name only labels that error.
    target.switchTem = Utils.findRequiredViewAsType(source, R.id.switch_tem, "field 'switchTem'", SwitchButton.class);
    target.lvMeteTem = Utils.findRequiredViewAsType(source, R.id.lv_mete_tem, "field 'lvMeteTem'", LoopView.class);
    target.lvValueTem = Utils.findRequiredViewAsType(source, R.id.lv_value_tem, "field 'lvValueTem'", LoopView.class);
    target.llTemLayout = Utils.findRequiredViewAsType(source, R.id.ll_tem_layout, "field 'llTemLayout'", LinearLayout.class);
    target.switchHum = Utils.findRequiredViewAsType(source, R.id.switch_hum, "field 'switchHum'", SwitchButton.class);
    target.lvMeteHum = Utils.findRequiredViewAsType(source, R.id.lv_mete_hum, "field 'lvMeteHum'", LoopView.class);
    target.lvValueHum = Utils.findRequiredViewAsType(source, R.id.lv_value_hum, "field 'lvValueHum'", LoopView.class);
    target.llHumLayout = Utils.findRequiredViewAsType(source, R.id.ll_hum_layout, "field 'llHumLayout'", LinearLayout.class);
    target.ll_pm_layout = Utils.findRequiredViewAsType(source, R.id.ll_pm_layout, "field 'll_pm_layout'", LinearLayout.class);
    target.switch_pm = Utils.findRequiredViewAsType(source, R.id.switch_pm, "field 'switch_pm'", SwitchButton.class);
    target.lv_mete_pm = Utils.findRequiredViewAsType(source, R.id.lv_mete_pm, "field 'lv_mete_pm'", LoopView.class);
    target.lv_value_pm = Utils.findRequiredViewAsType(source, R.id.lv_value_pm, "field 'lv_value_pm'", LoopView.class);
  }

  @Override
  public void unbind() {
    AirBoxSensorSettingActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchTem = null;
    target.lvMeteTem = null;
    target.lvValueTem = null;
    target.llTemLayout = null;
    target.switchHum = null;
    target.lvMeteHum = null;
    target.lvValueHum = null;
    target.llHumLayout = null;
    target.ll_pm_layout = null;
    target.switch_pm = null;
    target.lv_mete_pm = null;
    target.lv_value_pm = null;

    // The base class is cleared last, the reverse of the constructor, where it binds first.
    super.unbind();
  }
}
