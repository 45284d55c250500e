/*
 * Attaches click listeners to the two rows of PersonalInfoPermissionActivity, sending each click
 * to its handler. It keeps the row views so that unbind can detach them. No fields of the activity
 * are set; only the handlers are linked.
 */
package com.pelreren.client3.user.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class PersonalInfoPermissionActivity_ViewBinding implements Unbinder {
  private PersonalInfoPermissionActivity target;

  private View viewQueryPersonalInfo;

  private View viewSystemPermissionManage;

  public PersonalInfoPermissionActivity_ViewBinding(PersonalInfoPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoPermissionActivity_ViewBinding(final PersonalInfoPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, with the given text in its
    // message, instead of returning null.
    view = Utils.findRequiredView(source, R.id.ll_query_personal_info, "method 'onPersonalInfoQueryClick'");
    viewQueryPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalInfoQueryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_permission_manage, "method 'onSystemPermissionManageClick'");
    viewSystemPermissionManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemPermissionManageClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // The listeners reference target, so clearing them lets the activity be released after unbind.
    viewQueryPersonalInfo.setOnClickListener(null);
    viewQueryPersonalInfo = null;
    viewSystemPermissionManage.setOnClickListener(null);
    viewSystemPermissionManage = null;
  }
}
