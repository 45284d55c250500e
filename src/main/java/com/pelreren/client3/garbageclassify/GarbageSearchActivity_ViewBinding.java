/*
 * Binds GarbageSearchActivity's view fields and its cancel-button click, then releases them in
 * unbind. The one-argument constructor looks the views up under the window's decor view. Every
 * lookup is required, so a layout missing one of these ids fails with an exception naming the
 * field. The cancel view is kept so unbind can remove its listener, and unbind clears every bound
 * field; a second call throws because target is already null.
 */
package com.pelreren.client3.garbageclassify;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelreren.client3.R;

public class GarbageSearchActivity_ViewBinding implements Unbinder {
  private GarbageSearchActivity target;

  private View tvCancleView;

  public GarbageSearchActivity_ViewBinding(GarbageSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GarbageSearchActivity_ViewBinding(final GarbageSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // The debouncing listener drops clicks that come too soon after one already handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GarbageSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancle = null;
    target.rvSearch = null;
    target.llEmpty = null;
    target.smartRefreshLayout = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
