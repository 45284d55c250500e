/*
 * Binds EditSensorTypeInfoActivity's @BindView fields to its layout, routes room-row clicks to
 * onViewClicked(), and on unbind clears those fields and detaches the listener. Every view is
 * required, so a missing id or wrong view class throws during construction.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class EditSensorTypeInfoActivity_ViewBinding implements Unbinder {
  private EditSensorTypeInfoActivity target;

  private View rlRoomView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public EditSensorTypeInfoActivity_ViewBinding(EditSensorTypeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSensorTypeInfoActivity_ViewBinding(final EditSensorTypeInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etDevice = Utils.findRequiredViewAsType(source, R.id.et_device, "field 'etDevice'", EditText.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    // Only the room row is clickable; its raw View is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument because this screen has only one clickable target.
        target.onViewClicked();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tvClause'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSensorTypeInfoActivity target = this.target;
    // A second unbind fails here because the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etDevice = null;
    target.tvRoom = null;
    target.rlRoom = null;
    target.tvType = null;
    target.tvSn = null;
    target.tvClause = null;
    target.tvFactory = null;

    // Detaches the listener that calls into the activity so the view no longer references it.
    rlRoomView.setOnClickListener(null);
    rlRoomView = null;
  }
}
