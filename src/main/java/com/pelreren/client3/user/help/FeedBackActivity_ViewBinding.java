/*
 * Binds FeedBackActivity's annotated fields to views under a root view, by default the window's
 * decor view, and wires the submit button's click to onFeedbackClick. Each lookup throws if the id
 * is missing or the view has the wrong type. unbind clears the fields and the click listener and
 * may be called only once; a second call throws IllegalStateException.
 */
package com.pelreren.client3.user.help;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.NoScrollGridView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View view7f0910b5;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.btn_right_1 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'btn_right_1'", TextView.class);
    target.et_feedback_content = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'et_feedback_content'", EditText.class);
    target.tv_feedback_length = Utils.findRequiredViewAsType(source, R.id.tv_feedback_length, "field 'tv_feedback_length'", TextView.class);
    target.gv_img = Utils.findRequiredViewAsType(source, R.id.gv_image_feedback, "field 'gv_img'", NoScrollGridView.class);
    // One lookup serves both the field and the click method, so the view is found once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "field 'tv_submit' and method 'onFeedbackClick'");
    target.tv_submit = Utils.castView(view, R.id.btn_submit_feedback, "field 'tv_submit'", TextView.class);
    view7f0910b5 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a fast
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    target.rl_shadow = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Clearing target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_right_1 = null;
    target.et_feedback_content = null;
    target.tv_feedback_length = null;
    target.gv_img = null;
    target.tv_submit = null;
    target.rl_shadow = null;

    view7f0910b5.setOnClickListener(null);
    view7f0910b5 = null;
  }
}
