/*
 * Connects ChooseDeviceActivity's titlebar, tvExcute and rvDevice fields to views in its layout,
 * and clears them again. The one-argument constructor looks the views up in the activity's window
 * decor view. Each lookup is required and fails if the id is missing or the view has another type.
 * unbind nulls the fields and throws if it is called a second time.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ChooseDeviceActivity_ViewBinding implements Unbinder {
  private ChooseDeviceActivity target;

  public ChooseDeviceActivity_ViewBinding(ChooseDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDeviceActivity_ViewBinding(ChooseDeviceActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvExcute = Utils.findRequiredViewAsType(source, R.id.tv_excute, "field 'tvExcute'", TextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvExcute = null;
    target.rvDevice = null;
  }
}
