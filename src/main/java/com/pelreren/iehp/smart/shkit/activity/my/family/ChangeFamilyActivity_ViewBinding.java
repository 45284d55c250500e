/*
 * Binds the ChangeFamilyActivity layout through ButterKnife. The constructor looks up each
 * required view under source, stores it on the target's fields, and routes debounced clicks on
 * btn_change to onViewClicked. unbind then clears those fields and the listener.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class ChangeFamilyActivity_ViewBinding implements Unbinder {
  private ChangeFamilyActivity target;

  /**
   * Keeps the button view after binding so that unbind can detach its click listener.
   */
  private View view7f0901a2;

  public ChangeFamilyActivity_ViewBinding(ChangeFamilyActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeFamilyActivity_ViewBinding(final ChangeFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The view is found untyped first so that one reference serves both the typed field and the
    // listener setup below.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onViewClicked'");
    target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", Button.class);
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeFamilyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rv = null;
    target.btn_change = null;
    target.tv_tips = null;

    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
