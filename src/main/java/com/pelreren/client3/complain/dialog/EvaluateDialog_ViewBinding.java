/*
 * Binds an EvaluateDialog to its layout. It looks up the comment box, the update section and the
 * five star images and stores them in the dialog's fields. Clicks on the stars, tv_close,
 * btn_upgrade and btn_submit go to the dialog's onViewClicked. Each clicked view is also kept here
 * so unbind can remove its listener. After unbind the dialog's view fields are null, and a second
 * call throws.
 */
package com.pelreren.client3.complain.dialog;

import com.pelreren.client3.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvaluateDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private EvaluateDialog target;

  /**
   * This field and the seven below it hold the clicked views only so that unbind can remove their
   * listeners.
   */
  private View view2131297515;

  private View view2131297516;

  private View view2131297517;

  private View view2131297518;

  private View view2131297519;

  private View view2131299626;

  private View view2131296593;

  private View view2131296589;

  /**
   * target is final because the listeners capture it. All eight listeners call the same handler,
   * which switches on the clicked view's id.
   */
  public EvaluateDialog_ViewBinding(final EvaluateDialog target, View source) {
    this.target = target;

    View view;
    // If an id is missing or a view has the wrong type, the lookup throws with the quoted field
    // name. Binding therefore fails as soon as the layout and the dialog disagree.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    // Each star is looked up once, cast for its field and then given a listener, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    view2131297515 = view;
    // The debouncing listener ignores a click that arrives before the previous click's queued
    // re-enable has run. A quick double tap on a star therefore reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", ImageView.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onViewClicked'");
    target.iv5 = Utils.castView(view, R.id.iv5, "field 'iv5'", ImageView.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_close, btn_upgrade and btn_submit have no fields in the dialog, so they are not cast.
    // Only their listeners and references are kept.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view2131299626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'onViewClicked'");
    view2131296593 = view;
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
  }

  @Override
  public void unbind() {
    EvaluateDialog target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the dialog's references to the old views.
    target.etContent = null;
    target.rlUpdate = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;

    // Removing the listeners frees the anonymous classes, which still capture the dialog.
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131299626.setOnClickListener(null);
    view2131299626 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
