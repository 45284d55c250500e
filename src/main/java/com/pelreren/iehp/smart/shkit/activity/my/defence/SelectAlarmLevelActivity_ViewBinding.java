/*
 * Binds the alarm-level picker's title bar and list view into the activity's fields, and unbind
 * clears them again. Both lookups are required, so a layout missing either ID fails when the
 * binding is created.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SelectAlarmLevelActivity_ViewBinding implements Unbinder {
  private SelectAlarmLevelActivity target;

  public SelectAlarmLevelActivity_ViewBinding(SelectAlarmLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAlarmLevelActivity_ViewBinding(SelectAlarmLevelActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAlarmLevelActivity target = this.target;
    // A second unbind call throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv_list = null;
  }
}
