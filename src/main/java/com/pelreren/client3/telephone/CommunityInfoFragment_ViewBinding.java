/*
 * Connects CommunityInfoFragment's view fields to its inflated layout: the constructor looks up
 * each id in the source view and assigns the result to the matching field, and unbind clears those
 * fields again. Utils.findRequiredViewAsType throws when an id is missing or the view has another
 * type, naming the field in its message. The constructor has to run before the fragment touches
 * any bound field, and unbind may run only once.
 */
package com.pelreren.client3.telephone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.CircleProgress;

public class CommunityInfoFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards marks the bindings as
   * released.
   */
  private CommunityInfoFragment target;

  public CommunityInfoFragment_ViewBinding(CommunityInfoFragment target, View source) {
    this.target = target;

    // Each @BindView field in the fragment needs a matching line here and in unbind, otherwise
    // that field stays null.
    target.tv_report_count = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tv_report_count'", TextView.class);
    target.circle_progress_bar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circle_progress_bar'", CircleProgress.class);
    target.tv_good_service = Utils.findRequiredViewAsType(source, R.id.tv_good_service, "field 'tv_good_service'", TextView.class);
    target.tv_general_service = Utils.findRequiredViewAsType(source, R.id.tv_general_service, "field 'tv_general_service'", TextView.class);
    target.tv_bad_service = Utils.findRequiredViewAsType(source, R.id.tv_bad_service, "field 'tv_bad_service'", TextView.class);
    target.tv_neighbor_count = Utils.findRequiredViewAsType(source, R.id.tv_neighbor_count, "field 'tv_neighbor_count'", TextView.class);
    target.ll_user_img_container = Utils.findRequiredViewAsType(source, R.id.ll_user_img_container, "field 'll_user_img_container'", LinearLayout.class);
    target.iv_mycommunity_dot = Utils.findRequiredViewAsType(source, R.id.iv_mycommunity_dot, "field 'iv_mycommunity_dot'", ImageView.class);
    target.rv_community_basic_info = Utils.findRequiredViewAsType(source, R.id.rv_community_basic_info, "field 'rv_community_basic_info'", RecyclerView.class);
    target.tv_convenience_services_title = Utils.findRequiredViewAsType(source, R.id.tv_convenience_services_title, "field 'tv_convenience_services_title'", TextView.class);
    target.rv_convenience_services = Utils.findRequiredViewAsType(source, R.id.rv_convenience_services, "field 'rv_convenience_services'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityInfoFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to these views, so using one after
    // unbind fails with a NullPointerException.
    target.tv_report_count = null;
    target.circle_progress_bar = null;
    target.tv_good_service = null;
    target.tv_general_service = null;
    target.tv_bad_service = null;
    target.tv_neighbor_count = null;
    target.ll_user_img_container = null;
    target.iv_mycommunity_dot = null;
    target.rv_community_basic_info = null;
    target.tv_convenience_services_title = null;
    target.rv_convenience_services = null;
  }
}
