/*
 * Binds the double curtain settings screen's views into the activity's fields and sends clicks on
 * its eight check boxes to the activity's single onViewClicked handler. The constructor finds each
 * view in the source view, casts it to the expected type and stores it on the target. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener.
 * unbind undoes this: it clears the target's fields, detaches every listener and drops the kept
 * views, then calls the parent binding's unbind last. A second call to unbind throws.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class DoubleCurtainSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private DoubleCurtainSettingActivity target;

  /**
   * Each view7f… field keeps one clickable view only so unbind can remove its listener; only the
   * two-argument constructor sets them.
   */
  private View view7f0900f9;

  private View view7f0900fb;

  private View view7f0900fc;

  private View view7f0900fa;

  private View view7f0900fd;

  private View view7f0900ff;

  private View view7f090100;

  private View view7f0900fe;

  @UiThread
  public DoubleCurtainSettingActivity_ViewBinding(DoubleCurtainSettingActivity target) {
    // Binds against the activity window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleCurtainSettingActivity_ViewBinding(final DoubleCurtainSettingActivity target,
      View source) {
    // The parent binding binds its own fields before this class binds the curtain controls.
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing or the view is not a TextView, and the quoted
    // description names the field in the message.
    target.tvOneSwitchName = Utils.findRequiredViewAsType(source, R.id.tv_one_switch_name, "field 'tvOneSwitchName'", TextView.class);
    View view;
    // The view is looked up once and used both for the field cast and for the listener, so the
    // field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.cb_one_check, "field 'cbOneCheck' and method 'onViewClicked'");
    target.cbOneCheck = Utils.castView(view, R.id.cb_one_check, "field 'cbOneCheck'", CheckBox.class);
    view7f0900f9 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession. All eight check
    // boxes share one handler, so onViewClicked must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_one_open, "field 'cbOneOpen' and method 'onViewClicked'");
    target.cbOneOpen = Utils.castView(view, R.id.cb_one_open, "field 'cbOneOpen'", CheckBox.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_one_pause, "field 'cbOnePause' and method 'onViewClicked'");
    target.cbOnePause = Utils.castView(view, R.id.cb_one_pause, "field 'cbOnePause'", CheckBox.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_one_close, "field 'cbOneClose' and method 'onViewClicked'");
    target.cbOneClose = Utils.castView(view, R.id.cb_one_close, "field 'cbOneClose'", CheckBox.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second curtain group has the same layout as the first: a name label, then four check
    // boxes, each wired the same way.
    target.tvTwoSwitchName = Utils.findRequiredViewAsType(source, R.id.tv_two_switch_name, "field 'tvTwoSwitchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_two_check, "field 'cbTwoCheck' and method 'onViewClicked'");
    target.cbTwoCheck = Utils.castView(view, R.id.cb_two_check, "field 'cbTwoCheck'", CheckBox.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_two_open, "field 'cbTwoOpen' and method 'onViewClicked'");
    target.cbTwoOpen = Utils.castView(view, R.id.cb_two_open, "field 'cbTwoOpen'", CheckBox.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_two_pause, "field 'cbTwoPause' and method 'onViewClicked'");
    target.cbTwoPause = Utils.castView(view, R.id.cb_two_pause, "field 'cbTwoPause'", CheckBox.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_two_close, "field 'cbTwoClose' and method 'onViewClicked'");
    target.cbTwoClose = Utils.castView(view, R.id.cb_two_close, "field 'cbTwoClose'", CheckBox.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleCurtainSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing anything makes a repeated unbind fail the check
    // above.
    this.target = null;

    target.tvOneSwitchName = null;
    target.cbOneCheck = null;
    target.cbOneOpen = null;
    target.cbOnePause = null;
    target.cbOneClose = null;
    target.tvTwoSwitchName = null;
    target.cbTwoCheck = null;
    target.cbTwoOpen = null;
    target.cbTwoPause = null;
    target.cbTwoClose = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;

    // The parent unbinds last, after this class has released its own fields and views.
    super.unbind();
  }
}
