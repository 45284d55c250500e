/*
 * Assigns the version page's title bar and three text views from a root view. Install button
 * clicks are sent to onViewClicked along with the tapped view, and unbind clears the fields and
 * the listener.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class VersionUpdateActivity_ViewBinding implements Unbinder {
  private VersionUpdateActivity target;

  private View installButton;

  public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VersionUpdateActivity_ViewBinding(final VersionUpdateActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    target.versionDesc = Utils.findRequiredViewAsType(source, R.id.version_desc, "field 'versionDesc'", TextView.class);
    // The install button has no field on the activity, so this binding holds it itself to remove
    // the listener later.
    View view = Utils.findRequiredView(source, R.id.install_button, "method 'onViewClicked'");
    installButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VersionUpdateActivity target = this.target;
    // Calling unbind twice throws, as target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvVersion = null;
    target.fileSize = null;
    target.versionDesc = null;

    // Detaching the listener keeps later taps from reaching the released activity.
    installButton.setOnClickListener(null);
    installButton = null;
  }
}
