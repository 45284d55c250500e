/*
 * Binds the views of ChangeEnvironmentActivity to its fields. Each constructor looks up the seven
 * views by id under a root view and assigns them to the target. unbind() clears those same fields
 * and can succeed only once per binding.
 */
package com.pelreren.iehp.smart.shkit.util.changeEnvironment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ChangeEnvironmentActivity_ViewBinding implements Unbinder {
  private ChangeEnvironmentActivity target;

  /**
   * For an activity, the window's decor view is the root searched for the ids.
   */
  public ChangeEnvironmentActivity_ViewBinding(ChangeEnvironmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEnvironmentActivity_ViewBinding(ChangeEnvironmentActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view fails binding; the quoted field name identifies
    // which one.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    target.et_h5_url = Utils.findRequiredViewAsType(source, R.id.et_h5_url, "field 'et_h5_url'", EditText.class);
    target.et_oss_url = Utils.findRequiredViewAsType(source, R.id.et_oss_url, "field 'et_oss_url'", EditText.class);
    target.et_test_h5_url = Utils.findRequiredViewAsType(source, R.id.et_test_h5_url, "field 'et_test_h5_url'", EditText.class);
    target.btn_open_h5 = Utils.findRequiredViewAsType(source, R.id.btn_open_h5, "field 'btn_open_h5'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind() call reaches the
    // exception instead of running again.
    ChangeEnvironmentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titlebar = null;
    target.spinner = null;
    target.et_url = null;
    target.et_h5_url = null;
    target.et_oss_url = null;
    target.et_test_h5_url = null;
    target.btn_open_h5 = null;
  }
}
