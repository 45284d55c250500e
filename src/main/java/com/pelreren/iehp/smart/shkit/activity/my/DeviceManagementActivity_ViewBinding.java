/*
 * Connects DeviceManagementActivity's view fields to its layout and releases them again. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks up each
 * id in the given view and assigns the result to the matching field, and findRequiredViewAsType
 * throws when a view is absent or of the wrong type. unbind nulls every bound field and the
 * target.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.google.android.material.tabs.TabLayout;

public class DeviceManagementActivity_ViewBinding implements Unbinder {
    private DeviceManagementActivity target;

    public DeviceManagementActivity_ViewBinding(DeviceManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceManagementActivity_ViewBinding(DeviceManagementActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.deviceNum = Utils.findRequiredViewAsType(source, R.id.device_num, "field 'deviceNum'", TextView.class);
        target.tabLayoutRoom = Utils.findRequiredViewAsType(source, R.id.tab_layout_room, "field 'tabLayoutRoom'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    }

    @Override
    public void unbind() {
        DeviceManagementActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.deviceNum = null;
        target.tabLayoutRoom = null;
        target.viewPager = null;
        target.group = null;
    }
}
