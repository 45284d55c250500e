/*
 * Binds the activity's device RecyclerView from a root view on top of the base bindings, and
 * clears it again on unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.BaseSettingActivity_ViewBinding;

public class SmartMirrorSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  private SmartMirrorSettingActivity target;

  @UiThread
  public SmartMirrorSettingActivity_ViewBinding(SmartMirrorSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartMirrorSettingActivity_ViewBinding(SmartMirrorSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if the layout has no rc_device view of RecyclerView type.
    target.rcDevice = Utils.findRequiredViewAsType(source, R.id.rc_device, "field 'rcDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartMirrorSettingActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcDevice = null;

    super.unbind();
  }
}
