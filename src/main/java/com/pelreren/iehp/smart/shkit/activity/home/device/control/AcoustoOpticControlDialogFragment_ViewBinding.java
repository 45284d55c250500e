/*
 * Looks up the dialog's two buttons in the source view, stores them on the fragment's fields and
 * routes their clicks to onBtnNormalClicked and onBtnAlarmClicked, after the base binding has run.
 * unbind clears these fields and listeners and then calls the base unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class AcoustoOpticControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
  private AcoustoOpticControlDialogFragment target;

  private View btnNormalView;
  private View btnAlarmView;

  public AcoustoOpticControlDialogFragment_ViewBinding(AcoustoOpticControlDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so a
    // layout without either button fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_normal, "field 'btnNormal' and method 'onBtnNormalClicked'");
    target.btnNormal = Utils.castView(view, R.id.btn_normal, "field 'btnNormal'", ImageButton.class);
    btnNormalView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNormalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alarm, "field 'btnAlarm' and method 'onBtnAlarmClicked'");
    target.btnAlarm = Utils.castView(view, R.id.btn_alarm, "field 'btnAlarm'", ImageButton.class);
    btnAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAlarmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AcoustoOpticControlDialogFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNormal = null;
    target.btnAlarm = null;

    // Listeners are removed so the views no longer hold a reference to the fragment; super.unbind
    // runs last to clear the base bindings.
    btnNormalView.setOnClickListener(null);
    btnNormalView = null;
    btnAlarmView.setOnClickListener(null);
    btnAlarmView = null;

    super.unbind();
  }
}
