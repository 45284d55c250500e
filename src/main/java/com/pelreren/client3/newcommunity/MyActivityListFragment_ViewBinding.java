/*
 * Binds and releases the one view field of MyActivityListFragment: the constructor looks up
 * rl_no_data in the given view, and unbind clears it.
 */
package com.pelreren.client3.newcommunity;

import android.view.View;
import android.widget.RelativeLayout;

import com.pelreren.client3.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyActivityListFragment_ViewBinding implements Unbinder {
  private MyActivityListFragment target;

  public MyActivityListFragment_ViewBinding(MyActivityListFragment target, View source) {
    this.target = target;

    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyActivityListFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_no_data = null;
  }
}
