/*
 * ButterKnife view binding for PrivacyActivity. It looks up every annotated view in the given
 * source view and assigns it to the activity's fields. It routes the two buttons' clicks to
 * onViewClicked. It keeps those two views so that unbind can detach their listeners and clear
 * every field.
 */
package com.pelreren.client3.privacy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Kept only so unbind can remove the disagree button's click listener.
   */
  private View view7f090dc9;

  private View view7f090c76;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the message names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
    target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    view7f090dc9 = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view7f090c76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_btn_back = Utils.findRequiredViewAsType(source, R.id.img_btn_back, "field 'img_btn_back'", ImageView.class);
    target.iv_close_web = Utils.findRequiredViewAsType(source, R.id.iv_close_web, "field 'iv_close_web'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisagree = null;
    target.tvAgree = null;
    target.img_btn_back = null;
    target.iv_close_web = null;
    target.webview = null;

    // Detaching listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through the views.
    view7f090dc9.setOnClickListener(null);
    view7f090dc9 = null;
    view7f090c76.setOnClickListener(null);
    view7f090c76 = null;
  }
}
