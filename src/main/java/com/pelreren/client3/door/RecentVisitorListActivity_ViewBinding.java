/*
 * Assigns the activity's refreshLayout and rv_list from a source view and clears them in unbind.
 * The one-argument constructor uses the window's decor view as the source, so the content view
 * must already be set. A second unbind throws IllegalStateException, because target is null after
 * the first call.
 */
package com.pelreren.client3.door;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentVisitorListActivity_ViewBinding implements Unbinder {
  private RecentVisitorListActivity target;

  public RecentVisitorListActivity_ViewBinding(RecentVisitorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentVisitorListActivity_ViewBinding(RecentVisitorListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentVisitorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
  }
}
