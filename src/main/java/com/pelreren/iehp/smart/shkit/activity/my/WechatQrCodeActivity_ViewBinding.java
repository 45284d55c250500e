/*
 * Assigns the QR page's title bar, name text, QR image and layout from a root view and clears them
 * on unbind; no click listeners are set here.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class WechatQrCodeActivity_ViewBinding implements Unbinder {
  private WechatQrCodeActivity target;

  public WechatQrCodeActivity_ViewBinding(WechatQrCodeActivity target) {
    // Without a root, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WechatQrCodeActivity_ViewBinding(WechatQrCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.arlMycode = Utils.findRequiredViewAsType(source, R.id.arl_mycode, "field 'arlMycode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WechatQrCodeActivity target = this.target;
    // A repeated unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_user = null;
    target.imgCode = null;
    target.arlMycode = null;
  }
}
