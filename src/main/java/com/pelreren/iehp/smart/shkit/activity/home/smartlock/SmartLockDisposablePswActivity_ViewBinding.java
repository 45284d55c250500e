/*
 * Butter Knife binding for SmartLockDisposablePswActivity. It finds each required view by id and
 * stores it in the activity's fields. For the random, duration and confirm views it also installs
 * click listeners that call onGeneratePsw, onChoseDuration and onConfirm. Those three views are
 * kept in their own fields so unbind can detach the listeners after the activity's references are
 * cleared.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SmartLockDisposablePswActivity_ViewBinding implements Unbinder {
  private SmartLockDisposablePswActivity target;

  private View tvRandomView;

  private View tvDurationView;

  private View tvConfirmView;

  @UiThread
  public SmartLockDisposablePswActivity_ViewBinding(SmartLockDisposablePswActivity target) {
    // The decor view is the lookup root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartLockDisposablePswActivity_ViewBinding(final SmartLockDisposablePswActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. A view of the wrong type fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_random, "field 'tv_random' and method 'onGeneratePsw'");
    target.tv_random = Utils.castView(view, R.id.tv_random, "field 'tv_random'", TextView.class);
    tvRandomView = view;
    // Butter Knife's debouncing listener ignores a click that follows too closely on an earlier
    // one. This cuts duplicate taps before setDisposePsw makes the confirm view unclickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneratePsw(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration' and method 'onChoseDuration'");
    target.tv_duration = Utils.castView(view, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    tvDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoseDuration(p0);
      }
    });
    target.gp_err_tip = Utils.findRequiredViewAsType(source, R.id.gp_err_tip, "field 'gp_err_tip'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onConfirm'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockDisposablePswActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.et_input = null;
    target.tv_random = null;
    target.tv_duration = null;
    target.gp_err_tip = null;
    target.tv_confirm = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    tvRandomView.setOnClickListener(null);
    tvRandomView = null;
    tvDurationView.setOnClickListener(null);
    tvDurationView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
