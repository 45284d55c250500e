/*
 * Fills every @BindView field of AddWifiDeviceActivity from the view tree and routes clicks on the
 * room row and the common-device switch to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. unbind clears the fields and both listeners, and can be called only
 * once.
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
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddWifiDeviceActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceActivity target;

  private View viewRlRoom;

  private View viewSwitchCommonDevice;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public AddWifiDeviceActivity_ViewBinding(AddWifiDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceActivity_ViewBinding(final AddWifiDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etDevice = Utils.findRequiredViewAsType(source, R.id.et_device, "field 'etDevice'", EditText.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    // The room row is looked up once and used for both the field and the click wiring; it is also
    // kept in viewRlRoom so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    viewRlRoom = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tvClause'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.tv_firmwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_firmwareVersion, "field 'tv_firmwareVersion'", TextView.class);
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", TextView.class);
    target.rl_common_device = Utils.findRequiredViewAsType(source, R.id.rl_common_device, "field 'rl_common_device'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_common_device, "field 'switch_common_device' and method 'onViewClicked'");
    target.switch_common_device = Utils.castView(view, R.id.switch_common_device, "field 'switch_common_device'", SwitchButton.class);
    viewSwitchCommonDevice = view;
    // Without debouncing, a quick double tap would flip the switch twice and leave it where it
    // started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_module_firmware_version = Utils.findRequiredViewAsType(source, R.id.rl_module_firmware_version, "field 'rl_module_firmware_version'", RelativeLayout.class);
    target.tv_module_firmware_version = Utils.findRequiredViewAsType(source, R.id.tv_module_firmware_version, "field 'tv_module_firmware_version'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWifiDeviceActivity target = this.target;
    // A second unbind call fails here instead of dereferencing a null target.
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
    target.tv_firmwareVersion = null;
    target.tv_relation = null;
    target.rl_common_device = null;
    target.switch_common_device = null;
    target.rl_module_firmware_version = null;
    target.tv_module_firmware_version = null;

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    viewRlRoom.setOnClickListener(null);
    viewRlRoom = null;
    viewSwitchCommonDevice.setOnClickListener(null);
    viewSwitchCommonDevice = null;
  }
}
