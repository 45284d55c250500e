/*
 * Binds the curtain screen's three option rows, their labels and their check images into the
 * activity's fields, and routes a click on each row to the matching activity handler. The parent
 * binding runs first, so the base activity's views are in place before these are set. unbind
 * clears this class's fields and listeners, then hands off to the parent, and throws if it is
 * called a second time.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CurtainSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
  private CurtainSettingActivity target;

  /**
   * Row views are kept here so unbind can still remove their listeners after the activity's own
   * fields have been cleared.
   */
  private View clOpenView;

  private View clPauseView;

  private View clCloseView;

  public CurtainSettingActivity_ViewBinding(CurtainSettingActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, which
    // covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CurtainSettingActivity_ViewBinding(final CurtainSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_open, "field 'clOpen' and method 'onIvOpenClicked'");
    target.clOpen = Utils.castView(view, R.id.cl_open, "field 'clOpen'", ConstraintLayout.class);
    clOpenView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvOpenClicked();
      }
    });
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_pause, "field 'clPause' and method 'onIvPauseClicked'");
    target.clPause = Utils.castView(view, R.id.cl_pause, "field 'clPause'", ConstraintLayout.class);
    clPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPauseClicked();
      }
    });
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    target.imgPause = Utils.findRequiredViewAsType(source, R.id.img_pause, "field 'imgPause'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_close, "field 'clClose' and method 'onIvCloseClicked'");
    target.clClose = Utils.castView(view, R.id.cl_close, "field 'clClose'", ConstraintLayout.class);
    clCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurtainSettingActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clOpen = null;
    target.tvOpen = null;
    target.imgOpen = null;
    target.clPause = null;
    target.tvPause = null;
    target.imgPause = null;
    target.clClose = null;
    target.tvClose = null;
    target.imgClose = null;

    clOpenView.setOnClickListener(null);
    clOpenView = null;
    clPauseView.setOnClickListener(null);
    clPauseView = null;
    clCloseView.setOnClickListener(null);
    clCloseView = null;

    // The parent's unbind runs last, so it clears the base activity's views only after this
    // subclass has released its own.
    super.unbind();
  }
}
