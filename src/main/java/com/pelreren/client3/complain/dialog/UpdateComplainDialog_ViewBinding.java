/*
 * Binds an UpdateComplainDialog to its layout. It looks up the text box, the two sections and the
 * three option toggles and stores them in the dialog's fields. Clicks on those sections and
 * toggles, and on btn_close, btn_submit and tv_cancel, go to the dialog's onViewClicked. Every
 * clicked view is also kept in a field here so unbind can remove its listener. After unbind the
 * dialog's view fields are null, and calling unbind again throws.
 */
package com.pelreren.client3.complain.dialog;

import com.pelreren.client3.R;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateComplainDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value shows the bindings were already released.
   */
  private UpdateComplainDialog target;

  /**
   * This field and the seven below it exist only so unbind can remove the listener placed on each
   * clicked view.
   */
  private View view2131298630;

  private View view2131298778;

  private View view2131296572;

  private View view2131296573;

  private View view2131296574;

  private View view2131296544;

  private View view2131296589;

  private View view2131300205;

  /**
   * target is final because every anonymous listener captures it. All listeners call one handler,
   * which switches on the id of the clicked view.
   */
  public UpdateComplainDialog_ViewBinding(final UpdateComplainDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field name if the id is absent or the view has
    // another type, so the layout and the dialog fields must match.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The view is looked up once, cast into rlContent, and then given a listener, so the field and
    // the click source are the same view.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view2131298630 = view;
    // The debouncing listener ignores a click that arrives before the previous click's queued
    // re-enable has run. A fast double tap on an option therefore toggles it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'onViewClicked'");
    target.rlResult = Utils.castView(view, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    view2131298778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each option is bound as a CheckedTextView because the dialog reads and flips its checked
    // state.
    view = Utils.findRequiredView(source, R.id.btn_option1, "field 'btnOption1' and method 'onViewClicked'");
    target.btnOption1 = Utils.castView(view, R.id.btn_option1, "field 'btnOption1'", CheckedTextView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_option2, "field 'btnOption2' and method 'onViewClicked'");
    target.btnOption2 = Utils.castView(view, R.id.btn_option2, "field 'btnOption2'", CheckedTextView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_option3, "field 'btnOption3' and method 'onViewClicked'");
    target.btnOption3 = Utils.castView(view, R.id.btn_option3, "field 'btnOption3'", CheckedTextView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_close, btn_submit and tv_cancel have no fields in the dialog, so they are found but not
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131300205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateComplainDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding views from a torn-down layout.
    target.etContent = null;
    target.rlContent = null;
    target.rlResult = null;
    target.btnOption1 = null;
    target.btnOption2 = null;
    target.btnOption3 = null;

    // Removing each listener releases the anonymous class, which still refers to the dialog.
    view2131298630.setOnClickListener(null);
    view2131298630 = null;
    view2131298778.setOnClickListener(null);
    view2131298778 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131300205.setOnClickListener(null);
    view2131300205 = null;
  }
}
