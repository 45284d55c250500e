/*
 * Wires the linkage activity's five check boxes. The constructor finds each view under the source,
 * stores it in the activity field of the same name and routes its clicks to onViewClicked, and
 * unbind reverses every step. The base binding is built first and released last. After unbind the
 * target is null, and a second unbind throws IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class NewWindLinkageSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private NewWindLinkageSettingActivity target;

  /**
   * Each view is also held here so that unbind can detach its listener after the activity field
   * has been nulled.
   */
  private View deviceSwitchOpenView;
  private View deviceSwitchCloseView;
  private View cbLowWindView;
  private View cbMiddleWindView;
  private View cbHighWindView;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * content.
   */
  public NewWindLinkageSettingActivity_ViewBinding(NewWindLinkageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWindLinkageSettingActivity_ViewBinding(final NewWindLinkageSettingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not a
    // CheckBox; the quoted text only names the field and method in those messages.
    view = Utils.findRequiredView(source, R.id.device_switch_open, "field 'deviceSwitchOpen' and method 'onViewClicked'");
    target.deviceSwitchOpen = Utils.castView(view, R.id.device_switch_open, "field 'deviceSwitchOpen'", CheckBox.class);
    deviceSwitchOpenView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // after the previous click has run; all five boxes share onViewClicked, which tells them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_switch_close, "field 'deviceSwitchClose' and method 'onViewClicked'");
    target.deviceSwitchClose = Utils.castView(view, R.id.device_switch_close, "field 'deviceSwitchClose'", CheckBox.class);
    deviceSwitchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_low_wind, "field 'cbLowWind' and method 'onViewClicked'");
    target.cbLowWind = Utils.castView(view, R.id.cb_low_wind, "field 'cbLowWind'", CheckBox.class);
    cbLowWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_middle_wind, "field 'cbMiddleWind' and method 'onViewClicked'");
    target.cbMiddleWind = Utils.castView(view, R.id.cb_middle_wind, "field 'cbMiddleWind'", CheckBox.class);
    cbMiddleWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_high_wind, "field 'cbHighWind' and method 'onViewClicked'");
    target.cbHighWind = Utils.castView(view, R.id.cb_high_wind, "field 'cbHighWind'", CheckBox.class);
    cbHighWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewWindLinkageSettingActivity target = this.target;
    // Fails fast on a second call instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then the listeners, so the views stop referencing the
    // activity.
    target.deviceSwitchOpen = null;
    target.deviceSwitchClose = null;
    target.cbLowWind = null;
    target.cbMiddleWind = null;
    target.cbHighWind = null;

    deviceSwitchOpenView.setOnClickListener(null);
    deviceSwitchOpenView = null;
    deviceSwitchCloseView.setOnClickListener(null);
    deviceSwitchCloseView = null;
    cbLowWindView.setOnClickListener(null);
    cbLowWindView = null;
    cbMiddleWindView.setOnClickListener(null);
    cbMiddleWindView = null;
    cbHighWindView.setOnClickListener(null);
    cbHighWindView = null;

    // The base bindings are released after this class's fields have been cleared.
    super.unbind();
  }
}
