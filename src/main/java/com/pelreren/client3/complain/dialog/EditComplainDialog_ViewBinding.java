/*
 * Connects an EditComplainDialog to its inflated layout. The constructor looks up each required
 * view by id and stores it in the dialog's fields. It sends clicks on the photo icon, the arrow
 * icon and the submit view to the dialog's one onViewClicked handler. Those three views are also
 * kept here so that unbind can later remove their listeners and clear every reference.
 */
package com.pelreren.client3.complain.dialog;

import com.pelreren.client3.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.lib3.view.NoScrollGridView;

public class EditComplainDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditComplainDialog target;

  /**
   * Kept only so unbind can remove the listener it set. The two fields below serve the same
   * purpose.
   */
  private View view2131297720;

  private View view2131297538;

  private View view2131300784;

  /**
   * target is final because each anonymous listener captures it and forwards clicks to it.
   */
  public EditComplainDialog_ViewBinding(final EditComplainDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field name if the id is missing from source or the
    // view has a different type, so the layout and the dialog fields must stay in step.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gvSelectPicList = Utils.findRequiredViewAsType(source, R.id.gv_select_pic_list, "field 'gvSelectPicList'", NoScrollGridView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_edit_content, "field 'llContent'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // One lookup serves both the field and the listener. The view is cast for ivPhoto and the same
    // view then receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131297720 = view;
    // The debouncing listener drops a click that arrives before the previous click's queued
    // re-enable has run. The handler tells its three sources apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvComplain = Utils.findRequiredViewAsType(source, R.id.rv_complain, "field 'rvComplain'", RecyclerView.class);
    // The submit view has no field in the dialog, so it is found but not cast.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view2131300784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditComplainDialog target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the dialog's hold on the old view tree.
    target.etContent = null;
    target.gvSelectPicList = null;
    target.llBottom = null;
    target.llContent = null;
    target.divider = null;
    target.vDivider = null;
    target.ivPhoto = null;
    target.tvComplain = null;
    target.ivArrow = null;
    target.rvType = null;
    target.rvComplain = null;

    // Removing the listeners drops the anonymous classes, which still capture the dialog.
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
  }
}
