/*
 * Binds the linkage screen's five switches, nine wheels and five groups into
 * MonitoringPanelLinkageSettingActivity's fields, and nulls them again in unbind. No listeners are
 * attached here, because the activity sets them itself in initListener, so unbind has none to
 * remove. The base binding is made first and cleared last.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;

public class MonitoringPanelLinkageSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  /**
   * Held until unbind. Once it is nulled, a further unbind throws IllegalStateException.
   */
  private MonitoringPanelLinkageSettingActivity target;

  public MonitoringPanelLinkageSettingActivity_ViewBinding(
      MonitoringPanelLinkageSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringPanelLinkageSettingActivity_ViewBinding(
      MonitoringPanelLinkageSettingActivity target, View source) {
    // Runs first, so the base class's views are bound before these.
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the named class, so the layout
    // must contain every one of these views.
    target.switch_air = Utils.findRequiredViewAsType(source, R.id.switch_air, "field 'switch_air'", SwitchButton.class);
    target.lv_mete_air = Utils.findRequiredViewAsType(source, R.id.lv_mete_air, "field 'lv_mete_air'", LoopView.class);
    target.switch_temp = Utils.findRequiredViewAsType(source, R.id.switch_temp, "field 'switch_temp'", SwitchButton.class);
    target.lv_mete_temp = Utils.findRequiredViewAsType(source, R.id.lv_mete_temp, "field 'lv_mete_temp'", LoopView.class);
    target.lv_value_temp = Utils.findRequiredViewAsType(source, R.id.lv_value_temp, "field 'lv_value_temp'", LoopView.class);
    target.switch_hum = Utils.findRequiredViewAsType(source, R.id.switch_hum, "field 'switch_hum'", SwitchButton.class);
    target.lv_mete_hum = Utils.findRequiredViewAsType(source, R.id.lv_mete_hum, "field 'lv_mete_hum'", LoopView.class);
    target.lv_value_hum = Utils.findRequiredViewAsType(source, R.id.lv_value_hum, "field 'lv_value_hum'", LoopView.class);
    target.switch_pm = Utils.findRequiredViewAsType(source, R.id.switch_pm, "field 'switch_pm'", SwitchButton.class);
    target.lv_mete_pm = Utils.findRequiredViewAsType(source, R.id.lv_mete_pm, "field 'lv_mete_pm'", LoopView.class);
    target.lv_value_pm = Utils.findRequiredViewAsType(source, R.id.lv_value_pm, "field 'lv_value_pm'", LoopView.class);
    target.switch_co2 = Utils.findRequiredViewAsType(source, R.id.switch_co2, "field 'switch_co2'", SwitchButton.class);
    target.lv_mete_co2 = Utils.findRequiredViewAsType(source, R.id.lv_mete_co2, "field 'lv_mete_co2'", LoopView.class);
    target.lv_value_co2 = Utils.findRequiredViewAsType(source, R.id.lv_value_co2, "field 'lv_value_co2'", LoopView.class);
    // These groups are what refreshUI shows or hides for each rule.
    target.gp_air = Utils.findRequiredViewAsType(source, R.id.gp_air, "field 'gp_air'", Group.class);
    target.gp_temp = Utils.findRequiredViewAsType(source, R.id.gp_temp, "field 'gp_temp'", Group.class);
    target.gp_hum = Utils.findRequiredViewAsType(source, R.id.gp_hum, "field 'gp_hum'", Group.class);
    target.gp_pm = Utils.findRequiredViewAsType(source, R.id.gp_pm, "field 'gp_pm'", Group.class);
    target.gp_co2 = Utils.findRequiredViewAsType(source, R.id.gp_co2, "field 'gp_co2'", Group.class);
  }

  @Override
  public void unbind() {
    MonitoringPanelLinkageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are cleared here. The listeners set by initListener stay on the views.
    target.switch_air = null;
    target.lv_mete_air = null;
    target.switch_temp = null;
    target.lv_mete_temp = null;
    target.lv_value_temp = null;
    target.switch_hum = null;
    target.lv_mete_hum = null;
    target.lv_value_hum = null;
    target.switch_pm = null;
    target.lv_mete_pm = null;
    target.lv_value_pm = null;
    target.switch_co2 = null;
    target.lv_mete_co2 = null;
    target.lv_value_co2 = null;
    target.gp_air = null;
    target.gp_temp = null;
    target.gp_hum = null;
    target.gp_pm = null;
    target.gp_co2 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
