/*
 * Connects the activity's btn_right field to its view and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root.
 */
package com.pelreren.client3.message;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelreren.base.BaseListActivity_ViewBinding;
import com.pelreren.client3.R;

public class MessageNoticeActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MessageNoticeActivity target;

  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNoticeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_right = null;

    super.unbind();
  }
}
