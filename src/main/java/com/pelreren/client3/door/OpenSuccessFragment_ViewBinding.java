/*
 * Implements the ButterKnife binding for OpenSuccessFragment. The constructor fills the fragment's
 * four view fields from the inflated layout and sends clicks on the retry and close views to
 * onViewClicked. unbind reverses all of this and can run only once; the fragment keeps this object
 * as its Unbinder.
 */
package com.pelreren.client3.door;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class OpenSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OpenSuccessFragment target;

  /**
   * Kept so unbind can remove their click listeners.
   */
  private View tvAgainView;
  private View ivCloseView;

  @UiThread
  public OpenSuccessFragment_ViewBinding(final OpenSuccessFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, and the quoted field name appears in the error
    // message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OpenSuccessFragment target = this.target;
    // A second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvDesc = null;
    target.tvAgain = null;
    target.ivClose = null;

    // Removing the listeners breaks the views' references to this binding and to the fragment.
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
