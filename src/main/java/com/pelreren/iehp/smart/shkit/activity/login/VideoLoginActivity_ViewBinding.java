/*
 * Connects VideoLoginActivity's views to its fields and click handler. The constructor looks up
 * the video view and the environment button by id and routes clicks on the login and WeChat
 * buttons to onViewClicked through ButterKnife debouncing listeners; unbind undoes this once.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.CustomVideoView;

public class VideoLoginActivity_ViewBinding implements Unbinder {
  private VideoLoginActivity target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View loginView;

  private View wechatView;

  public VideoLoginActivity_ViewBinding(VideoLoginActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set;
    // each required lookup throws if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public VideoLoginActivity_ViewBinding(final VideoLoginActivity target, View source) {
    this.target = target;

    View view;
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", CustomVideoView.class);
    target.btn_environment = Utils.findRequiredViewAsType(source, R.id.btn_environment, "field 'btn_environment'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoLoginActivity target = this.target;
    // A second call throws because the first clears target; the fields are then nulled so the
    // activity holds no bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoview = null;
    target.btn_environment = null;

    loginView.setOnClickListener(null);
    loginView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
