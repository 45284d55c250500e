/*
 * Binds a FamilyDataActivity's views to its fields and sends clicks on six views to the activity's
 * single onViewClicked method, which must tell them apart by the view it receives. The constructor
 * looks up every view inside the given source. Each clickable view is also stored in a private
 * field so that unbind can later remove its listener. unbind clears the activity's fields and
 * every listener in one pass, and it can succeed only once per binding.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class FamilyDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind call throw.
   */
  private FamilyDataActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other private view fields
   * below do the same for their own views.
   */
  private View view2131299746;

  private View view2131299850;

  private View view2131299607;

  private View view2131298788;

  private View view2131298570;

  private View view2131296438;

  public FamilyDataActivity_ViewBinding(FamilyDataActivity target) {
    // Searches the whole window of the activity, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyDataActivity_ViewBinding(final FamilyDataActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the layout must contain every view bound here.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tv_addr_city = Utils.findRequiredViewAsType(source, R.id.tv_addr_city, "field 'tv_addr_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_delete, "field 'tvDel'", TextView.class);
    view2131299746 = view;
    // The debouncing listener drops a click that follows too quickly after the previous one, so a
    // fast double tap runs onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the family name reaches the same handler as the delete text, so onViewClicked has to
    // branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_family_name, "field 'tv_family_name' and method 'onViewClicked'");
    target.tv_family_name = Utils.castView(view, R.id.tv_family_name, "field 'tv_family_name'", TextView.class);
    view2131299850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onViewClicked'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    view2131299607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cet_addr_data = Utils.findRequiredViewAsType(source, R.id.cet_addr_data, "field 'cet_addr_data'", EditText.class);
    target.rl_family_member = Utils.findRequiredViewAsType(source, R.id.rl_family_member, "field 'rl_family_member'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    view2131298788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onViewClicked'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    view2131298570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler is looked up by the rv_home_device id even though the field is named recycler.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_home_device, "field 'recycler'", RecyclerView.class);
    target.ivAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'ivAddressArrow'", ImageView.class);
    // The add-member view is not stored on the activity. Only its listener reference is kept here.
    view = Utils.findRequiredView(source, R.id.image_famliy, "method 'onViewClicked'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyDataActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener removals below with
    // the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_addr_city = null;
    target.tvDel = null;
    target.tv_family_name = null;
    target.tv_change = null;
    target.cet_addr_data = null;
    target.rl_family_member = null;
    target.rlRoom = null;
    target.rlAddr = null;
    target.recycler = null;
    target.ivAddressArrow = null;

    // Listeners are removed through the private fields because these views are not all reachable
    // through the activity afterwards; the add-member view below was never stored on the activity
    // at all.
    view2131299746.setOnClickListener(null);
    view2131299746 = null;
    view2131299850.setOnClickListener(null);
    view2131299850 = null;
    view2131299607.setOnClickListener(null);
    view2131299607 = null;
    view2131298788.setOnClickListener(null);
    view2131298788 = null;
    view2131298570.setOnClickListener(null);
    view2131298570 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
  }
}
