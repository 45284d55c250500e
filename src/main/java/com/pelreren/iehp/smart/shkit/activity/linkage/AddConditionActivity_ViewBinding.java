/*
 * Connects AddConditionActivity's annotated fields to views in its layout and sends clicks on the
 * time and device rows to onViewClicked. The constructor looks up every view by id and fails if
 * one is missing. It keeps the two clickable rows so that unbind can detach their listeners.
 * unbind clears the activity's fields and may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddConditionActivity_ViewBinding implements Unbinder {
  private AddConditionActivity target;

  /**
   * Kept so unbind can remove the time row's click listener; view22 does the same for the device
   * row.
   */
  private View view21;

  private View view22;

  public AddConditionActivity_ViewBinding(AddConditionActivity target) {
    // This form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddConditionActivity_ViewBinding(final AddConditionActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    // One view serves as both the rlTime field and the click source, so it is looked up once and
    // then cast.
    view21 = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view21, R.id.rl_time, "field 'rlTime'", ConstraintLayout.class);
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive in quick
    // succession before forwarding to doClick.
    view21.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    view22 = Utils.findRequiredView(source, R.id.rl_device, "field 'rlDevice' and method 'onViewClicked'");
    target.rlDevice = Utils.castView(view22, R.id.rl_device, "field 'rlDevice'", ConstraintLayout.class);
    view22.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddConditionActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivTime = null;
    target.rlTime = null;
    target.ivDevice = null;
    target.rlDevice = null;

    // The listeners are removed so the rows stop calling back into the activity after the fields
    // are cleared.
    view21.setOnClickListener(null);
    view21 = null;
    view22.setOnClickListener(null);
    view22 = null;
  }
}
