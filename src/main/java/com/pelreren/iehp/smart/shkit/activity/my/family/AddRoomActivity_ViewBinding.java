/*
 * Binds AddRoomActivity's views by id with ButterKnife and routes clicks on tvDel and rlBind to
 * onViewClicked through a debouncing listener. unbind clears every bound field and both listeners.
 * The one-argument constructor binds against the window's decor view. Because target is nulled on
 * the first unbind, a second unbind throws IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddRoomActivity_ViewBinding implements Unbinder {
  private AddRoomActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View rlBindView;

  private View tvDelView;

  public AddRoomActivity_ViewBinding(AddRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRoomActivity_ViewBinding(final AddRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
    // Both clickable views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBind, "field 'rlBind' and method 'onViewClicked'");
    target.rlBind = Utils.castView(view, R.id.rlBind, "field 'rlBind'", RelativeLayout.class);
    rlBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddRoomActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etName = null;
    target.rvRecommend = null;
    target.tvDel = null;
    target.tvFloor = null;
    target.rlBind = null;

    tvDelView.setOnClickListener(null);
    tvDelView = null;
    rlBindView.setOnClickListener(null);
    rlBindView = null;
  }
}
