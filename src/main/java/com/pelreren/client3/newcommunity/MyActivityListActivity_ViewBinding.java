/*
 * Connects MyActivityListActivity's tabLayout and vp fields to views by id, searching the window's
 * decor view when no source view is given. unbind clears both fields and may only be called once.
 */
package com.pelreren.client3.newcommunity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.google.android.material.tabs.TabLayout;

public class MyActivityListActivity_ViewBinding implements Unbinder {
    private MyActivityListActivity target;

    public MyActivityListActivity_ViewBinding(MyActivityListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyActivityListActivity_ViewBinding(MyActivityListActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyActivityListActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vp = null;
    }
}
