/*
 * Stores the title bar, model-name text and device list found in a root view on
 * SelectDeviceModelActivity, and nulls them again in unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SelectDeviceModelActivity_ViewBinding implements Unbinder {
  private SelectDeviceModelActivity target;

  @UiThread
  public SelectDeviceModelActivity_ViewBinding(SelectDeviceModelActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceModelActivity_ViewBinding(SelectDeviceModelActivity target, View source) {
    this.target = target;

    // Each lookup requires its id to be present and of the given type, and the quoted field name
    // labels the failure.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", TextView.class);
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rvDeviceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceModelActivity target = this.target;
    // A repeated unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvModelName = null;
    // After this the activity's view fields are null and must not be used.
    target.rvDeviceList = null;
  }
}
