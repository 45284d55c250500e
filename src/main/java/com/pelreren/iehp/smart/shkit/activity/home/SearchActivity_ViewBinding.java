/*
 * Connects SearchActivity to its views. Each required view is looked up under the given root and
 * cast to its field type. The look-devices button both fills btnLookDev and gets a debounced
 * listener that calls onViewClicked. unbind reverses this once, nulling the four fields and
 * detaching the listener.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View clickView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, lookup starts at the window's decor view, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // One lookup serves both the field and the click handler, and the description names both uses,
    // so a missing view reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.btn_look_dev, "field 'btnLookDev' and method 'onViewClicked'");
    target.btnLookDev = Utils.castView(view, R.id.btn_look_dev, "field 'btnLookDev'", Button.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.btnLookDev = null;
    target.ivSearch = null;
    target.tvSearch = null;

    // The listener captured target, so detaching it drops the button's last reference to the
    // activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
