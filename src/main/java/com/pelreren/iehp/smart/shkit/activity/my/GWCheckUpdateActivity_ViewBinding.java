/*
 * Looks up the activity's title bar, three text views, update button and update section in a root
 * view and assigns them to its fields. Button clicks are routed to onViewClicked, and unbind
 * clears all of them.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GWCheckUpdateActivity_ViewBinding implements Unbinder {
  private GWCheckUpdateActivity target;

  private View btnUpdateView;

  public GWCheckUpdateActivity_ViewBinding(GWCheckUpdateActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GWCheckUpdateActivity_ViewBinding(final GWCheckUpdateActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvVersionSize = Utils.findRequiredViewAsType(source, R.id.tv_version_size, "field 'tvVersionSize'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The button is looked up once and used both as a field and as the click source, so it is kept
    // in btnUpdateView for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate upgrade requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GWCheckUpdateActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvVersion = null;
    target.tvVersionSize = null;
    target.tvContent = null;
    target.btnUpdate = null;
    target.llUpdate = null;

    // Removing the listener stops a later tap from calling into the released activity.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
