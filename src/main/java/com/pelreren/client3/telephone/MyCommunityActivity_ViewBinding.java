/*
 * Connects MyCommunityActivity's annotated fields to views in its layout and sends taps on the
 * upload-photo layout to onUploadCommunityPhotoClick. The one-argument constructor searches the
 * activity's window decor view. unbind clears every bound field and the click listener, and it may
 * be called only once.
 */
package com.pelreren.client3.telephone;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.banner.Banner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class MyCommunityActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private MyCommunityActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f090a22;

  public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommunityActivity_ViewBinding(final MyCommunityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the expected type; the quoted text names the
    // field in the error raised when it does not.
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.tv_project_addr = Utils.findRequiredViewAsType(source, R.id.tv_project_addr, "field 'tv_project_addr'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Looked up once and used for both the field cast and the click listener, which is why the
    // text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_upload_photo, "field 'rl_upload_photo' and method 'onUploadCommunityPhotoClick'");
    target.rl_upload_photo = Utils.castView(view, R.id.rl_upload_photo, "field 'rl_upload_photo'", RelativeLayout.class);
    view7f090a22 = view;
    // The debouncing listener collapses taps that arrive together into one call, so a double tap
    // does not open the upload screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadCommunityPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_layout = null;
    target.collapsing_toolbar_layout = null;
    target.tv_project_addr = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.banner = null;
    target.rl_upload_photo = null;

    // Removing the listener drops its reference to the cleared target, so the view no longer calls
    // into the activity.
    view7f090a22.setOnClickListener(null);
    view7f090a22 = null;
  }
}
