/*
 * Connects ChangePasswordActivity to its layout. The constructor looks up each bound view by id,
 * assigns it to the activity's field and routes clicks on the submit button to onViewClicked;
 * unbind undoes both.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which treats a null value as a sign that the bindings were already
   * released.
   */
  private ChangePasswordActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View submitView;

  /**
   * Uses the activity window's decor view as the root for every lookup, so it must run after the
   * content view is set.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these views fails at bind time instead of later in a handler.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.oldPwdEdit = Utils.findRequiredViewAsType(source, R.id.old_pwd_edit, "field 'oldPwdEdit'", EditText.class);
    target.showOldPwdImg = Utils.findRequiredViewAsType(source, R.id.show_old_pwd_img, "field 'showOldPwdImg'", CheckBox.class);
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.new_pwd_edit, "field 'newPwdEdit'", EditText.class);
    target.showNewPwdImg = Utils.findRequiredViewAsType(source, R.id.show_new_pwd_img, "field 'showNewPwdImg'", CheckBox.class);
    target.twoPwdEdit = Utils.findRequiredViewAsType(source, R.id.two_pwd_edit, "field 'twoPwdEdit'", EditText.class);
    target.showTwoPwdImg = Utils.findRequiredViewAsType(source, R.id.show_two_pwd_img, "field 'showTwoPwdImg'", CheckBox.class);
    target.oldPwdLayout = Utils.findRequiredViewAsType(source, R.id.old_pwd_layout, "field 'oldPwdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts after the first
    // click has run, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of quietly working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.oldPwdEdit = null;
    target.showOldPwdImg = null;
    target.newPwdEdit = null;
    target.showNewPwdImg = null;
    target.twoPwdEdit = null;
    target.showTwoPwdImg = null;
    target.oldPwdLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity so the button no
    // longer holds it.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
