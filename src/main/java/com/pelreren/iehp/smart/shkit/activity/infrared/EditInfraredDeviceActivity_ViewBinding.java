/*
 * Binds EditInfraredDeviceActivity's views and sends clicks on etDevice, tvDelete,
 * switch_common_device and rl_room to the activity's single onViewClicked, which has to tell them
 * apart by the view it receives. Each clickable view is also kept in a field of this class. unbind
 * needs those fields to detach the listeners after the activity's own fields are nulled, and
 * rl_room has no activity field at all. DebouncingOnClickListener filters out rapid repeated taps,
 * so one quick double tap does not, for example, run delete twice.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class EditInfraredDeviceActivity_ViewBinding implements Unbinder {
  private EditInfraredDeviceActivity target;

  /**
   * Raw views kept only so unbind can remove their listeners; they are independent of the activity
   * fields nulled there.
   */
  private View etDeviceView;

  private View tvDeleteView;

  private View switchCommonDeviceView;

  private View clickView;

  public EditInfraredDeviceActivity_ViewBinding(EditInfraredDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditInfraredDeviceActivity_ViewBinding(EditInfraredDeviceActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.roomArrow = Utils.findRequiredViewAsType(source, R.id.room_arrow, "field 'roomArrow'", ImageView.class);
    // The view is found untyped and then cast, so the same view is both assigned to the field and
    // used for the listener; the error text names both field and method if the view is missing.
    View view = Utils.findRequiredView(source, R.id.etDevice, "field 'etDevice' and method 'onViewClicked'");
    target.etDevice = Utils.castView(view, R.id.etDevice, "field 'etDevice'", TextView.class);
    etDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfrared = Utils.findRequiredViewAsType(source, R.id.tv_infrared, "field 'tvInfrared'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_common_device = Utils.findRequiredViewAsType(source, R.id.rl_common_device, "field 'rl_common_device'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_common_device, "field 'switch_common_device' and method 'onViewClicked'");
    target.switch_common_device = Utils.castView(view, R.id.switch_common_device, "field 'switch_common_device'", SwitchButton.class);
    switchCommonDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_room is looked up only for its click, with no activity field, so clickView is the only
    // reference to it held here.
    view = Utils.findRequiredView(source, R.id.rl_room, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so its id is what distinguishes rl_room from the other
        // three sources in onViewClicked.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfraredDeviceActivity target = this.target;
    // A second unbind throws here before touching anything, which also keeps the listener views
    // below from being dereferenced after they are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvRoom = null;
    target.roomArrow = null;
    target.etDevice = null;
    target.tvInfrared = null;
    target.tvType = null;
    target.tvSn = null;
    target.tvDelete = null;
    target.rl_common_device = null;
    target.switch_common_device = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // target, so the views no longer keep the activity reachable.
    etDeviceView.setOnClickListener(null);
    etDeviceView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    switchCommonDeviceView.setOnClickListener(null);
    switchCommonDeviceView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
