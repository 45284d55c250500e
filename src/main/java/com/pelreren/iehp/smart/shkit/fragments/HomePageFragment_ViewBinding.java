/*
 * Connects a HomePageFragment to the views in a given layout. The constructor looks up each view
 * by resource id, stores it in the fragment's field, and attaches click listeners that call the
 * fragment's handler methods. Views that carry a listener are also kept in this object's own
 * fields, so that unbind can later detach those listeners. unbind reverses all of this, nulling
 * every fragment field and listener, and throws if it is called again. Construction must happen
 * after the layout exists, because each lookup is required and fails when an id is absent.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import com.pelreren.iehp.smart.shkit.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.view.UPMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null means the bindings have already
     * been released.
     */
    private HomePageFragment target;

    /**
     * Each of these holds a view that got a click listener and is kept only so unbind can remove
     * it. The last two, the label views, have no matching field on the fragment.
     */
    private View addDeviceView;
    private View familyNameView;
    private View floorNameView;
    private View environmentValueView;
    private View safetyValueView;
    private View operateView;
    private View offlineView;
    private View environmentNameView;
    private View safetyNameView;

    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // Reused scratch reference for each view that needs both a fragment field and a listener.
        View view;
        // Looks up the id under source and casts the view to the given type. It fails with the
        // quoted description when the view is missing or has another type, so every id here must
        // exist in the layout.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", ConstraintLayout.class);
        target.img_defence_state = Utils.findRequiredViewAsType(source, R.id.img_defence_state, "field 'img_defence_state'", ImageView.class);
        // The view is found as a plain View first, because the same object is cast into the
        // fragment field and also given a listener below.
        view = Utils.findRequiredView(source, R.id.iv_add_device, "field 'iv_add_device' and method 'onAddDeviceClick'");
        target.iv_add_device = Utils.castView(view, R.id.iv_add_device, "field 'iv_add_device'", ImageView.class);
        addDeviceView = view;
        // The debouncing listener drops further clicks until the one in progress has been handled,
        // so rapid taps call the handler once. target is final so the anonymous class can capture
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddDeviceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_family_name, "field 'tv_family_name' and method 'onSwitchFamilyClicked'");
        target.tv_family_name = Utils.castView(view, R.id.tv_family_name, "field 'tv_family_name'", TextView.class);
        familyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchFamilyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_floor_name, "field 'tv_floor_name' and method 'onSwitchFloorClicked'");
        target.tv_floor_name = Utils.castView(view, R.id.tv_floor_name, "field 'tv_floor_name'", TextView.class);
        floorNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchFloorClicked();
            }
        });
        // The environment value, the safety value and both labels below all route to
        // onFamilyIndexClick, so tapping any of those four views runs the same action.
        view = Utils.findRequiredView(source, R.id.tv_environment_value, "field 'tv_environment_value' and method 'onFamilyIndexClick'");
        target.tv_environment_value = Utils.castView(view, R.id.tv_environment_value, "field 'tv_environment_value'", TextView.class);
        environmentValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFamilyIndexClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safety_value, "field 'tv_safety_value' and method 'onFamilyIndexClick'");
        target.tv_safety_value = Utils.castView(view, R.id.tv_safety_value, "field 'tv_safety_value'", TextView.class);
        safetyValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFamilyIndexClick();
            }
        });
        target.up_marquee_view = Utils.findRequiredViewAsType(source, R.id.up_marquee_view, "field 'up_marquee_view'", UPMarqueeView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data_desc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tv_no_data_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'onAddFamilyClick'");
        target.tv_operate = Utils.castView(view, R.id.tv_operate, "field 'tv_operate'", TextView.class);
        operateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddFamilyClick();
            }
        });
        // The whole offline row is clickable, not just its arrow or text, which are bound below as
        // plain fields.
        view = Utils.findRequiredView(source, R.id.ll_offline, "field 'll_offline' and method 'onAddGatewayOfflineClicked'");
        target.ll_offline = Utils.castView(view, R.id.ll_offline, "field 'll_offline'", LinearLayout.class);
        offlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddGatewayOfflineClicked();
            }
        });
        target.iv_offline_arrow = Utils.findRequiredViewAsType(source, R.id.iv_offline_arrow, "field 'iv_offline_arrow'", ImageView.class);
        target.tv_offline_desc = Utils.findRequiredViewAsType(source, R.id.tv_offline_desc, "field 'tv_offline_desc'", TextView.class);
        target.img_head_bg = Utils.findRequiredViewAsType(source, R.id.img_head_bg, "field 'img_head_bg'", ImageView.class);
        // The labels are bound for clicks only, so nothing is written to the fragment and the view
        // is held only in environmentNameView.
        view = Utils.findRequiredView(source, R.id.tv_environment_label, "method 'onFamilyIndexClick'");
        environmentNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFamilyIndexClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safety_label, "method 'onFamilyIndexClick'");
        safetyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFamilyIndexClick();
            }
        });
    }

    /**
     * Releases everything the constructor set up and may run only once. target is read and nulled
     * first, so a second call finds null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to every view it received, including those that also had
        // listeners.
        target.smartRefresh = null;
        target.appBarLayout = null;
        target.rl_header = null;
        target.img_defence_state = null;
        target.iv_add_device = null;
        target.tv_family_name = null;
        target.tv_floor_name = null;
        target.tv_environment_value = null;
        target.tv_safety_value = null;
        target.up_marquee_view = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.ll_no_data = null;
        target.iv_no_data = null;
        target.tv_no_data_desc = null;
        target.tv_operate = null;
        target.ll_offline = null;
        target.iv_offline_arrow = null;
        target.tv_offline_desc = null;
        target.img_head_bg = null;

        // Each listener holds the fragment through its captured target, so removing it breaks the
        // link from view to fragment. These fields are never null here, because the constructor
        // either set all nine or threw.
        addDeviceView.setOnClickListener(null);
        addDeviceView = null;
        familyNameView.setOnClickListener(null);
        familyNameView = null;
        floorNameView.setOnClickListener(null);
        floorNameView = null;
        environmentValueView.setOnClickListener(null);
        environmentValueView = null;
        safetyValueView.setOnClickListener(null);
        safetyValueView = null;
        operateView.setOnClickListener(null);
        operateView = null;
        offlineView.setOnClickListener(null);
        offlineView = null;
        environmentNameView.setOnClickListener(null);
        environmentNameView = null;
        safetyNameView.setOnClickListener(null);
        safetyNameView = null;
    }
}
