/*
 * Binds FeedBackHelpActivity's expand_lv to the expandListView view, found under the window's
 * decor view unless another root is given. The lookup throws if the view is missing or is not an
 * ExpandableListView, and unbind clears the field once, throwing on a second call.
 */
package com.pelreren.client3.user.help;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class FeedBackHelpActivity_ViewBinding implements Unbinder {
  private FeedBackHelpActivity target;

  public FeedBackHelpActivity_ViewBinding(FeedBackHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackHelpActivity_ViewBinding(FeedBackHelpActivity target, View source) {
    this.target = target;

    target.expand_lv = Utils.findRequiredViewAsType(source, R.id.expandListView, "field 'expand_lv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FeedBackHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expand_lv = null;
  }
}
