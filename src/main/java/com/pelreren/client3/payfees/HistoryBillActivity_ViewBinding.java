/*
 * Binds HistoryBillActivity's five view fields by finding each id in a root view and casting it to
 * the field's type, and clears them again in unbind. The one-argument constructor uses the
 * activity's window decor view as the root, so setContentView must already have run.
 */
package com.pelreren.client3.payfees;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.ImageTextCenterRadioButton;

public class HistoryBillActivity_ViewBinding implements Unbinder {
  private HistoryBillActivity target;

  @UiThread
  public HistoryBillActivity_ViewBinding(HistoryBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryBillActivity_ViewBinding(HistoryBillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so a
    // layout change fails here and not later with a null field.
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", ImageTextCenterRadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", ImageTextCenterRadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryBillActivity target = this.target;
    // target is nulled below, so a second unbind call throws at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTime = null;
    target.rbMonth = null;
    target.rgTab = null;
    target.rvTime = null;
    target.rvMonth = null;
  }
}
