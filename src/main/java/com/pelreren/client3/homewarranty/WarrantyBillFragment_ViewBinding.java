/*
 * ButterKnife binding that looks up the fragment's four views by id in the given root view and
 * stores them in its fields; unbind clears them again.
 */
package com.pelreren.client3.homewarranty;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarrantyBillFragment_ViewBinding implements Unbinder {
  private WarrantyBillFragment target;

  public WarrantyBillFragment_ViewBinding(WarrantyBillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has a
    // different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_no_data_des = Utils.findRequiredViewAsType(source, R.id.tv_no_data_des, "field 'tv_no_data_des'", TextView.class);
  }

  @Override
  public void unbind() {
    WarrantyBillFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rl_no_data = null;
    target.tv_no_data_des = null;
  }
}
