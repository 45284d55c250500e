/*
 * Looks up the title bar and device list views by id, stores them in the activity's fields, and
 * clears those fields on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ChooseControledDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null once unbind runs.
   */
  private ChooseControledDeviceActivity target;

  @UiThread
  public ChooseControledDeviceActivity_ViewBinding(ChooseControledDeviceActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseControledDeviceActivity_ViewBinding(ChooseControledDeviceActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseControledDeviceActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvDevice = null;
  }
}
