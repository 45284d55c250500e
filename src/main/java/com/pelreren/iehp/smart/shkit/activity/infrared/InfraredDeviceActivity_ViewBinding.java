/*
 * Binds InfraredDeviceActivity's four view fields by id and sends clicks on the add button to
 * onBtnAddDeviceClicked through a debouncing listener. unbind reverses both: it nulls the fields
 * and removes the listener, and it may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfraredDeviceActivity_ViewBinding implements Unbinder {
  private InfraredDeviceActivity target;

  /**
   * Keeps the button so unbind can remove its listener after the target's field is cleared.
   */
  private View view2131296533;

  public InfraredDeviceActivity_ViewBinding(InfraredDeviceActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredDeviceActivity_ViewBinding(final InfraredDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so
    // layout mismatches fail at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_device, "field 'btnAddDevice' and method 'onBtnAddDeviceClicked'");
    target.btnAddDevice = Utils.castView(view, R.id.btn_add_device, "field 'btnAddDevice'", Button.class);
    view2131296533 = view;
    // DebouncingOnClickListener drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddDeviceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InfraredDeviceActivity target = this.target;
    // Since target is nulled just below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvDevice = null;
    target.smartrefresh = null;
    target.btnAddDevice = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
