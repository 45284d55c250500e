/*
 * Binds InvoicesListActivity's annotated fields: the constructor finds each required view in the
 * given root, casts it to the field's type and assigns it, and unbind sets every field back to
 * null. The one-argument constructor uses the activity's decor view as the root, so it only works
 * after the layout has been set.
 */
package com.pelreren.client3.property.invoices;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.pullrefresh.XListView;

public class InvoicesListActivity_ViewBinding implements Unbinder {
  private InvoicesListActivity target;

  public InvoicesListActivity_ViewBinding(InvoicesListActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InvoicesListActivity_ViewBinding(InvoicesListActivity target, View source) {
    this.target = target;

    // The "Required" lookups throw an exception naming the field if the id is missing from the
    // layout.
    target.xl_list = Utils.findRequiredViewAsType(source, R.id.xl_list, "field 'xl_list'", XListView.class);
    target.ll_content_list = Utils.findRequiredViewAsType(source, R.id.ll_content_list, "field 'll_content_list'", LinearLayout.class);
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    target.im_delete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'im_delete'", ImageView.class);
    target.cb_check_all = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    target.tv_total_meony = Utils.findRequiredViewAsType(source, R.id.tv_total_meony, "field 'tv_total_meony'", TextView.class);
    // Kept as a plain View, so no cast is done.
    target.no_messag_layout = Utils.findRequiredView(source, R.id.no_messag_layout, "field 'no_messag_layout'");
  }

  @Override
  public void unbind() {
    InvoicesListActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xl_list = null;
    target.ll_content_list = null;
    target.rl_tip = null;
    target.im_delete = null;
    target.cb_check_all = null;
    target.tv_total_meony = null;
    target.no_messag_layout = null;
  }
}
