/*
 * Binds BrandActivity's view fields to their layout views by resource id, and clears them again on
 * unbind. The one-argument constructor binds against the activity's decor view.
 * findRequiredViewAsType fails with a message naming the field if a view is missing or has another
 * type. No click listeners are set here, so unbinding only nulls fields.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.SideLetterBar;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  public BrandActivity_ViewBinding(BrandActivity target) {
    // The decor view is the root of the window, so every id in the activity's content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public BrandActivity_ViewBinding(BrandActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.listviewAllBrand = Utils.findRequiredViewAsType(source, R.id.listview_all_brand, "field 'listviewAllBrand'", ListView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.listviewSearchResult = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'listviewSearchResult'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.brand_empty_view, "field 'emptyView'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandActivity target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws instead of
    // nulling fields on an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etSearch = null;
    target.listviewAllBrand = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
    target.listviewSearchResult = null;
    target.emptyView = null;
    target.searchLayout = null;
  }
}
