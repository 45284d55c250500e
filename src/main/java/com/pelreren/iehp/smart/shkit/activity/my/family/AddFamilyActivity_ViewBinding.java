/*
 * Connects AddFamilyActivity's four view fields to views found under a root view, and routes
 * clicks on rl_addr to onViewClicked through a debouncing listener; unbind reverses both and may
 * run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddFamilyActivity_ViewBinding implements Unbinder {
  private AddFamilyActivity target;

  /**
   * Kept only so unbind can remove the click listener set here.
   */
  private View viewd94;

  public AddFamilyActivity_ViewBinding(AddFamilyActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddFamilyActivity_ViewBinding(final AddFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvAddrCity = Utils.findRequiredViewAsType(source, R.id.tv_addr_city, "field 'tvAddrCity'", TextView.class);
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
    target.etFamilyName = Utils.findRequiredViewAsType(source, R.id.et_family_name, "field 'etFamilyName'", EditText.class);
    // Fails with the given description if rl_addr is not in the layout.
    view = Utils.findRequiredView(source, R.id.rl_addr, "method 'onViewClicked'");
    viewd94 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvAddrCity = null;
    target.et_addr = null;
    target.etFamilyName = null;

    viewd94.setOnClickListener(null);
    viewd94 = null;
  }
}
