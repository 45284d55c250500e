/*
 * Binds ComplainFragment's four view fields: the constructor looks up each id in the source view
 * and assigns it to the matching field on the target. unbind clears the target reference and nulls
 * every field.
 */
package com.pelreren.client3.complain;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

public class ComplainFragment_ViewBinding implements Unbinder {
  private ComplainFragment target;

  public ComplainFragment_ViewBinding(ComplainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.tag_flowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tag_flowlayout'", TagFlowLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.gv_select_pic_list = Utils.findRequiredViewAsType(source, R.id.gv_select_pic_list, "field 'gv_select_pic_list'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    ComplainFragment target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag_flowlayout = null;
    target.et_content = null;
    target.llType = null;
    target.gv_select_pic_list = null;
  }
}
