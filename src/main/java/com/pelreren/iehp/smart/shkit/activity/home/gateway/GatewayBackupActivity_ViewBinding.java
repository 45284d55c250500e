/*
 * Connects GatewayBackupActivity's annotated fields and click handler to the views in a layout. It
 * looks each view up by id, so a missing view fails here. It keeps its own references to the
 * clickable views so unbind can remove their listeners. Both buttons forward to onViewClicked with
 * the clicked view, which lets the activity tell them apart by id.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayBackupActivity_ViewBinding implements Unbinder {
  private GatewayBackupActivity target;

  private View recoveryBtn;

  private View backupBtnView;

  public GatewayBackupActivity_ViewBinding(GatewayBackupActivity target) {
    // Uses the window's decor view as the root, so the whole content of the activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GatewayBackupActivity_ViewBinding(GatewayBackupActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.backupTime = Utils.findRequiredViewAsType(source, R.id.backup_time, "field 'backupTime'", TextView.class);
    target.backupSize = Utils.findRequiredViewAsType(source, R.id.backup_size, "field 'backupSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recovery_btn, "field 'recoveryBtn' and method 'onViewClicked'");
    target.recoveryBtn = Utils.castView(view, R.id.recovery_btn, "field 'recoveryBtn'", Button.class);
    // The raw view is stored here because unbind clears the activity's field and still needs this
    // view to detach the listener.
    recoveryBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backup_btn, "method 'onViewClicked'");
    backupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GatewayBackupActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.backupTime = null;
    target.backupSize = null;
    target.recoveryBtn = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    recoveryBtn.setOnClickListener(null);
    recoveryBtn = null;
    backupBtnView.setOnClickListener(null);
    backupBtnView = null;
  }
}
