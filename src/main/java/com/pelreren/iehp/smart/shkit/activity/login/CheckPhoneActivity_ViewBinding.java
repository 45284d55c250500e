/*
 * Connects CheckPhoneActivity's annotated fields to views found by id under a root view. Clicks on
 * the clear icon and the submit button are routed to onViewClicked. Those two views are kept so
 * that unbind can detach their listeners, and unbind works only once.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
  private CheckPhoneActivity target;

  private View viewDelPhoneImg;

  private View viewLoginBtn;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_phone_img, "field 'delPhoneImg' and method 'onViewClicked'");
    target.delPhoneImg = Utils.castView(view, R.id.del_phone_img, "field 'delPhoneImg'", ImageView.class);
    viewDelPhoneImg = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPhoneActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.phoneEdit = null;
    target.delPhoneImg = null;
    target.loginBtn = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    viewDelPhoneImg.setOnClickListener(null);
    viewDelPhoneImg = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
  }
}
