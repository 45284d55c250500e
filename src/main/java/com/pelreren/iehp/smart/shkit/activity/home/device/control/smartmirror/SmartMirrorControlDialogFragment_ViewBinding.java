/*
 * Binds the tab strip and pager of the smart mirror dialog on top of the views its base binding
 * already handles. unbind clears these two fields first, then lets the base binding release its
 * own views.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.BaseControlDialogFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class SmartMirrorControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
  private SmartMirrorControlDialogFragment target;

  public SmartMirrorControlDialogFragment_ViewBinding(SmartMirrorControlDialogFragment target,
      View source) {
    // The base binding runs first, so the inherited views are bound before this class binds the
    // pager views.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SmartMirrorControlDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The base class unbinds last, after this class's fields are cleared. Like this method, it may
    // run only once.
    super.unbind();
  }
}
