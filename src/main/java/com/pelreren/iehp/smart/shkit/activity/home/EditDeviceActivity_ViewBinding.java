/*
 * Wires an EditDeviceActivity to the views of its layout: the constructor looks up every view the
 * activity needs, stores it in the activity's fields, and installs click listeners on ten of them.
 * Clicks on the name field and the three numbered fields go to onEditClick(View). Clicks on the
 * room row, the delete text, the three switches and the common-device switch go to
 * onViewClicked(View), so the activity tells them apart by the View passed in. unbind reverses
 * both steps, and it may be called only once per binding.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class EditDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private EditDeviceActivity target;

  /**
   * Each of these View fields keeps a view that got a listener, so unbind can detach that listener
   * without looking the view up again.
   */
  private View etDeviceView;

  private View etOneView;

  private View etTwoView;

  private View etThreeView;

  private View rlRoomView;

  private View tvDeleteView;

  private View switchOneView;

  private View switchTwoView;

  private View switchThreeView;

  private View switchCommonDeviceView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public EditDeviceActivity_ViewBinding(EditDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is missing from the layout, or the view is not of the
   * expected class, Utils throws and names the field in its message. Lookups run in this order, so
   * the first missing view stops binding and leaves later fields unset.
   */
  public EditDeviceActivity_ViewBinding(final EditDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
    // View is also needed for the listener and for the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.et_device, "field 'etDevice' and method 'onEditClick'");
    target.etDevice = Utils.castView(view, R.id.et_device, "field 'etDevice'", TextView.class);
    etDeviceView = view;
    // DebouncingOnClickListener drops a further click that arrives before the first has been
    // handled, so one tap opens a single edit flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so one handler can serve the name field and all three
        // numbered fields.
        target.onEditClick(v);
      }
    });
    target.tvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'tvOneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_one, "field 'etOne' and method 'onEditClick'");
    target.etOne = Utils.castView(view, R.id.et_one, "field 'etOne'", TextView.class);
    etOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick(v);
      }
    });
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_two, "field 'etTwo' and method 'onEditClick'");
    target.etTwo = Utils.castView(view, R.id.et_two, "field 'etTwo'", TextView.class);
    etTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick(v);
      }
    });
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_three, "field 'etThree' and method 'onEditClick'");
    target.etThree = Utils.castView(view, R.id.et_three, "field 'etThree'", TextView.class);
    etThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick(v);
      }
    });
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    // The room row is a RelativeLayout that is both bound and clickable; tvRoom above is display
    // only.
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomView = view;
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
    // Delete shares onViewClicked with the room row and the switches, so that handler must branch
    // on the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_firmwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_firmwareVersion, "field 'tv_firmwareVersion'", TextView.class);
    // The SwitchButton views are bound as click targets; this class only routes the click and does
    // not read their state.
    view = Utils.findRequiredView(source, R.id.switch_one, "field 'switchOne' and method 'onViewClicked'");
    target.switchOne = Utils.castView(view, R.id.switch_one, "field 'switchOne'", SwitchButton.class);
    switchOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_two, "field 'switchTwo' and method 'onViewClicked'");
    target.switchTwo = Utils.castView(view, R.id.switch_two, "field 'switchTwo'", SwitchButton.class);
    switchTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_three, "field 'switchThree' and method 'onViewClicked'");
    target.switchThree = Utils.castView(view, R.id.switch_three, "field 'switchThree'", SwitchButton.class);
    switchThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", TextView.class);
    target.tv_common_device_tip = Utils.findRequiredViewAsType(source, R.id.tv_common_device_tip, "field 'tv_common_device_tip'", TextView.class);
    target.rl_common_device = Utils.findRequiredViewAsType(source, R.id.rl_common_device, "field 'rl_common_device'", RelativeLayout.class);
    // The common-device switch is the last clickable view; its tip text and row are bound just
    // above it without listeners.
    view = Utils.findRequiredView(source, R.id.switch_common_device, "field 'switch_common_device' and method 'onViewClicked'");
    target.switch_common_device = Utils.castView(view, R.id.switch_common_device, "field 'switch_common_device'", SwitchButton.class);
    switchCommonDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two module-firmware views are bound for display only and get no listener.
    target.rlModuleFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.rl_module_firmwareVersion, "field 'rlModuleFirmwareVersion'", RelativeLayout.class);
    target.tvModuleFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_module_firmwareVersion, "field 'tvModuleFirmwareVersion'", TextView.class);
  }

  /**
   * Drops the activity's view references and detaches listeners so the views no longer hold the
   * handlers, which in turn hold the activity.
   */
  @Override
  public void unbind() {
    EditDeviceActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, including the display-only ones.
    target.titlebar = null;
    target.etDevice = null;
    target.tvOneTitle = null;
    target.etOne = null;
    target.rlOne = null;
    target.etTwo = null;
    target.rlTwo = null;
    target.etThree = null;
    target.rlThree = null;
    target.tvRoom = null;
    target.rlRoom = null;
    target.tvType = null;
    target.tvSn = null;
    target.tvClause = null;
    target.tvFactory = null;
    target.tv_delete = null;
    target.tv_firmwareVersion = null;
    target.switchOne = null;
    target.switchTwo = null;
    target.switchThree = null;
    target.tv_relation = null;
    target.tv_common_device_tip = null;
    target.rl_common_device = null;
    target.switch_common_device = null;
    target.rlModuleFirmwareVersion = null;
    target.tvModuleFirmwareVersion = null;

    // Only the ten views that got listeners are detached; setting a null listener removes the
    // handler that calls into the activity.
    etDeviceView.setOnClickListener(null);
    etDeviceView = null;
    etOneView.setOnClickListener(null);
    etOneView = null;
    etTwoView.setOnClickListener(null);
    etTwoView = null;
    etThreeView.setOnClickListener(null);
    etThreeView = null;
    rlRoomView.setOnClickListener(null);
    rlRoomView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    switchOneView.setOnClickListener(null);
    switchOneView = null;
    switchTwoView.setOnClickListener(null);
    switchTwoView = null;
    switchThreeView.setOnClickListener(null);
    switchThreeView = null;
    switchCommonDeviceView.setOnClickListener(null);
    switchCommonDeviceView = null;
  }
}
