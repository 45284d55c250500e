/*
 * Assigns GuidePageActivity's five view fields by id and clears them again on unbind. Each lookup
 * goes through findRequiredViewAsType, which throws if the view is missing or has another type, so
 * a layout that drops one of these ids fails as soon as binding runs.
 */
package com.pelreren.client3.index;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.client3.main.view.IndexPageView.DotsView;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.dotsview_main = Utils.findRequiredViewAsType(source, R.id.dotsview_main, "field 'dotsview_main'", DotsView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_title = null;
    target.tv_content = null;
    target.dotsview_main = null;
    target.iv_start = null;
  }
}
