/*
 * Looks up each @BindView view of EvaluationWarrantyActivity by id and assigns it to the
 * activity's fields, then clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the content layout is set. findRequiredViewAsType
 * fails with an exception naming the field if a view is missing or of another type.
 */
package com.pelreren.client3.homewarranty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.RatingBarView;

public class EvaluationWarrantyActivity_ViewBinding implements Unbinder {
  private EvaluationWarrantyActivity target;

  @UiThread
  public EvaluationWarrantyActivity_ViewBinding(EvaluationWarrantyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationWarrantyActivity_ViewBinding(EvaluationWarrantyActivity target, View source) {
    this.target = target;

    target.btn_right_1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btn_right_1'", TextView.class);
    target.ratingBar_maintenance = Utils.findRequiredViewAsType(source, R.id.ratingBar_maintenance, "field 'ratingBar_maintenance'", RatingBarView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.gv_select_pic_list = Utils.findRequiredViewAsType(source, R.id.gv_select_pic_list, "field 'gv_select_pic_list'", NoScrollGridView.class);
    target.ratingBar_prompt_response = Utils.findRequiredViewAsType(source, R.id.ratingBar_prompt_response, "field 'ratingBar_prompt_response'", RatingBarView.class);
    target.ratingBar_handle_speed = Utils.findRequiredViewAsType(source, R.id.ratingBar_handle_speed, "field 'ratingBar_handle_speed'", RatingBarView.class);
    target.ratingBar_professional = Utils.findRequiredViewAsType(source, R.id.ratingBar_professional, "field 'ratingBar_professional'", RatingBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationWarrantyActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views so they are not used after
    // unbinding.
    target.btn_right_1 = null;
    target.ratingBar_maintenance = null;
    target.et_content = null;
    target.gv_select_pic_list = null;
    target.ratingBar_prompt_response = null;
    target.ratingBar_handle_speed = null;
    target.ratingBar_professional = null;
  }
}
