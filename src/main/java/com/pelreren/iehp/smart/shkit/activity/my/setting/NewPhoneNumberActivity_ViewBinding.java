/*
 * Binds NewPhoneNumberActivity's views by id and routes clicks on the clear icon, the get-code
 * text and the confirm button to one onViewClicked, which tells them apart by view id. unbind
 * clears the fields and detaches the three listeners.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class NewPhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private NewPhoneNumberActivity target;

  /**
   * The three click views are kept here only so that unbind can remove their listeners.
   */
  private View delPhoneImgView;

  private View tvGetCodeView;

  private View confirmView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public NewPhoneNumberActivity_ViewBinding(NewPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPhoneNumberActivity_ViewBinding(final NewPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    // This view is both a field and a click target: it is found once, cast with castView to the
    // field's type, then given the listener.
    view = Utils.findRequiredView(source, R.id.del_phone_img, "field 'delPhoneImg' and method 'onViewClicked'");
    target.delPhoneImg = Utils.castView(view, R.id.del_phone_img, "field 'delPhoneImg'", ImageView.class);
    delPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    // Same pattern as the clear icon: the get-code text is bound as a field and also receives
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button is not a field on the activity; only this binding keeps a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    // Debouncing ignores a second tap before the posted reset runs, so confirm does not send
    // updatePhone twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewPhoneNumberActivity target = this.target;
    // A second unbind throws instead of working on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.phoneEdit = null;
    target.delPhoneImg = null;
    target.codeEdit = null;
    target.tvGetCode = null;

    // Detaching each listener releases the anonymous classes that hold the activity.
    delPhoneImgView.setOnClickListener(null);
    delPhoneImgView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
