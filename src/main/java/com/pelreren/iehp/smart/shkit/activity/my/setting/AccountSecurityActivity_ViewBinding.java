/*
 * Connects AccountSecurityActivity's fields and clicks to its layout. The constructor finds each
 * required view by R.id, fills the title bar and five label fields, and gives each of the five
 * rows a debouncing click listener that forwards to onViewClicked. The row views are kept so that
 * unbind can detach those listeners and null every field; after that the binding cannot be used
 * again.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this fills; unbind resets it to null.
   */
  private AccountSecurityActivity target;

  /**
   * Row views kept only so unbind can remove their click listeners.
   */
  private View changePhoneView;
  private View changePasswordView;
  private View wechatView;
  private View qqView;
  private View gemView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if a view is missing or of another
    // type, so a layout change surfaces here.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tvQq, "field 'tvQq'", TextView.class);
    target.tvGem = Utils.findRequiredViewAsType(source, R.id.tvGem, "field 'tvGem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    changePhoneView = view;
    // DebouncingOnClickListener drops a click that follows a handled one too closely, so a double
    // tap does not start two authorizations or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gem, "method 'onViewClicked'");
    gemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvPhone = null;
    target.tvPassword = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.tvGem = null;

    // Each listener is removed before its view is dropped, so the row no longer calls into the
    // activity.
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    gemView.setOnClickListener(null);
    gemView = null;
  }
}
