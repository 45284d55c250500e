/*
 * Assigns the tab layout and pager of MyWarrantyBillActivity from the inflated views by id,
 * failing with an exception if either is missing, and nulls both on unbind. A second unbind throws
 * because the target has already been cleared.
 */
package com.pelreren.client3.homewarranty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.google.android.material.tabs.TabLayout;

public class MyWarrantyBillActivity_ViewBinding implements Unbinder {
  private MyWarrantyBillActivity target;

  @UiThread
  public MyWarrantyBillActivity_ViewBinding(MyWarrantyBillActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWarrantyBillActivity_ViewBinding(MyWarrantyBillActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWarrantyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
