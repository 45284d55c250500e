/*
 * Binds AddLinkageActivity's fields to its layout: the title bar, the name view, three
 * SwipeMenuRecyclerView lists, three RecyclerView no-data lists, the sort controls and the add and
 * delete controls. Seven views get a click listener that hands the tapped view to onViewClicked,
 * and that one method tells them apart by id. Each clickable view is kept in its own field here so
 * unbind can remove its listener. unbind also nulls every bound field in the activity and throws
 * if it is called a second time.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuRecyclerView;

public class AddLinkageActivity_ViewBinding implements Unbinder {
  private AddLinkageActivity target;

  /**
   * view2 holds the name view, which is also a click source; the other viewN fields each hold one
   * more click source.
   */
  private View view2;

  private View view1;

  private View view3;

  private View view5;

  private View view4;

  private View view6;

  private View view7;

  public AddLinkageActivity_ViewBinding(AddLinkageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLinkageActivity_ViewBinding(final AddLinkageActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The name field is bound as a TextView and also gets a click listener, so a tap on it goes to
    // onViewClicked like the buttons.
    view2 = Utils.findRequiredView(source, R.id.et_auto_name, "field 'etAutoName' and method 'onViewClicked'");
    target.etAutoName = Utils.castView(view2, R.id.et_auto_name, "field 'etAutoName'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMandatory = Utils.findRequiredViewAsType(source, R.id.rv_mandatory, "field 'rvMandatory'", SwipeMenuRecyclerView.class);
    target.rvOptional = Utils.findRequiredViewAsType(source, R.id.rv_optional, "field 'rvOptional'", SwipeMenuRecyclerView.class);
    // The view with id imgView_right becomes the ivSort field; the id and the field name differ,
    // so search by id when changing the layout.
    view1 = Utils.findRequiredView(source, R.id.imgView_right, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view1, R.id.imgView_right, "field 'ivSort'", ImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSort and ivSort are separate click sources, and onViewClicked receives whichever one was
    // tapped.
    view3 = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view3, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", SwipeMenuRecyclerView.class);
    target.tvValid = Utils.findRequiredViewAsType(source, R.id.tv_valid, "field 'tvValid'", TextView.class);
    // The three no-data lists are bound as fields only, with no listeners.
    target.rvNoDataMandatory = Utils.findRequiredViewAsType(source, R.id.rv_no_data_mandatory, "field 'rvNoDataMandatory'", RecyclerView.class);
    target.rvNoDataOptional = Utils.findRequiredViewAsType(source, R.id.rv_no_data_optional, "field 'rvNoDataOptional'", RecyclerView.class);
    target.rvNoDataTask = Utils.findRequiredViewAsType(source, R.id.rv_no_data_task, "field 'rvNoDataTask'", RecyclerView.class);
    view5 = Utils.findRequiredView(source, R.id.ll_addOptional, "field 'llAddOptional' and method 'onViewClicked'");
    target.llAddOptional = Utils.castView(view5, R.id.ll_addOptional, "field 'llAddOptional'", LinearLayout.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llayout_delete, llayout_add and iv_addTask have no field in the activity; they are bound
    // only for clicks, so the View kept here is the only reference to them.
    view4 = Utils.findRequiredView(source, R.id.llayout_delete, "method 'onViewClicked'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view6 = Utils.findRequiredView(source, R.id.llayout_add, "method 'onViewClicked'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view7 = Utils.findRequiredView(source, R.id.iv_addTask, "method 'onViewClicked'");
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddLinkageActivity target = this.target;
    // target is cleared right after this check, which makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etAutoName = null;
    target.rvMandatory = null;
    target.rvOptional = null;
    target.ivSort = null;
    target.tvSort = null;
    target.rvTask = null;
    target.tvValid = null;
    target.rvNoDataMandatory = null;
    target.rvNoDataOptional = null;
    target.rvNoDataTask = null;
    target.llAddOptional = null;

    // Each of the seven click sources loses its listener before its reference is dropped; a click
    // view added above needs a matching pair here, or it keeps calling the cleared activity.
    view2.setOnClickListener(null);
    view2 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
