/*
 * Attaches debounced click listeners to the tv_single_true and tv_single_false views, which call
 * submitTureClick and sumbitFalseClick on the fragment. The two View fields keep those views so
 * unbind can detach the listeners later. No view fields of the fragment are assigned here; the
 * fragment finds its text view itself.
 */
package com.pelreren.client3.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelreren.client3.R;

public class CollectionPackageFragment_ViewBinding implements Unbinder {
  private CollectionPackageFragment target;

  private View view7f0a073b;

  private View view7f0a073a;

  public CollectionPackageFragment_ViewBinding(final CollectionPackageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_single_true, "method 'submitTureClick'");
    view7f0a073b = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitTureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_false, "method 'sumbitFalseClick'");
    view7f0a073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbitFalseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a073b.setOnClickListener(null);
    view7f0a073b = null;
    view7f0a073a.setOnClickListener(null);
    view7f0a073a = null;
  }
}
