/*
 * Binds the five condition rows of the smart-lock linkage screen to the activity's fields and
 * sends each row's clicks to conditionClick. Each row is looked up as a required view, cast to
 * ConstraintLayout, kept for later cleanup and given a debouncing listener. unbind nulls the
 * fields, detaches those listeners and then releases the base binding, throwing if the binding was
 * already cleared.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

/**
 * Extends the base screen's binding, so views declared in the base activity are bound by super.
 */
public class SmartLockLinkageActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  /**
   * Non-null until unbind, and null afterwards marks the binding as cleared.
   */
  private SmartLockLinkageActivity target;

  /**
   * Kept only so unbind can remove the listeners after the activity's fields are nulled.
   */
  private View clAnyOpenView;
  private View clBrokenView;
  private View clMultiOpenTryView;
  private View clResetView;
  private View clPowerView;

  public SmartLockLinkageActivity_ViewBinding(SmartLockLinkageActivity target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SmartLockLinkageActivity_ViewBinding(SmartLockLinkageActivity target, View source) {
    // Base bindings come first, before the rows below.
    super(target, source);

    this.target = target;

    View view;
    // Throws when the id is missing from the layout, naming both the field and conditionClick in
    // the message.
    view = Utils.findRequiredView(source, R.id.cl_any_open, "field 'cl_any_open' and method 'conditionClick'");
    target.cl_any_open = Utils.castView(view, R.id.cl_any_open, "field 'cl_any_open'", ConstraintLayout.class);
    clAnyOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ConstraintLayout, so conditionClick receives the row
        // itself, whose tag carries its id.
        target.conditionClick(Utils.castParam(p0, "doClick", 0, "conditionClick", 0, ConstraintLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_broken, "field 'cl_broken' and method 'conditionClick'");
    target.cl_broken = Utils.castView(view, R.id.cl_broken, "field 'cl_broken'", ConstraintLayout.class);
    clBrokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conditionClick(Utils.castParam(p0, "doClick", 0, "conditionClick", 0, ConstraintLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_multi_open_try, "field 'cl_multi_open_try' and method 'conditionClick'");
    target.cl_multi_open_try = Utils.castView(view, R.id.cl_multi_open_try, "field 'cl_multi_open_try'", ConstraintLayout.class);
    clMultiOpenTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conditionClick(Utils.castParam(p0, "doClick", 0, "conditionClick", 0, ConstraintLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_reset, "field 'cl_reset' and method 'conditionClick'");
    target.cl_reset = Utils.castView(view, R.id.cl_reset, "field 'cl_reset'", ConstraintLayout.class);
    clResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conditionClick(Utils.castParam(p0, "doClick", 0, "conditionClick", 0, ConstraintLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_power, "field 'cl_power' and method 'conditionClick'");
    target.cl_power = Utils.castView(view, R.id.cl_power, "field 'cl_power'", ConstraintLayout.class);
    clPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conditionClick(Utils.castParam(p0, "doClick", 0, "conditionClick", 0, ConstraintLayout.class));
      }
    });
  }

  @Override
  public void unbind() {
    SmartLockLinkageActivity target = this.target;
    // A repeated unbind throws here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_any_open = null;
    target.cl_broken = null;
    target.cl_multi_open_try = null;
    target.cl_reset = null;
    target.cl_power = null;

    // Detached through the saved references because the activity's fields were nulled above.
    clAnyOpenView.setOnClickListener(null);
    clAnyOpenView = null;
    clBrokenView.setOnClickListener(null);
    clBrokenView = null;
    clMultiOpenTryView.setOnClickListener(null);
    clMultiOpenTryView = null;
    clResetView.setOnClickListener(null);
    clResetView = null;
    clPowerView.setOnClickListener(null);
    clPowerView = null;

    // Base bindings are released last, the reverse of the constructor.
    super.unbind();
  }
}
