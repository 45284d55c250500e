/*
 * Fills ReportOrderActivity's tab layout, pager and header button fields from its layout, and
 * clears them again on unbind. No click listeners are attached here.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.google.android.material.tabs.TabLayout;

public class ReportOrderActivity_ViewBinding implements Unbinder {
  private ReportOrderActivity target;

  /**
   * Uses the window's decor view as the search root.
   */
  public ReportOrderActivity_ViewBinding(ReportOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportOrderActivity_ViewBinding(ReportOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
    target.btn_right_1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btn_right_1'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportOrderActivity target = this.target;
    // A binding can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_pager = null;
    target.btn_right_1 = null;
  }
}
