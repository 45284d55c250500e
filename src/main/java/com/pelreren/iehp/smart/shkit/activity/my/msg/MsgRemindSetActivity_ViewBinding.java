/*
 * Looks up the title bar and the three switches of a MsgRemindSetActivity by id and assigns them
 * to its fields, and unbind clears those fields again.
 */
package com.pelreren.iehp.smart.shkit.activity.my.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class MsgRemindSetActivity_ViewBinding implements Unbinder {
  private MsgRemindSetActivity target;

  /**
   * With no root view given, the lookup searches the activity's whole window through its decor
   * view.
   */
  public MsgRemindSetActivity_ViewBinding(MsgRemindSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgRemindSetActivity_ViewBinding(MsgRemindSetActivity target, View source) {
    this.target = target;

    // Each lookup throws when the view is missing from the layout or has a different type, so the
    // layout must contain all four ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ivAlarmCheck = Utils.findRequiredViewAsType(source, R.id.ivAlarmCheck, "field 'ivAlarmCheck'", SwitchButton.class);
    target.ivSystemCheck = Utils.findRequiredViewAsType(source, R.id.ivSystemCheck, "field 'ivSystemCheck'", SwitchButton.class);
    target.ivNotDisturbCheck = Utils.findRequiredViewAsType(source, R.id.ivNotDisturbCheck, "field 'ivNotDisturbCheck'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MsgRemindSetActivity target = this.target;
    // Unbinding twice throws, because the first call already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivAlarmCheck = null;
    target.ivSystemCheck = null;
    target.ivNotDisturbCheck = null;
  }
}
