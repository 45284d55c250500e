/*
 * Connects ShareToolsDialogFragment to its layout: the constructor finds each required view by id,
 * casts it into the fragment's fields, and attaches ButterKnife debouncing click listeners that
 * call the fragment's handlers. The clickable views are also kept here so that unbind can detach
 * their listeners and clear every field it set. unbind can run only once per binding.
 */
package com.pelreren.client3.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class ShareToolsDialogFragment_ViewBinding implements Unbinder {
  private ShareToolsDialogFragment target;

  private View shareMessageView;

  private View wechatCircleView;

  private View wechatFriendView;

  private View shareQqView;

  private View closeDialogView;

  /**
   * Each findRequiredView call fails with the given description if the id is missing from source,
   * so the layout must contain every one of these views.
   */
  public ShareToolsDialogFragment_ViewBinding(ShareToolsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_message, "field 'tv_share_message' and method 'onShareMessageClick'");
    target.tv_share_message = Utils.castView(view, R.id.tv_share_message, "field 'tv_share_message'", TextView.class);
    shareMessageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts at most one share
    // even though each handler dismisses and shares at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id._evt_tv_share_tool_wechat_circle, "field '_evt_tv_share_tool_wechat_circle' and method 'onShareWechatCircleClick'");
    target._evt_tv_share_tool_wechat_circle = Utils.castView(view, R.id._evt_tv_share_tool_wechat_circle, "field '_evt_tv_share_tool_wechat_circle'", TextView.class);
    wechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareWechatCircleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id._evt_tv_share_tool_wechat_friend, "field '_evt_tv_share_tool_wechat_friend' and method 'onShareWechatFriendClick'");
    target._evt_tv_share_tool_wechat_friend = Utils.castView(view, R.id._evt_tv_share_tool_wechat_friend, "field '_evt_tv_share_tool_wechat_friend'", TextView.class);
    wechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareWechatFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tv_share_qq' and method 'onShareQQClick'");
    target.tv_share_qq = Utils.castView(view, R.id.tv_share_qq, "field 'tv_share_qq'", TextView.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareQQClick();
      }
    });
    target.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", RecyclerView.class);
    target.ll_other_function = Utils.findRequiredViewAsType(source, R.id.ll_other_function, "field 'll_other_function'", LinearLayout.class);
    // The close button has no field on the fragment; it is looked up only to attach
    // onCloseDialogClick.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onCloseDialogClick'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseDialogClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareToolsDialogFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_share_message = null;
    target._evt_tv_share_tool_wechat_circle = null;
    target._evt_tv_share_tool_wechat_friend = null;
    target.tv_share_qq = null;
    target.rv_other = null;
    target.ll_other_function = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // callbacks after unbinding.
    shareMessageView.setOnClickListener(null);
    shareMessageView = null;
    wechatCircleView.setOnClickListener(null);
    wechatCircleView = null;
    wechatFriendView.setOnClickListener(null);
    wechatFriendView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
