/*
 * Connects InputCodeActivity's five annotated fields to views found by id. Taps on the send_time
 * label go to onViewClicked, which takes no view argument. Only that label gets a listener, so it
 * is the only view kept for unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.VerifyCodeView;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  private View viewSendTime;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Searches from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    // The label's clicks are debounced against double taps, and onViewClicked also relies on the
    // label being disabled during the countdown.
    view = Utils.findRequiredView(source, R.id.send_time, "field 'sendTime' and method 'onViewClicked'");
    target.sendTime = Utils.castView(view, R.id.send_time, "field 'sendTime'", TextView.class);
    viewSendTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verifyCodeView, "field 'verifyCodeView'", VerifyCodeView.class);
    target.tvSendTip = Utils.findRequiredViewAsType(source, R.id.tv_send_tip, "field 'tvSendTip'", TextView.class);
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvSendPhone = null;
    target.sendTime = null;
    target.verifyCodeView = null;
    target.tvSendTip = null;

    // Detaching the listener releases the reference it holds to the activity through the captured
    // target.
    viewSendTime.setOnClickListener(null);
    viewSendTime = null;
  }
}
