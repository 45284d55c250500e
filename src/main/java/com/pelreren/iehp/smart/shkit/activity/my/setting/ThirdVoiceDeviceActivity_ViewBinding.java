/*
 * Binds ThirdVoiceDeviceActivity's titlebar, rvVoice and tv_empty fields to their views, and nulls
 * them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument form accepts any root view that contains all three ids.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ThirdVoiceDeviceActivity_ViewBinding implements Unbinder {
  private ThirdVoiceDeviceActivity target;

  public ThirdVoiceDeviceActivity_ViewBinding(ThirdVoiceDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdVoiceDeviceActivity_ViewBinding(ThirdVoiceDeviceActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of the wrong type, fails here with the
    // field named in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'rvVoice'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdVoiceDeviceActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvVoice = null;
    target.tv_empty = null;
  }
}
